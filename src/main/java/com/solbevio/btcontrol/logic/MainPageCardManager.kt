/*
 * Builds the home screen's list of cards from a JSON list saved in preferences. getSaveDatas
 * parses that list, falls back to built-in defaults when nothing parses, or else inserts any card
 * types missing from the stored list. It then drops weight cards or wearable cards when the main
 * role has no matching data or device. updateCards inflates a view for every remaining card,
 * stores it in the binding field for that card type, and adds only enabled cards to the content
 * container. When no card is enabled, it shows a clickable empty prompt instead.
 */
package com.solbevio.btcontrol.logic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.MainPageCardSetActivity
import com.solbevio.btcontrol.fragment.dynamic.DynamicFragment
import com.solbevio.code.bean.CardType
import com.solbevio.code.bean.MainPageCardBean
import com.solbevio.code.business.MainCardWearableData
import com.solbevio.code.db.RoleDataDBUtil
import com.solbevio.code.db.ScaleInfoDB
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.ViewUtil
import com.solbevio.mode.HealthIndicesInfo
import com.solbevio.mode.IndexType
import com.solbevio.mode.RoleInfo
import com.solbevio.mode.ScaleInfo
import com.solbevio.wearable.dataengine.WearableDataEngine
import com.example.lib_skin.SkinManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Has no fields: each call rereads preferences and databases, and inflated views are kept only in
 * the binding passed in.
 */
class MainPageCardManager {

    /**
     * Inflates a new view on every call and replaces the binding's previous reference for that
     * card type. Any view held from an earlier call is therefore no longer reachable through the
     * binding.
     */
    private fun getLayout(context: Context, cardType: CardType, mViewBinding: DynamicFragment.FragmentDynamicBinding, parentView: ViewGroup): View? {
        when (cardType) {
            CardType.WEIGHT_STATUS -> {//体重状态
                // A null root with attachToRoot false leaves the view without layout params, so
                // updateCards assigns them after adding the view.
                mViewBinding.weightInfoCard = LayoutInflater.from(context).inflate(R.layout.home_v2_weight_card, null, false)
                return mViewBinding.weightInfoCard
            }
            CardType.INTERMITTENT_FASTING -> {//间歇性斋期
                mViewBinding.intermittentFastingCard = LayoutInflater.from(context).inflate(R.layout.intermittent_fasting_main_card, null, false)
                return mViewBinding.intermittentFastingCard
            }
            CardType.WEIGHT_TREND -> {//体重趋势
                mViewBinding.weightTrendCard = LayoutInflater.from(context).inflate(R.layout.recent_weight_trend_card, null, false)
                return mViewBinding.weightTrendCard
            }
            CardType.WEIGHT_GOAL -> {//目标卡片
                mViewBinding.goalViewCard = LayoutInflater.from(context).inflate(R.layout.target_card_v2, null, false)
                return mViewBinding.goalViewCard
            }
            CardType.DRINK -> {
                mViewBinding.waterDrinkCard = LayoutInflater.from(context).inflate(R.layout.water_drink_card, null, false)
                return mViewBinding.waterDrinkCard
            }
            CardType.WEARABLE -> {
                mViewBinding.wearableCardView = LayoutInflater.from(context).inflate(R.layout.wearable_main_card, null, false)
                return mViewBinding.wearableCardView
            }
            CardType.HEART -> {
                mViewBinding.heartCardView = LayoutInflater.from(context).inflate(R.layout.heart_rate_card, null, false)
                return mViewBinding.heartCardView
            }
            CardType.SLEEP -> {
                mViewBinding.sleepCardView = LayoutInflater.from(context).inflate(R.layout.sleep_card, null, false)
                return mViewBinding.sleepCardView
            }
            CardType.WEARABLE_STEP -> {
                mViewBinding.stepCardView = LayoutInflater.from(context).inflate(R.layout.step_card, null, false)
                return mViewBinding.stepCardView
            }
            CardType.WEARABLE_CONSUME -> {
                mViewBinding.caloriesCardView = LayoutInflater.from(context).inflate(R.layout.calories_card, null, false)
                return mViewBinding.caloriesCardView
            }
            CardType.WEARABLE_BLOOD_OX -> {
                mViewBinding.bloodOxCardView = LayoutInflater.from(context).inflate(R.layout.blood_ox_card, null, false)
                return mViewBinding.bloodOxCardView
            }
            CardType.WEARABLE_BLOOD_SU -> {
                mViewBinding.bloodSugarCardView = LayoutInflater.from(context).inflate(R.layout.blood_sugar_card, null, false)
                return mViewBinding.bloodSugarCardView
            }
            CardType.WEARABLE_BLOOD_PR -> {
                mViewBinding.bloodPressureCardView = LayoutInflater.from(context).inflate(R.layout.blood_pressure_card, null, false)
                return mViewBinding.bloodPressureCardView
            }
            CardType.WEARABLE_SPORT-> {
                mViewBinding.sportCardView = LayoutInflater.from(context).inflate(R.layout.sport_card, null, false)
                return mViewBinding.sportCardView
            }
            CardType.BODY_CIRCUMFERENCE->{
                mViewBinding.bodyCircumferenceCardView = LayoutInflater.from(context).inflate(R.layout.body_circumference_trend_card, null, false)
                return mViewBinding.bodyCircumferenceCardView
            }
            CardType.ROPE->{
                mViewBinding.ropeCardView = LayoutInflater.from(context).inflate(R.layout.rope_main_card, null, false)
                return mViewBinding.ropeCardView
            }
            CardType.FOOD_RECORD -> {
                mViewBinding.foodRecordCard = LayoutInflater.from(context).inflate(R.layout.food_record_card, null, false)
                return mViewBinding.foodRecordCard
            }
        }
    }

    /**
     * Cards appear in list order, so the order produced by getSaveDatas is the on-screen order.
     */
    fun updateCards(context: Context, mViewBinding: DynamicFragment.FragmentDynamicBinding) {
        val cardDatas = getSaveDatas(context)


        // Both containers live inside cardEmptyView, and only one of them is visible at a time.
        val contentView = mViewBinding.cardEmptyView.findViewById<LinearLayout>(R.id.main_card_content_ll)
        val emptyView = mViewBinding.cardEmptyView.findViewById<LinearLayout>(R.id.main_card_empty_ll)

        // Clearing first makes repeated calls rebuild the list instead of appending duplicates.
        contentView.removeAllViews()
        var isEmpty = true


        cardDatas.forEach { mainCardBean ->
            val cardType = mainCardBean.cardType
            // Runs for disabled cards too, so their binding fields still point at views that are
            // never attached. A bean with a null cardType throws here.
            val layoutView = getLayout(context, cardType!!, mViewBinding, contentView)
            if (mainCardBean.status) {
                contentView.addView(layoutView)
                isEmpty = false
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Each card gets a 12dp top margin, including the first card.
                params.setMargins(0, ViewUtil.dip2px(context, 12f), 0, 0) // 设置边距
                layoutView?.layoutParams = params
            }
        }

        // Stays true when the list is empty or every bean has status false.
        if (isEmpty) {
            contentView.visibility = View.GONE
            val layoutParams = mViewBinding.cardEmptyView.layoutParams
            // Wrapping the height lets the container shrink to the size of the empty prompt.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mViewBinding.cardEmptyView.layoutParams = layoutParams
            emptyView.visibility = View.VISIBLE

            emptyView.setOnClickListener {
                MainPageCardSetActivity.toMainPageCardSetActivity(context)
            }

            val mTcEmptyTv = mViewBinding.cardEmptyView.findViewById<TextView>(R.id.to_open_card_tv)
            // The prompt's background is fetched by name from the skin manager on every update, so
            // it follows the current skin.
            mTcEmptyTv.background = SkinManager.getInstance().getDrawable("new_login_layout_register_bg")

        } else {
            emptyView.visibility = View.GONE
            contentView.visibility = View.VISIBLE
        }

    }

    /**
     * The result is not written back to preferences here, so defaults and upgrades are worked out
     * again on every call.
     */
    fun getSaveDatas(context: Context): List<MainPageCardBean> {
        val json = PrefsUtil.getInstance(context).mainPageCardStatus
        //转换为List
        val mutableType = object : TypeToken<List<MainPageCardBean>>() {}.type
        // Gson yields null for null or empty JSON, which sends the call to the defaults branch.
        var cardDatas: MutableList<MainPageCardBean>? = Gson().fromJson<MutableList<MainPageCardBean>>(
            json,
            mutableType
        )
        // The defaults list skips toCheckAndUpgrade because it already contains the fixed card
        // set.
        if (cardDatas == null) {
            cardDatas = getDefDatas()
        }else {
            toCheckAndUpgrade(cardDatas)
        }

        // Filtering removes entries from the mutable list itself, on both paths.
        filterCards(context, cardDatas)


        return cardDatas
    }

    /**
     * Applies two independent removal rules. Cards that neither rule names, such as DRINK,
     * FOOD_RECORD, BODY_CIRCUMFERENCE and ROPE, are never removed here.
     */
    private fun filterCards(context: Context, cardDatas: MutableList<MainPageCardBean>?) {
        val roleInfo: RoleInfo = DataEngine.getInstance(context).mainRole

        val hasData = WearableDataEngine.getInstance(context).hasWearableData(roleInfo)
        val boundEntity = WearableDataEngine.getInstance(context).getBoundWearable(roleInfo)

        val defaultRole = RoleDataDBUtil.getInstance(context).findLastAccountData(roleInfo)
        // True when a last account data record exists for the main role.
        var isDefaultRole= defaultRole !=null
        val scaleInfo: MutableList<ScaleInfo> = ScaleInfoDB.getInstance(context).findALL()
        // Weight cards are removed only when both checks fail. For example, a role with no record
        // but one saved scale keeps all three weight cards.
        if (!isDefaultRole && scaleInfo.isEmpty()) {
            cardDatas?.let {
                if (it.isNotEmpty()) {
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that list.remove would cause during iteration.
                    val iter = it.iterator() // 使用迭代器来避免并发修改异常
                    while (iter.hasNext()) {
                        val next = iter.next()
                        if (next.cardType== CardType.WEIGHT_STATUS || next.cardType== CardType.WEIGHT_TREND || next.cardType== CardType.WEIGHT_GOAL) {
                            iter.remove() // 安全地从列表中移除元素
                        }
                    }
                }
            }
        }
        // Wearable cards are hidden only when the role has no wearable data and no wearable is
        // bound. Either one alone keeps all nine types.
        if (!hasData && boundEntity== null) {
            cardDatas?.let {
                if (it.isNotEmpty()) {
                    val iter = it.iterator() // 使用迭代器来避免并发修改异常
                    while (iter.hasNext()) {
                        val next = iter.next()
                        if (next.cardType== CardType.WEARABLE || next.cardType== CardType.HEART || next.cardType== CardType.SLEEP
                            || next.cardType== CardType.WEARABLE_STEP || next.cardType== CardType.WEARABLE_CONSUME
                            || next.cardType== CardType.WEARABLE_BLOOD_OX|| next.cardType== CardType.WEARABLE_BLOOD_SU
                            || next.cardType== CardType.WEARABLE_BLOOD_PR|| next.cardType== CardType.WEARABLE_SPORT) {
                            iter.remove() // 安全地从列表中移除元素

                        }
                    }
                }
            }
        }
    }

    /**
     * Inserts cards missing from a stored list at fixed indices. Each insert shifts later entries,
     * so the order of these checks shapes the final order. Example: stored [DRINK, WEARABLE]
     * becomes [WS, DRINK, WEAR], then [WS, IF, DRINK, WEAR], then [WS, WT, IF, DRINK, WEAR], then
     * [WS, WT, WG, IF, DRINK, WEAR], and finally [WS, WT, FR, WG, IF, DRINK, WEAR].
     */
    private fun toCheckAndUpgrade(cardDatas: MutableList<MainPageCardBean>) {
        // The map is built from the stored list before any insertion and is only used for
        // containsKey. If a type appears twice, the map keeps the later bean.
        val hashMap: HashMap<CardType, MainPageCardBean> = HashMap()
        if (cardDatas.isNotEmpty()) {
            for (bean in cardDatas) {
                hashMap[bean.cardType!!] = bean
            }
        }
        //缺少体重状态卡片 默认添加在第一位
        if (!hashMap.containsKey(CardType.WEIGHT_STATUS)){
            // By the time each fixed index is used, earlier steps have guaranteed enough entries,
            // so even an empty stored list stays within bounds.
            cardDatas.add(0, MainPageCardBean(CardType.WEIGHT_STATUS,  true, sort = 1))
        }
        //缺少间歇性斋期卡片 默认添加在第二位
        if (!hashMap.containsKey(CardType.INTERMITTENT_FASTING)){
            cardDatas.add(1, MainPageCardBean(CardType.INTERMITTENT_FASTING,  true, sort = 2))
        }
        //缺少体重趋势卡片 默认添加在第二位
        if (!hashMap.containsKey(CardType.WEIGHT_TREND)){
            cardDatas.add(1, MainPageCardBean(CardType.WEIGHT_TREND,  true, sort = 2))
        }
        //缺少目标卡片 默认添加在第三位
        if (!hashMap.containsKey(CardType.WEIGHT_GOAL)){
            cardDatas.add(2, MainPageCardBean(CardType.WEIGHT_GOAL,  true, sort = 3))
        }

        //缺少记录饮水卡片 添加在末尾
        if (!hashMap.containsKey(CardType.DRINK)){
            cardDatas.add(MainPageCardBean(CardType.DRINK,  true, sort = 4))
        }
        //缺少饮食记录卡片 默认添加在第三位
        if (!hashMap.containsKey(CardType.FOOD_RECORD)){
            cardDatas.add(2, MainPageCardBean(CardType.FOOD_RECORD,  true, sort = 5))
        }
        //缺少手环卡片 添加在末尾
        if (!hashMap.containsKey(CardType.WEARABLE)) {
            // sort values repeat across beans, and this class never reads sort; the display order
            // comes from list position alone.
            cardDatas.add(MainPageCardBean(CardType.WEARABLE, sort = 5))
        }

        //缺少的手环单项卡片
        val indexList: List<HealthIndicesInfo> = MainCardWearableData().getWearableListDate()
        var sort=5
        for (healthIndicesInfo in indexList) {
            // Index types that getType does not list fall back to HEART.
            val cardType: CardType = getType(healthIndicesInfo.indexType)
            if (healthIndicesInfo.indexStatus) {
                if (!hashMap.containsKey(cardType)){
                    cardDatas.add( MainPageCardBean(cardType,true, sort = sort))
                    sort++
                }
            }
        }

        //缺少身体围度卡片 默认添加在末尾
        if (!hashMap.containsKey(CardType.BODY_CIRCUMFERENCE)){
            // status is set after construction: true shows the card at once, while ROPE's false
            // keeps it hidden until the user enables it.
            val mainCardBean = MainPageCardBean(CardType.BODY_CIRCUMFERENCE, sort = 8)
            mainCardBean.status=true
            cardDatas.add(mainCardBean)
        }
        //缺少跳绳记录卡片 默认添加在末尾
        if (!hashMap.containsKey(CardType.ROPE)){
            val mainCardBean = MainPageCardBean(CardType.ROPE, sort = 9)
            mainCardBean.status=false
            cardDatas.add(mainCardBean)
        }


    }

    /**
     * Maps wearable index types to their single-metric cards. Any other value maps to HEART.
     */
    private fun getType(indexType: IndexType): CardType {
        return when (indexType) {
            IndexType.WEARABLE_HEART -> CardType.HEART
            IndexType.WEARABLE_SLEEP -> CardType.SLEEP
            IndexType.WEARABLE_STEP -> CardType.WEARABLE_STEP
            IndexType.WEARABLE_CONSUME -> CardType.WEARABLE_CONSUME
            IndexType.WEARABLE_BLOOD_OX -> CardType.WEARABLE_BLOOD_OX
            IndexType.WEARABLE_BLOOD_SU -> CardType.WEARABLE_BLOOD_SU
            IndexType.WEARABLE_BLOOD_PR -> CardType.WEARABLE_BLOOD_PR
            IndexType.WEARABLE_SPORT -> CardType.WEARABLE_SPORT
            else -> CardType.HEART
        }
    }

    /**
     * Goes through the full read, upgrade and filter path on every call. For example, with no
     * wearable data and none bound, HEART has been filtered out, so the method returns false.
     */
    fun curCardCheck(context: Context, cardType: CardType): Boolean {
        for (cardBean in getSaveDatas(context)) {
            if (cardType == cardBean.cardType) {
                // Returns the first matching bean's status.
                return cardBean.status
            }
        }
        return false
    }

    /**
     * Returned as a mutable list so that filterCards can remove entries from it. ROPE starts
     * disabled.
     */
    private fun getDefDatas(): MutableList<MainPageCardBean> {
        return mutableListOf(
            MainPageCardBean(CardType.WEIGHT_STATUS, true, sort = 1),//体重状态卡片
            MainPageCardBean(CardType.INTERMITTENT_FASTING,  true, sort = 2),//间歇性斋期
            MainPageCardBean(CardType.WEIGHT_TREND, true, sort = 2),//体重趋势卡片
            MainPageCardBean(CardType.WEIGHT_GOAL, sort = 3),//目标卡片
            MainPageCardBean(CardType.DRINK, true, sort = 4),//记录饮水
            MainPageCardBean(CardType.FOOD_RECORD, true, sort = 5),//饮食记录
            MainPageCardBean(CardType.WEARABLE, true, sort = 6),//手环总卡
            MainPageCardBean(CardType.HEART, true, sort = 7),//心率单卡
            MainPageCardBean(CardType.SLEEP, true, sort = 8),//睡眠单卡
            MainPageCardBean(CardType.BODY_CIRCUMFERENCE, true, sort = 9),//身体围度卡片
            MainPageCardBean(CardType.ROPE, false, sort = 10),//跳绳记录卡片 默认不展示
        )
    }
}
