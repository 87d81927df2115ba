/*
 * Shows each drink type as a row with its icon, localized name, capacity in the current unit, a
 * percentage and an on/off switch, and lets the user edit those values in place. update fills the
 * backing list, and each bound row writes user changes straight into its DrinkTypeBean. Tapping
 * the switch area flips isOpen, and tapping the row opens CustomKeyboardDialog and stores the
 * entered capacity. After either change the row is redrawn by a posted main-thread call, and the
 * listener receives the whole shared list, including the bean just edited.
 */
package com.solbevio.waterdrink.adapter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.code.util.LogUtil
import com.solbevio.mode.DrinkTypeBean
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.databinding.ActivityDrinkTypeSetItemBinding
import com.solbevio.waterdrink.dialog.CustomKeyboardDialog
import com.solbevio.waterdrink.intface.DrinkTypeListener
import com.solbevio.waterdrink.utils.StringDyUtil
import com.solbevio.waterdrink.utils.UnitStr
import com.example.lib_skin.SkinManager

/**
 * context serves both the resource lookups and the capacity dialog; when drinkTypeListener is
 * null, edits only change the beans held in list.
 */
class DrinkTypeSetAdapter(val context: Activity,val drinkTypeListener: DrinkTypeListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "DrinkTypeSetAdapter"

    /**
     * Public and mutable: this same instance is handed to drinkTypeListener after every edit, so a
     * caller that keeps it sees later in-place changes too.
     */
    val list = arrayListOf<DrinkTypeBean>()

    /**
     * A null or empty srcList leaves the current rows untouched; otherwise its contents are copied
     * in and every row rebinds. Example: with three rows shown, update(emptyList()) still shows
     * three rows.
     */
    fun update(srcList: List<DrinkTypeBean>?) {
        if(null == srcList){
            return
        }
        if (srcList.isNotEmpty()) {
            list.clear()
            list.addAll(srcList)
            notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ActivityDrinkTypeSetItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.activity_drink_type_set_item,
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as MyViewHolder
        // The position captured at bind time is kept by the click handlers and used later to
        // redraw this row.
        holder.bindItem(list[position],holder.adapterPosition)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class MyViewHolder(val bind: ActivityDrinkTypeSetItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bindItem(drinkTypeBean: DrinkTypeBean, position: Int) {

            bind.indexSwitch.setTrackDrawable(SkinManager.getInstance().getDrawable("drink_switch_track"))
            bind.indexSwitch.thumbDrawable = SkinManager.getInstance().getDrawable("drink_switch_thumb")
            bind.itemIcon.setImageResource(StringDyUtil.getImgSrc(context,drinkTypeBean.imageName,R.mipmap.water_add_cup_icon))
            // name must be non-null, since the !! assertion throws otherwise.
            var name: String = StringDyUtil.getStringSrc(context,drinkTypeBean.drink_key_i18n,drinkTypeBean.name!!)
            LogUtil.i(TAG,"name:"+name)
            bind.itemNameTvvv.text = name
            bind.itemValue.text = "${UnitStr.formatUnitValue(UnitStr.getUnitValue(drinkTypeBean.capacity))}${UnitStr.getStanardUnitStr(context)}"
            bind.itemJinValue.text = "${drinkTypeBean.flowRate}%"
            // Any non-zero isOpen shows as on, while the toggle below only writes 0 or 1, so a
            // stored 2 becomes 0 after one tap.
            bind.indexSwitch.isChecked = (drinkTypeBean.isOpen != 0)
            // The item with id 1 cannot be switched off
            if (drinkTypeBean.id == 1L) {
                bind.indexSwitch.visibility = View.INVISIBLE
            } else {
                bind.indexSwitch.visibility = View.VISIBLE
            }
            bind.flIndexSwitch.setOnClickListener {
                // The switch is only hidden, so the surrounding frame still takes taps; this guard
                // keeps isOpen unchanged for item 1.
                if (drinkTypeBean.id == 1L) return@setOnClickListener

                if(drinkTypeBean.isOpen == 0){
                    drinkTypeBean.isOpen = 1
                }else{
                    drinkTypeBean.isOpen = 0
                }
                // Posting defers the rebind until this click handler has returned; the rebind then
                // reads the new isOpen from the bean.
                Handler(Looper.getMainLooper()).post {
                    notifyItemChanged(position)
                }

                // The listener gets the full list, not just the changed bean.
                drinkTypeListener?.onChangeType(list)

            }

            bind.root.setOnClickListener {
                // The dialog starts from the current capacity, and its title joins the
                // custom_capacity string and the item name with a middle dot.
                val dialog = CustomKeyboardDialog(
                    context,
                    drinkTypeBean.capacity,
                    "${context.getString(R.string.custom_capacity)}\u00b7${StringDyUtil.getStringSrc(context,drinkTypeBean.drink_key_i18n,drinkTypeBean.name!!)}",
                    object : CustomKeyboardDialog.OnResultListener {
                        override fun onResult(value: Int, tips: String?) {
                            // The value is stored as the dialog returns it, with no range check in
                            // this method.
                            drinkTypeBean.capacity = value

                            Handler(Looper.getMainLooper()).post {
                                notifyItemChanged(position)
                            }

                            drinkTypeListener?.onChangeType(list)

                        }

                    })
                dialog.show()
            }

        }

    }




}
