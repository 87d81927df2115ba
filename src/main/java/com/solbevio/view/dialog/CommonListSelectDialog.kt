/*
 * A bottom dialog with a title, a close icon and a single-choice list backed by
 * CommonListSelectAdapter. Tapping any item stores it, forwards it to the caller's callback and
 * closes the dialog. The close icon closes the dialog without calling the callback. The title text
 * decides which arguments addView2 gets.
 */
package com.solbevio.view.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.solbevio.view.R
import com.solbevio.view.databinding.CommonListSelectDialogBinding

class CommonListSelectDialog(
    context: Activity,
    title: String?,
    selectList: List<ListSelectItem>?,
    currentSelectIndex: Int,
    themeColor: Int,
    callback: ListSelectCallback
) : BottomDialog(context) {
    private var bind: CommonListSelectDialogBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.common_list_select_dialog, null, false
    )

    /**
     * Starts as the item at currentSelectIndex when that index is valid, then becomes each tapped
     * item.
     */
    private var selectItem: ListSelectItem? = null

    init {
        bind.listRl.layoutManager = LinearLayoutManager(context)
        bind.titleTv.text = title
        bind.closeIcon.setOnClickListener { v: View? -> dismiss() }
        // With three items, an index of -1 or 3 leaves selectItem null. The adapter still gets the
        // raw index, so no row shows as checked.
        if (null != selectList && currentSelectIndex >= 0 && currentSelectIndex < selectList.size) {
            selectItem = selectList[currentSelectIndex]
        }
        // Every tap reaches this lambda, including a tap on the row that is already checked.
        val adapter = CommonListSelectAdapter(context, themeColor) { item: ListSelectItem? ->
            selectItem = item
            callback.onItemSelect(item)
            dismiss()
        }
        bind.listRl.adapter = adapter
        adapter.update(selectList, currentSelectIndex)
        // The title is compared with two localized strings: the rope speed and rope music titles
        // get 16 and 0, and every other title gets 32 and 500.
        if (title == context.getString(com.solbevio.code.R.string.rope_speed_select)||title==context.getString(com.solbevio.code.R.string.rope_select_music)) {
            addView2(bind.root, 16, 0)
        } else {
            addView2(bind.root, 32, 500)
        }
    }
}
