/*
 * Drives the app's home page: it builds a column of data cards (weight, trend, goal, water,
 * wearable metrics, body circumference, rope, food, fasting), fills them with the current role's
 * data and routes taps to the matching screens. onCreate starts a background HandlerThread, gets
 * the card view models, reads the current role, attaches LiveData observers and registers with
 * EventBus. onCreateView then finds the views, asks MainPageCardManager to place the enabled
 * cards, and may start the step-by-step guide. Each later refresh, whether from onResume, a
 * broadcast, a LiveDataBus message, an EventBus event or a pull-to-refresh, goes through loadData.
 * loadData reads the database on the background thread and posts the results back, so the shared
 * fields are written only on the main thread before refrshWeightView redraws every card. The same
 * state also feeds the operation popups, the discount offer, the weight-goal completion dialog and
 * the shareable page snapshot.
 */
package com.solbevio.btcontrol.fragment.dynamic;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.ProductDetails;
import com.solbevio.btcontrol.CSApplication;
import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.BodyCircumferenceMainActivity;
import com.solbevio.btcontrol.activity.MainActivity;
import com.solbevio.btcontrol.activity.MainPageCardSetActivity;
import com.solbevio.btcontrol.activity.TrendActivity;
import com.solbevio.btcontrol.activity.WeightTargetSetActivity;
import com.solbevio.btcontrol.activity.report.ReportDetailActivity;
import com.solbevio.btcontrol.activity.report.WeightRecordActivity;
import com.solbevio.btcontrol.activity.target.WeightTargetManageActivity;
import com.solbevio.btcontrol.activity.target.WeightTargetShareUtils;
import com.solbevio.btcontrol.activity.target.dialog.WeightTargetCompleteDialogV2;
import com.solbevio.btcontrol.adapter.HistoryRecyclerviewAdapter;
import com.solbevio.btcontrol.app_widgets.AppWidgetSmallDataFoodsProvider;
import com.solbevio.btcontrol.app_widgets.AppWidgetSmallDataWeightProvider;
import com.solbevio.btcontrol.app_widgets.AppWidgetWeekWeightProvider;
import com.solbevio.btcontrol.databinding.BodyCircumferenceTrendCardBinding;
import com.solbevio.btcontrol.databinding.FoodRecordCardBinding;
import com.solbevio.btcontrol.databinding.IntermittentFastingMainCardBinding;
import com.solbevio.btcontrol.fragment.LazyFragment;
import com.solbevio.btcontrol.intermittentfasting.activity.IntermittentFastingMainActivity;
import com.solbevio.btcontrol.intermittentfasting.activity.IntermittentFastingPlanListActivity;
import com.solbevio.btcontrol.logic.DataLogic;
import com.solbevio.btcontrol.logic.DataProcessor;
import com.solbevio.btcontrol.logic.MainPageBodyCircumferenceViewModel;
import com.solbevio.btcontrol.logic.MainPageCardManager;
import com.solbevio.btcontrol.logic.MainPageFoodViewModel;
import com.solbevio.btcontrol.logic.MainPageIntermittentFastingViewModel;
import com.solbevio.btcontrol.logic.MainPageOperationManageViewModel;
import com.solbevio.btcontrol.logic.MainPageRopeViewModel;
import com.solbevio.btcontrol.logic.MainPageThemeSkinViewModel;
import com.solbevio.btcontrol.logic.MainPageWearableViewModel;
import com.solbevio.btcontrol.new_account.dialog.UserSwitchDialogV2;
import com.solbevio.btcontrol.new_device.activity.CommonBlePermissionDetectionActivity;
import com.solbevio.btcontrol.new_device.activity.NewDeviceMsgActivity;
import com.solbevio.btcontrol.new_device.activity.PermissionDetectionActivity;
import com.solbevio.btcontrol.new_setting.activity.ThemeSettingActivity;
import com.solbevio.btcontrol.new_setting.dialog.ThemeSkinFreeEndDialog;
import com.solbevio.btcontrol.nutriscale.activity.NutriScaleSearchActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleAddActivity;
import com.solbevio.btcontrol.nutriscale.activity.NutriscaleMainActivity;
import com.solbevio.btcontrol.utils.QRCodeUtil;
import com.solbevio.btcontrol.utils.ShareUtils;
import com.solbevio.btcontrol.vip.VipActivity;
import com.solbevio.btcontrol.widget.AddDeviceSelectDialog;
import com.solbevio.btcontrol.widget.SharePreviewDialog;
import com.solbevio.btcontrol.widget.dialog.GuideDialog;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.MyAplication;
import com.solbevio.code.ad.TopOnAdManager;
import com.solbevio.code.bean.AdManager;
import com.solbevio.code.bean.CardType;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.business.ImageBusiness;
import com.solbevio.code.business.MainCardTrendData;
import com.solbevio.code.business.SyncBusiness;
import com.solbevio.code.config.Constant;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.db.ScaleInfoDB;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.event.MainCardSettingChangeEvent;
import com.solbevio.code.goal.WeightGoalInfo;
import com.solbevio.code.goal.WeightTargetUtils;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.listener.LoadDataCallback;
import com.solbevio.code.listener.OnQustWeightChangedListener;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.pay.GooglePlayPayManager;
import com.solbevio.code.pay.GooglePlayPurchaseMsg;
import com.solbevio.code.presenter.Presenter;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.FileUtil;
import com.solbevio.code.util.HttpDownLoadUtils;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ShareUtils2;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.util.WidgetsUtil;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.WaterAimCompeleteEffect;
import com.solbevio.mode.IndexType;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.ScaleInfo;
import com.solbevio.mode.ThemeSkinEntity;
import com.solbevio.mode.WaterBean;
import com.solbevio.mode.WaterTargetBean;
import com.solbevio.mode.WeightEntity;
import com.solbevio.rope.activity.RopeMainActivity;
import com.solbevio.rope.activity.RopeSearchActivity;
import com.solbevio.rope.databinding.RopeMainCardBinding;
import com.solbevio.rope.dataengine.RopeDataEngine;
import com.solbevio.view.dialog.DiscountDialog;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.OperationManageDialog;
import com.solbevio.view.dialog.PayDialog;
import com.solbevio.view.dialog.QustWeightSelectDialog;
import com.solbevio.view.dialog.RoleListPop;
import com.solbevio.view.dialog.VipPaySuccessDialog;
import com.solbevio.view.utils.HttpsBusiness;
import com.solbevio.view.utils.Unit;
import com.solbevio.view.utils.WeightTrendTypeUtils;
import com.solbevio.waterdrink.activity.WaterDrinkMainActivity;
import com.solbevio.waterdrink.activity.WaterDrinkShortCutSettingsActivity;
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine;
import com.solbevio.waterdrink.model.WaterDrinkShortCutList;
import com.solbevio.waterdrink.utils.DataUtil;
import com.solbevio.waterdrink.view.WaveView;
import com.solbevio.wearable.activity.BloodOxAnalysisActivity;
import com.solbevio.wearable.activity.BloodPressureAnalysisActivity;
import com.solbevio.wearable.activity.BloodSugarAnalysisActivity;
import com.solbevio.wearable.activity.CaloriesAnalysisActivity;
import com.solbevio.wearable.activity.HeartRateAnalysisActivity;
import com.solbevio.wearable.activity.SleepAnalysisActivity;
import com.solbevio.wearable.activity.SportAnalysisActivity;
import com.solbevio.wearable.activity.StepAnalysisActivity;
import com.solbevio.wearable.activity.WearableMainActivity;
import com.solbevio.wearable.activity.WearableSearchActivity;
import com.solbevio.wearable.connection.WearableConnectionState;
import com.solbevio.wearable.databinding.BloodOxCardBinding;
import com.solbevio.wearable.databinding.BloodPressureCardBinding;
import com.solbevio.wearable.databinding.BloodSugarCardBinding;
import com.solbevio.wearable.databinding.CaloriesCardBinding;
import com.solbevio.wearable.databinding.HeartRateCardBinding;
import com.solbevio.wearable.databinding.SleepCardBinding;
import com.solbevio.wearable.databinding.SportCardBinding;
import com.solbevio.wearable.databinding.StepCardBinding;
import com.solbevio.wearable.databinding.WearableMainCardBinding;
import com.solbevio.wearable.event.WearableDataSyncCompeleteEvent;
import com.solbevio.wearable.event.WearableUpdateEvent;
import com.solbevio.wearable.model.BoundWearableEntity;
import com.solbevio.wearable.utils.CardInfoBindUtils;
import com.solbevio.wearable.viewmodel.WearableMainViewModel;
import com.example.lib_skin.SkinManager;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFragment extends LazyFragment
        implements View.OnClickListener, ApiImplListener, GuideDialog.OnNextViewListener {
    public static final int MANUAL_ADD_REQUEST = 12;
    /**
     * Passed as the request code when a popup or floating banner opens the theme settings screen.
     */
    private static final int ROLE_ADD_REQUEST = 14;
    /**
     * Local broadcast action; UpdataReceiver answers it by calling roleChange.
     */
    public static final String ROLE_CHANGE = "ROLE_CHANGE";
    public static final int FLAG_ADD = 1000;
    /**
     * Local broadcast action that UpdataReceiver treats as "sync finished": it reloads data and
     * stops the pull-to-refresh spinner.
     */
    private static final String UPDATE_DATA_FNISH = "UPDATE_DATA_FNISH";
    private static final String MAIN_ADD = "MAIN_ADD";
    private static final String TAG = "DynamicFragment";
    /**
     * Prefix joined to a floating-banner image path before hashing. The MD5 of the joined string
     * is both the cache key kept in prefs and the file name of the downloaded image.
     */
    private static final String IMG_DOMAIN = "http://image.cloud-storage.example/";
    private DataLogic dataLogic;
    private FrameLayout applovinAdContainer;
    private PayDialog mPayDialog;
    private RoleInfo mCurRoleInfo;
    private HttpsBusiness mApi;
    private List<Map<String, Object>> dataMap;
    private RoleDataDBUtil mRoleDataDBUtil;
    private LinearLayout container;
    private View applovinAdView;
    private UpdataReceiver updataReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    private GuideDialog guideDialog;
    /**
     * Time in milliseconds of the last accepted pull-to-refresh. It starts at 0, so the first pull
     * always passes the 60 second throttle in initSwipeLayout.
     */
    long currTime;
    private DataEngine mDataEngine;
    /**
     * Created lazily the first time judgeSynch needs a full initial sync, then reused on later
     * calls.
     */
    private DataProcessor.InitLoadData mInitLoadData;
    /**
     * Latest and second-latest weight records of the current role. In visitor mode only
     * weightEntity is set. Both are assigned on the main thread inside loadData's posted runnable
     * and read by refrshWeightView, toShare, onClick and getDataMap.
     */
    private volatile WeightEntity weightEntity;
    private volatile WeightEntity lastWeightEntity;
    private MainPageWearableViewModel mMainPageWearableViewModel;
    private MainPageRopeViewModel mMainPageRopeViewModel;
    private MainPageBodyCircumferenceViewModel mMainPageBodyCircumferenceViewModel;
    private MainPageThemeSkinViewModel mMainPageThemeSkinViewModel;
    private MainPageOperationManageViewModel mMainPageOperationManageViewModel;
    private MainPageFoodViewModel mMainPageFoodViewModel;
    private MainPageIntermittentFastingViewModel mMainPageIntermittentFastingViewModel;
    /**
     * Today's water goal and intake records of the current role, replaced together with the
     * shortcut list in loadData's main-thread runnable.
     */
    private volatile WaterTargetBean mWaterTargetBean;
    private volatile List<WaterBean> mWaterDatas = new LinkedList<>();
    private WaterDrinkShortCutList mWaterDrinkShortCutList;
    private ValueAnimator mConnectionAnim;
    /**
     * Computed from the main role, not the current role, each time loadData runs. Both flags feed
     * shouldShowDeviceNoneCard, and the first also decides whether the trend card is visible.
     */
    private volatile boolean mHasWeightDataInThisAccount = false;
    private volatile boolean mHasBoundRopeDevice = false;
    /**
     * Metric the trend card plots. It starts as weight and changes only when loadData gets a
     * non-null list of trend points.
     */
    private IndexType weightTrendType = IndexType.WEIGHT;
    private List<Unit> weightTrendDatas = new LinkedList<>();
    /**
     * Wobble animator for the quick-weigh icon. The runnable restarts it 2 seconds after each run
     * ends and is kept in a field so removeCallbacks can cancel that pending restart.
     */
    private ValueAnimator mQuickWeightAnim;
    private Runnable mQuickWeightAnimStart;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Animation ropeAnimation;
    /**
     * Worker thread and handler for database reads. Both are created in onCreate and the thread is
     * stopped with quitSafely in onDestroy.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    /**
     * The discount offer dialog currently shown. A new offer first dismisses this one, so at most
     * one is open at a time.
     */
    private DiscountDialog discountDialog;
    /**
     * Set when water has just been added, either by onResume seeing the shortcut screen's flag or
     * by onWaterAdded. showWaterGoalCompleteAnim reads it and clears it.
     */
    private boolean mShowGoalFinishAnim = false;
    /**
     * Last wave fill fraction read by showWaterGoalCompleteAnim; here it is only stored and
     * logged.
     */
    private float mWaterPercent;
    /**
     * Arrow and bubble hint animator. startWeightHintAnim creates it once and restarts it on later
     * calls.
     */
    private ValueAnimator mButtonArrowAnim;
    /**
     * Hand-made holder for the page's views, not a generated binding. Its fields stay null until
     * initView, refrshWeightView or the card manager fill them, which is why most uses check for
     * null first.
     */
    private FragmentDynamicBinding mViewBinding = new FragmentDynamicBinding();
    /**
     * True while a finger is down or moving on the scroll view. changeSuspensionView uses it to
     * tuck the floating banner toward the edge.
     */
    private boolean scrolling = false;

    /**
     * Maps role id to "goal-complete dialog open or submitting". checkWeightGoalFinish skips a
     * role marked true, so repeated loadData calls cannot stack a second dialog for the same role.
     */
    private volatile Map<Integer, Boolean> mSubmittingWeightGoalMap = new HashMap<>();
    private MainPageCardManager manager;
    /**
     * Toggled by the eye icon on the weight card. It is passed to weightInfoBind so the card can
     * mask its values; the share snapshot always passes false.
     */
    private boolean mHideData;
    private RoleListPop roleListPop;
    /**
     * Weight goal of the current role, set in loadData and read by the trend, goal and share
     * bindings and by the goal-card click.
     */
    private WeightGoalInfo weightGoalInfo;

    /**
     * Returns the host activity's add-device row, which the guide uses as its anchor for the
     * ADD_DEVICE step. It returns null when the fragment is detached. The cast assumes the host is
     * MainActivity, so any other host would throw ClassCastException.
     */
    public LinearLayout getAddDevicesLinearLayout() {
        LinearLayout toAddDeviceLinearLayout = null;
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null)
            return null;
        toAddDeviceLinearLayout = activity.toAddDeviceLL;
        return toAddDeviceLinearLayout;
    }

    /**
     * Plain holder of the page's views. Card root views such as weightInfoCard are never assigned
     * in this class; it only reads them after passing the holder to
     * MainPageCardManager.updateCards. Inner views and card bindings are looked up again on every
     * refrshWeightView, so they always match the card views currently attached.
     */
    public static class FragmentDynamicBinding {
        public LinearLayout cardEmptyView;
        private View guestHintTv;
        private TextView startWeightTv;
        private View scaleActionRl;
        private ImageView quickWeightIcon;
        private View weightBtArrowLeft;
        private View weightBtArrowRight;
        private View mButtonHintBobble;
        private View skinTopView;
        public View userChagneBt;
        public CircleImageView userIcon;
        public View shareBt;
        public View addBt;
        public TextView userNameTv;
        public View weightTrendCard;
        public View weightInfoCard;
        public View goalViewCard;
        public View waterDrinkCard;
        public View wearableCardView;
        public WearableMainCardBinding wearableMainCardBinding;
        public View heartCardView;
        public HeartRateCardBinding heartRateCardBinding;
        public View sleepCardView;
        public SleepCardBinding sleepCardBinding;
        public View sportCardView;
        public SportCardBinding sportCardBinding;
        public View stepCardView;
        public StepCardBinding stepCardBinding;
        public View caloriesCardView;
        public CaloriesCardBinding caloriesCardBinding;
        public View bloodOxCardView;
        public BloodOxCardBinding bloodOxCardBinding;
        public View bloodSugarCardView;
        public BloodSugarCardBinding bloodSugarCardBinding;
        public View bloodPressureCardView;
        public BloodPressureCardBinding bloodPressureCardBinding;
        public View bodyCircumferenceCardView;
        public BodyCircumferenceTrendCardBinding bodyCircumferenceCardBinding;
        public View ropeCardView;
        public RopeMainCardBinding ropeMainCardBinding;
        public View foodRecordCard;
        public FoodRecordCardBinding foodRecordCardBinding;
        public View intermittentFastingCard;
        public IntermittentFastingMainCardBinding intermittentFastingCardBinding;
        public ImageView dataHideIcon;

        private View waterDrinkEntry;
        private ImageView waterAddIcon;
        private View waterShortCut1;
        private View waterShortCut2;
        private View deviceNoneCardView;
        private View waterGoalNoneView;

    }

    private ScrollView scrollView;
    private List<ScaleInfo> scaleInfos;

    /**
     * Applies a wearable connection state to the wearable card; does nothing until
     * refrshWeightView has bound that card. With no bound wearable, tapping the disconnect area
     * runs the BLE permission check and then opens the wearable search, and the spinner stops.
     * With a bound wearable, the connecting icon spins while the state is null or not connected
     * and stops once connected. The options button is hidden in every case.
     */
    private void updateWearableConnectionState(WearableConnectionState connectionState) {
        if (mViewBinding.wearableMainCardBinding == null) {
            return;
        }
        BoundWearableEntity boundWearableEntity = mMainPageWearableViewModel.getBoundWearable();
        CardInfoBindUtils.bindWearableMainCardConnectionState(getContext(), mViewBinding.wearableMainCardBinding, connectionState, boundWearableEntity);
        if (boundWearableEntity == null) {
            mViewBinding.wearableMainCardBinding.disconnectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonBlePermissionDetectionActivity.Companion.toCommonBlePermissionDetectionActivity(getActivity(), 0, new Intent(getContext(), WearableSearchActivity.class));
                }
            });
            stopConnectionAnim();
        } else {
            if (connectionState == null || !connectionState.isConnected()) {
                startConnectionAnim();
            } else {
                stopConnectionAnim();
            }
        }
        mViewBinding.wearableMainCardBinding.optionMore.setVisibility(View.GONE);
    }

    /**
     * Creates the background HandlerThread before anything can call loadData, because loadData
     * posts its database reads to mAsyncHandler. View models are scoped to this fragment, so they
     * survive configuration changes together with it. The current role is read before
     * observeModels, because several observers pass mCurRoleInfo to their bindings. The EventBus
     * registration here is undone in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAsyncThread = new HandlerThread(TAG + "-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        mDataEngine = DataEngine.getInstance(instance);
        dataLogic = DataLogic.init(getActivity());
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        mMainPageWearableViewModel = viewModelProvider.get(MainPageWearableViewModel.class);
        mMainPageBodyCircumferenceViewModel = viewModelProvider.get(MainPageBodyCircumferenceViewModel.class);
        mMainPageRopeViewModel = viewModelProvider.get(MainPageRopeViewModel.class);
        mMainPageThemeSkinViewModel = viewModelProvider.get(MainPageThemeSkinViewModel.class);
        mMainPageOperationManageViewModel = viewModelProvider.get(MainPageOperationManageViewModel.class);
        mMainPageFoodViewModel = viewModelProvider.get(MainPageFoodViewModel.class);
        mMainPageIntermittentFastingViewModel = viewModelProvider.get(MainPageIntermittentFastingViewModel.class);

        loadRoleInfo();
        MobClicKUtils.calEvent(getContext(), "HOME_DISPLAY");
        observeModels();
        EventBus.getDefault().register(this);
    }

    /**
     * Connects every view model's LiveData to its card binder, with this fragment as lifecycle
     * owner, so callbacks arrive on the main thread only while the fragment is at least started.
     * The wearable observers go to the update*Card methods. The others call HomeDataBindUtils
     * directly, and some of them ignore the delivered value and read the view model's current data
     * instead. The operation-manage observer decides which marketing items (popup, discount,
     * floating banner) to show after each list load.
     */
    private void observeModels() {
        mMainPageWearableViewModel.observeWearableConnections(this, new Observer<WearableConnectionState>() {
            @Override
            public void onChanged(@Nullable WearableConnectionState connectionState) {
                updateWearableConnectionState(connectionState);
            }
        });
        mMainPageWearableViewModel.observeWearableMainData(this, new Observer<WearableMainViewModel.WearableMainData>() {
            @Override
            public void onChanged(@Nullable WearableMainViewModel.WearableMainData wearableMainData) {
                updateWearableMainCard(wearableMainData);
            }
        });
        mMainPageWearableViewModel.observeHeartData(this, new Observer<WearableMainViewModel.HeartData>() {
            @Override
            public void onChanged(@Nullable WearableMainViewModel.HeartData heartData) {
                updateHeartRateCard(heartData);
            }
        });
        mMainPageWearableViewModel.observeSleepData(this, new Observer<WearableMainViewModel.SleepQualityData>() {
            @Override
            public void onChanged(@Nullable WearableMainViewModel.SleepQualityData sleepQualityData) {
                updateSleepCard(sleepQualityData);
            }
        });
        mMainPageWearableViewModel.observeSportData(this, new Observer<WearableMainViewModel.SportData>() {
            @Override
            public void onChanged(@Nullable WearableMainViewModel.SportData sportData) {
                updateSportCard(sportData);
            }
        });
        mMainPageWearableViewModel.observeStepData(this, new Observer<WearableMainViewModel.StepData>() {
            @Override
            public void onChanged(@Nullable WearableMainViewModel.StepData stepData) {
                updateStepCard(stepData);
            }
        });
        mMainPageWearableViewModel.observeCaloriesData(this, new Observer<WearableMainViewModel.CaloriesData>() {
            @Override
            public void onChanged(@Nullable WearableMainViewModel.CaloriesData caloriesData) {
                updateCaloriesCard(caloriesData);
            }
        });
        mMainPageWearableViewModel.observeBloodOxData(this, new Observer<WearableMainViewModel.BloodOxData>() {
            @Override
            public void onChanged(@Nullable WearableMainViewModel.BloodOxData bloodOxData) {
                updateBloodOxCard(bloodOxData);
            }
        });
        mMainPageWearableViewModel.observeBloodSugarData(this, new Observer<WearableMainViewModel.BloodSugarData>() {
            @Override
            public void onChanged(@Nullable WearableMainViewModel.BloodSugarData bloodSugarData) {
                updateBloodSugarCard(bloodSugarData);
            }
        });
        mMainPageWearableViewModel.observeBloodPressureData(this, new Observer<WearableMainViewModel.BloodPressureData>() {
            @Override
            public void onChanged(@Nullable WearableMainViewModel.BloodPressureData bloodPressureData) {
                updateBloodPressureCard(bloodPressureData);
            }
        });

        mMainPageBodyCircumferenceViewModel.observeTrendData(this, new Observer<MainPageBodyCircumferenceViewModel.TrendData>() {
            @Override
            public void onChanged(@Nullable MainPageBodyCircumferenceViewModel.TrendData trendData) {
                HomeDataBindUtils.bindBodyCircumferenceData(getContext(),
                        mViewBinding.bodyCircumferenceCardBinding, trendData);
            }
        });

        mMainPageRopeViewModel.observeData(this, new Observer<MainPageRopeViewModel.RopeCardData>() {
            @Override
            public void onChanged(@Nullable MainPageRopeViewModel.RopeCardData ropeCardData) {
                HomeDataBindUtils.bindRopeData(getContext(), mCurRoleInfo,
                        mViewBinding.ropeMainCardBinding, mMainPageRopeViewModel.getData());
            }
        });

        mMainPageThemeSkinViewModel.observeFreeSkinExpired(this, new Observer<ThemeSkinEntity>() {
            @Override
            public void onChanged(@Nullable ThemeSkinEntity expiredSkin) {
                Activity activity = getActivity();
                if (expiredSkin != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    new ThemeSkinFreeEndDialog(activity, expiredSkin).show();
                }
            }
        });

        mMainPageOperationManageViewModel.observeOperationManageList(this, operationManageList -> {
            // While the step-by-step guide is on screen, no operation item is shown, so marketing
            // dialogs never cover the guide.
            if (guideDialog != null && guideDialog.isShowing()) {
                return;
            }
            final MainPageOperationManageViewModel.PopupData popupData = mMainPageOperationManageViewModel.getPopupData();
            final MainPageOperationManageViewModel.SuspensionData suspensionData = mMainPageOperationManageViewModel.getSuspensionData();
            final MainPageOperationManageViewModel.DiscountData discountData = mMainPageOperationManageViewModel.getDiscountData();

            // The popup needs popup data, no expired free skin (whose dialog takes priority) and
            // the view model's day/count check to pass. Its show date, an incremented show count
            // and the view model's popup counter are recorded before the dialog opens, so the next
            // check sees this showing.
            if (mMainPageOperationManageViewModel.getPopupData() != null && mMainPageThemeSkinViewModel.getFreeSkinExpired() == null && mMainPageOperationManageViewModel.isShowPopupData(popupData.getPopUpDay(),popupData.getPopUpNum())) {
                PrefsUtil.getInstance(getContext()).setOperationManagePopData(TimeUtil.getCurDate());
                int num = PrefsUtil.getInstance(getContext()).getOperationManagePopNum();
                PrefsUtil.getInstance(getContext()).setOperationManagePopNum(num + 1);
                CSApplication.isFirstOpenPopDialog=false;
                mMainPageOperationManageViewModel.addPopupCount(popupData.getId());
                new OperationManageDialog(getContext(), popupData.getImageUrl(), new OperationManageDialog.Opcallback() {
                    @Override
                    public void onConfirm() {
                        mApi.sendOperationUserBehavior(popupData.getId());
                        // linkTo 1 opens theme settings with the popup id and skin id as source;
                        // linkTo 2 opens the VIP page with source code 13. Any other value only
                        // reports the tap.
                        if (popupData.getLinkTo() == 1) {
                            ThemeSettingActivity.toActivityWithSource(getActivity(), ROLE_ADD_REQUEST, popupData.getId(), popupData.getSkinId());
                        } else if (popupData.getLinkTo() == 2) {
                            VipActivity.toVipActivity(getActivity(), mCurRoleInfo, 13, popupData.getId());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            }

            // The discount offer uses the same skin-expiry gate as the popup. The suspension
            // banner below ignores that gate and checks only its own day/count rule.
            if (discountData != null && mMainPageThemeSkinViewModel.getFreeSkinExpired() == null && mMainPageOperationManageViewModel.isShowDiscountData(discountData.getPopUpDay(), discountData.getPopUpNum())) {
                addDiscountView();
            }

            if (suspensionData != null && mMainPageOperationManageViewModel.isShowSuspensionData(suspensionData.getPopUpDay(), suspensionData.getPopUpNum())) {
                addSuspensionView();
            }
        });

        mMainPageFoodViewModel.observeData(this,
                info -> HomeDataBindUtils.bindFoodData(getContext(), mCurRoleInfo, mViewBinding.foodRecordCardBinding, info));

        mMainPageIntermittentFastingViewModel.observeData(this, new Observer<MainPageIntermittentFastingViewModel.IntermittentFastingInfo>() {
            @Override
            public void onChanged(@Nullable MainPageIntermittentFastingViewModel.IntermittentFastingInfo info) {
                HomeDataBindUtils.bindIntermittentFastingData(getContext(), mCurRoleInfo, mViewBinding.intermittentFastingCardBinding, mMainPageIntermittentFastingViewModel.getData());
            }
        });

        mMainPageIntermittentFastingViewModel.observePlanTimer(this, remainingTime -> {
            // remainingTime may be null, so only a non-null value of exactly 0 counts as the timer
            // running out. That triggers one reload of the plan, and the card is still rebound with
            // the current value.
            if (remainingTime instanceof Long && remainingTime == 0L) {
                // 计时结束，重新加载一次数据
                mMainPageIntermittentFastingViewModel.loadData();
            }

            HomeDataBindUtils.bindIntermittentFastingTimer(getContext(), mCurRoleInfo, mViewBinding.intermittentFastingCardBinding, mMainPageIntermittentFastingViewModel.getData(), remainingTime);
        });

        // Each progress value rebinds the fasting card using the view model's current plan data,
        // which may have been replaced by the reload the timer observer started.
        mMainPageIntermittentFastingViewModel.observePlanProgress(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer progress) {
                HomeDataBindUtils.bindIntermittentFastingProgress(getContext(), mCurRoleInfo, mViewBinding.intermittentFastingCardBinding, mMainPageIntermittentFastingViewModel.getData(), progress);
            }
        });
    }

    /**
     * Each update*Card method passes the latest value, which may be null, together with that
     * card's binding to CardInfoBindUtils. The binding stays null until refrshWeightView binds the
     * card, so values that arrive earlier are handed over with a null binding.
     */
    private void updateBloodPressureCard(@Nullable WearableMainViewModel.BloodPressureData bloodPressureData) {
        CardInfoBindUtils.bindBloodPressureData(getContext(), mViewBinding.bloodPressureCardBinding, bloodPressureData);
    }

    private void updateBloodSugarCard(@Nullable WearableMainViewModel.BloodSugarData bloodSugarData) {
        CardInfoBindUtils.bindBloodSugarData(getContext(), mViewBinding.bloodSugarCardBinding, bloodSugarData);
    }

    private void updateBloodOxCard(@Nullable WearableMainViewModel.BloodOxData bloodOxData) {
        CardInfoBindUtils.bindBloodOxData(getContext(), mViewBinding.bloodOxCardBinding, bloodOxData);
    }

    private void updateCaloriesCard(@Nullable WearableMainViewModel.CaloriesData caloriesData) {
        CardInfoBindUtils.bindCaloriesData(getContext(), mViewBinding.caloriesCardBinding, caloriesData);
    }

    private void updateStepCard(@Nullable WearableMainViewModel.StepData stepData) {
        CardInfoBindUtils.bindStepData(getContext(), mViewBinding.stepCardBinding, stepData);
    }

    private void updateSportCard(@Nullable WearableMainViewModel.SportData sportData) {
        CardInfoBindUtils.bindSportData(getContext(), mViewBinding.sportCardBinding, sportData);
    }

    private void updateSleepCard(@Nullable WearableMainViewModel.SleepQualityData sleepQualityData) {
        CardInfoBindUtils.bindSleepData(getContext(), mViewBinding.sleepCardBinding, sleepQualityData);
    }

    private void updateHeartRateCard(@Nullable WearableMainViewModel.HeartData heartData) {
        CardInfoBindUtils.bindHeartRateData(getContext(), mViewBinding.heartRateCardBinding, heartData);
    }

    /**
     * After filling the card's data, the connection state is applied again from the view model.
     * That keeps the spinner and the disconnect handler correct after the card is rebound.
     */
    private void updateWearableMainCard(@Nullable WearableMainViewModel.WearableMainData wearableMainData) {
        CardInfoBindUtils.bindWearableMainCardInfo(getContext(), mViewBinding.wearableMainCardBinding, wearableMainData);
        updateWearableConnectionState(mMainPageWearableViewModel.getWearableConnectionState());
    }

    /**
     * Falls back to the visitor role when no account role is selected, so mCurRoleInfo is not
     * expected to be null after this call.
     */
    private void loadRoleInfo() {
        mCurRoleInfo = mDataEngine.getCurRoleOrVisitor();
    }

    /**
     * Called by the guide to ask for the anchor view of the step named by key. The default anchor
     * is the user switch button, and the CARD_MANAGER and ADD_DEVICE steps point at the card-set
     * button and the activity's add-device row. The three weight steps close the guide when their
     * card is missing or not visible, because there is nothing on screen to point at. Example: key
     * WEIGHT_MSG with weightInfoCard set to GONE gives needClose true and dismisses the guide. An
     * empty key or a null anchor also dismisses it.
     */
    @Override
    public void onNextView(String key) {
        View targetView = mViewBinding.userChagneBt;
        boolean needClose = false;
        if (key.equals(GuideDialog.GuideTyep.USER_INFO.name())){
            targetView = mViewBinding.userChagneBt;
        } else if (key.equals(GuideDialog.GuideTyep.CARD_MANAGER.name())){
            targetView = mViewBinding.addBt;
        }  else if (key.equals(GuideDialog.GuideTyep.ADD_DEVICE.name())){
            targetView = getAddDevicesLinearLayout();
        } else if (key.equals(GuideDialog.GuideTyep.WEIGHT_HISTORY.name())){
            if (mViewBinding.weightInfoCard != null){
                targetView = mViewBinding.weightInfoCard.findViewById(R.id.weight_history_bt);
                if (mViewBinding.weightInfoCard.getVisibility() != View.VISIBLE){
                    needClose = true;
                }
            } else {
                needClose = true;
            }
        }  else if (key.equals(GuideDialog.GuideTyep.WEIGHT_MSG.name())){
            if (mViewBinding.weightInfoCard != null){
                targetView = mViewBinding.weightInfoCard.findViewById(R.id.weight_value_rl);
                if (mViewBinding.weightInfoCard.getVisibility() != View.VISIBLE){
                    needClose = true;
                }
            } else {
                needClose = true;
            }
        }  else if (key.equals(GuideDialog.GuideTyep.WEIGHT_REAND.name())){
            if (mViewBinding.weightTrendCard != null){
                targetView = mViewBinding.weightTrendCard;
                if (mViewBinding.weightTrendCard.getVisibility() != View.VISIBLE){
                    needClose = true;
                }
            } else {
                needClose = true;
            }
        }
        if (guideDialog != null) {
            if (needClose) {
                guideDialog.dismiss();
            } else {
                if (TextUtils.isEmpty(key) || targetView == null){
                    guideDialog.dismiss();
                } else {
                    guideDialog.setOnNextView(targetView, key);
                }
            }
        }
    }

    /**
     * Order matters here. The suspension banner starts hidden until addSuspensionView decides to
     * show it. The card manager is created before the LiveDataBus observers that use it. The
     * empty-card and no-device views are found before updateCards places the cards. initView runs
     * after that, because its closing refrshWeightView needs the cards attached.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mParentView = inflater.inflate(R.layout.fragment_dynamic, container, false);
        ((LinearLayout) mParentView.findViewById(R.id.suspension_ll)).setVisibility(View.GONE);
        instance = (MainActivity) getActivity();
        manager = new MainPageCardManager();
        LiveDataBus.get().with("ADD_ROLE_ACTION")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        //当添加用户的时候
                        roleChange();
                    }
                });
        LiveDataBus.get().with("MAIN_PAGE_CARD_CHANGE_ACTION")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        //当主页卡片有变化的时候
                        manager.updateCards(getContext(), mViewBinding);
                    }
                });
        LiveDataBus.get().with("DEVICE_CHANGE_ACTION")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        //设备变化
                        manager.updateCards(getContext(), mViewBinding);
                        loadData();
                    }
                });
        // The card manager receives mViewBinding, so these two containers are put into the holder
        // before updateCards runs.
        mViewBinding.cardEmptyView = (LinearLayout) mParentView.findViewById(R.id.activity_main_page_card_root_ll);
        mViewBinding.deviceNoneCardView = mParentView.findViewById(R.id.device_none_card_view);

        manager.updateCards(getContext(), mViewBinding);
        initView();
        //更新桌面控件
        WidgetsUtil.INSTANCE.sendNotify(instance.getApplicationContext(), AppWidgetSmallDataFoodsProvider.class.getName());
        WidgetsUtil.INSTANCE.sendNotify(instance.getApplicationContext(), AppWidgetSmallDataWeightProvider.class.getName());
        WidgetsUtil.INSTANCE.sendNotify(instance.getApplicationContext(), AppWidgetWeekWeightProvider.class.getName());
        DataUtil.INSTANCE.initWaterWidgetsData(instance.getApplicationContext());
        com.solbevio.btcontrol.app_widgets.DataUtil.INSTANCE.initWeightWidgetsData(instance.getApplicationContext());
        String stpe = PrefsUtil.getInstance(instance).getMainGuideStpe();
        // The guide is skipped once the stored flag is set. Otherwise it resumes at the saved
        // step. The weight steps start only when their card is enabled: WEIGHT_HISTORY and
        // WEIGHT_MSG need the weight status card, and WEIGHT_REAND needs the trend card. A saved
        // step whose card is disabled shows no guide.
        if (!PrefsUtil.getInstance(getContext()).getMainGuideTreadStpe()) {
            if (stpe.equals(GuideDialog.GuideTyep.USER_INFO.name()) || stpe.equals(GuideDialog.GuideTyep.CARD_MANAGER.name()) || stpe.equals(GuideDialog.GuideTyep.ADD_DEVICE.name())) {
                guideDialog = new GuideDialog(getActivity(), stpe, 0);
                guideDialog.show();
                guideDialog.setOnListener(this);
                guideDialog.onInitNextView();
            } else if ((stpe.equals(GuideDialog.GuideTyep.WEIGHT_HISTORY.name()) || stpe.equals(GuideDialog.GuideTyep.WEIGHT_MSG.name())) && manager.curCardCheck(instance, CardType.WEIGHT_STATUS)) {
                guideDialog = new GuideDialog(getActivity(), stpe, 0);
                guideDialog.show();
                guideDialog.setOnListener(this);
                guideDialog.onInitNextView();
            } else if (stpe.equals(GuideDialog.GuideTyep.WEIGHT_REAND.name()) && manager.curCardCheck(instance, CardType.WEIGHT_TREND)){
                guideDialog = new GuideDialog(getActivity(), stpe, 0);
                guideDialog.show();
                guideDialog.setOnListener(this);
                guideDialog.onInitNextView();
            }
        }
        // refrshWeightView reads guideDialog.isShowing() through updateWeightButton, so the cards
        // are redrawn once the guide closes.
        if (guideDialog != null){
            guideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    refrshWeightView();
                }
            });
        }
        //游客添加体重成功后刷新一次
        LiveDataBus.get().with("VISTER_ADD_WEIGHT_SUCCESS").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                loadData();
            }
        });
        return mParentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * addWaterSuccess is a static flag set by the water shortcut screen. It is read and cleared
     * here, so the goal particle effect is armed for at most one refresh after a return from that
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (WaterDrinkShortCutSettingsActivity.addWaterSuccess) {
            mShowGoalFinishAnim = true;
            WaterDrinkShortCutSettingsActivity.addWaterSuccess = false;
        }
        judgeSynch();
        idleToLoadOthers();
    }

    /**
     * If billing is ready, purchases are queried at once. Otherwise the query is retried exactly
     * once after 500 ms, whether or not the client is ready by then.
     */
    private void idleToLoadOthers() {
        Context context = getContext();
        if (context != null) {
            GooglePlayPayManager googlePlayPayManager = GooglePlayPayManager.getInstance(context);
            if (googlePlayPayManager.isReady()) {
                googlePlayPayManager.queryPurchaseAndAuthVip();
            } else {
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        googlePlayPayManager.queryPurchaseAndAuthVip();
                    }
                }, 500);
            }
        }
    }

    /**
     * Runs a full data sync first when the current account's data has not been loaded and
     * Constant.isnew is not 1; loadData follows only on success, and a failure is just logged. In
     * every other case loadData runs directly. Both branches of the visitor check do the same
     * thing.
     */
    private void judgeSynch() {
        if (!DataEngine.getInstance(getActivity()).isCurrentAccountDataLoaded()) {
            if (Constant.isnew != 1) {
                if (mInitLoadData == null) {
                    mInitLoadData = new DataProcessor.InitLoadData(getActivity());
                }
                mInitLoadData.loadData(new LoadDataCallback() {
                    @Override
                    public void onSuccess(Object t) {
                        LogUtil.i(TAG, "++++全量数据同步完成+++");
                        loadData();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtil.i(TAG, "+++全量数据同步失败+++" + msg);
                    }
                });
            } else {
                loadData();
            }
        } else {
            if (mDataEngine.currentIsVisitor()) {
                loadData();
            }else {
                loadData();
            }

        }
    }

    /**
     * Refreshes all card data. The device flags are worked out synchronously from the main role. A
     * visitor's weight is read on the calling thread and drawn at once. For an account, database
     * reads and view model loads run on the worker thread, and the results are handed to the main
     * thread in one runnable. If the fragment is not added, nothing is posted, so only the flags
     * change.
     */
    private void loadData() {
        final RoleInfo mainRole = mDataEngine.getMainRole();
        mHasWeightDataInThisAccount = RoleDataDBUtil.getInstance(getActivity()).findLastAccountData(mainRole) != null;
        mHasBoundRopeDevice = RopeDataEngine.getInstance(getActivity()).getBoundRope(mainRole) != null;
        if (mDataEngine.currentIsVisitor()) {

            weightEntity = DataEngine.getInstance(getActivity()).getVisitorWeight();
            refrshWeightView();
        } else {
            if (isAdded()) {
                // A zero delay still puts the work at the end of the worker queue, so back-to-back
                // calls run one after another and never at the same time.
                mAsyncHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Context context = getContext();
                        // The fragment may have detached while this was queued; getContext() is
                        // then null and the reload is dropped.
                        if (context == null)
                            return;
                        final WeightGoalInfo finalGoalInfo = mDataEngine.getWeightGoal(mCurRoleInfo);
                        final WeightEntity entity = RoleDataDBUtil.getInstance(getActivity()).findLastRoleDataByRoleId(mCurRoleInfo);
                        final WeightEntity lastEntity = RoleDataDBUtil.getInstance(getActivity()).findReciprocalSecondRoleDataByRoleId(mCurRoleInfo);
                        // Takes the role's recent 7-day weight records, filtered by the "weight"
                        // type, and turns them into trend points for the metric MainCardTrendData
                        // says to show.
                        final List<WeightEntity> weightFormType = WeightTrendTypeUtils.getWeightFormType("weight", dataLogic.getRecent7DaysWeightDataOfRole(mCurRoleInfo));
                        MainCardTrendData mainCardTrendData = new MainCardTrendData();
                        final IndexType indexType = mainCardTrendData.getCurTrendShowType();
                        final List<Unit> units = WeightTrendTypeUtils.getTrendEnityByWeightEntity(getActivity(), indexType, weightFormType, mCurRoleInfo);
                        final List<ScaleInfo> scaleInfoList = ScaleInfoDB.getInstance(context).findALL();
                        // A missing role gives id 0 for the shortcut lookup. The water queries
                        // just below call mCurRoleInfo.getId() directly and need a non-null role.
                        int roleId = mCurRoleInfo != null ? mCurRoleInfo.getAccount_id() : 0;
                        final WaterDrinkShortCutList cutList = WaterDrinkDataEngine.getInstance(context).getWaterDrinkShortCuts(context, roleId);

                        // Today's date as "yyyy-MM-dd" is both the start and end of the water
                        // query, so only today's intake and goal are loaded.
                        String selectDay = TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd");

                        final List<WaterBean> waterBeans = WaterDrinkDataEngine.getInstance(context)
                                .getWaterDataSync(context, mCurRoleInfo.getId(), selectDay, selectDay);
                        final WaterTargetBean waterTargetBean = WaterDrinkDataEngine.getInstance(context)
                                .getWaterTargetBeanSync(context, mCurRoleInfo.getId(), selectDay);

                        // 接口请求放在异步线程
                        mMainPageWearableViewModel.loadData();
                        mMainPageBodyCircumferenceViewModel.loadData();
                        mMainPageRopeViewModel.loadData();
                        mMainPageThemeSkinViewModel.loadData();
                        mMainPageOperationManageViewModel.loadData();
                        mMainPageFoodViewModel.loadData();
                        mMainPageIntermittentFastingViewModel.loadData();

                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // All results are assigned here on the main thread, together and
                                // before refrshWeightView, so a redraw never mixes old and new
                                // values from different reads.
                                scaleInfos = scaleInfoList;
                                weightGoalInfo = finalGoalInfo;
                                weightEntity = entity;
                                lastWeightEntity = lastEntity;
                                // Checked against the newly loaded latest record before redrawing,
                                // so a reached goal is prompted for as soon as the data arrives.
                                checkWeightGoalFinish(weightGoalInfo, weightEntity, mCurRoleInfo);
                                // The old trend points are always cleared. When the new list is
                                // null the card gets no points and keeps its previous metric type.
                                weightTrendDatas.clear();
                                if (units != null) {
                                    weightTrendDatas.addAll(units);
                                    weightTrendType = indexType;
                                }
                                mWaterDrinkShortCutList = cutList;
                                mWaterDatas = waterBeans;
                                mWaterTargetBean = waterTargetBean;

                                refrshWeightView();
                            }
                        });
                    }

                }, 0);
            }

        }
    }

    /**
     * Shows the floating marketing banner. The image is tracked by the MD5 of IMG_DOMAIN plus its
     * path, and that hash is stored in prefs with the image format. A new or changed image has its
     * format detected first. Non-APNG images load straight from the URL, while APNG images are
     * downloaded on a worker thread to Documents/solbevio/temp/<md5>.png and shown only after the
     * download succeeds. For an unchanged image, a cached APNG file is reused, a missing one is
     * downloaded again, and other formats load from the URL.
     */
    private void addSuspensionView() {
        Context context = getContext();
        if (mParentView==null||context==null) {
            return;
        }
        final LinearLayout suspensionLl = (LinearLayout) mParentView.findViewById(R.id.suspension_ll);
        final ImageView imageView = (ImageView) mParentView.findViewById(R.id.pop_iv);
        ImageView closeBt = (ImageView) mParentView.findViewById(R.id.close_bt);
        if (imageView == null) {
            return;
        }

        final MainPageOperationManageViewModel.SuspensionData mSuspensionData = mMainPageOperationManageViewModel.getSuspensionData();
        if (mSuspensionData == null) {
            return;
        }
        String md5Str = PrefsUtil.getInstance(context).getOperationManageSuspensionUrl();
        final String url = mSuspensionData.getImageUrl();
        final String type = PrefsUtil.getInstance(context).getOperationManageSuspensionUrlType();
        if (md5Str.isEmpty() || !md5Str.equals(StandardUtil.md5(IMG_DOMAIN + url))){
            ImageLoad.getImageFormatFromUrl(url, (imageFormat) -> {
                // A null detected format is saved as "APNG", while the display choice just below
                // treats null as non-APNG and loads from the URL.
                PrefsUtil.getInstance(context).setOperationManageSuspensionUrlType(imageFormat != null ? imageFormat : "APNG");
                PrefsUtil.getInstance(context).setOperationManageSuspensionUrl(StandardUtil.md5(IMG_DOMAIN + url));
                if (imageFormat == null || !imageFormat.equals("APNG")){
                    suspensionLl.setVisibility(View.VISIBLE);
                    ImageLoad.setQnApng(context, imageView, url, imageFormat);
                } else {
                    ThreadUtil.executeThread(new Runnable() {
                        @Override
                        public void run() {
                            //判断文件夹是否存在
                            FileUtil.isFolderExists(FileUtil.getDiskDir(MyAplication.context, Environment.DIRECTORY_DOCUMENTS) + "/solbevio/temp/");
                            // Downloads are named by the hash rather than the path, so the
                            // cached-branch lookup below can find the file from the stored hash
                            // alone.
                            boolean downloaded = HttpDownLoadUtils.DownLoadFile(IMG_DOMAIN + url, FileUtil.getDiskDir(MyAplication.context, Environment.DIRECTORY_DOCUMENTS) + "/solbevio/temp/" + StandardUtil.md5(IMG_DOMAIN + url) + ".png");
                            LogUtil.i(TAG, "下载图片完成：" + StandardUtil.md5(IMG_DOMAIN + url) + ".png");
                            if (downloaded) {
                                // Views may only be changed on the main thread, so the banner is
                                // shown and the file loaded through mMainHandler once the worker's
                                // download returns true. A failed download leaves the banner
                                // hidden.
                                mMainHandler.post(()-> {
                                    suspensionLl.setVisibility(View.VISIBLE);
                                    ImageLoad.setQnApng(context, imageView, StandardUtil.md5(IMG_DOMAIN + url), imageFormat);
                                });
                            }
                        }
                    });
                }
            });

        } else {
            if (type.equals("APNG")){
                if (FileUtil.isFileExist("/solbevio/temp/" + md5Str + ".png", Environment.DIRECTORY_DOCUMENTS)) {
                    suspensionLl.setVisibility(View.VISIBLE);
                    ImageLoad.setQnApng(context, imageView, md5Str, type);
                } else {
                    ThreadUtil.executeThread(new Runnable() {
                        @Override
                        public void run() {
                            //判断文件夹是否存在
                            FileUtil.isFolderExists(FileUtil.getDiskDir(MyAplication.context, Environment.DIRECTORY_DOCUMENTS) + "/solbevio/temp/");
                            boolean downloaded = HttpDownLoadUtils.DownLoadFile(IMG_DOMAIN + url, FileUtil.getDiskDir(MyAplication.context, Environment.DIRECTORY_DOCUMENTS) + "/solbevio/temp/" + StandardUtil.md5(IMG_DOMAIN + url) + ".png");
                            LogUtil.i(TAG, "下载图片2完成：" + StandardUtil.md5(IMG_DOMAIN + url) + ".png");
                            if (downloaded) {
                                mMainHandler.post(()-> {
                                    suspensionLl.setVisibility(View.VISIBLE);
                                    ImageLoad.setQnApng(context, imageView, StandardUtil.md5(IMG_DOMAIN + url), type);
                                });
                            }
                        }
                    });
                }
            } else {
                suspensionLl.setVisibility(View.VISIBLE);
                ImageLoad.setQnApng(context, imageView, url, type);
            }
        }

        // Counts a showing as soon as the banner is set up, even when the image is still
        // downloading.
        mMainPageOperationManageViewModel.addPopupCount(mSuspensionData.getId());
        // Closing records today's date and an incremented close count in prefs, which the view
        // model's day/count check reads on later loads, and hides the banner for this view.
        closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CSApplication.isFirstOpenSuspensionDialog=false;
                PrefsUtil.getInstance(context).setOperationManageSuspensionData(TimeUtil.getCurDate());
                int num = PrefsUtil.getInstance(context).getOperationManageSuspensionNum();
                PrefsUtil.getInstance(context).setOperationManageSuspensionNum(num + 1);
                suspensionLl.setVisibility(View.GONE);
            }
        });
        // Tapping reports the banner id to the server, then follows linkTo the same way the popup
        // does: 1 opens theme settings and 2 opens the VIP page with source 13.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mApi.sendOperationUserBehavior(mSuspensionData.getId());
                if (mSuspensionData.getLinkTo() == 1) {
                    ThemeSettingActivity.toActivityWithSource(getActivity(), ROLE_ADD_REQUEST, mSuspensionData.getId(), mSuspensionData.getSkinId());
                } else if (mSuspensionData.getLinkTo() == 2) {
                    VipActivity.toVipActivity(getActivity(), mCurRoleInfo, 13, mSuspensionData.getId());
                }
            }
        });

        if(scrollView!=null){
            // Returning false leaves the touch to the scroll view, so scrolling still works. The
            // listener only slides the banner partly out of the way during a gesture and back when
            // it ends.
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            scrolling = true;
                            changeSuspensionView();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_OUTSIDE:
                            scrolling = false;
                            changeSuspensionView();
                            break;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Asks billing for the discounted subscription offer and shows it only when the returned SKU
     * equals the configured product id. The billing callback can arrive on another thread, so all
     * the work is posted to the main thread. The show date and an incremented count are written
     * before the activity check, so a result that arrives after the activity is gone still counts
     * as a showing. A failure is ignored.
     */
    private void addDiscountView() {
        Context context = getContext();
        MainPageOperationManageViewModel.DiscountData discountData = mMainPageOperationManageViewModel.getDiscountData();
        if (discountData == null || context == null) {
            return;
        }
        GooglePlayPayManager.getInstance(context)
                .findProductDiscountInfo(new GooglePlayPayManager.ProductDiscountCallback() {
                    @Override
                    public void onProductDiscountInfo(String sku, String productName, String productDesc, boolean autoRenewing, long srcPrice, long discountedPrice, String currencyCode, ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails basePlan) {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!Objects.equals(discountData.getAndroidProductid(), sku)) {
                                    return;
                                }
                                CSApplication.isFirstOpenDiscountDialog=false;
                                PrefsUtil.getInstance(context).setOperationManageDiscountPopData(TimeUtil.getCurDate());
                                int num = PrefsUtil.getInstance(context).getOperationManageDiscountPopNum();
                                PrefsUtil.getInstance(context).setOperationManageDiscountPopNum(num + 1);
                                if (discountDialog != null) {
                                    discountDialog.dismiss();
                                    discountDialog = null;
                                }
                                // Billing prices are in micro-units, so dividing by 1,000,000
                                // gives the display price. Example: 12990000 becomes 12.99 and is
                                // shown after the symbol from getCurrencySymbol.
                                final String currency = getCurrencySymbol(currencyCode);
                                float srcPriceFloat = srcPrice / 1000000f;
                                float discountedPriceFloat = discountedPrice / 1000000f;
                                Activity activity = getActivity();
                                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                                    return;
                                }
                                discountDialog = new DiscountDialog(activity, srcPriceFloat, discountedPriceFloat, productName, currency, discountData.getCountdownTimer(), new DiscountDialog.Opcallback() {
                                    @Override
                                    public void onConfirm() {
                                        LogUtil.i(TAG, "首页折扣弹窗购买");
                                        mApi.sendOperationUserBehavior(discountData.getId());
                                        // Buying from the offer opens the VIP page with source
                                        // code 15 and the base plan's offer token. With no base
                                        // plan the token array is null.
                                        VipActivity.toVipActivity(getActivity(), mCurRoleInfo,
                                                15, discountData.getId(),
                                                basePlan != null ? new String[]{basePlan.getOfferToken()} : null);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                discountDialog.show();
                                mMainPageOperationManageViewModel.addPopupCount(discountData.getId());
                            }
                        });
                    }

                    @Override
                    public void onFail(String message, int code) {

                    }
                });
    }

    /**
     * Starts a purchase of the given product and offer. It shows the paying dialog only when
     * billing reports that the flow started, and reuses that dialog if one is already there. The
     * restore flag saved for the role marks that a purchase was attempted.
     */
    private void toBuyVipNow(ProductDetails product, ProductDetails.SubscriptionOfferDetails basePlan) {
        Activity activity = getActivity();
        if (product == null || basePlan == null || activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        boolean start = GooglePlayPayManager.getInstance(activity).buyProduct(activity, product, basePlan.getOfferToken());
        LogUtil.i(TAG, "start to pay : " + start);
        if (start) {
            if (mPayDialog == null) {
                mPayDialog = new PayDialog(activity, getString(R.string.paying));
            }
            mPayDialog.updateMsg(getString(R.string.paying));
            mPayDialog.showDialog();
            PrefsUtil.getInstance(activity).setRestoreVipEnable(true, mCurRoleInfo);
        }
    }

    /**
     * Every purchase update from billing first refreshes the paying dialog's text, then checks the
     * role's VIP state through DataEngine. The first runnable shows the success dialog and reports
     * the sale of the current discount item. Dismissing that dialog opens the VIP page with source
     * 15 and the discount id, or 0 when there is no discount item. The second runnable closes and
     * drops the paying dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGooglePlayPurchaseChange(GooglePlayPurchaseMsg msg) {
        if (mPayDialog != null) {
            mPayDialog.updateMsg(msg.getMsg());
        }
        mDataEngine.checkVip(mCurRoleInfo, new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                MainPageOperationManageViewModel.DiscountData discountData = mMainPageOperationManageViewModel.getDiscountData();
                Dialog mVipPaySuccessDialog = new VipPaySuccessDialog(activity);
                mVipPaySuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        VipActivity.toVipActivity(activity, mCurRoleInfo, 15, discountData != null ? discountData.getId() : 0);
                    }
                });
                mVipPaySuccessDialog.show();

                if (discountData != null) {
                    // 上传购买成功
                    ApiImpl api = new ApiImpl(activity);
                    api.setApiImplListener(new ApiImplListener() {
                        @Override
                        public void onSuccess(Object t, Type type) {
                            LogUtil.i(TAG, "sendOperationDealVolume success : " + t);
                        }

                        @Override
                        public void onFailure(String msg, int code) {
                            LogUtil.i(TAG, "sendOperationDealVolume fail : " + msg + " code : " + code);
                        }
                    });
                    api.sendOperationDealVolume(discountData.getId());
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (mPayDialog != null) {
                    mPayDialog.dismiss();
                    mPayDialog = null;
                }
            }
        });
    }

    /**
     * Turns an ISO 4217 code into the symbol used by a locale that has that currency. Example:
     * "JPY" finds a Japanese-region locale and returns its yen sign. An unknown code throws
     * IllegalArgumentException, and an empty symbol is returned.
     */
    private static String getCurrencySymbol(String currencyCode) {
        try {
            Currency currency = Currency.getInstance(currencyCode);
            Locale locale = getLocaleForCurrency(currency);
            NumberFormat format = NumberFormat.getCurrencyInstance(locale);
            return format.getCurrency().getSymbol(locale);
        } catch (IllegalArgumentException e) {
            LogUtil.i(TAG, "无效的货币编码：" + currencyCode);
            return "";
        }
    }

    /**
     * Returns the first available locale whose country uses the currency, so the order of
     * Locale.getAvailableLocales decides which symbol wins when several countries share one.
     * Locales with no country make Currency.getInstance throw, and they are skipped. With no match
     * the default locale is used.
     */
    private static Locale getLocaleForCurrency(Currency currency) {
        for (Locale locale : Locale.getAvailableLocales()) {
            try {
                if (Currency.getInstance(locale).equals(currency)) {
                    return locale;
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
        return Locale.getDefault();
    }


    /**
     * While a gesture is in progress the banner gets a -28dp end margin, which pushes it partly
     * past the edge; 0 puts it back. The cast relies on the image sitting inside a LinearLayout.
     */
    private void changeSuspensionView(){
        ImageView imageView = (ImageView) mParentView.findViewById(R.id.pop_iv);
        if (imageView == null) {
            return ;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.setMarginEnd(ViewUtil.dip2px(getContext(), (scrolling ? -28f : 0f)));
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Prompts once for a reached open-ended weight goal. All of these must hold: the goal card is
     * enabled, the guide is not showing, the goal has no end time (endTime <= 0), progress is at
     * least 100, no prompt is already running for this role, and this record's weight time is not
     * the one the user skipped. Example: endTime 0, progress 100.0, skipped time different gives a
     * dialog; progress 99.9 gives none.
     */
    private void checkWeightGoalFinish(WeightGoalInfo goalInfo, WeightEntity lastEntity, RoleInfo roleInfo) {
        Context context = getContext();
        Activity activity = getActivity();
        if (goalInfo == null || lastEntity == null || roleInfo == null
                || context == null || activity == null) {
            return;
        }
        float percent = WeightTargetUtils.calTargetProcess(goalInfo, lastEntity);
        boolean isAchieveGoal = percent >= 100;
        Boolean submitting = mSubmittingWeightGoalMap.get(roleInfo.getId());
        boolean isSubmitting = submitting == null ? false : submitting;
        String skippedEntity = mDataEngine.getWeightTargetSkipEntity(mCurRoleInfo);
        boolean isGoalPermanent = goalInfo.getEndTime() <= 0;
        boolean isGuideShowing = guideDialog != null && guideDialog.isShowing();
        if (manager == null || !manager.curCardCheck(getContext(), CardType.WEIGHT_GOAL)
                || isGuideShowing
                || !isGoalPermanent
                || !isAchieveGoal
                || isSubmitting
                || TextUtils.equals(skippedEntity, lastEntity.getWeight_time())) {
            return;
        }
        // Marked before the dialog opens, and cleared in both dialog callbacks, so reloads in
        // between cannot open a second one.
        mSubmittingWeightGoalMap.put(roleInfo.getId(), true);
        WeightTargetCompleteDialogV2 dialog = new WeightTargetCompleteDialogV2(activity, roleInfo, goalInfo, lastEntity, new WeightTargetCompleteDialogV2.WeightTargetCompleteCallback() {
            @Override
            public void onComplete() {
                DataEngine.getInstance(context)
                        .doCompleteWeightTarget(goalInfo, roleInfo, lastEntity, new Runnable() {
                            @Override
                            public void run() {
                                // The completion callback may come off the main thread, so the
                                // flag reset, the reload and the share step are posted to the main
                                // handler.
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSubmittingWeightGoalMap.put(roleInfo.getId(), false);
                                        loadData();
                                        //跳分享
                                        toShareWeightTarget(roleInfo, lastEntity);
                                    }
                                });
                            }
                        });
            }

            @Override
            public void onCancel() {
                // Storing this record's weight time as skipped keeps the same record from
                // prompting again. A newer record with a different time can prompt again.
                if (roleInfo != null && lastEntity != null) {
                    DataEngine.getInstance(context).setWeightTargetSkipEntity(roleInfo, lastEntity.getWeight_time());
                }
                mSubmittingWeightGoalMap.put(roleInfo.getId(), false);
                WeightTargetManageActivity.toWeightTargetManageActivity(activity);
            }
        });
        dialog.show();
    }

    /**
     * Reads the goal again after completion and goes on only when it now has a positive end time.
     * It then plays the particle effect on the goal card and builds a share image behind a loading
     * dialog. The preview dialog uses type 3, while the page snapshot in toShare uses 2.
     */
    private void toShareWeightTarget(RoleInfo roleInfo, WeightEntity lastEntity) {
        Context context = getContext();
        Activity activity = getActivity();
        if (roleInfo == null || lastEntity == null || context == null || activity == null) {
            return;
        }
        WeightGoalInfo goalInfo = mDataEngine.getWeightGoal(roleInfo);
        if (goalInfo != null && goalInfo.getEndTime() > 0) {
            // 显示特效并生成分享图
            WaterAimCompeleteEffect.showParticleEffect(mViewBinding.goalViewCard);
            LoadDialog loadDialog = LoadDialog.getShowDialog(activity);
            loadDialog.show();
            WeightTargetShareUtils.getShareBitMap(context, roleInfo, goalInfo, lastEntity, new ShareUtils.BitmapGenCallback() {
                @Override
                public void onBitmapGot(String filePath) {
                    loadDialog.dismiss();
                    new SharePreviewDialog(activity, filePath, 3).show();
                }

                @Override
                public void onFail() {
                    loadDialog.dismiss();
                }
            });
        }
    }

    /**
     * Redraws every enabled card from the fields loadData fills. It is safe to call repeatedly:
     * inner views are looked up again, bindings are re-created with bind(), and each
     * setOnClickListener replaces the previous listener. Each card is handled only when the
     * manager reports it enabled. Visibility depends on visitor mode, whether the current role is
     * the main role, and whether the no-device card is shown.
     */
    private void refrshWeightView() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The skin's main color drives the button colors. Icons are recolored only when this
        // color, with alpha masked off, differs from the fixed value the top background check also
        // uses.
        int color = SkinManager.getInstance().getColor("main_color_blue");
        boolean isVister = mDataEngine.currentIsVisitor();
        RoleInfo mainRole = mDataEngine.getMainRole();
        boolean isMainRole = mainRole != null && mCurRoleInfo != null && mainRole.getId() == mCurRoleInfo.getId();
        updateTopBk();
        updateUserIcon();
        if (manager != null && manager.curCardCheck(getContext(), CardType.WEIGHT_STATUS)){ // 体重信息卡片
            if (mViewBinding.weightInfoCard != null) {
                // The weight card and the no-device prompt are never visible together.
                boolean weightInfoVisible = !shouldShowDeviceNoneCard();
                mViewBinding.weightInfoCard.setVisibility(weightInfoVisible ? View.VISIBLE : View.GONE);
                mViewBinding.weightInfoCard.setOnClickListener(this);
                mViewBinding.startWeightTv = mViewBinding.weightInfoCard.findViewById(R.id.start_weight_tv);
                mViewBinding.weightBtArrowLeft = mViewBinding.weightInfoCard.findViewById(R.id.weight_bt_arrow_left);
                mViewBinding.weightBtArrowRight = mViewBinding.weightInfoCard.findViewById(R.id.weight_bt_arrow_right);
                mViewBinding.scaleActionRl = mViewBinding.weightInfoCard.findViewById(R.id.start_weight_bt);
                mViewBinding.quickWeightIcon = mViewBinding.weightInfoCard.findViewById(R.id.quick_weight_icon);
                if (mViewBinding.scaleActionRl != null){
                    mViewBinding.scaleActionRl.setOnClickListener(this);
                }
                TextView titleTextView = mViewBinding.weightInfoCard.findViewById(R.id.weight_card_title_tv);
                if (titleTextView != null) {
                    if (scaleInfos != null && !scaleInfos.isEmpty()) {
                        // The most recently added scale, the last in the list, names the card, and
                        // tapping the title opens that scale's details. With no scales the title
                        // keeps its layout text.
                        titleTextView.setText(scaleInfos.get(scaleInfos.size() - 1).getName());
                        titleTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (scaleInfos != null && !scaleInfos.isEmpty()) {
                                    NewDeviceMsgActivity.Companion.toNewDeviceMsgActivity(getContext(), scaleInfos.get(scaleInfos.size() - 1));
                                }
                            }
                        });
                    }
                }
                TextView historyButton = mViewBinding.weightInfoCard.findViewById(R.id.weight_history_bt);
                if (historyButton != null) {
                    historyButton.setTextColor(color);
                    historyButton.setVisibility(isVister ? View.GONE : View.VISIBLE);
                    ViewUtil.setBkDBorder(historyButton, color, ViewUtil.dip2px(getContext(), 1.2f));
                    historyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toWeightHistory();
                            MobClicKUtils.calEvent(getContext(), "HOME_WEIGHTHISTORY");
                        }
                    });
                }

                //看谁在测
                View roleChangeTipView = mViewBinding.weightInfoCard.findViewById(R.id.weight_role_change_hint_tv);
                // Shown when a logged-in user is viewing a role other than the main one.
                roleChangeTipView.setVisibility(!isVister && !mDataEngine.isMainRole(mCurRoleInfo) ? View.VISIBLE : View.GONE);

                mViewBinding.dataHideIcon = mViewBinding.weightInfoCard.findViewById(R.id.data_hide_icon);
                mViewBinding.dataHideIcon.setVisibility(View.VISIBLE);
                mViewBinding.dataHideIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHideData = !mHideData;
                        refrshWeightView();
                    }
                });
                updateDataHideView();
                updateWeightButton();
            }

            // The quick-weigh icon follows a saved preference, and its wobble runs only while it
            // is visible, so a hidden icon leaves no animator or pending restart behind.
            if (mViewBinding.quickWeightIcon != null) {
                boolean showQuickWeight = PrefsUtil.getInstance(getContext()).getQuickWeighing();
                mViewBinding.quickWeightIcon.setVisibility(showQuickWeight ? View.VISIBLE : View.GONE);
                mViewBinding.quickWeightIcon.setOnClickListener(this);
                if (mViewBinding.quickWeightIcon.getVisibility() == View.VISIBLE) {
                    startQuickWeightAnim();
                } else {
                    stopQuickWeightAnim();
                }
            }

            HomeDataBindUtils.weightInfoBind(getContext(), mViewBinding.weightInfoCard,
                    weightEntity, lastWeightEntity, mCurRoleInfo, isVister, mHideData);
        }
        if (manager != null && manager.curCardCheck(getContext(), CardType.WEIGHT_TREND)){ // 体重趋势卡片
            if (mViewBinding.weightTrendCard != null) {
                // The trend card is hidden for visitors and for accounts whose main role has no
                // weight data at all.
                mViewBinding.weightTrendCard.setVisibility(!isVister && mHasWeightDataInThisAccount ? View.VISIBLE : View.GONE);
                mViewBinding.weightTrendCard.setOnClickListener(this);
            }
            HomeDataBindUtils.weightTrendBind(getContext(), mViewBinding.weightTrendCard,
                    weightTrendDatas, weightGoalInfo, weightTrendType);
        }
        if (manager != null && manager.curCardCheck(getContext(), CardType.WEIGHT_GOAL)){ // 目标卡片
            if (mViewBinding.goalViewCard != null) {
                mViewBinding.goalViewCard.setVisibility(isVister ? View.GONE : View.VISIBLE);
                mViewBinding.goalViewCard.setOnClickListener(this);
            }
            HomeDataBindUtils.goalInfoBind(getContext(), mViewBinding.goalViewCard, weightEntity, weightGoalInfo);
        }
        if (manager != null && manager.curCardCheck(getContext(), CardType.DRINK)){ // 饮水卡片
            if (mViewBinding.waterDrinkCard != null) {
                mViewBinding.waterDrinkEntry = mViewBinding.waterDrinkCard.findViewById(R.id.drink_entry);
                mViewBinding.waterAddIcon = mViewBinding.waterDrinkCard.findViewById(R.id.water_add_icon);
                mViewBinding.waterShortCut1 = mViewBinding.waterDrinkCard.findViewById(R.id.water_short_cut_1);
                mViewBinding.waterShortCut2 = mViewBinding.waterDrinkCard.findViewById(R.id.water_short_cut_2);
                mViewBinding.waterGoalNoneView = mViewBinding.waterDrinkCard.findViewById(R.id.water_goal_none_view);

                mViewBinding.waterDrinkEntry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toWaterDrinkPage();
                    }
                });
                mViewBinding.waterGoalNoneView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toWaterDrinkPage();
                    }
                });
                mViewBinding.waterDrinkCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toWaterDrinkPage();
                    }
                });
                mViewBinding.waterAddIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toAddWater();
                    }
                });
                // Shortcut 1 and shortcut 2 log index 0 and 1. A result that is a WaterBean means
                // a record was saved, which triggers a reload and arms the goal effect. A long
                // press opens editing for that shortcut.
                mViewBinding.waterShortCut1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobClicKUtils.calEvent(getContext(), "HOME_WATERSHORTCUT1");
                        WaterDrinkDataEngine.getInstance(getContext()).addWaterDrinkQuick(getActivity(), 0, new Date(), new WaterDrinkDataEngine.OnDataResult() {
                            @Override
                            public void onDataResult(Object o) {
                                if (o instanceof WaterBean) {
                                    onWaterAdded();
                                }
                            }
                        });
                    }
                });
                mViewBinding.waterShortCut1.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onShortCutEdit(0);
                        return true;
                    }
                });
                mViewBinding.waterShortCut2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobClicKUtils.calEvent(getContext(), "HOME_WATERSHORTCUT2");
                        WaterDrinkDataEngine.getInstance(getContext()).addWaterDrinkQuick(getActivity(), 1, new Date(), new WaterDrinkDataEngine.OnDataResult() {
                            @Override
                            public void onDataResult(Object o) {
                                if (o instanceof WaterBean) {
                                    onWaterAdded();
                                }
                            }
                        });
                    }
                });
                mViewBinding.waterShortCut2.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onShortCutEdit(1);
                        return true;
                    }
                });
            }
            HomeDataBindUtils.waterDrinkInfoBind(getActivity(),
                    mViewBinding.waterDrinkCard, mCurRoleInfo,
                    mWaterTargetBean, mWaterDrinkShortCutList, mWaterDatas);
        }
        // Runs after the water card is bound, so the wave's new fill percent is available.
        showWaterGoalCompleteAnim();
        updateDeviceNoneCardView();

        if (manager != null && manager.curCardCheck(getContext(), CardType.WEARABLE)) { // 手环卡片
            if(mViewBinding.wearableCardView != null){
                // Wearable cards appear only for the main role and only when some device or weight
                // data exists. Each card is rebound from the view model's cached value, and later
                // observer updates use this binding.
                boolean wearableMainCardVisible = !shouldShowDeviceNoneCard() && isMainRole;
                mViewBinding.wearableCardView.setVisibility(wearableMainCardVisible ? View.VISIBLE : View.GONE);
                mViewBinding.wearableCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WearableMainActivity.toWearableMainActivity(getActivity());
                    }
                });
                // Bind data into layout
                mViewBinding.wearableMainCardBinding = WearableMainCardBinding.bind(mViewBinding.wearableCardView);
                WearableMainViewModel.WearableMainData wearableMainData = mMainPageWearableViewModel.getWearableMainData();
                updateWearableMainCard(wearableMainData);
            }
        }
        if (manager != null && manager.curCardCheck(getContext(), CardType.HEART)) { // 心率卡片
            if (mViewBinding.heartCardView != null){
                boolean heartCardVisible = !shouldShowDeviceNoneCard() && isMainRole;
                mViewBinding.heartCardView.setVisibility(heartCardVisible ? View.VISIBLE : View.GONE);
                mViewBinding.heartCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HeartRateAnalysisActivity.toHeartRateAnalysisActivity(getActivity());
                    }
                });
                // Bind data into layout
                mViewBinding.heartRateCardBinding = HeartRateCardBinding.bind(mViewBinding.heartCardView);
                CardInfoBindUtils.bindHeartRateData(getContext(), mViewBinding.heartRateCardBinding, mMainPageWearableViewModel.getHeartData());
                // Each refresh decodes the bundled icon again and recolors it to the skin color
                // whenever that color differs from the fixed value.
                if ((color & 0x00ffffff) != 0x649CFD) {
                    mViewBinding.heartRateCardBinding.heartIcon.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(), R.mipmap.heart_rate_icon), color));
                }
            }
        }
        if (manager != null && manager.curCardCheck(getContext(), CardType.SLEEP)) { // 睡眠卡片
            if (mViewBinding.sleepCardView != null){
                boolean sleepCardVisible = !shouldShowDeviceNoneCard() && isMainRole;
                mViewBinding.sleepCardView.setVisibility(sleepCardVisible ? View.VISIBLE : View.GONE);
                mViewBinding.sleepCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SleepAnalysisActivity.toSleepAnalysisActivity(getActivity());
                    }
                });
                // Bind data into layout
                mViewBinding.sleepCardBinding = SleepCardBinding.bind(mViewBinding.sleepCardView);
                CardInfoBindUtils.bindSleepData(getContext(), mViewBinding.sleepCardBinding, mMainPageWearableViewModel.getSleepData());
                if ((color & 0x00ffffff) != 0x649CFD) {
                    mViewBinding.sleepCardBinding.sleepIcon.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(), R.mipmap.sleep_icon), color));
                }
            }
        }
        if (manager != null && manager.curCardCheck(getContext(), CardType.WEARABLE_SPORT)) { // 运动卡片
            if (mViewBinding.sportCardView != null){
                boolean sportCardVisible = !shouldShowDeviceNoneCard() && isMainRole;
                mViewBinding.sportCardView.setVisibility(sportCardVisible ? View.VISIBLE : View.GONE);
                mViewBinding.sportCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SportAnalysisActivity.toSportAnalysisActivity(getActivity());
                    }
                });
                // Bind data into layout
                mViewBinding.sportCardBinding = SportCardBinding.bind(mViewBinding.sportCardView);
                CardInfoBindUtils.bindSportData(getContext(), mViewBinding.sportCardBinding, mMainPageWearableViewModel.getSportData());
                if ((color & 0x00ffffff) != 0x649CFD) {
                    mViewBinding.sportCardBinding.titleIcon.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(), R.mipmap.sport_title_icon), color));
                }
            }
        }
        if (manager != null && manager.curCardCheck(getContext(), CardType.WEARABLE_STEP)) { // 步数卡片
            if (mViewBinding.stepCardView != null){
                boolean stepCardVisible = !shouldShowDeviceNoneCard() && isMainRole;
                mViewBinding.stepCardView.setVisibility(stepCardVisible ? View.VISIBLE : View.GONE);
                mViewBinding.stepCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StepAnalysisActivity.toStepAnalysisActivity(getActivity());
                    }
                });
                // Bind data into layout
                mViewBinding.stepCardBinding = StepCardBinding.bind(mViewBinding.stepCardView);
                CardInfoBindUtils.bindStepData(getContext(), mViewBinding.stepCardBinding, mMainPageWearableViewModel.getStepData());
                if ((color & 0x00ffffff) != 0x649CFD) {
                    mViewBinding.stepCardBinding.titleIcon.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(), R.mipmap.step_title_icon), color));
                }
            }
        }
        if (manager != null && manager.curCardCheck(getContext(), CardType.WEARABLE_CONSUME)) { // 热量卡片
            if (mViewBinding.caloriesCardView != null){
                boolean caloriesCardVisible = !shouldShowDeviceNoneCard() && isMainRole;
                mViewBinding.caloriesCardView.setVisibility(caloriesCardVisible ? View.VISIBLE : View.GONE);
                mViewBinding.caloriesCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CaloriesAnalysisActivity.toCaloriesAnalysisActivity(getActivity());
                    }
                });
                // Bind data into layout
                mViewBinding.caloriesCardBinding = CaloriesCardBinding.bind(mViewBinding.caloriesCardView);
                CardInfoBindUtils.bindCaloriesData(getContext(), mViewBinding.caloriesCardBinding, mMainPageWearableViewModel.getCaloriesData());
                if ((color & 0x00ffffff) != 0x649CFD) {
                    mViewBinding.caloriesCardBinding.titleIcon.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(), R.mipmap.calories_title_icon), color));
                }
            }
        }
        if (manager != null && manager.curCardCheck(getContext(), CardType.WEARABLE_BLOOD_OX)) { // 血氧卡片
            if (mViewBinding.bloodOxCardView != null){
                boolean bloodOxCardVisible = !shouldShowDeviceNoneCard() && isMainRole;
                mViewBinding.bloodOxCardView.setVisibility(bloodOxCardVisible ? View.VISIBLE : View.GONE);
                mViewBinding.bloodOxCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BloodOxAnalysisActivity.toBloodOxAnalysisActivity(getActivity());
                    }
                });
                // Bind data into layout
                mViewBinding.bloodOxCardBinding = BloodOxCardBinding.bind(mViewBinding.bloodOxCardView);
                CardInfoBindUtils.bindBloodOxData(getContext(), mViewBinding.bloodOxCardBinding, mMainPageWearableViewModel.getBloodOxData());
                if ((color & 0x00ffffff) != 0x649CFD) {
                    mViewBinding.bloodOxCardBinding.titleIcon.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(), R.mipmap.blood_ox_title_icon), color));
                }
            }
        }
        if (manager != null && manager.curCardCheck(getContext(), CardType.WEARABLE_BLOOD_SU)) { // 血糖卡片
            if (mViewBinding.bloodSugarCardView != null){
                boolean bloodSuCardVisible = !shouldShowDeviceNoneCard() && isMainRole;
                mViewBinding.bloodSugarCardView.setVisibility(bloodSuCardVisible ? View.VISIBLE : View.GONE);
                mViewBinding.bloodSugarCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BloodSugarAnalysisActivity.toBloodSugarAnalysisActivity(getActivity());
                    }
                });
                // Bind data into layout
                mViewBinding.bloodSugarCardBinding = BloodSugarCardBinding.bind(mViewBinding.bloodSugarCardView);
                CardInfoBindUtils.bindBloodSugarData(getContext(), mViewBinding.bloodSugarCardBinding, mMainPageWearableViewModel.getBloodSugarData());
                if ((color & 0x00ffffff) != 0x649CFD) {
                    mViewBinding.bloodSugarCardBinding.titleIcon.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(), R.mipmap.blood_sugar_title_icon), color));
                }
            }
        }
        if (manager != null && manager.curCardCheck(getContext(), CardType.WEARABLE_BLOOD_PR)) { // 血压卡片
            if (mViewBinding.bloodPressureCardView != null){
                boolean bloodPrCardVisible = !shouldShowDeviceNoneCard() && isMainRole;
                mViewBinding.bloodPressureCardView.setVisibility(bloodPrCardVisible ? View.VISIBLE : View.GONE);
                mViewBinding.bloodPressureCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BloodPressureAnalysisActivity.toBloodPressureAnalysisActivity(getActivity());
                    }
                });
                // Bind data into layout
                mViewBinding.bloodPressureCardBinding = BloodPressureCardBinding.bind(mViewBinding.bloodPressureCardView);
                CardInfoBindUtils.bindBloodPressureData(getContext(), mViewBinding.bloodPressureCardBinding, mMainPageWearableViewModel.getBloodPressureData());
                if ((color & 0x00ffffff) != 0x649CFD) {
                    mViewBinding.bloodPressureCardBinding.titleIcon.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(), R.mipmap.blood_pressure_title_icon), color));
                }
            }
        }

        if (manager != null && manager.curCardCheck(getContext(), CardType.BODY_CIRCUMFERENCE)) { // 围度趋势卡片
            if (mViewBinding.bodyCircumferenceCardView != null){
                boolean bodyCircumferenceVisible = !isVister;
                mViewBinding.bodyCircumferenceCardView.setVisibility(bodyCircumferenceVisible ? View.VISIBLE : View.GONE);
                mViewBinding.bodyCircumferenceCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            BodyCircumferenceMainActivity.toActivity(
                                    activity, mCurRoleInfo, mMainPageBodyCircumferenceViewModel.getTypeIndex());
                        }
                    }
                });
                // Bind data into layout
                mViewBinding.bodyCircumferenceCardBinding = BodyCircumferenceTrendCardBinding.bind(mViewBinding.bodyCircumferenceCardView);
                // Unlike the wearable icons, this icon is recolored for every skin, including the
                // default one.
                mViewBinding.bodyCircumferenceCardBinding.cardIcon.setImageBitmap(BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(getResources(), R.mipmap.body_circumference_card_title_icon), color));
                HomeDataBindUtils.bindBodyCircumferenceData(getContext(), mViewBinding.bodyCircumferenceCardBinding,
                        mMainPageBodyCircumferenceViewModel.getTrendData());
            }
        }

        if (manager != null && manager.curCardCheck(getContext(), CardType.ROPE)) {
            if(mViewBinding.ropeCardView != null){
                mViewBinding.ropeCardView.setVisibility(!isVister ? View.VISIBLE : View.GONE);
                mViewBinding.ropeCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            CommonBlePermissionDetectionActivity.Companion.toCommonBlePermissionDetectionActivity(activity, 0, new Intent(activity, RopeMainActivity.class));
                        }
                    }
                });
                // Bind data into layout
                mViewBinding.ropeMainCardBinding = RopeMainCardBinding.bind(mViewBinding.ropeCardView);
                HomeDataBindUtils.bindRopeData(getContext(), mCurRoleInfo,
                        mViewBinding.ropeMainCardBinding, mMainPageRopeViewModel.getData());
                // Plays the rope card's animation at most once: startRopeAnimation clears the
                // saved flag after the first run.
                startRopeAnimation(mViewBinding.ropeCardView);
            }
        }

        if (manager != null && manager.curCardCheck(getContext(), CardType.FOOD_RECORD)) {
            if(mViewBinding.foodRecordCard != null){
                mViewBinding.foodRecordCard.setVisibility(!isVister ? View.VISIBLE : View.GONE);
                // Bind data into layout
                mViewBinding.foodRecordCardBinding = FoodRecordCardBinding.bind(mViewBinding.foodRecordCard);
                mViewBinding.foodRecordCardBinding.getRoot().setOnClickListener(v -> {
                    Activity activity = getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, NutriscaleMainActivity.class);
                        activity.startActivity(intent);
                    }
                });
                mViewBinding.foodRecordCardBinding.foodZao.setOnClickListener(v -> {
                    // Meal slots 0 to 3 open the add screen for that meal. The scale button opens
                    // slot 0 with the scale flag set to true.
                    NutriscaleAddActivity.toActivity(getActivity(), 0, false);
                });
                mViewBinding.foodRecordCardBinding.foodWu.setOnClickListener(v -> {
                    NutriscaleAddActivity.toActivity(getActivity(), 1, false);
                });
                mViewBinding.foodRecordCardBinding.foodWan.setOnClickListener(v -> {
                    NutriscaleAddActivity.toActivity(getActivity(), 2, false);
                });
                mViewBinding.foodRecordCardBinding.foodPlus.setOnClickListener(v -> {
                    NutriscaleAddActivity.toActivity(getActivity(), 3, false);
                });
                mViewBinding.foodRecordCardBinding.foodScale.setOnClickListener(v -> {
                    if (getActivity() != null) {
                        NutriscaleAddActivity.toActivity(getActivity(), 0, true);
                    }
                });
                HomeDataBindUtils.bindFoodData(getContext(), mCurRoleInfo, mViewBinding.foodRecordCardBinding, mMainPageFoodViewModel.getData());
            }
        }

        if (manager != null && manager.curCardCheck(getContext(), CardType.INTERMITTENT_FASTING)) {
            if(mViewBinding.intermittentFastingCard != null){
                // The fasting card is shown only to a logged-in main role.
                mViewBinding.intermittentFastingCard.setVisibility(!isVister && isMainRole ? View.VISIBLE : View.GONE);
                mViewBinding.intermittentFastingCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            MainPageIntermittentFastingViewModel.IntermittentFastingInfo fastingInfo = mMainPageIntermittentFastingViewModel.getData();
                            // A state of 0 means no active plan, so the tap opens the plan list
                            // instead of the running plan.
                            boolean hasPlan = fastingInfo != null && fastingInfo.state != 0;
                            if (hasPlan) {
                                IntermittentFastingMainActivity.toActivity(activity);
                            } else {
                                IntermittentFastingPlanListActivity.toActivity(activity);
                            }
                        }
                    }
                });
                // Bind data into layout
                mViewBinding.intermittentFastingCardBinding = IntermittentFastingMainCardBinding.bind(mViewBinding.intermittentFastingCard);
                HomeDataBindUtils.bindIntermittentFastingData(getContext(), mCurRoleInfo, mViewBinding.intermittentFastingCardBinding, mMainPageIntermittentFastingViewModel.getData());
            }
        }
    }

    /**
     * Spins the connecting icon through 0 to 360 degrees once per second until stopped. Any
     * earlier animator is cancelled first, so two animators never rotate the same icon.
     */
    private void startConnectionAnim() {
        if (mConnectionAnim != null) {
            mConnectionAnim.cancel();
        }
        mConnectionAnim = ValueAnimator.ofFloat(0, 360);
        mConnectionAnim.setDuration(1000);
        mConnectionAnim.setRepeatCount(ValueAnimator.INFINITE);
        mConnectionAnim.setRepeatMode(ValueAnimator.RESTART);
        mConnectionAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (mViewBinding.wearableMainCardBinding != null) {
                    mViewBinding.wearableMainCardBinding.connectingIcon.setRotation(value);
                }
            }
        });
        mConnectionAnim.start();
    }

    private void stopConnectionAnim() {
        if (mConnectionAnim != null) {
            mConnectionAnim.cancel();
            mConnectionAnim = null;
        }
    }

    /**
     * Wobbles the quick-weigh icon for 1 second. CycleInterpolator(3) produces three sine cycles
     * from -1 to 1, mapped onto -10..30. Example: fraction 1 gives 30 degrees, fraction -1 gives
     * -10 + (-1 x 40) = -50 degrees, and the run ends at fraction 0, -10 degrees, which
     * onAnimationEnd resets to 0.
     */
    private void startQuickWeightAnim() {
        stopQuickWeightAnim();
        mQuickWeightAnim = ValueAnimator.ofFloat(-10, 30);
        mQuickWeightAnim.setDuration(1000);
        mQuickWeightAnim.setRepeatCount(0);
        mQuickWeightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (mViewBinding.quickWeightIcon != null) {
                    mViewBinding.quickWeightIcon.setRotation(value);
                }
            }
        });
        mQuickWeightAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                if (mViewBinding.quickWeightIcon != null) {
                    mViewBinding.quickWeightIcon.setRotation(0);
                    // The restart is scheduled only while the icon is visible. Hiding the icon
                    // therefore ends the loop after the current run.
                    if (mViewBinding.quickWeightIcon.getVisibility() == View.VISIBLE) {
                        // 2秒后再次开始
                        if (mQuickWeightAnimStart == null) {
                            mQuickWeightAnimStart = new Runnable() {
                                @Override
                                public void run() {
                                    if (mQuickWeightAnim != null) {
                                        mQuickWeightAnim.start();
                                    }
                                }
                            };
                        }
                        mMainHandler.postDelayed(mQuickWeightAnimStart, 2000);
                    }
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                if (mViewBinding.quickWeightIcon != null) {
                    mViewBinding.quickWeightIcon.setRotation(0);
                }
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        mQuickWeightAnim.setInterpolator(new CycleInterpolator(3));
        mQuickWeightAnim.start();
    }

    /**
     * The cancel comes first. Cancelling also fires onAnimationEnd, which can post the 2 second
     * restart, and removeCallbacks then drops that post.
     */
    private void stopQuickWeightAnim() {
        if (mQuickWeightAnim != null) {
            mQuickWeightAnim.cancel();
        }
        if (mQuickWeightAnimStart != null) {
            mMainHandler.removeCallbacks(mQuickWeightAnimStart);
        }
    }

    /**
     * Plays the rope animation only while a saved flag allows it and the fragment is visible. The
     * flag is then cleared, so later refreshes do not play it again.
     */
    private void startRopeAnimation(View ropeView) {
        if (PrefsUtil.getInstance(getContext()).getRopeCardAnimationStatus() && ropeView != null && isVisible()) {
            if (ropeAnimation != null) {
                ropeAnimation.cancel();
                ropeAnimation = null;
            }
            ropeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rope_card_animation);
            ropeView.startAnimation(ropeAnimation);
            PrefsUtil.getInstance(getContext()).setRopeCardAnimationStatus(false);
        }
    }

    //未绑定设备的提示卡片
    private void updateDeviceNoneCardView() {
        if (mViewBinding.deviceNoneCardView != null) {
            View toAddDeviceButton = mViewBinding.deviceNoneCardView.findViewById(R.id.to_add_device_tv);
            toAddDeviceButton.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
            toAddDeviceButton.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               toBindDevice();
                               MobClicKUtils.calEvent(getContext(), "HOME_ADDDEVICE");
                           }
                       }
            );
            // The button handler is set up on every call, but the card shows only when
            // shouldShowDeviceNoneCard says there is no device or weight data.
            boolean shouldShowDeviceNoneCard = shouldShowDeviceNoneCard();
            mViewBinding.deviceNoneCardView.setVisibility(shouldShowDeviceNoneCard ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * True only when the main role has no weight data, no scale is saved, no wearable is bound and
     * no rope is bound. Any one of these hides the prompt and lets the device cards show.
     */
    private boolean shouldShowDeviceNoneCard() {
        return !(mHasWeightDataInThisAccount
                || (scaleInfos != null && !scaleInfos.isEmpty())
                || mMainPageWearableViewModel.hasBoundWearable()
                || mHasBoundRopeDevice);
    }

    /**
     * Every device choice passes source 1 to the permission screen. Scales go to the scale
     * permission flow; wearables, ropes and nutrition scales go to the BLE permission check
     * followed by their search screen.
     */
    private void toBindDevice() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        new AddDeviceSelectDialog(activity, new AddDeviceSelectDialog.OpCallback() {
            @Override
            public void onScaleDeviceSelect() {
                PermissionDetectionActivity.Companion.toPermissionDetectionActivityWithSource(activity, 1);
            }

            @Override
            public void onWearableDeviceSelect() {
                CommonBlePermissionDetectionActivity.Companion.toCommonBlePermissionDetectionActivity(activity, 1,
                        new Intent(getContext(), WearableSearchActivity.class));
            }

            @Override
            public void onRopeDeviceSelect() {
                CommonBlePermissionDetectionActivity.Companion.toCommonBlePermissionDetectionActivity(activity, 1,
                        new Intent(getContext(), RopeSearchActivity.class));
            }

            @Override
            public void onNutriScaleDeviceSelect() {
                CommonBlePermissionDetectionActivity.Companion.toCommonBlePermissionDetectionActivity(activity, 1,
                        new Intent(getContext(), NutriScaleSearchActivity.class));
            }
        }).show();
    }

    private void toWeightHistory() {
        Intent it = new Intent(getActivity(), WeightRecordActivity.class);
        startActivity(it);
    }

    /**
     * Plays the particle effect once when the wave is at least full (fraction >= 1) and the flag
     * was armed by adding water. Every visible refresh clears the flag, so later refreshes do not
     * replay the effect even though the goal stays full.
     */
    private void showWaterGoalCompleteAnim() {
        if (mViewBinding.waterDrinkCard.getVisibility() == View.VISIBLE) {
            WaveView waveView = mViewBinding.waterDrinkCard.findViewById(R.id.waveview);
            View waterView = mViewBinding.waterDrinkCard.findViewById(R.id.water_amount_view);
            float currentPercent = waveView.getPrecent();
            LogUtil.i(TAG, "currentPercent : " + currentPercent + " mWaterPercent : " + mWaterPercent);
            if (currentPercent >= 1 && mShowGoalFinishAnim) {
                WaterAimCompeleteEffect.showParticleEffect(waterView);
            }
            mShowGoalFinishAnim = false;
            mWaterPercent = currentPercent;
        }
    }

    private void updateDataHideView() {
        mViewBinding.dataHideIcon.setImageResource(mHideData ? R.mipmap.eye_close : R.mipmap.eye_open);
    }

    /**
     * A skin whose main color, alpha masked off, equals the fixed value uses the bundled top
     * image; any other skin uses the drawable it supplies.
     */
    private void updateTopBk() {
        if ((SkinManager.getInstance().getColor("main_color_blue") & 0x00ffffff) == 0x649CFD) {
            mViewBinding.skinTopView.setBackgroundResource(R.mipmap.default_top_bg);
        } else {
            mViewBinding.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        }
    }

    private void updateUserIcon() {
        mViewBinding.userIcon.setBorderColor(Color.WHITE);
        mViewBinding.userIcon.setBorderWidth(getResources().getDimensionPixelSize(R.dimen.twoDp));
        updateUserInfo();
    }

    /**
     * The button says "start weighing" when a scale is saved and "bind scale" otherwise. Its
     * background is taken from the current skin on every refresh.
     */
    private void updateWeightButton() {
        if(mViewBinding.startWeightTv == null || mViewBinding.scaleActionRl == null) {
            return;
        }
        if (scaleInfos != null && !scaleInfos.isEmpty()) {
            mViewBinding.startWeightTv.setText(R.string.start_weighing);
        } else {
            mViewBinding.startWeightTv.setText(R.string.bound_scale);
        }
        mViewBinding.scaleActionRl.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
        boolean guideShowing = guideDialog != null && guideDialog.isShowing();
        boolean weightCardVisiblity = mViewBinding.weightInfoCard != null && mViewBinding.weightInfoCard.getVisibility() == View.VISIBLE;
        //前置条件：没有弹窗弹出，并且体重信息卡片处于可视位置
        if (PrefsUtil.getInstance(getContext()).isWeightGuideEnabled() && !guideShowing && weightCardVisiblity) {
            stopWeightHintAnim();
        } else {
            stopWeightHintAnim();
        }
    }

    /**
     * Moves the two arrows toward and away from each other by up to 10dp, reversing each second.
     * It also keeps the hint bubble centered above the weigh button, with y = top - bubbleHeight -
     * (max - value), so the bubble sits on the button at value = max and 20dp higher at value =
     * min. Until the button has been laid out with a non-zero size, the bubble stays hidden.
     */
    private void startWeightHintAnim() {
        if (mButtonArrowAnim != null) {
            mButtonArrowAnim.cancel();
        } else {
            final float min = ViewUtil.dip2px(getContext(), -10);
            final float max = ViewUtil.dip2px(getContext(), 10);
            mButtonArrowAnim = ValueAnimator.ofFloat(min, max);
            mButtonArrowAnim.setInterpolator(new AccelerateInterpolator());
            mButtonArrowAnim.setDuration(1000);
            mButtonArrowAnim.setRepeatCount(ValueAnimator.INFINITE);
            mButtonArrowAnim.setRepeatMode(ValueAnimator.REVERSE);
            mButtonArrowAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    mViewBinding.weightBtArrowLeft.setTranslationX(value);
                    mViewBinding.weightBtArrowRight.setTranslationX(-value);

                    int width = mViewBinding.scaleActionRl.getWidth();
                    int height = mViewBinding.scaleActionRl.getHeight();
                    int[] locations = new int[2];
                    mViewBinding.scaleActionRl.getLocationInWindow(locations);
                    if (width > 0 && height > 0) {
                        mViewBinding.mButtonHintBobble.setVisibility(View.VISIBLE);
                        int bobbleWidth = mViewBinding.mButtonHintBobble.getWidth();
                        int bobbleHeight = mViewBinding.mButtonHintBobble.getHeight();
                        mViewBinding.mButtonHintBobble.setX(locations[0] + width / 2 - bobbleWidth / 2);
                        mViewBinding.mButtonHintBobble.setY(locations[1] - bobbleHeight - (max - value));
                    } else {
                        mViewBinding.mButtonHintBobble.setVisibility(View.GONE);
                    }
                }
            });
        }
        mButtonArrowAnim.start();
    }

    /**
     * Returns the current record formatted by DataEngine for the current role, or null when there
     * is no role or no record.
     */
    public List<Map<String, Object>> getDataMap() {
        if (mCurRoleInfo != null && weightEntity != null) {
            return mDataEngine.onRoleDateItem(weightEntity, mCurRoleInfo);
        }
        return null;
    }

    /**
     * Finds the header views and sets up click handling. The API listener is this fragment, so
     * upload replies reach onSuccess below. The local receiver registered here is removed in
     * onDestroy. A banner ad is requested only when the ad config returns false, and the Presenter
     * ties the ad manager to this fragment's lifecycle. The final refrshWeightView draws the cards
     * immediately with whatever data is already present.
     */
    private void initView() {
        container = mParentView.findViewById(R.id.container);
        applovinAdContainer = mParentView.findViewById(R.id.applovin_banner_container);
        mViewBinding.addBt = mParentView.findViewById(R.id.add_bt);
        mViewBinding.userIcon = mParentView.findViewById(R.id.user_icon);
        mViewBinding.shareBt = mParentView.findViewById(R.id.share_bt);
        mViewBinding.userNameTv = mParentView.findViewById(R.id.user_name_tv);
        mViewBinding.userChagneBt = mParentView.findViewById(R.id.user_icon_view);
        mViewBinding.guestHintTv = mParentView.findViewById(R.id.guest_hint_tv);
        swipeRefreshLayout = mParentView.findViewById(R.id.swipe);
        scrollView = mParentView.findViewById(R.id.scroll_view);
        mViewBinding.mButtonHintBobble = mParentView.findViewById(R.id.start_weight_hint_booble);
        mViewBinding.skinTopView = mParentView.findViewById(R.id.skin_top_view);

        mViewBinding.addBt.setOnClickListener(this);
        mViewBinding.shareBt.setOnClickListener(this);
        mViewBinding.userChagneBt.setOnClickListener(this);

        mApi = new HttpsBusiness(instance);
        mApi.setApiImplListener(this);

        mRoleDataDBUtil = RoleDataDBUtil.getInstance(instance);
        //创建一个IntentFilter实例
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        //给intentFilter添加一个广播类型
        intentFilter.addAction(UPDATE_DATA_FNISH);
        intentFilter.addAction(ROLE_CHANGE);
        intentFilter.addAction("ADD_DATA");
        updataReceiver = new UpdataReceiver();
        localBroadcastManager.registerReceiver(updataReceiver, intentFilter);
        initSwipeLayout();
        boolean applovinAdReadyNotShowed = new AdManager().getAdConfig(getContext(), mCurRoleInfo, 2);
        LogUtil.i("OKOK_EN", "main page:" + applovinAdReadyNotShowed);
        if (!applovinAdReadyNotShowed) {
            TopOnAdManager topOnAdManager = new TopOnAdManager(new TopOnAdManager.AdLoadResult() {
                @Override
                public void onLoadSuccess() {
                }

                @Override
                public void onLoadFail() {

                }

                @Override
                public void onAdDismiss() {

                }

                @Override
                public void onAdReward() {

                }
            });
            topOnAdManager.showBannerAd(getActivity(), applovinAdContainer, TopOnAdManager.BannerAdType.MAIN_PAGE);
            getLifecycle().addObserver(new Presenter(topOnAdManager));
        }
        refrshWeightView();
    }

    /**
     * Opens the shortcut settings in edit mode for the long-pressed slot, 0 or 1.
     */
    private void onShortCutEdit(int position) {
        Intent intent = new Intent(getActivity(), WaterDrinkShortCutSettingsActivity.class);
        intent.putExtra("is_modify_shortcut", true);
        intent.putExtra("short_cut_index", position);
        startActivity(intent);
    }

    /**
     * Arms the goal effect, then reloads through the main handler so loadData starts on the main
     * thread whatever thread the save callback used.
     */
    private void onWaterAdded() {
        mShowGoalFinishAnim = true;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    /**
     * Opens the shortcut settings in add mode with the current time, which is why onResume checks
     * that screen's success flag on return.
     */
    private void toAddWater() {
        MobClicKUtils.calEvent(getContext(), "HOME_WATERADD");
        Intent intent = new Intent(getActivity(), WaterDrinkShortCutSettingsActivity.class);
        intent.putExtra("is_modify_shortcut", false);
        intent.putExtra("date", new Date().getTime());
        startActivity(intent);
    }

    private void toWaterDrinkPage() {
        MobClicKUtils.calEvent(getContext(), "HOME_WATER");
        Intent intent = new Intent(getContext(), WaterDrinkMainActivity.class);
        startActivity(intent);
    }

    /**
     * Cancelling keeps the animator for reuse, and hiding the bubble removes the last position the
     * animation gave it.
     */
    private void stopWeightHintAnim() {
        if (mButtonArrowAnim != null) {
            mButtonArrowAnim.cancel();
        }
        mViewBinding.mButtonHintBobble.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Undoes the setup from onCreate and initView: EventBus, the local receiver and the worker
     * thread. It also removes a pending quick-weigh restart, stops the spinner, releases APNG
     * resources and closes any paying dialog, so nothing runs against the dead fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        localBroadcastManager.unregisterReceiver(updataReceiver);
        mAsyncThread.quitSafely();
        if (mQuickWeightAnimStart != null) {
            mMainHandler.removeCallbacks(mQuickWeightAnimStart);
        }
        stopConnectionAnim();
        ImageLoad.destroyApng();
        if (mPayDialog != null){
            mPayDialog.dismiss();
            mPayDialog = null;
        }
    }

    /**
     * Accepts at most one refresh per 60 seconds. Example: with currTime 0 any pull passes; a pull
     * 30 seconds after an accepted one gives r = 30 and only stops the spinner. An accepted pull
     * syncs role data and account info and reloads when the info sync finishes. The spinner itself
     * is stopped when the UPDATE_DATA_FNISH broadcast arrives.
     */
    private void initSwipeLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtil.i(TAG, "++onRefresh()+++");
                long c = System.currentTimeMillis();
                // Integer division truncates, so 59.9 seconds counts as 59 and is still rejected.
                long r = (c - currTime) / 1000;
                if (r < 60) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                currTime = c;
                SyncBusiness.getInstance(getActivity()).syncRefreshRoleDatas();
                SyncBusiness.getInstance(getContext()).syncInfoV2(mCurRoleInfo, new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                });
            }
        });
    }

    /**
     * A visitor gets a gender-based placeholder icon, the tourist name and the guest hint, and the
     * share and card-set buttons are hidden. An account role gets its own icon and nickname, with
     * the buttons shown and the hint hidden. An icon loading error is only printed, so the rest of
     * the header still updates.
     */
    private void updateUserInfo() {
        //游客还是正式账号的显示
        if (mDataEngine.currentIsVisitor()) {
            if (mCurRoleInfo.getSex().equals("女")) {
                new ImageBusiness(getActivity()).setIcon(mViewBinding.userIcon, "", R.mipmap.gender_f_sel);
            } else {
                new ImageBusiness(getActivity()).setIcon(mViewBinding.userIcon, "", R.mipmap.gender_m_sel);
            }

            mViewBinding.userNameTv.setText(getString(R.string.tourist));
            mViewBinding.shareBt.setVisibility(View.GONE);
            mViewBinding.addBt.setVisibility(View.GONE);
            mViewBinding.guestHintTv.setVisibility(View.VISIBLE);
        } else {
            try {
                DataEngine.setUserLogV2(getActivity(), mCurRoleInfo.getIcon_image_path(), mViewBinding.userIcon, mCurRoleInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mViewBinding.userNameTv.setText(mCurRoleInfo.getNickname());
            mViewBinding.shareBt.setVisibility(View.VISIBLE);
            mViewBinding.addBt.setVisibility(View.VISIBLE);
            mViewBinding.guestHintTv.setVisibility(View.GONE);
        }
        LogUtil.i(TAG, "role : " + mCurRoleInfo);
    }

    /**
     * Finds the tapped view by identity against the holder's fields. Card taps open the matching
     * detail screens.
     */
    @Override
    public void onClick(View v) {
        if (v == mViewBinding.userChagneBt) {
            //展现账户列表
            showRolePop();
            MobClicKUtils.calEvent(getContext(), "HOME_SWITCHMEMBER");
        } else if (v == mViewBinding.shareBt) {
            MobClicKUtils.calEvent(getContext(), "HOME_SHARING");
            //判断是否为正式账号
            if (mDataEngine.isAccountLogined()) {
                toShare();
                return;
            }
        } else if (v == mViewBinding.addBt) {
            //切换卡片界面
            MainPageCardSetActivity.Companion.toMainPageCardSetActivity(getContext());
            MobClicKUtils.calEvent(getContext(), "HOME_MANAGE");
            return;
        } else if (v == mViewBinding.weightTrendCard){
            // 跳转趋势图页面
            MobClicKUtils.calEvent(getContext(), "HOME_SCALETREND");
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                TrendActivity.toTrendActivity(activity, mCurRoleInfo.getId(), weightTrendType);
            }
        } else if (v == mViewBinding.scaleActionRl){
            // The request code tells the permission screen why it was opened: 2 when no scale is
            // saved (add a scale), 4 when one exists (start weighing). The weigh-button hint is
            // turned off for good once the button is used.
            int requestCode;
            if (scaleInfos == null || scaleInfos.isEmpty()) {
                MobClicKUtils.calEvent(getContext(), "HOME_ADDSCALE");
                requestCode = 2;
            } else {
                MobClicKUtils.calEvent(getContext(), "HOME_WEIGHING");
                requestCode = 4;
            }
            PrefsUtil.getInstance(getContext()).setWeightGuideEnabled(false);
            PermissionDetectionActivity.Companion.toPermissionDetectionActivityWithSource(getActivity(), requestCode);
            return;
        }else if (v == mViewBinding.weightInfoCard){
            // 跳转报告详情
            MobClicKUtils.calEvent(getContext(), "HOME_WEIGHTREPORT");
            Activity activity = getActivity();
            // The report opens only for a record with a positive weight, and that record is sent
            // to the report screen in the intent.
            if (activity == null || weightEntity == null || !(weightEntity.getWeight() > 0)) {
                return;
            }
            Intent intent = new Intent(activity, ReportDetailActivity.class);
            intent.putExtra(HistoryRecyclerviewAdapter.ITEM_DATA, weightEntity);
            activity.startActivity(intent);
            return;
        } else if (v == mViewBinding.goalViewCard){
            // 跳转目标页
            MobClicKUtils.calEvent(getContext(), "HOME_WEIGHTGOAL");
            FragmentActivity activity = getActivity();
            // With no goal yet the set-goal screen opens in "ADD" mode for the current role; an
            // existing goal opens the goal manager.
            if (weightGoalInfo == null && activity != null) {
                Intent it = new Intent(activity, WeightTargetSetActivity.class);
                it.putExtra("REQUST_UPDATE", "ADD");
                it.putExtra("REQUST_MSG", mCurRoleInfo);
                startActivity(it);
            } else if (activity != null) {
                WeightTargetManageActivity.toWeightTargetManageActivity(activity);
            }
        } else if (mViewBinding.quickWeightIcon == v) {
            // Choosing quick weighing saves the preference and reloads, and refrshWeightView then
            // shows or hides the quick-weigh icon.
            QustWeightSelectDialog qustWeightSelectDialog = new QustWeightSelectDialog(getContext());
            qustWeightSelectDialog.seOnChangedListener(new OnQustWeightChangedListener() {
                @Override
                public void OnChanged(View view, boolean checked) {
                    PrefsUtil.getInstance(getContext()).setQuickWeighing(checked);
                    loadData();
                }
            });
            return;
        }
    }

    /**
     * Builds the share image from a layout that is never attached. The header, the weight, goal
     * and trend cards and the wearable cards are filled from the same fields as the page. A QR
     * code is rendered at 1200x1200 into a cache file with the logo in the middle. The view is
     * then measured exactly to the screen size and laid out by hand, because a detached view has
     * no size until that is done, and only then is the bitmap generated.
     */
    private void toShare() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        final LoadDialog loadDialog = LoadDialog.getShowDialog(context);
        loadDialog.show();

        View shareView = LayoutInflater.from(context).inflate(R.layout.home_share, null, false);
        View skinTopView = shareView.findViewById(R.id.skin_top_view);
        View weightInfoCard = shareView.findViewById(R.id.weight_info_card);
        View goalCard = shareView.findViewById(R.id.goal_card);
        ScrollView scrollView = shareView.findViewById(R.id.scroll_view);
        ImageView appQrCodeImg = shareView.findViewById(R.id.app_qrcode_img);
        CircleImageView userIcon = shareView.findViewById(R.id.user_icon);
        TextView userNameTv = shareView.findViewById(R.id.user_name_tv);
        LinearLayout cardContainer = shareView.findViewById(R.id.card_container);
        View weightTrendCard = shareView.findViewById(R.id.weight_trend_card);

        userNameTv.setText(mCurRoleInfo != null ? mCurRoleInfo.getNickname() : "");
        boolean isTourist = mDataEngine.currentIsVisitor();
        if (isTourist) {
            if (mCurRoleInfo != null && mCurRoleInfo.getSex().equals("女")) {
                // 女
                new ImageBusiness(context).setIcon(userIcon, "", R.mipmap.vis_woman);
            } else {
                new ImageBusiness(context).setIcon(userIcon, "", R.mipmap.visitor_logo);
            }
        } else {
            try {
                DataEngine.setUserLogV2(context, mCurRoleInfo != null ? mCurRoleInfo.getIcon_image_path() : "", userIcon, mCurRoleInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int color = SkinManager.getInstance().getColor("main_color_blue");
        userIcon.setBorderColor(color);
        userIcon.setBorderWidth(getResources().getDimensionPixelSize(R.dimen.twoDp));

        if ((color & 0x00ffffff) == 0x649CFD) {
            skinTopView.setBackgroundResource(R.mipmap.default_top_bg);
        } else {
            skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        }
        try {
            String path = new File(context.getCacheDir(), "okok.png").getCanonicalPath();
            QRCodeUtil.createQRImage(ShareUtils2.SHARE_APP_LINK, 1200, 1200,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.logo_v2),
                    path);
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            appQrCodeImg.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 体重信息卡片
        if (manager != null && manager.curCardCheck(getContext(), CardType.WEIGHT_STATUS)) {
            weightInfoCard.setVisibility(View.VISIBLE);
            // The snapshot hides the history and weigh buttons and always shows real values,
            // whatever the eye toggle says.
            weightInfoCard.findViewById(R.id.weight_history_bt).setVisibility(View.GONE);
            View v = weightInfoCard.findViewById(R.id.start_weight_bt);
            if (v != null) {
                v.setVisibility(View.GONE);
            }
            HomeDataBindUtils.weightInfoBind(context, weightInfoCard,
                    weightEntity, lastWeightEntity, mCurRoleInfo, isTourist, false);
        } else {
            weightInfoCard.setVisibility(View.GONE);
        }

        // 目标卡片
        if (manager != null && manager.curCardCheck(getContext(), CardType.WEIGHT_GOAL)) {
            goalCard.setVisibility(View.VISIBLE);
            HomeDataBindUtils.goalInfoBind(context, goalCard, weightEntity, weightGoalInfo);
        } else {
            goalCard.setVisibility(View.GONE);
        }

        // 体重趋势卡片
        if (manager != null && manager.curCardCheck(getContext(), CardType.WEIGHT_TREND)) {
            weightTrendCard.setVisibility(View.VISIBLE);
            HomeDataBindUtils.weightTrendBind(context, weightTrendCard,
                    weightTrendDatas, weightGoalInfo, weightTrendType);
        } else {
            weightTrendCard.setVisibility(View.GONE);
        }
        //添加手环数据信息点
        addWearableCardToShare(cardContainer);

        int realScreenWidth = ScreenUtils.getScreenWidth(context);
        int realScreenHeight = ScreenUtils.getScreenHeight(context);
        int width = View.MeasureSpec.makeMeasureSpec(realScreenWidth, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(realScreenHeight, View.MeasureSpec.EXACTLY);
        shareView.measure(width, height);
        int measuredHeight = shareView.getMeasuredHeight();
        shareView.layout(0, 0, shareView.getMeasuredWidth(), measuredHeight);
        ShareUtils.generateShareBitmapFromLayout(context, scrollView, new ShareUtils.BitmapGenCallback() {
            @Override
            public void onBitmapGot(String filePath) {
                loadDialog.dismiss();
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    new SharePreviewDialog(activity, filePath, 2).show();
                }
            }

            @Override
            public void onFail() {
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Adds the enabled wearable cards to the share layout using the home page's rules: main role
     * only, and only when some device or weight data exists. The main wearable card also hides its
     * disconnect area, options and battery icon, which mean nothing in a still image.
     */
    private void addWearableCardToShare(LinearLayout mCardContainer) {
        if (mCardContainer != null) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            mDataEngine.currentIsVisitor();
            RoleInfo mainRole = mDataEngine.getMainRole();
            boolean isMainRole = mainRole != null && mCurRoleInfo != null && mainRole.getId() == mCurRoleInfo.getId();
            boolean shouldShowDeviceNoneCard = shouldShowDeviceNoneCard();
            LayoutInflater inflater = LayoutInflater.from(context);
            if(!shouldShowDeviceNoneCard && isMainRole) {
                if (manager != null && manager.curCardCheck(getContext(), CardType.WEARABLE)) {
                    WearableMainCardBinding wearableMainCardBinding = WearableMainCardBinding.inflate(inflater, mCardContainer, false);
                    CardInfoBindUtils.bindWearableMainCardConnectionState(context, wearableMainCardBinding, mMainPageWearableViewModel.getWearableConnectionState(), mMainPageWearableViewModel.getBoundWearable());
                    CardInfoBindUtils.bindWearableMainCardInfo(context, wearableMainCardBinding, mMainPageWearableViewModel.getWearableMainData());
                    wearableMainCardBinding.disconnectView.setVisibility(View.GONE);
                    wearableMainCardBinding.optionMore.setVisibility(View.GONE);
                    wearableMainCardBinding.batteryIcon.setVisibility(View.GONE);
                    mCardContainer.addView(wearableMainCardBinding.getRoot());
                }
            }
            if(!shouldShowDeviceNoneCard && isMainRole) {
                if (manager != null && manager.curCardCheck(getContext(), CardType.HEART)) {
                    HeartRateCardBinding heartRateCardBinding = HeartRateCardBinding.inflate(inflater, mCardContainer, false);
                    CardInfoBindUtils.bindHeartRateData(context, heartRateCardBinding, mMainPageWearableViewModel.getHeartData());
                    mCardContainer.addView(heartRateCardBinding.getRoot());
                }
            }
            if(!shouldShowDeviceNoneCard && isMainRole) {
                if (manager != null && manager.curCardCheck(getContext(), CardType.SLEEP)) {
                    SleepCardBinding sleepCardBinding = SleepCardBinding.inflate(inflater, mCardContainer, false);
                    CardInfoBindUtils.bindSleepData(context, sleepCardBinding, mMainPageWearableViewModel.getSleepData());
                    mCardContainer.addView(sleepCardBinding.getRoot());
                }
            }
            if(!shouldShowDeviceNoneCard && isMainRole) {
                if (manager != null && manager.curCardCheck(getContext(), CardType.WEARABLE_SPORT)) {
                    SportCardBinding sportCardBinding = SportCardBinding.inflate(inflater, mCardContainer, false);
                    CardInfoBindUtils.bindSportData(context, sportCardBinding, mMainPageWearableViewModel.getSportData());
                    mCardContainer.addView(sportCardBinding.getRoot());
                }
            }
            if(!shouldShowDeviceNoneCard && isMainRole) {
                if (manager != null && manager.curCardCheck(getContext(), CardType.WEARABLE_STEP)) {
                    StepCardBinding stepCardBinding = StepCardBinding.inflate(inflater, mCardContainer, false);
                    CardInfoBindUtils.bindStepData(context, stepCardBinding, mMainPageWearableViewModel.getStepData());
                    mCardContainer.addView(stepCardBinding.getRoot());
                }
            }
            if(!shouldShowDeviceNoneCard && isMainRole) {
                if (manager != null && manager.curCardCheck(getContext(), CardType.WEARABLE_CONSUME)) {
                    CaloriesCardBinding caloriesCardBinding = CaloriesCardBinding.inflate(inflater, mCardContainer, false);
                    CardInfoBindUtils.bindCaloriesData(context, caloriesCardBinding, mMainPageWearableViewModel.getCaloriesData());
                    mCardContainer.addView(caloriesCardBinding.getRoot());
                }
            }
            if(!shouldShowDeviceNoneCard && isMainRole) {
                if (manager != null && manager.curCardCheck(getContext(), CardType.WEARABLE_BLOOD_OX)) {
                    BloodOxCardBinding bloodOxCardBinding = BloodOxCardBinding.inflate(inflater, mCardContainer, false);
                    CardInfoBindUtils.bindBloodOxData(context, bloodOxCardBinding, mMainPageWearableViewModel.getBloodOxData());
                    mCardContainer.addView(bloodOxCardBinding.getRoot());
                }
            }
            if(!shouldShowDeviceNoneCard && isMainRole) {
                if (manager != null && manager.curCardCheck(getContext(), CardType.WEARABLE_BLOOD_SU)) {
                    BloodSugarCardBinding bloodSugarCardBinding = BloodSugarCardBinding.inflate(inflater, mCardContainer, false);
                    CardInfoBindUtils.bindBloodSugarData(context, bloodSugarCardBinding, mMainPageWearableViewModel.getBloodSugarData());
                    mCardContainer.addView(bloodSugarCardBinding.getRoot());
                }
            }
            if(!shouldShowDeviceNoneCard && isMainRole) {
                if (manager != null && manager.curCardCheck(getContext(), CardType.WEARABLE_BLOOD_PR)) {
                    BloodPressureCardBinding bloodPressureCardBinding = BloodPressureCardBinding.inflate(inflater, mCardContainer, false);
                    CardInfoBindUtils.bindBloodPressureData(context, bloodPressureCardBinding, mMainPageWearableViewModel.getBloodPressureData());
                    mCardContainer.addView(bloodPressureCardBinding.getRoot());
                }
            }
        }
    }

    /**
     * Opens the goal manager; does nothing when the fragment is detached.
     */
    private void setOrModifyGoal() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        WeightTargetManageActivity.toWeightTargetManageActivity(activity);
    }

    /**
     * The dialog window is resized after show() to 70% of the screen height. Example: a 2400 px
     * tall screen gives a 1680 px dialog.
     */
    public void showRolePop() {
        final UserSwitchDialogV2 dialog = new UserSwitchDialogV2(getActivity());
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        if(dialogWindow != null){
            WindowManager.LayoutParams attrs = dialogWindow.getAttributes();
            if(attrs != null){
               attrs.height = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.7f);
                dialogWindow.setAttributes(attrs);
            }
        }
        MobClicKUtils.calEvent(getContext(), "ADDNEWROLE_DISPALY");
    }

    /**
     * Reloads only when the current role id actually changed, and 0 stands in for a missing role
     * on either side. Example: going from role 5 to role 7 reloads and refreshes the widgets,
     * while 5 to 5 does nothing. judgeSynch can start a full sync when the new account's data is
     * not loaded yet.
     */
    private void roleChange() {
        int oldRoleId = 0;
        if (mCurRoleInfo != null) {
            oldRoleId = mCurRoleInfo.getId();
        }
        loadRoleInfo();
        int newRoleId = 0;
        if (mCurRoleInfo != null) {
            newRoleId = mCurRoleInfo.getId();
        }
        LogUtil.i(TAG, "oldRoleId : " + oldRoleId + " newRoleId : " + newRoleId);
        if (oldRoleId != newRoleId) {
            loadData();
            //角色变换的时候加载数据
            judgeSynch();
            Context context = getContext();
            if (context != null) {
                WidgetsUtil.INSTANCE.sendNotify(context, AppWidgetSmallDataFoodsProvider.class.getName());
                WidgetsUtil.INSTANCE.sendNotify(context, AppWidgetSmallDataWeightProvider.class.getName());
                WidgetsUtil.INSTANCE.sendNotify(context, AppWidgetWeekWeightProvider.class.getName());
            }
        }
    }

    /**
     * Handles the three local broadcasts registered in initView. A sync-finished broadcast updates
     * the widget data, reloads only when the account data is loaded and the fragment is added, and
     * always stops the pull spinner. ADD_DATA re-places the cards and reloads.
     */
    private class UpdataReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(UPDATE_DATA_FNISH)) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    com.solbevio.btcontrol.app_widgets.DataUtil.INSTANCE.initWeightWidgetsData(activity);
                }
                if (DataEngine.getInstance(getActivity()).isCurrentAccountDataLoaded() && isAdded()) {
                    loadData();
                }
                swipeRefreshLayout.setRefreshing(false);
            } else if (intent.getAction().equals(ROLE_CHANGE)) {
                LogUtil.i(TAG, "receive ROLE_CHANGE");
                roleChange();
            } else if (TextUtils.equals(intent.getAction(), "ADD_DATA")) {
                Context context1 = getContext();
                if (manager != null && context1 != null) {
                    manager.updateCards(context1, mViewBinding);
                    loadData();
                }
            }
        }
    }

    /**
     * Handles replies to uploads made through mApi. The reply is turned into WeightEntity[] by a
     * Gson round trip. The first item's server id is written onto the local record that has the
     * same role id and weight time. An empty array or no matching local record changes nothing.
     */
    @Override
    public void onSuccess(Object t, Type type) {
        if (t != null) {
            Gson mGson = new Gson();
            WeightEntity[] dataJson = mGson.fromJson(mGson.toJson(t), WeightEntity[].class);
            if (dataJson.length > 0) {
                WeightEntity enity = mRoleDataDBUtil.findRoleDataByRoleIdAndTime(dataJson[0].getRole_id(), dataJson[0].getWeight_time());
                if (enity != null) {
                    enity.setId(dataJson[0].getId());
                    enity.setRole_id(dataJson[0].getRole_id());
                    mRoleDataDBUtil.modifyRoleDataByTime(enity);
                }
            }
        }
    }

    @Override
    public void onFailure(String msg, int code) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * After a wearable sync the card set may change, so the cards are re-placed before the data
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWearableDataSyncCompelete(WearableDataSyncCompeleteEvent event){
        if(manager != null && mViewBinding != null) {
            manager.updateCards(getContext(), mViewBinding);
        }
        loadData();
    }

    /**
     * Only the wearable view model reloads; its LiveData observers then update the wearable cards
     * without a full page reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWearableDataUpdate(WearableUpdateEvent event){
        if(mMainPageWearableViewModel != null) {
            mMainPageWearableViewModel.loadData();
        }
    }

    /**
     * Card settings were changed elsewhere, so the cards are re-placed and all data is reloaded
     * into them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainCardSettingChanged(MainCardSettingChangeEvent event){
        if(manager != null && mViewBinding != null) {
            manager.updateCards(getContext(), mViewBinding);
        }
        loadData();
    }

}
