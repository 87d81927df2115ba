/*
 * Shows the settings center: a header with the main role's name, ID, avatar and days of use, a VIP
 * banner, and a list of setting entries that open other screens when clicked. onCreateView builds
 * the view, fills the header from DataEngine and loads the list from the view model. onResume
 * refreshes the feedback-reply and new-skin badges at most once a minute and then redraws the VIP
 * banner. updateVipState picks one of four vipStatus values; for a membership that lapsed less
 * than 30 days ago it calls getOfferData, which loads discount offers on a worker thread, stores
 * them in productDiscountBean and posts updateVipState again. toVip reads vipStatus and the stored
 * offers to choose how the purchase screen opens, and EventBus purchase messages and LiveDataBus
 * topics lead back to refreshUserInfo.
 */
package com.solbevio.btcontrol.new_setting.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.family.RoleUpdateActivity
import com.solbevio.btcontrol.activity.setting.FeedBackActivity
import com.solbevio.btcontrol.activity.setting.NewRemindActivity
import com.solbevio.btcontrol.activity.setting.SettingActivity
import com.solbevio.btcontrol.activity.setting.UnitSetActivity
import com.solbevio.btcontrol.activity.setting.myquestion.OnDataCallBack
import com.solbevio.btcontrol.activity.setting.myquestion.RequestQuestionUtil
import com.solbevio.btcontrol.app_widgets.AppWidgetsActivity
import com.solbevio.btcontrol.databinding.NewFragmentSetCenterBinding
import com.solbevio.btcontrol.fragment.LazyFragment
import com.solbevio.btcontrol.new_device.activity.NewMyDeviceActivity
import com.solbevio.btcontrol.new_setting.activity.HelpCenterActivity
import com.solbevio.btcontrol.new_setting.activity.NewFamilyMemberActivity
import com.solbevio.btcontrol.new_setting.activity.ThemeSettingActivity
import com.solbevio.btcontrol.new_setting.adapter.NewSetCenterAdapter
import com.solbevio.btcontrol.new_setting.bean.NewSetCenterBean
import com.solbevio.btcontrol.new_setting.bean.Type
import com.solbevio.btcontrol.new_setting.viewmodel.NewSetCenterViewModel
import com.solbevio.btcontrol.vip.VipActivity
import com.solbevio.btcontrol.widget.dialog.GuideDialog
import com.solbevio.btlib.util.ThreadUtil
import com.solbevio.code.business.ApiImpl
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.code.pay.GooglePlayPayManager
import com.solbevio.code.pay.GooglePlayPurchaseMsg
import com.solbevio.code.pay.bean.GoogleSubscriptionProductOfferItem
import com.solbevio.code.theme.ThemeSkinDataEngine
import com.solbevio.code.util.AsyncResult
import com.solbevio.code.util.DecimalFormatUtils
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.ScreenUtils
import com.solbevio.code.util.TimeUtil
import com.solbevio.code.util.ViewUtil
import com.solbevio.code.vip.VipUtils
import com.solbevio.code.vip.bean.OnlineDiscountBean
import com.solbevio.code.vip.bean.OnlineDiscountContentBean
import com.solbevio.code.bean.myquestion.FeedbackEntity
import com.solbevio.mode.RoleInfo
import com.solbevio.waterdrink.activity.WaterRemindActivity
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine
import com.solbevio.waterdrink.model.WaterRemindBean
import com.example.lib_skin.SkinManager
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the list adapter's click handler through onItem and as the guide dialog's listener
 * through onNextView.
 */
class NewSetCenterFragment : LazyFragment(), NewSetCenterAdapter.OnItemClick, GuideDialog.OnNextViewListener {
    var TAG = "NewSetCenterFragment"
    private lateinit var bind: NewFragmentSetCenterBinding
    private lateinit var newSetCenterViewModel: NewSetCenterViewModel
    private lateinit var adapter: NewSetCenterAdapter
    private lateinit var mainRoleInfo: RoleInfo
    /**
     * Starts at 0, so the first onResume always runs the network checks; afterwards they run only
     * when more than REFRESH_PERIOD (60,000 ms) has passed.
     */
    private var lastRefreshTime = 0L
    private val REFRESH_PERIOD = 60 * 1000L
    /**
     * Created only in onCreateView, and only when the unit-settings guide step has not yet been
     * recorded in prefs.
     */
    private var guideDialog: GuideDialog? = null


    /**
     * The listener is registered on the dialog right after it is shown in onCreateView, so
     * guideDialog is set whenever this runs; the classGuide argument is ignored.
     */
    override fun onNextView(classGuide: String?) {
        guideDialog!!.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so purchase messages arrive for
        // the whole fragment lifetime, not just the view lifetime.
        EventBus.getDefault().register(this)
        // Uses the fragment itself as lifecycle owner, so the observer lasts across view
        // recreations. LiveData delivers only while the owner is started, which happens after
        // onCreateView has set bind.
        LiveDataBus.get().with("VIP_INFO_UPDATE").observe(this, {
            LogUtil.i(TAG, "VIP_INFO_UPDATE")
            bind
            refreshUserInfo()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = DataBindingUtil.inflate(
            inflater,
            R.layout.new_fragment_set_center,
            container,
            false
        )
        // Top padding equal to the status bar height keeps the scroll content from sitting under
        // the status bar.
        bind.rootNsv.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0)

        // Both VIP views call toVip, which picks the purchase screen's arguments from the current
        // vipStatus.
        bind.vipInfoView.setOnClickListener {
            toVip()
            MobClicKUtils.calEvent(context, "SETTING_VIPBANNER")
        }

        bind.vipBuyEntry.setOnClickListener {
            toVip()
        }
        bind.accountHeaderView.setOnClickListener {
            RoleUpdateActivity.toRoleUpdateActivity(context, mainRoleInfo)
            MobClicKUtils.calEvent(context, "SETTING_AVATAR")
        }
        // Must run before getList below, because it initializes the lateinit view model.
        createViewModel()
        bind.list.layoutManager = LinearLayoutManager(this.context)
        adapter = NewSetCenterAdapter(context, this, false)
        bind.list.adapter = adapter
        val list = newSetCenterViewModel.list
        adapter.update(list)

        // mainRoleInfo has to be set before toUpdateMainUserInfo, which calls updateVipState, and
        // before any header click reads it.
        mainRoleInfo = DataEngine.getInstance(context).mainRole
        toUpdateMainUserInfo()

        // The role's create_time is parsed with the yyyy-MM-dd pattern, and the day gap from then
        // to now fills the days-of-use text.
        val createTimeStamp =
            TimeUtil.getTimestamp(mainRoleInfo.create_time, "yyyy-MM-dd")
        val between = TimeUtil.getGapDaysInclude(Date(createTimeStamp), Date())
        bind.userUseDay.text = context?.getString(R.string.help_management_weight_and, between)

        // Tied to viewLifecycleOwner, so this observer is removed when the view is destroyed and
        // added again with each new view.
        LiveDataBus.get().with("ADD_ROLE_ACTION").observe(
            viewLifecycleOwner, {
                refreshUserInfo()
            }
        )

        // Gson returns null when given a null JSON string, so waterLocalRemind stays null when no
        // local reminder is stored.
        waterLocalRemind = Gson().fromJson(
            WaterDrinkDataEngine.getInstance(context).getLoaclWaterRemind(context),
            WaterRemindBean::class.java
        )

        MobClicKUtils.calEvent(context, "SETTING_DISPLAY");

        // The unit-settings guide is shown once per fragment view until the prefs flag records the
        // step; the dialog is anchored to the list under the UNIT_SET key.
        if (!PrefsUtil.getInstance(context).unitSetGuideRecordStpe) {
            guideDialog = context?.let { GuideDialog(it, "UNIT_SET", 2) }
            guideDialog!!.show()
            guideDialog!!.setOnListener(this)
            guideDialog!!.setOnNextView(bind.list, "UNIT_SET")
        }
        return bind.root
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it re-reads the main role from
     * DataEngine, so the header and VIP banner show the latest stored role.
     */
    private fun refreshUserInfo() {
        if (context != null) {
            LogUtil.i(TAG, "refreshUserInfo")
            mainRoleInfo = DataEngine.getInstance(context).mainRole
            toUpdateMainUserInfo()
        }
    }

    /**
     * Fills the name, ID and avatar, then redraws the VIP banner, which depends on the same
     * mainRoleInfo.
     */
    private fun toUpdateMainUserInfo() {
        bind.userName.text = context?.run {
            getString(R.string.hello_and, mainRoleInfo.nickname)
        }
        bind.userId.text = "OKOK ID:" + mainRoleInfo.account_id
        DataEngine.setUserLogV2(
            context,
            mainRoleInfo.icon_image_path,
            bind.civUserLogo,
            mainRoleInfo
        )
        updateVipState()
    }

    /**
     * The ViewModel is kept in this fragment's own viewModelStore, not the activity's, and is
     * built by an AndroidViewModelFactory from the activity's application. If the fragment has no
     * activity the property stays uninitialized, so this must run while the fragment is attached.
     */
    private fun createViewModel() {
        activity?.run {
            this@NewSetCenterFragment.newSetCenterViewModel =
                ViewModelProvider(this@NewSetCenterFragment.viewModelStore, ViewModelProvider.AndroidViewModelFactory(
                    this.application)
                ).get(NewSetCenterViewModel::class.java)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The badge is first set from the cached reply state, then set again when
        // RequestQuestionUtil delivers fresh feedback through onData.
        var isHasNew = DataEngine.isFeedbackReply(context)
        adapter.setReply(isHasNew)
        var currentTimeMillis = System.currentTimeMillis()
        // For example, a resume 30,000 ms after the last refresh skips both requests, while one
        // 61,000 ms after runs them.
        if (currentTimeMillis - lastRefreshTime > REFRESH_PERIOD) {
            RequestQuestionUtil(context!!, object :
                OnDataCallBack {
                override fun onData(entities: List<FeedbackEntity>) {
                    isHasNew = DataEngine.isFeedbackReply(context)
                    adapter.setReply(isHasNew)
                }
            })

            ThemeSkinDataEngine.getInstance(context)
                .checkIfHasNewOnlineSkin(object : AsyncResult {
                    override fun onResult(ret: Any?) {
                        // The skin check's result is applied only when it is a non-null Boolean;
                        // any other result leaves the badge unchanged.
                        if (ret != null && ret is Boolean) {
                            adapter.setHasNewSkin(ret)
                        }
                    }
                })

            // The time is recorded when the requests start, not when they finish, so a failed
            // request is not retried until the next period.
            lastRefreshTime = currentTimeMillis
        }

        updateVipState()
    }

    /**
     * Renders the avatar frame, the VIP banner and the top background from the main role's VIP
     * data, and sets vipStatus for toVip. It returns early when detached or when the activity is
     * finishing, because the rest calls getString and touches bind.
     */
    fun updateVipState() {
        if (context == null || activity == null || activity!!.isDestroyed || activity!!.isFinishing) {
            return
        }

        var dataEngineInstance = DataEngine.getInstance(context)
        var vipValid = dataEngineInstance.isVipValid(mainRoleInfo)
        var vipInfo = dataEngineInstance.getVipInfo(mainRoleInfo)
        val mainBlueColor =
            SkinManager.getInstance().getColor("main_color_blue")
        val skinBkColor = SkinManager.getInstance().getColor("home_background_color")
        // Only the RGB bits of the skin's main blue are compared with a fixed value, so alpha is
        // ignored. The result picks both the banner gradient branch and the top background branch
        // further down.
        var isHandsomeBubaBlueSkin = (mainBlueColor and 0x00FFFFFF) == 0x00649CFD

        // A valid membership with stored info is status 3: the VIP frame and the
        // start-date/duration info view are shown and the buy entry is hidden.
        if (vipValid && vipInfo != null) {
            vipStatus = 3
            bind.vipHeadIcon.setVisibility(View.VISIBLE);
            bind.userIconContainer.setBackground(
                    SkinManager.getInstance().getDrawable("vip_user_icon_bk"));
            bind.vipHeadIcon.setImageDrawable(
                    SkinManager.getInstance().getDrawableWithoutDefault("vip_head"));
            bind.vipBuyEntry.visibility = View.GONE;
            bind.vipInfoView.visibility = View.VISIBLE;
            // The start date is shown in yyyy.MM.dd form, together with the day gap from the start
            // to now, in one string resource.
            val formatTime = TimeUtil.formatDateTime(
                    Date(vipInfo.vipStartTime), "yyyy.MM.dd");
            val between =
                    TimeUtil.getGapDaysInclude(Date(vipInfo.vipStartTime), Date());
            bind.vipExpiryTimeTv.text =
                getString(R.string.vip_duration_days_and, formatTime, between.toString())

            // This skin uses fixed gradient colors; every other skin derives its colors from the
            // skin's background and main blue colors.
            if (isHandsomeBubaBlueSkin) {
                ViewUtil.setBkDGradientColors(
                        bind.vipInfoView,
                        intArrayOf(-5158, 872410074)
                )
                bind.vipExpiryTimeTv.setGradientColors(-699811, -24527)
            } else {
                // The second color keeps skinBkColor's RGB and forces the alpha to 0x33; for
                // example, 0xFFF5F5F5 becomes 0x33F5F5F5, which fades the background out across
                // the banner.
                ViewUtil.setBkDGradientColors(
                    bind.vipInfoView,
                    intArrayOf(
                        skinBkColor, 0x33000000 or (skinBkColor and 0x00ffffff)
                    )
                )
                bind.vipExpiryTimeTv.setGradientColors(
                        mainBlueColor,
                        mainBlueColor
                )
            }
        } else {
            bind.vipHeadIcon.setVisibility(View.GONE)
            bind.userIconContainer.setBackgroundColor(Color.TRANSPARENT)
            bind.vipBuyEntry.visibility = View.VISIBLE
            bind.vipInfoView.visibility = View.GONE

            // No VIP info at all means the role has never been a member: status 0 and the new-user
            // free-trial entry.
            if (vipInfo == null) {
                //非会员
                vipStatus = 0
                bind.vipBuyEntry.setBackgroundResource(R.mipmap.vip_buy_entry1_bg)
                bind.vipEntry1Ll.visibility = View.VISIBLE
                bind.vipEntry2Ll.visibility = View.GONE
                bind.entry1TitleTv.text = context?.getString(R.string.exclusive_for_new_users)
                bind.entry1DescTv.text = context?.getString(R.string.ai_nutri_and_data_analysis)
                bind.entry1Btn.text = context?.getString(R.string.free_trial2)
            } else {
                //vip过期
                var vipStartTime = vipInfo.vipStartTime
                var vipEndTime = vipInfo.vipEndTime

                // Day gap between the membership's end and now. Under 30 days it tries discount
                // offers; 30 or more goes straight to the plain renewal entry.
                var gap = TimeUtil.getGapDaysInclude(Date(vipEndTime), Date())
                if (gap < 30) {
                    bind.vipBuyEntry.setBackgroundResource(R.mipmap.vip_buy_entry1_bg)
                    bind.vipEntry1Ll.visibility = View.VISIBLE
                    bind.vipEntry2Ll.visibility = View.GONE

                    // On the first pass no offer data exists yet, so status 2 is set and
                    // getOfferData starts a fetch that posts updateVipState again when done; later
                    // passes read productDiscountBean instead.
                    if (!hasGetDiscountData) {
                        vipStatus = 2
                        getOfferData()
                    } else {
                        if (productDiscountBean != null && !productDiscountBean!!.isEmpty()) {
                            vipStatus = 1
                            // Runs on the main thread after the current pass; only the first offer
                            // in the list drives the discount text and the button text.
                            bind.root.post {
                                bind.vipBuyEntry.setBackgroundResource(R.mipmap.vip_buy_entry2_bg)
                                bind.vipEntry1Ll.visibility = View.GONE
                                bind.vipEntry2Ll.visibility = View.VISIBLE

                                val currency =
                                    VipUtils.getCurrencySymbol(productDiscountBean!![0].currencyCode)
                                // Percentage off from the first offer. The prices are divided by
                                // 1,000,000 before the ratio is taken; for example, 9,990,000 and
                                // 4,990,000 give (9.99 − 4.99) / 9.99 × 100 ≈ 50.05, which
                                // DecimalFormatUtils.getZero formats.
                                val discount =
                                    Math.abs(
                                        (productDiscountBean!![0]
                                            .srcPrice / 1000000f - productDiscountBean!![0].discountPrice / 1000000f)
                                                / (productDiscountBean!![0]
                                            .srcPrice / 1000000f) * 100
                                    )
                                bind.entry2DiscountTv.text = "${DecimalFormatUtils.getZero(discount.toDouble())}%"
                                // Shows the per-day price that VipUtils derives from the
                                // discounted price and the product id, after the currency symbol.
                                bind.entry2Btn.text =
                                    "${currency} ${VipUtils.getVipProductDiscountPerDay(
                                        productDiscountBean!![0].discountPrice,
                                        productDiscountBean!![0].productId
                                    )}/ ${context?.getString(
                                        R.string.day
                                    )}"
                            }
                        } else {
                            // Offers were fetched but none came back, so status 2 falls back to
                            // the renewal entry.
                            vipStatus = 2
                            bind.root.post {
                                bind.vipBuyEntry.setBackgroundResource(R.mipmap.vip_buy_entry1_bg)
                                bind.vipEntry1Ll.visibility = View.VISIBLE
                                bind.vipEntry2Ll.visibility = View.GONE
                                bind.entry1TitleTv.text = context!!.getString(R.string.tobe_vip)
                                bind.entry1DescTv.text =
                                    context!!.getString(R.string.unlock_ai_nutri_and_data_analysis)
                                bind.entry1Btn.text = context!!.getString(R.string.renewal_now)
                            }
                        }
                    }
                } else {
                    // A membership that lapsed 30 or more days ago gets the renewal entry without
                    // any offer fetch.
                    vipStatus = 2
                    bind.root.post {
                        bind.vipBuyEntry.setBackgroundResource(R.mipmap.vip_buy_entry1_bg)
                        bind.vipEntry1Ll.visibility = View.VISIBLE
                        bind.vipEntry2Ll.visibility = View.GONE
                        bind.entry1TitleTv.text = context!!.getString(R.string.tobe_vip)
                        bind.entry1DescTv.text =
                            context!!.getString(R.string.unlock_ai_nutri_and_data_analysis)
                        bind.entry1Btn.text = context!!.getString(R.string.renewal_now)
                    }
                }
            }
        }

        // With the fixed blue skin, only valid VIPs get the fixed top image. Other skins use the
        // skin's home_top_bg_2 when it has one and fall back to new_set_center_top_bg.
        if (isHandsomeBubaBlueSkin) {
            if (vipValid) {
                bind.skinTopView.setBackgroundResource(R.mipmap.mine_vip_bg)
            } else {
                bind.skinTopView.background = null
            }
        } else {
            bind.skinTopView.background =
                SkinManager.getInstance()
                    .getMipmapWithoutDefault("home_top_bg_2")
            if (bind.skinTopView.background == null) {
                bind.skinTopView.background =
                    SkinManager.getInstance()
                        .getDrawable("new_set_center_top_bg")
            }
        }
        // The zoom view and the nested list touch handling are wired again on every call, after
        // the top background may have changed.
        bind.rootNsv.setDropZoomView(bind.skinTopView);
        bind.rootNsv.setNestedListViewTouchListener(bind.list);
    }

    /**
     * Written by the worker thread or the Google Play callback and read on the main thread by
     * updateVipState and toVip; null means no usable offers.
     */
    private var productDiscountBean: List<GoogleSubscriptionProductOfferItem>? = null
    /**
     * Becomes true as soon as the discount API call returns, so later updateVipState passes stop
     * calling getOfferData and read productDiscountBean.
     */
    private var hasGetDiscountData = false

    /**
     * Fetches discount offers in a chain: API result, then JSON, then OnlineDiscountBean, then its
     * content string parsed into a list, then a Google Play query for those offers. Every empty,
     * failed or throwing step clears productDiscountBean and posts updateVipState, which then
     * shows the renewal entry. A null API result posts nothing, so the banner keeps the layout
     * from the first pass.
     */
    private fun getOfferData() {
        if (context == null || hasGetDiscountData) {
            return
        }
        // The network call runs off the main thread; all view work goes back through
        // bind.root.post.
        ThreadUtil.executeThread {
            var onlineDiscountList = ApiImpl(context).onlineDiscountList
            hasGetDiscountData = true
            if (onlineDiscountList != null) {
                try {
                    val gson = Gson()
                    // The API result is turned into JSON and parsed back as OnlineDiscountBean;
                    // its content field is itself a JSON string that is parsed a second time into
                    // the list.
                    val json = gson.toJson(onlineDiscountList)
                    if (!TextUtils.isEmpty(json)) {
                        val bean: OnlineDiscountBean? =
                            gson.fromJson<OnlineDiscountBean?>(json,
                                object : TypeToken<OnlineDiscountBean>() {}.getType()
                            )
                        if (bean != null && bean.content != null) {
                            val content1 = bean.content
                            val data = gson.fromJson<List<OnlineDiscountContentBean>?>(
                                content1,
                                object : TypeToken<List<OnlineDiscountContentBean>>() {}.getType()
                            )
                            if (data == null || data.isEmpty()) {
                                LogUtil.i(TAG, "查询不到优惠信息")
                                if (activity != null) {
                                    productDiscountBean = null
                                    bind.root?.post {
                                        updateVipState()
                                    }
                                }
                            } else {
                                val productOfferItem: MutableList<GoogleSubscriptionProductOfferItem> =
                                    ArrayList<
                                    GoogleSubscriptionProductOfferItem
                                    >()
                                // Each content entry's id and discount become one offer item, in
                                // list order, for the Google Play query.
                                for (i in 0..<data.size) {
                                    productOfferItem.add(
                                        GoogleSubscriptionProductOfferItem(
                                            data[i].id,
                                            data[i].discount
                                        )
                                    )
                                }
                                GooglePlayPayManager.getInstance(context)
                                    .getGoogleSubscriptionProductOfferItemInfo(
                                        productOfferItem,
                                        object :
                                            GooglePlayPayManager.GoogleSubscriptionProductOfferItemQueryCallback {
                                            override fun onProductOfferItemInfo(offerItems: List<GoogleSubscriptionProductOfferItem?>) {
                                                LogUtil.i(TAG, "回传谷歌商品数据：" + offerItems)
                                                // The nullable-element list is cast to a list of
                                                // non-null items, then updateVipState is posted so
                                                // that status 1 and the discount entry can render.
                                                productDiscountBean = offerItems as MutableList<GoogleSubscriptionProductOfferItem>?
                                                if (activity != null) {
                                                    bind.root?.post({ updateVipState() })
                                                }
                                            }

                                            // A failed Google Play query is treated the same as
                                            // having no offers.
                                            override fun onFail(msg: String?, errorCode: Int) {
                                                productDiscountBean = null
                                                if (activity != null) {
                                                    bind.root?.post({ updateVipState() })
                                                }
                                            }
                                        })
                            }
                        } else {
                            LogUtil.i(TAG, "查询不到优惠信息")
                            if (activity != null) {
                                productDiscountBean = null
                                bind.root?.post({ updateVipState() })
                            }
                        }
                    } else {
                        LogUtil.i(TAG, "查询不到优惠信息")
                        if (activity != null) {
                            productDiscountBean = null
                            bind.root?.post { updateVipState() }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while parsing or querying is handled like an empty result, and
                    // the stack trace is printed.
                    if (activity != null) {
                        productDiscountBean = null
                        bind.root?.post { updateVipState() }
                    }
                    e.printStackTrace()
                }
            }
        }
    }

    private var waterLocalRemind: WaterRemindBean? = null
    /**
     * Written only by updateVipState and read by toVip, so it reflects the banner as it was last
     * rendered.
     */
    private var vipStatus = 0;//0：非会员；1：会员已过期，有优惠；2：会员已过期，无可用优惠；3：会员


    /**
     * Opens the screen for the clicked entry's type and, for most types, logs an analytics event.
     * Unit settings and water reminder log none, and types not listed do nothing.
     */
    override fun onItem(newSetCenterBean: NewSetCenterBean) {
        when (newSetCenterBean.type) {
            Type.UNIT_SETTINGS -> {
                context?.startActivity(Intent(context, UnitSetActivity::class.java))
            }
            Type.FEEDBACK -> {
                context?.startActivity(Intent(context, FeedBackActivity::class.java));
                MobClicKUtils.calEvent(context, "SETTING_FEEDBACK")
            }
            Type.SET_UP -> {
                context?.startActivity(Intent(context, SettingActivity::class.java));
                MobClicKUtils.calEvent(context, "SETTING_SETTING")
            }
            Type.MY_DEVICE -> {
                NewMyDeviceActivity.toNewMyDeviceActivity(context)
                MobClicKUtils.calEvent(context, "SETTING_MYDEVICE")
            }
            Type.HELP_CENTER -> {
                context?.let {
                    HelpCenterActivity.toHelpCenterActivity(it)
                }
                MobClicKUtils.calEvent(context, "SETTING_HELPCENTER")
            }
            Type.NOTIFICATIONS_REMINDER -> {
                // The cast assumes the host context is a FragmentActivity.
                NewRemindActivity.toNewRemindActivity(context as FragmentActivity?)
                MobClicKUtils.calEvent(context, "SETTING_NOTICE")
            }
            Type.MY_PROFILE -> {
                // Reads the main role fresh from DataEngine instead of the cached mainRoleInfo.
                RoleUpdateActivity.toRoleUpdateActivity(
                    context,
                    DataEngine.getInstance(context).mainRole
                )
                MobClicKUtils.calEvent(context, "SETTING_MYPROFILE")
            }
            Type.FAMILY_MEMBER -> {
                NewFamilyMemberActivity.toNewFamilyMemberActivity(context)
                MobClicKUtils.calEvent(context, "SETTING_FAMILY")
            }
            Type.WATER_REMINDER -> {
                WaterRemindActivity.toWaterRemindActivity(activity)
            }
            Type.ZUJIAN -> {
                AppWidgetsActivity.toAppWidgetsActivity(activity)
                MobClicKUtils.calEvent(context, "SETTING_WIDGET");
            }
            Type.THEME_SETTING -> {
                activity?.let {
                    ThemeSettingActivity.toActivity(it)
                }
                MobClicKUtils.calEvent(context, "SETTING_THEMES");
            }
            else -> {}
        }
    }

    /**
     * Delivered on the main thread because refreshUserInfo updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGooglePlayPurchaseChange(msg: GooglePlayPurchaseMsg) {
        refreshUserInfo()
    }

    /**
     * Status 0 opens the purchase screen with null tokens. Status 1 passes every stored offer's
     * offerToken, for example two offers give a two-token array in list order. Statuses 2 and 3
     * use the overload without tokens.
     */
    private fun toVip() {
        if (vipStatus == 0) {
            VipActivity.toVipActivity(activity, mainRoleInfo, 1, 0, null)
        } else if (vipStatus == 1) {
            // Each ss + token builds a new array one element longer than the last.
            var ss = arrayOf<String>()
            for (i in productDiscountBean!!.indices) {
                ss =
                    ss + productDiscountBean!![i].offerDetails!!.offerToken
            }
            VipActivity.toVipActivity(activity, mainRoleInfo, 1, 0, ss)
        } else {
            VipActivity.toVipActivity(activity, mainRoleInfo, 1, 0)
        }
    }
}
