/*
 * Lets the user reorder the home-page cards by dragging, and shows a second, fixed list holding
 * one quick-weighing status row. The draggable list comes from MainPageCardManager's saved data,
 * and ItemTouchHelperCallback reports each reorder through onChange. onChange stores the new order
 * as JSON in PrefsUtil, refreshes the adapter and posts a change event on LiveDataBus. A
 * trend-change event on the bus makes the draggable list redraw. initIndexList must run after the
 * adapter field is set, since it updates that field.
 */
package com.solbevio.btcontrol.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.adapter.MainPageCardSetAdapter
import com.solbevio.btcontrol.databinding.ActivityMainPageCardSetLayoutBinding
import com.solbevio.btcontrol.logic.MainPageCardManager
import com.solbevio.code.bean.MainPageCardBean
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.code.util.PrefsUtil
import com.solbevio.btcontrol.new_setting.ItemTouchHelperCallback
import com.solbevio.mode.HealthIndicesInfo
import com.google.gson.Gson

class MainPageCardSetActivity : com.solbevio.view.commactivity.CommonWhiteActivity(),ItemTouchHelperCallback.OnItemChangeListener  {

    /**
     * Backs indexList only; the local adapter declared in onCreate shadows this name for the rest
     * of that method.
     */
    private lateinit var adapter : MainPageCardSetAdapter
    private lateinit var bind: ActivityMainPageCardSetLayoutBinding

    companion object{
        fun toMainPageCardSetActivity(context: Context?){
            context ?: return
            context.startActivity(Intent(context,MainPageCardSetActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityMainPageCardSetLayoutBinding.inflate(layoutInflater, contentLayout, false)
        setContentSubView(bind.root,getString(R.string.home_management))
        titleLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.big_bkg_grey))
        adapter = MainPageCardSetAdapter(this)
        bind.indexList.layoutManager = LinearLayoutManager(this)
        bind.indexList.adapter = adapter

        // This local shadows the field and backs otherList; nothing else refers to it after
        // onCreate.
        val adapter = MainPageCardSetAdapter(this)
        bind.otherList.layoutManager = LinearLayoutManager(this)
        bind.otherList.adapter = adapter
        // One row. Its status text depends on the quickWeighing pref: false gives
        // andkey_error_tip_13 and true gives status_open. The pref is read once here, so the row
        // does not change while the screen stays open.
        adapter.update(arrayOf<MainPageCardBean>(MainPageCardBean(null,false,R.mipmap.set_icon_9,
            getString(R.string.quickly_weight),
            getString(if (!PrefsUtil.getInstance(this).quickWeighing)
                R.string.andkey_error_tip_13 else R.string.status_open)))
            .toMutableList())
        initIndexList()

        LiveDataBus.get()
            .with("MAIN_PAGE_CARD_TREND_CHANGE_ACTION").observe(this@MainPageCardSetActivity,{
                this@MainPageCardSetActivity.adapter.notifyDataSetChanged()
            })

    }

    private fun initIndexList(){
        val list = MainPageCardManager().getSaveDatas(this)

        adapter.update(list)

        // The callback gets the same list instance the adapter shows. The cast requires
        // getSaveDatas to return a mutable list.
        val callback: ItemTouchHelper.Callback = ItemTouchHelperCallback(list as MutableList<HealthIndicesInfo>, true,this)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(bind.indexList)
    }

    override fun onChange(list: List<HealthIndicesInfo>) {
        // The full ordered list is serialized, so the stored value always holds every card in its
        // current order.
        PrefsUtil.getInstance(this).mainPageCardStatus = Gson().toJson(list)
        adapter.updateDatas(list as MutableList<MainPageCardBean>)
        // null is posted as a bare signal; listeners react to the event itself, not to a payload.
        LiveDataBus.get()
            .with("MAIN_PAGE_CARD_CHANGE_ACTION")
            .postValue(null)
    }

}
