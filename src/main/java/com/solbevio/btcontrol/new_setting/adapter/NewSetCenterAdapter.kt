/*
 * Shows settings entries as rows of one to three cells, where each element of the outer list is
 * one row. onBindViewHolder hands a row's beans to MyViewHolder.bindItem, which fills the cells
 * and forwards taps to OnItemClick with the tapped cell's bean. Two flags, isreply and hasNewSkin,
 * decide whether the feedback dot and the theme fire icon appear, and each setter rebinds every
 * row. A first cell of type MY_PROFILE also gets the main role's age and height, read through
 * DataEngine.
 */
package com.solbevio.btcontrol.new_setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.MyProfileItemExtraInfoLayoutBinding
import com.solbevio.btcontrol.databinding.NewItemSetCenterBinding
import com.solbevio.btcontrol.new_setting.bean.NewSetCenterBean
import com.solbevio.btcontrol.new_setting.bean.Type
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.TimeUtil

class NewSetCenterAdapter(
    private val context: Context?,
    private val onItemClick: OnItemClick?,
    private var isreply:Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each inner list is one row; only its first three beans are shown, and getItemCount counts
     * rows rather than beans.
     */
    private val list = ArrayList<List<NewSetCenterBean>>()

    private var hasNewSkin = false

    // Each row keeps its view when the setters below rebind all rows, so a tap in flight still
    // opens the entry under the finger.
    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Rebinds all rows so the dot on a second-cell FEEDBACK entry follows the new flag.
     */
    fun setReply(isreply:Boolean){
        this.isreply = isreply
        notifyDataSetChanged()
    }

    fun setHasNewSkin(newSkin: Boolean) {
        this.hasNewSkin = newSkin
        notifyDataSetChanged()
    }

    /**
     * An empty helpList is ignored, so the rows already shown stay in place.
     */
    fun update(helpList: List<List<NewSetCenterBean>>) {
        if (helpList.size > 0) {
            list.clear()
            list.addAll(helpList)
            notifyDataSetChanged()
        }
    }

    inner class MyViewHolder(private val bind: NewItemSetCenterBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bindItem(
            newSetCenterBeans: List<NewSetCenterBean>,
            position: Int
        ) {
            // Holders are recycled, so a row that once showed profile details would keep them
            // without this clear.
            bind.extraContainer.removeAllViews()
            // With two or more beans, the second cell and its divider are shown; a one-bean row
            // hides them in the else branch.
            if (newSetCenterBeans.size > 1) {
                bind.twoSetFl.visibility = View.VISIBLE
                bind.itemLineView.visibility = View.VISIBLE
                val bean = newSetCenterBeans[0]
                val bean2 = newSetCenterBeans[1]
                bind.oneItemIconIv.setImageResource(bean.icon)
                bind.oneItemNameTv.text = context?.getString(bean.name)
                // The listener reads the tag at click time, so it always reports the bean from the
                // latest bind.
                bind.oneSetFl.tag = bean
                bind.oneSetFl.setOnClickListener {
                    onItemClick?.onItem(bind.oneSetFl.tag as NewSetCenterBean)
                }
                bind.twoItemIconIv.setImageResource(bean2.icon)
                bind.twoItemNameTv.text = context?.getString(bean2.name)
                bind.twoSetFl.tag = bean2
                bind.twoSetFl.setOnClickListener {
                    onItemClick?.onItem(bind.twoSetFl.tag as NewSetCenterBean)
                }

                // The dot shows only when the second cell is FEEDBACK and isreply is true;
                // otherwise GONE resets any recycled state.
                if (bean2.type == Type.FEEDBACK && isreply){
                    bind.itemSettingHeadPoint.visibility = View.VISIBLE
                }else{
                    bind.itemSettingHeadPoint.visibility = View.GONE
                }
                // The fire icon appears only when the first cell is THEME_SETTING and hasNewSkin
                // is set.
                if (bean.type == Type.THEME_SETTING && hasNewSkin) {
                    bind.oneSetFlag.visibility = View.VISIBLE
                    bind.oneSetFlag.setImageResource(R.mipmap.fire_icon)
                } else {
                    bind.oneSetFlag.visibility = View.GONE
                }
                if (bean.type == Type.MY_PROFILE) {
                    addMyProfileExtraInfo(bind.extraContainer, bind.extraContainer.context)
                }

                // A third bean shows the third cell and its divider; any fourth or later bean is
                // never displayed.
                if (newSetCenterBeans.size > 2) {
                    bind.threeSetFl.visibility = View.VISIBLE
                    bind.itemTwoLineView.visibility = View.VISIBLE
                    val bean3 = newSetCenterBeans[2]
                    bind.threeItemIconIv.setImageResource(bean3.icon)
                    bind.threeItemNameTv.text = context?.getString(bean3.name)
                    bind.threeSetFl.tag = bean3
                    bind.threeSetFl.setOnClickListener {
                        onItemClick?.onItem(bind.threeSetFl.tag as NewSetCenterBean)
                    }
                } else {
                    bind.threeSetFl.visibility = View.GONE
                    bind.itemTwoLineView.visibility = View.GONE
                }
            } else {
                bind.twoSetFl.visibility = View.GONE
                bind.itemLineView.visibility = View.GONE
                bind.threeSetFl.visibility = View.GONE
                bind.itemTwoLineView.visibility = View.GONE
                bind.itemSettingHeadPoint.visibility = View.GONE
                bind.oneSetFlag.visibility = View.GONE
                // A row with no beans at all throws here, because index 0 does not exist.
                val bean1 = newSetCenterBeans[0]
                bind.oneItemIconIv.setImageResource(bean1.icon)
                bind.oneItemNameTv.text = context?.getString(bean1.name)
                bind.oneSetFl.tag = bean1
                bind.oneSetFl.setOnClickListener {
                    onItemClick?.onItem(bind.oneSetFl.tag as NewSetCenterBean)
                }
            }
        }
    }

    /**
     * Inflates the profile detail layout into the container; when mainRole is null, the layout is
     * still added with no text set.
     */
    private fun addMyProfileExtraInfo(extraContainer: FrameLayout, context: Context) {
        extraContainer.removeAllViews()
        val binding = MyProfileItemExtraInfoLayoutBinding.inflate(
            LayoutInflater.from(context),
            extraContainer,
            false
        )
        val role = DataEngine.getInstance(context.applicationContext).mainRole
        role?.let {
            // The age shown is derived from the stored birthday.
            binding.ageTv.text = "${TimeUtil.getAgeThroughBirthday(it.birthday)}"
            binding.heightTv.text = DataEngine.getInstance(context).getHeightStr(it.height)
            // When the stored length unit equals 1401, the unit label is blanked; any other value
            // uses DataEngine's unit string.
            if (PrefsUtil.getInstance(context).intLengthUnit == PrefsUtil.INCH) {
                binding.heightUnitTv.text = ""
            } else {
                binding.heightUnitTv.text =
                    DataEngine.getInstance(context).getHeightUnitStr(context)
            }
        }

        extraContainer.addView(binding.root)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // There is one view type, so every row inflates the same layout.
        val viewBinding: NewItemSetCenterBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.new_item_set_center,
            parent,
            false
        )
        return MyViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        val viewHolder = holder as MyViewHolder
        viewHolder.bindItem(list[position], viewHolder.adapterPosition)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Receives the bean of whichever cell was tapped.
     */
    interface OnItemClick {
        fun onItem(newSetCenterBean: NewSetCenterBean)
    }
}
