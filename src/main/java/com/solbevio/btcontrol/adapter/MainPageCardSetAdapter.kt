/*
 * Drives the settings list for home page cards. Each row shows a card's name and icon, either an
 * on/off switch or a status text button, and for some card types a change button that opens a
 * dialog for choosing what the card displays. Rows are bound from healthIndicesInfos, which the
 * host fills through update or updateDatas. The switch handlers edit the bound MainPageCardBean
 * objects in place, and toNotify then persists the list. For a body circumference card, the chosen
 * type is stored per role through BodyCircumferenceDataEngine, and getItemName reads that same
 * value back to title the row.
 */
package com.solbevio.btcontrol.adapter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType
import com.solbevio.btcontrol.databinding.MainPageCardItemBinding
import com.solbevio.btcontrol.widget.dialog.CloseMainCardDialog
import com.solbevio.btcontrol.widget.dialog.OnSureListener
import com.solbevio.code.bean.CardType
import com.solbevio.code.bean.MainPageCardBean
import com.solbevio.code.business.MainCardTrendData
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.code.util.HealthIndexSrc
import com.solbevio.code.util.PrefsUtil
import com.solbevio.mode.IndexType
import com.solbevio.view.dialog.ChangeIndexType
import com.solbevio.view.dialog.ChangeMainPageTrendIndexDialog
import com.solbevio.view.dialog.CommonListSelectDialog
import com.solbevio.view.dialog.ListSelectItem
import com.solbevio.view.dialog.QustWeightSelectDialog
import com.example.lib_skin.SkinManager
import com.google.gson.Gson

/**
 * Home page card settings list. Every change to a card's on/off status saves the whole list as
 * JSON and broadcasts a card change.
 */
class MainPageCardSetAdapter(val context: Activity) : RecyclerView.Adapter<ViewHolder>() {

    private val TAG = MainPageCardSetAdapter::class.java.simpleName

    /**
     * Backing list for every row, read by position during binding. The switch handlers mutate its
     * beans and toNotify serializes it. The list itself is also handed to
     * ChangeMainPageTrendIndexDialog, so that dialog sees the same bean objects the rows are bound
     * to.
     */
    private val healthIndicesInfos: MutableList<MainPageCardBean> = ArrayList()

    /**
     * A null or empty list is ignored and the current cards stay.
     */
    fun update(helpList: List<MainPageCardBean>?) {
        if (helpList != null && helpList.isNotEmpty()) {
            // Clearing first replaces the contents instead of appending. addAll copies references,
            // so the beans stay shared with the caller, and status edits made here are visible
            // through the caller's objects too.
            healthIndicesInfos.clear()
            healthIndicesInfos.addAll(helpList)
            // Rebinds every row, since no per-item change information is computed.
            notifyDataSetChanged()
        }
    }

    /**
     * Same rule as update, but without a notify. The caller must refresh the view itself.
     */
    fun updateDatas(helpList: List<MainPageCardBean>?) {
        if (helpList != null && helpList.isNotEmpty()) {
            healthIndicesInfos.clear()
            healthIndicesInfos.addAll(helpList)
        }
    }

    /**
     * Recomputed on every read, so a rebind picks up a trend index changed elsewhere. A new
     * MainCardTrendData is built for each call.
     */
    private val trendStr: String
        get() {

            // Title is the current trend index name followed by the weight_trend string.
            var trendHealthIndexSrc = MainCardTrendData().getCurTrendShowType()
            return HealthIndexSrc.getName(trendHealthIndexSrc, context) + context.getString(R.string.weight_trend)
        }

    /**
     * Called only from the switch handler, after it has changed a bean's status.
     */
    internal fun toNotify() {
        // Saves all cards, not just the changed one. Observers of MAIN_PAGE_CARD_CHANGE_ACTION get
        // a null value, so they must reload from prefs.
        PrefsUtil.getInstance(context).setMainPageCardStatus(Gson().toJson(healthIndicesInfos))
        // The value carries nothing. The posted event alone is the signal that prefs now hold a
        // new card list.
        LiveDataBus.get().with("MAIN_PAGE_CARD_CHANGE_ACTION").postValue(null)
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself. The cast fails
        // at runtime if main_page_card_item generates a different binding class.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.main_page_card_item, parent, false
        ) as MainPageCardItemBinding
        // There is one view type, so viewType is not consulted.
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return healthIndicesInfos.size
    }

    /**
     * onCreateViewHolder only creates MyViewHolder, so this cast holds for every holder this
     * adapter receives.
     */
    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        (holder as MyViewHolder).bindItem(healthIndicesInfos[position], position)
    }

    /**
     * Inner so the holder can reach context, healthIndicesInfos, toNotify and the adapter's notify
     * methods.
     */
    inner class MyViewHolder(private val bind: MainPageCardItemBinding) :
        RecyclerView.ViewHolder(bind.root) {

        /**
         * Each branch below sets visibility and listeners on both of its views. Recycled holders
         * keep the previous row's state, so a branch that left a view untouched would show stale
         * content.
         */
        fun bindItem(healthIndicesInfo: MainPageCardBean, position: Int) {
            // A non-empty itemName brings its own icon. Otherwise the name comes from cardType and
            // the default icon is used.
            if (!TextUtils.isEmpty(healthIndicesInfo.itemName)) {
                bind.ctvIndexName.setText(healthIndicesInfo.itemName)
                // itemIcon is passed as a drawable resource id, so it must be a valid one whenever
                // itemName is set.
                bind.itemMainCradIconIv.setImageResource(healthIndicesInfo.itemIcon)
            } else {
                // cardType is force-unwrapped here, so a bean with an empty itemName and a null
                // cardType throws while binding.
                bind.ctvIndexName.setText(
                    getItemName(healthIndicesInfo.cardType!!)
                )
                bind.itemMainCradIconIv.setImageResource(R.mipmap.main_crad_item_icon)
            }

            // These types show the change button. The button's click handler needs a matching case
            // for each of them.
            if (healthIndicesInfo.cardType == CardType.WEIGHT_TREND
                || healthIndicesInfo.cardType == CardType.HEART
                || healthIndicesInfo.cardType == CardType.SLEEP
                || healthIndicesInfo.cardType == CardType.WEARABLE_STEP
                || healthIndicesInfo.cardType == CardType.WEARABLE_CONSUME
                || healthIndicesInfo.cardType == CardType.WEARABLE_BLOOD_OX
                || healthIndicesInfo.cardType == CardType.WEARABLE_BLOOD_SU
                || healthIndicesInfo.cardType == CardType.WEARABLE_BLOOD_PR
                || healthIndicesInfo.cardType == CardType.WEARABLE_SPORT
                || healthIndicesInfo.cardType == CardType.BODY_CIRCUMFERENCE
            ) {
                // The change button's click listener is attached further down for every card type.
                // Only this visibility check keeps other types from reaching it.
                bind.toChangeIv.visibility = View.VISIBLE
            } else {
                bind.toChangeIv.visibility = View.GONE
            }

            // A card with status text shows a text button for quick weighing instead of the
            // switch.
            if (!TextUtils.isEmpty(healthIndicesInfo.itemStatusTxt)) {
                bind.indexSwitch.visibility = View.GONE
                bind.toOpenTv.visibility = View.VISIBLE

                bind.toOpenTv.setText(healthIndicesInfo.itemStatusTxt)
                // A new listener replaces the previous one on each bind, so it always acts on this
                // row's bean and position.
                bind.toOpenTv.setOnClickListener {
                    val selectDialog = QustWeightSelectDialog(context)
                    selectDialog.seOnChangedListener { buttonView, isChecked ->

                        PrefsUtil.getInstance(context).setQuickWeighing(isChecked)
                        var statusText: String
                        // The label is taken from the stored preference, not from isChecked.
                        if (!PrefsUtil.getInstance(context).getQuickWeighing()) {
                            statusText = context.getString(R.string.andkey_error_tip_13)
                        } else {
                            statusText = context.getString(R.string.status_open)
                        }

                        // Only the in-memory bean changes here. The text appears once the posted
                        // notifyItemChanged rebinds the row.
                        healthIndicesInfo.itemStatusTxt = statusText

                        // position was captured at bind time, so this refreshes whichever row is
                        // at that index now.
                        Handler(Looper.getMainLooper()).post {
                            notifyItemChanged(position)
                        }
                    }
                }
            } else {
                bind.indexSwitch.visibility = View.VISIBLE
                bind.indexSwitch.setTrackDrawable(SkinManager.getInstance().getDrawable("switch_track"))
                bind.indexSwitch.setThumbDrawable(SkinManager.getInstance().getDrawable("switch_thumb"))
                bind.toOpenTv.visibility = View.GONE

                // status must be non-null for cards without status text, or `!!` throws.
                bind.indexSwitch.setOnCheckedChangeListener(null)
                bind.indexSwitch.setChecked(healthIndicesInfo.status!!)
                // The listener is attached only after setChecked. Restoring a recycled switch to
                // the stored status therefore never runs this handler or saves prefs.
                bind.indexSwitch.setOnCheckedChangeListener { buttonView, isChecked ->

                    if (!isChecked && buttonView.isPressed) {
                        // The dialog title is taken from the displayed name, so it matches
                        // whichever naming branch bindItem used.
                        CloseMainCardDialog(
                            context, bind.ctvIndexName.text.toString()
                            ,
                            object : OnSureListener {
                                override fun onSure() {
                                    // The card is turned off only after the user confirms. The
                                    // list is then saved with this bean's status set to false.
                                    healthIndicesInfo.status = false
                                    toNotify()
                                }

                                // Rebinding the row puts the switch back to the unchanged status,
                                // which is still on.
                                override fun onCancel() {
                                    Handler(Looper.getMainLooper()).post {
                                        notifyItemChanged(position)
                                    }
                                }
                            })
                    } else {
                        // Turning a card on takes effect and is saved at once, with no
                        // confirmation.
                        healthIndicesInfo.status = true
                        toNotify()
                    }
                }
            }

            bind.toChangeIv.setOnClickListener {

                // Each case opens a different dialog. Weight trend uses a trend-index dialog with
                // no extra arguments, body circumference uses a list of measurement types, and the
                // remaining types use a wearable index dialog.
                when (healthIndicesInfo.cardType) {
                    CardType.WEIGHT_TREND -> {
                        // For WEIGHT_THREAD, the index type, card type and card list are all
                        // passed as null.
                        val trendDialog = ChangeMainPageTrendIndexDialog(
                            context, ChangeIndexType.WEIGHT_THREAD,
                            null ,null,  null
                        )
                        trendDialog.show()
                    }
                    CardType.BODY_CIRCUMFERENCE -> {
                        val mItemArrayData:ArrayList<ListSelectItem> = ArrayList<ListSelectItem>()
                        // The role is read once, when the dialog is built. The callback below
                        // saves under that same role, even if the current role changes while the
                        // dialog is open.
                        val currentRole = DataEngine.getInstance(context).curRole
                        // The stored value is a BodyCircumferenceParamType ordinal. sindex is that
                        // type's position in paramTypeList, which can differ from the ordinal. For
                        // example, if the match is the third entry, sindex is 2. If nothing
                        // matches, sindex stays 0.
                        var curIndex = BodyCircumferenceDataEngine.getInstance(context).getHomeCardBodyCircumType(currentRole)
                        var sindex = 0
                        var index = 0
                        // paramTypeList fixes both the order of the dialog's items and the sindex
                        // preselection.
                        for (bodyCircumferenceParamType in BodyCircumferenceDataEngine.getInstance(context).paramTypeList) {
                            mItemArrayData.add(ListSelectItem(BodyCircumferenceParamType.getName(context,bodyCircumferenceParamType), bodyCircumferenceParamType))
                            if(bodyCircumferenceParamType.ordinal == curIndex){
                                sindex = index
                            }
                            index++
                        }

                        // The trailing lambda receives the picked item. A null item does nothing,
                        // so nothing is saved and nothing is refreshed.
                        var changeTypeDialog = CommonListSelectDialog(
                            context, context.getString(R.string.change_trend)
                            , mItemArrayData, sindex
                            , SkinManager.getInstance().getColor("main_color_blue")) { item ->
                            item?.let {
                                // Saved as an ordinal, so reordering the enum constants changes
                                // what existing saved values mean.
                                BodyCircumferenceDataEngine.getInstance(context).setHomeCardBodyCircumType(currentRole, (it.itemObject as BodyCircumferenceParamType).ordinal)
                                // The rebind runs getItemName again, which reads back the type
                                // just stored, so the row title changes to the new measurement.
                                notifyItemChanged(position)
                                // Only a per-role preference changed here, so the card list is not
                                // saved again before the event is posted.
                                LiveDataBus.get().with("MAIN_PAGE_CARD_CHANGE_ACTION").postValue(null)
                            }
                        }
                        changeTypeDialog.show()
                    }
                    else ->{
                        // Card types with no mapping below keep WEARABLE_HEART.
                        var mWeightItemType = IndexType.WEARABLE_HEART
                        // Each case maps the CardType to the IndexType of the same name. The
                        // dialog opens on that index.
                        when (healthIndicesInfo.cardType) {
                            CardType.HEART -> {
                                mWeightItemType = IndexType.WEARABLE_HEART
                            }

                            CardType.SLEEP -> {
                                mWeightItemType = IndexType.WEARABLE_SLEEP
                            }

                            CardType.WEARABLE_STEP -> {
                                mWeightItemType = IndexType.WEARABLE_STEP
                            }

                            CardType.WEARABLE_CONSUME -> {
                                mWeightItemType = IndexType.WEARABLE_CONSUME
                            }

                            CardType.WEARABLE_BLOOD_OX -> {
                                mWeightItemType = IndexType.WEARABLE_BLOOD_OX
                            }

                            CardType.WEARABLE_BLOOD_SU -> {
                                mWeightItemType = IndexType.WEARABLE_BLOOD_SU
                            }

                            CardType.WEARABLE_BLOOD_PR -> {
                                mWeightItemType = IndexType.WEARABLE_BLOOD_PR
                            }

                            CardType.WEARABLE_SPORT -> {
                                mWeightItemType = IndexType.WEARABLE_SPORT
                            }
                            else -> {

                            }
                        }

                        // The full card list is passed along with the selected card's type.
                        val trendDialog = ChangeMainPageTrendIndexDialog(
                            context, ChangeIndexType.WEARABLE_INDEX
                            , mWeightItemType, healthIndicesInfo.cardType, healthIndicesInfos
                        )
                        // What this dialog does with the selection happens inside the dialog. This
                        // adapter does not rebind the row afterwards.
                        trendDialog.show()
                    }
                }
            }
        }

        /**
         * Gives the fallback title for cards without their own itemName. It is also the source of
         * the row text that the close dialog shows.
         */
        private fun getItemName(cardType: CardType): String {
            // This `when` covers every CardType with no else branch, so adding a CardType needs a
            // branch here.
            return when (cardType) {
                CardType.HEART -> {
                    context.getString(R.string.heart_rate)
                }
                CardType.SLEEP -> {
                    context.getString(R.string.sleep)
                }
                CardType.WEARABLE_STEP -> {
                    context.getString(com.solbevio.code.R.string.step)
                }
                CardType.WEARABLE_CONSUME -> {
                    context.getString(com.solbevio.code.R.string.consumption)
                }
                CardType.WEARABLE_BLOOD_OX -> {
                    context.getString(com.solbevio.code.R.string.blood_oxygen)
                }
                CardType.WEARABLE_BLOOD_SU -> {
                    context.getString(com.solbevio.code.R.string.blood_sugar)
                }
                CardType.WEARABLE_BLOOD_PR -> {
                    context.getString(com.solbevio.code.R.string.blood_pressure)
                }
                CardType.WEARABLE_SPORT -> {
                    context.getString(com.solbevio.code.R.string.watch_sport)
                }
                CardType.WEIGHT_TREND -> {
                    // The title follows the currently selected trend index, for example that
                    // index's name followed by the weight_trend text.
                    trendStr
                }
                CardType.BODY_CIRCUMFERENCE -> {
                    // Read on every bind, per current role. The title therefore tracks the choice
                    // made in the body circumference dialog.
                    val curParamId = BodyCircumferenceDataEngine.getInstance(context).getHomeCardBodyCircumType(
                        DataEngine.getInstance(context).curRole)
                    val typs = BodyCircumferenceParamType.values()
                    // An out-of-range ordinal, such as -1 when nothing is stored, falls back to
                    // the Neck name.
                    var title = if(curParamId > -1 && curParamId < typs.size){
                        // curParamId is treated as an ordinal. For example, 0 names the first
                        // BodyCircumferenceParamType constant, and typs.size - 1 names the last
                        // one.
                        BodyCircumferenceParamType.getName(context,typs[curParamId])
                    }else{
                        BodyCircumferenceParamType.getName(context,BodyCircumferenceParamType.Neck)
                    }
                    title
                }
                CardType.FOOD_RECORD -> {
                    context.getString(R.string.deit_record)
                }
                CardType.WEIGHT_STATUS -> {
                    context.getString(R.string.weight_status)
                }
                CardType.WEIGHT_GOAL -> {
                    context.getString(R.string.andkey_aboutWeightGoal)
                }
                CardType.DRINK -> {
                    context.getString(R.string.drink)
                }
                CardType.WEARABLE -> {
                    context.getString(R.string.watch)
                }
                CardType.ROPE -> {
                    context.getString(com.solbevio.code.R.string.rope)
                }
                CardType.INTERMITTENT_FASTING -> {
                    context.getString(com.solbevio.code.R.string.intermittent_fasting)
                }
            }
        }
    }
}
