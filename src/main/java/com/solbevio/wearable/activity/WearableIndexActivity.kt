/*
 * Shows the wearable index entries in a vertical list that the user can reorder by dragging. The
 * entries come from WearableDataEngine and feed both the adapter and the drag callback. After each
 * reorder, the listener writes the new order back through the engine and posts a change event on
 * LiveDataBus so other screens can react.
 */
package com.solbevio.wearable.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.solbevio.code.MyAplication
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.code.view.helper.ItemTouchHelperCallback
import com.solbevio.mode.HealthIndicesInfo
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.wearable.R
import com.solbevio.wearable.adapter.WearableIndexAdapter
import com.solbevio.wearable.databinding.WearableIndexLayoutBinding
import com.solbevio.wearable.dataengine.WearableDataEngine

class WearableIndexActivity : CommonWhiteActivity() {

    private lateinit var bind: WearableIndexLayoutBinding

    companion object {
        /**
         * With a null context, the safe call skips the launch and nothing happens.
         */
        fun toWearableIndexActivity(context: Context?) {
            context?.startActivity(
                Intent(
                    context,
                    WearableIndexActivity::class.java,
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated against the content layout without attaching, so
        // setContentSubView can add the root itself along with the title.
        bind = WearableIndexLayoutBinding.inflate(
            layoutInflater,
            contentLayout as ViewGroup?,
            false
        )
        setContentSubView(bind.root, getString(R.string.sport_watch_ind_order))
        changeLayoutBg(-0x70707)
        val adapter = WearableIndexAdapter(this)
        bind.wearableSetRl.layoutManager = LinearLayoutManager(this)
        bind.wearableSetRl.adapter = adapter
        val list = WearableDataEngine.getInstance(this).getWearableIndexBeans(false)
        adapter.update(list)
        val listener = object : ItemTouchHelperCallback.OnItemChangeListener {
            // Only WearableIndexBean elements are passed on to be saved, so any other
            // HealthIndicesInfo type in the reordered list is dropped.
            override fun onChange(list: MutableList<HealthIndicesInfo>) {
                WearableDataEngine.getInstance(
                    MyAplication.context
                ).setWearableIndexBeans(list.filterIsInstance<com.solbevio.wearable.model.WearableIndexBean>())
                // The posted value is null, so observers react to the key alone and receive no
                // payload.
                LiveDataBus.get().with("WEARABLE_INDEX_CHANGE_ACTION").postValue(null)
            }
        }
        // The drag helper reorders the same list instance the adapter shows
        val callback: ItemTouchHelper.Callback =
            ItemTouchHelperCallback(list as MutableList<HealthIndicesInfo>, true, listener)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(bind.wearableSetRl)
    }
}
