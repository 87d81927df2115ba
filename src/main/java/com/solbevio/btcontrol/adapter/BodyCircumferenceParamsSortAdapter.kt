/*
 * Shows body circumference parameter types as rows, each with a name, an icon and a skinned switch
 * that is on unless the type is in the disable list. When the user toggles a switch, the new
 * enable state goes to BodyCircumferenceDataEngine. The adapter then re-reads the disable list for
 * DataEngine's main role and rebinds every row. The shown list and the disable list are held as
 * state, and only the disable list is replaced after construction.
 */
package com.solbevio.btcontrol.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType
import com.solbevio.btcontrol.databinding.BodyCircumferenceParamSortItemBinding
import com.solbevio.code.engine.DataEngine
import com.example.lib_skin.SkinManager

class BodyCircumferenceParamsSortAdapter(
    val context: Activity,
    circumferenceParamsList: List<BodyCircumferenceParamType>?,
    disableList: List<BodyCircumferenceParamType>?
) : RecyclerView.Adapter<ViewHolder>() {

    private val TAG = "BodyCircumferenceParamsSortAdapter"
    private var parmas:List<BodyCircumferenceParamType>? = circumferenceParamsList
    /**
     * Null means no type is disabled, so every switch binds as on.
     */
    private var disableParamsList: List<BodyCircumferenceParamType>? = disableList

    fun getItems(): List<BodyCircumferenceParamType>? {
        return parmas
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        // The cast needs this layout to produce a BodyCircumferenceParamSortItemBinding; any other
        // binding type throws ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.body_circumference_param_sort_item, parent, false
        ) as BodyCircumferenceParamSortItemBinding
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return parmas?.size ?: 0
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        (holder as MyViewHolder).bindItem(parmas?.get(position) ?: BodyCircumferenceParamType.Neck, position)
    }

    inner class MyViewHolder(private val bind: BodyCircumferenceParamSortItemBinding) :
        ViewHolder(bind.root) {

        fun bindItem(type: BodyCircumferenceParamType, position: Int) {
            bind.indexSwitch.setTrackDrawable(SkinManager.getInstance().getDrawable("switch_track"))
            bind.indexSwitch.setThumbDrawable(SkinManager.getInstance().getDrawable("switch_thumb"))
            bind.ctvIndexName.setText(BodyCircumferenceParamType.getName(context, type))
            bind.iconIv.setImageResource(R.mipmap.main_crad_item_icon)
            bind.indexSwitch.setChecked(disableParamsList?.contains(type) != true)
            // A recycled row still has the listener from its previous bind, so the setChecked
            // above can fire it for the old type; the isPressed check limits writes to real
            // touches.
            bind.indexSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    BodyCircumferenceDataEngine.getInstance(context).setBodyCircumferenceParamEnableState(type, isChecked)
                    disableParamsList = BodyCircumferenceDataEngine.getInstance(context).getBodyCircumferenceParamsDisableList(
                        DataEngine.getInstance(context).mainRole)
                    // Every row is rebound so all switches match the newly loaded disable list,
                    // not just the touched one.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
