/*
 * Settings screen for the weight and water widgets of the current role. onCreate reads the widget
 * type extra to set the kind and size, loads the item list and the stored colour, and wires the
 * list adapter, the colour picker and the size radio group. The adapter and the colour callback
 * change items and colorType in memory, and nothing is persisted until save() writes both and
 * rebuilds the widget data before finishing. showPreview fills sample widgets with the role's live
 * values on a background coroutine.
 */
package com.solbevio.btcontrol.app_widgets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.app_widgets.adapter.HealthIndexAppWidgetsAdapter
import com.solbevio.btcontrol.app_widgets.bean.ColorSelectType
import com.solbevio.btcontrol.databinding.ActivityAppWidgetsDrinkMaxLayoutBinding
import com.solbevio.btcontrol.databinding.ActivityAppWidgetsWeightMaxLayoutSampleBinding
import com.solbevio.btcontrol.databinding.ActivityAppWidgetsWeightSmallLayoutSampleBinding
import com.solbevio.btcontrol.databinding.ActivityWeightAppWidgetsLayoutBinding
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.WidgetsUtil
import com.solbevio.mode.HealthIndicesInfo
import com.solbevio.mode.IndexType
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.waterdrink.utils.UnitStr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Settings of the weight and water widgets: which indices (or drinks) they show, their colour
 * for the big or the small size, saved for the current role.
 */
class WeightAppWidgetsActivity : CommonWhiteActivity(), HealthIndexAppWidgetsAdapter.OnItemCheckListener,
    ColorSelectViewManager.OnColorSelectCallBack {

    /**
     * The kind decides which list is loaded, which preview is inflated and which preference the
     * list is saved to.
     */
    enum class Type { WEIGHT, DRINK }

    private lateinit var bind: ActivityWeightAppWidgetsLayoutBinding
    private lateinit var type: Type
    /**
     * One list for the whole screen: filled once in onCreate, previewed, then serialized as a
     * whole by save().
     */
    private val items = ArrayList<HealthIndicesInfo>()
    private var big = true
    private var colorType = 0
    private lateinit var colorManager: ColorSelectViewManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val widgetsType = intent.getStringExtra(EXTRA_TYPE)
        // Any extra other than the two drink names, including a missing one, gives WEIGHT.
        type = if (widgetsType == AppWidgetsActivity.WidgetsType.DRINK_BIG.name ||
            widgetsType == AppWidgetsActivity.WidgetsType.DRINK_SMALL.name
        ) Type.DRINK else Type.WEIGHT
        // Likewise big unless the extra names a small type, so a null extra means a big weight
        // widget.
        big = widgetsType != AppWidgetsActivity.WidgetsType.WEIGHT_SMALL.name &&
                widgetsType != AppWidgetsActivity.WidgetsType.DRINK_SMALL.name

        bind = ActivityWeightAppWidgetsLayoutBinding.inflate(layoutInflater, contentLayout, false)
        setContentSubView(bind.root, getString(R.string.small_components))

        items.clear()
        if (type == Type.WEIGHT) {
            items.addAll(DataUtil.getShowWeightListDate() ?: DataUtil.getDefDatas())
        } else {
            items.addAll(DrinkSmallWidget.getShowDrinkList(this))
        }
        // The adapter's current type is the first item with indexStatus true, else the first item,
        // else WEIGHT when the list is empty.
        val curType = (items.firstOrNull { it.indexStatus } ?: items.firstOrNull())?.indexType ?: IndexType.WEIGHT
        val adapter = HealthIndexAppWidgetsAdapter(
            this, curType.name, this, if (type == Type.WEIGHT) "WEIGHT" else "DRINK"
        )
        bind.commonList.layoutManager = LinearLayoutManager(this)
        bind.commonList.adapter = adapter
        adapter.update(items)

        // The colour is stored per role and per widget key, so the big and small widget of one
        // kind keep separate colours. A stored index outside the enum, such as 7 or -1, resets to
        // 0, DARK_BLUE.
        colorType = PrefsUtil.getInstance(applicationContext).getAppWidgetColor(curRole(), widgetKey())
        if (colorType !in ColorSelectType.values().indices) {
            colorType = 0
        }
        colorManager = ColorSelectViewManager(this, this, ColorSelectType.values()[colorType].name)
        colorManager.initViewLayout(bind.colorPickerView)

        if (big) bind.typeBigRb.isChecked = true else bind.typeSmallRb.isChecked = true
        // Switching size changes widgetKey(), so the other size's stored colour is loaded and an
        // unsaved pick for the previous size is dropped.
        bind.typeRg.setOnCheckedChangeListener { _, checkedId ->
            big = checkedId == bind.typeBigRb.id
            colorType = PrefsUtil.getInstance(applicationContext).getAppWidgetColor(curRole(), widgetKey())
            if (colorType !in ColorSelectType.values().indices) {
                colorType = 0
            }
            colorManager.setSelected(ColorSelectType.values()[colorType].name)
        }
        bind.saveBt.setOnClickListener { save() }
        showPreview()
    }

    /** The widgets as they will show, with the current role's values: big, and for weight also small. */
    private fun showPreview() {
        val activity = this
        if (type == Type.WEIGHT) {
            val bigView = ActivityAppWidgetsWeightMaxLayoutSampleBinding.inflate(layoutInflater, bind.commonBigTopLl, true)
            val smallView = ActivityAppWidgetsWeightSmallLayoutSampleBinding.inflate(layoutInflater, bind.commonSnallTopLl, true)
            // Runs on IO: the big card's values and target progress first, then the small card's
            // values and percent. The suspending setCurWeightTarget overload moves to Main for its
            // own views; the plain one only returns the percent, which is applied on Main here.
            GlobalScope.launch(Dispatchers.IO) {
                setWeightWidgetsValues(activity, items, bigView.weightBigValueTv, bigView.weightBigValueTipsTv, bigView.fatBigValueTv, bigView.fatBigValueTipsTv)
                setCurWeightTarget(activity, bigView.weightBigProgressLl.weightBigProgress, bigView.weightBigTargetValueTv)
                setWeightWidgetsValues(activity, items, smallView.weightSmallValueTv, smallView.weightSmallValueTipsTv, null, null)
                val percent = setCurWeightTarget(activity)
                withContext(Dispatchers.Main) { smallView.weightSamllProgressLl.weightSamllProgress.setPercent(percent) }
            }
        } else {
            val drink = ActivityAppWidgetsDrinkMaxLayoutBinding.inflate(layoutInflater, bind.commonBigTopLl, true)
            val values = arrayOf(drink.drinkTypeBigValue1Tv, drink.drinkTypeBigValue2Tv, drink.drinkTypeBigValue3Tv)
            val tips = arrayOf(drink.drinkTypeBigTipes1Tv, drink.drinkTypeBigTips2Tv, drink.drinkTypeBigTips3Tv)
            // Only the first three items fill the three drink slots; with fewer items the
            // remaining slots keep their layout text.
            items.take(3).forEachIndexed { i, info ->
                values[i].text = UnitStr.formatUnitValue(UnitStr.getUnitValue(info.amount)) + UnitStr.getStanardUnitStr(activity)
                tips[i].text = DataUtil.getDrinkName(activity, info.indexName, info.amount)
            }
            GlobalScope.launch(Dispatchers.IO) {
                fillWaterViews(activity, drink.drinkBigValueTv, drink.drinkBigTipsTv, drink.drinkBigGoalCompleteIv, drink.drinkBigBgTv,
                    drink.drinkBigRightLl, drink.drinkBigBgValueTv, drink.drinkBigBgValueLl)
            }
        }
    }

    private fun curRole() = DataEngine.getInstance(applicationContext).curRole

    /**
     * One of the four WidgetsType names, built from kind and size; it is the key of the stored
     * colour.
     */
    private fun widgetKey(): String = when (type) {
        Type.WEIGHT -> if (big) AppWidgetsActivity.WidgetsType.WEIGHT_BIG.name else AppWidgetsActivity.WidgetsType.WEIGHT_SMALL.name
        Type.DRINK -> if (big) AppWidgetsActivity.WidgetsType.DRINK_BIG.name else AppWidgetsActivity.WidgetsType.DRINK_SMALL.name
    }

    /**
     * Stores the colour, then the list as JSON in the kind's preference, then rebuilds that kind's
     * widget data from it before closing the screen.
     */
    private fun save() {
        val prefs = PrefsUtil.getInstance(applicationContext)
        prefs.setAppWidgetColor(curRole(), widgetKey(), colorType)
        val json = Gson().toJson(items)
        if (type == Type.WEIGHT) {
            prefs.appWidgetsWeightListData = json
            DataUtil.initWeightWidgetsData(applicationContext)
        } else {
            prefs.appWidgetsDrinkListData = json
            com.solbevio.waterdrink.utils.DataUtil.initWaterWidgetsData(applicationContext)
            // Both drink widget classes are notified, whichever size was edited.
            WidgetsUtil.sendNotify(applicationContext, DrinkSmallWidget::class.java.name)
            WidgetsUtil.sendNotify(applicationContext, DrinkBigWidget::class.java.name)
        }
        finish()
    }

    override fun onItemCheck() {
        // The adapter switches the indexStatus of the shared items; they are saved with save().
    }

    override fun onItemShowCheck(indexType: IndexType, type: Type) {
    }

    /**
     * The ordinal is what save() stores and what onCreate maps back through values()[colorType],
     * so the enum order has to stay fixed.
     */
    override fun onColorCallBack(colorSelectType: ColorSelectType, colorValue: Int) {
        colorType = colorSelectType.ordinal
    }

    companion object {
        private const val EXTRA_TYPE = "WIDGETS_TYPE"

        /**
         * JvmStatic lets Java callers call it on the class itself.
         */
        @JvmStatic
        fun toWeightAppWidgetsActivity(context: Context, type: AppWidgetsActivity.WidgetsType) {
            val intent = Intent(context, WeightAppWidgetsActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type.name)
            context.startActivity(intent)
        }
    }
}
