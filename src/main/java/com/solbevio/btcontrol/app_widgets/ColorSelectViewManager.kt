/*
 * Builds a seven-column colour palette grid, fills it from ColorUtil for a style name, and reports
 * taps back to its owner. initViewLayout must run first: it creates the binding and adapter that
 * setSelected reuses, and it appends the palette to the given container. Item clicks arrive from
 * the adapter through onItemClick and are passed unchanged to the OnColorSelectCallBack given at
 * construction.
 */
package com.solbevio.btcontrol.app_widgets

import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.app_widgets.adapter.ColorSelectViewManagerAdapter
import com.solbevio.btcontrol.app_widgets.bean.ColorSelectType
import com.solbevio.btcontrol.app_widgets.utils.ColorUtil
import com.solbevio.btcontrol.databinding.ColorSelectViewManagrLayoutBinding

class ColorSelectViewManager(
    private val context: FragmentActivity,
    private val onColorSelectCallBack: OnColorSelectCallBack,
    private val src: String
) : ColorSelectViewManagerAdapter.OnItemClickListener {
    private lateinit var bind: ColorSelectViewManagrLayoutBinding

    /**
     * Set only by initViewLayout; calling setSelected earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ColorSelectViewManagerAdapter

    /**
     * 初始化界面布局
     */
    fun initViewLayout(rootView: LinearLayout) {
        // Inflated with no parent, so the root is attached by the addView below rather than here.
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.color_select_view_managr_layout,
            null,
            false
        )

        val styleColorSrcList = ColorUtil.getStyleColorSrcList(src)

        mAdapter = ColorSelectViewManagerAdapter(context, this)
        bind.colorList.layoutManager = GridLayoutManager(context, 7)
        bind.colorList.adapter = mAdapter
        mAdapter.setDate(styleColorSrcList)

        rootView.addView(bind.root)
    }

    /**
     * 根据样式颜色名称设置选中状态
     */
    fun setSelected(colorName: String) {
        // Rebuilds the whole list from the new style name and replaces the adapter data, instead
        // of toggling a single item.
        val styleColorSrcList = ColorUtil.getStyleColorSrcList(colorName)
        mAdapter.setDate(styleColorSrcList)
    }

    override fun onItemClick(colorSelectType: ColorSelectType, colorValue: Int) {
        onColorSelectCallBack.onColorCallBack(colorSelectType, colorValue)
    }

    interface OnColorSelectCallBack {
        /**
         * 提供选中的颜色
         * @param colorSelectType 类型
         * @param colorValue 颜色的值
         */
        fun onColorCallBack(colorSelectType: ColorSelectType, colorValue: Int)
    }
}
