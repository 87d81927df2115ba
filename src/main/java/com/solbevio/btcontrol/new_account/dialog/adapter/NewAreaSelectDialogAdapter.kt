/*
 * Feeds a RecyclerView of area or language choices for a selection dialog, where row 0 also names
 * the entry that matches the device's current setting. update replaces the backing list and
 * redraws it. bindItem fills each row from that list, the isLan flag and showDefaultPre. A tap on
 * a row's check icon hands that row's bean to the OnCheckedItem callback. updateShowDefaultPre
 * does not redraw by itself, so it takes effect on the next bind of row 0.
 */
package com.solbevio.btcontrol.new_account.dialog.adapter

import android.app.Activity
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.NewDialogAreaSelectItemBinding
import com.solbevio.btcontrol.new_account.dialog.bean.NewAreaSelectBean
import com.solbevio.btcontrol.new_account.utils.AreaUtil
import com.solbevio.code.MyAplication
import com.solbevio.code.util.BitmapUtils
import com.solbevio.code.util.LanguageUIUtil
import com.solbevio.code.util.LogUtil
import com.example.lib_skin.SkinManager

class NewAreaSelectDialogAdapter(val context: Activity,val onCheckedItem: OnCheckedItem?,private val isLan: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val list = ArrayList<NewAreaSelectBean>()
    private val TAG = "NewAreaSelectDialogAdapter"
    private var showDefaultPre = true
    /**
     * An empty list is ignored, so the rows already shown stay on screen instead of being cleared.
     */
    fun update(helpList: List<NewAreaSelectBean>) {
        if (helpList.size > 0) {
            list.clear()
            list.addAll(helpList)
            notifyDataSetChanged()
        }
    }
    /**
     * Only read when row 0 is bound, and no notify call is made here.
     */
    fun updateShowDefaultPre(isShow : Boolean){
        this.showDefaultPre = isShow
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.new_dialog_area_select_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bindItem(list[position], holder.adapterPosition)
    }

    interface OnCheckedItem {
        fun onChecked(newAreaSelectBean: NewAreaSelectBean)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class MyViewHolder(val binding: NewDialogAreaSelectItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(newAreaSelectBean: NewAreaSelectBean,positon:Int) {
            binding.areaNameTv.textDirection = View.TEXT_DIRECTION_LTR
            binding.areaNameTipsTv.textDirection = View.TEXT_DIRECTION_LTR
            // Row 0 builds a default hint. In language mode it compares the current language code
            // with each bean's areaTips in this adapter's list. In area mode it searches
            // AreaUtil's full list for a bean whose contactCountries contain the current area
            // code.
            if(positon == 0){
                var defaultTipKey = if(isLan) LanguageUIUtil.getInstance(context).curLanguage else LanguageUIUtil.getInstance(context).curArea
                var areaList = if(isLan) list else AreaUtil.getAreaBeanList(context)
                if(isLan){
                    // Example: language "zh" with area "CN" stays "zh", while "zh" with any other
                    // area becomes "Tw".
                    if(TextUtils.equals(defaultTipKey,"zh")){
                        val contryCode = LanguageUIUtil.getInstance(context).curArea
                        LogUtil.i(TAG,"contryCode : $contryCode")
                        if(!TextUtils.equals("CN",contryCode)){// Chinese outside mainland China matches the "Tw" entry
                            defaultTipKey = "Tw"
                        }
                    }
                }
                LogUtil.i(TAG,"当前code${defaultTipKey}")
                // Used when no entry matches, and the break keeps the first match found.
                var defaultPreAreaName = MyAplication.context.getString(R.string.other)
                for (bean in areaList) {
                    if(isLan){
                        if (bean.areaTips == defaultTipKey) {
                            defaultPreAreaName = bean.areaName.toString()
                            break
                        }
                    }else{
                        if (bean.contactCountries.contains(defaultTipKey)) {
                            defaultPreAreaName = bean.areaName.toString()
                            break
                        }
                    }
                }
                // When the hint is hidden, row 0 shows blank secondary text, not its tips2.
                if(showDefaultPre){
                    binding.areaNameTv.text = newAreaSelectBean.areaName
                    binding.areaNameTipsTv.text = "("+defaultPreAreaName +")"
                }else{
                    binding.areaNameTv.text = newAreaSelectBean.areaName
                    binding.areaNameTipsTv.text = ""
                }
            }else{
                // Rows after the first show their own tips2 as the secondary text.
                binding.areaNameTv.text = newAreaSelectBean.areaName
                binding.areaNameTipsTv.text = newAreaSelectBean.tips2
            }
            // A selected row recolours the sel_flag2 bitmap with the skin's main_color_blue, and
            // it decodes that resource again on every bind.
            if (newAreaSelectBean.isSelect) {
                val main = SkinManager.getInstance().getColor("main_color_blue")
                val origin = BitmapFactory.decodeResource(context.resources,R.mipmap.sel_flag2)
                val newBitmap = BitmapUtils.replaceBitmapColor(origin,main)
                binding.areaIsSelectCb.setImageBitmap(newBitmap)
            } else {
                binding.areaIsSelectCb.setImageResource(R.mipmap.new_area_select_nor_item_icon)
            }
            // The listener is reset on every bind, so a recycled holder reports the bean it
            // currently shows. The adapter never changes isSelect itself and leaves that to the
            // callback.
            binding.areaIsSelectCb.setOnClickListener {
                onCheckedItem?.onChecked(newAreaSelectBean)
            }
        }
    }
}
