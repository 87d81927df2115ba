/*
 * Fills an optional RecyclerView with a grid of thumbnails from a comma-separated string of image
 * names, and opens a multi-image preview at the tapped position. A null or empty string hides the
 * view.
 */
package com.solbevio.btcontrol.feedback

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.btcontrol.activity.imagepre.MultipleImagePrevuewActivity
import com.solbevio.btcontrol.activity.setting.myquestion.PunchImageListRecyclerviewAdapter

object SetImageEngin {


    /**
     * Every parameter is nullable. With a null RecyclerView the adapter is still built, but
     * nothing is shown.
     */
    fun showImags(context : Context?, pics : String?, threeImageRecyclerView : RecyclerView ?) {
        if (!TextUtils.isEmpty(pics)) {
            var img: List<String>? = null
            if (pics != null) {
                // split keeps empty parts, so "a,,b" gives three entries and "a," gives two.
                img = pics.split(",");
            }
            if (threeImageRecyclerView != null) {
                threeImageRecyclerView.visibility = View.VISIBLE
            }
            // Exactly four images get two columns, a 2x2 grid. Any other count gets three, so five
            // images show as rows of three and two.
            val layoutManager = GridLayoutManager(context, if (img?.size == 4) 2 else 3,
                GridLayoutManager.VERTICAL, false)
            if (threeImageRecyclerView != null) {
                threeImageRecyclerView.layoutManager = layoutManager
            }
            val bigImgUrls = java.util.ArrayList<String>()
            if (img != null) {
                for (m : String? in img!!) {
                    // A fixed host is prefixed to each name in the same order as img, so a tapped
                    // position picks the matching full URL.
                    bigImgUrls.add("http://image.cloud.example/" + m)
                }
            }
            val adapter =
                PunchImageListRecyclerviewAdapter(context, img)
            adapter.setOnItemClickListener { position, _ ->
                MultipleImagePrevuewActivity.startImageObserveActivity(context, bigImgUrls, position, 2)
            }
            if (threeImageRecyclerView != null) {
                threeImageRecyclerView.adapter = adapter
            }
        } else {
            if (threeImageRecyclerView != null) {
                threeImageRecyclerView.visibility = View.GONE
            }
        }

    }
}
