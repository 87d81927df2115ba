/*
 * Water main page, opened from the home water card. It shows today's intake against the day's
 * target in the glass of the chosen drink character, the three quick shortcuts (tap adds, long
 * press edits), today's records (edit mode deletes them), the current drinking streak and the
 * average of the last seven days. From here the user reaches the target, the settings, the drink
 * characters, the statistics, the drink history and the add-drink screen, and can share today's summary as an image.
 * Everything is read from the local tables on a worker thread and bound on the UI thread; the page
 * reloads on every resume, so changes made on the screens it opens show on return.
 */
package com.solbevio.waterdrink.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.QRCodeUtil;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ShareUtils2;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.DrinkTypeBean;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WaterBean;
import com.solbevio.mode.WaterTargetBean;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.databinding.DrinkRecordItemBinding;
import com.solbevio.waterdrink.databinding.WaterDrinkMainActivityBinding;
import com.solbevio.waterdrink.databinding.WaterDrinkShareLayoutBinding;
import com.solbevio.waterdrink.databinding.WaterGoalSetGuideBinding;
import com.solbevio.waterdrink.databinding.WaterShortCutGuideBinding;
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine;
import com.solbevio.waterdrink.dialog.SharePreviewDialog;
import com.solbevio.waterdrink.model.DrinkRoleInfo;
import com.solbevio.waterdrink.model.DrinkTypeInfo;
import com.solbevio.waterdrink.model.WaterDrinkShortCut;
import com.solbevio.waterdrink.model.WaterDrinkShortCutList;
import com.solbevio.waterdrink.utils.ShareUtils;
import com.solbevio.waterdrink.utils.UnitStr;
import com.solbevio.waterdrink.view.WaveView;
import com.example.lib_skin.SkinManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields filled by loadData are the shared state: updateViews draws the page from them, and
 * toShare reads the same values to build the share image, so a share shows whatever the last
 * completed load produced.
 */
public class WaterDrinkMainActivity extends SimpleActivity {
    private static final String TAG = "WaterDrinkMainActivity";

    /** The streak average covers today and the six days before it. */
    private static final int AVG_DAYS = 7;

    private WaterDrinkMainActivityBinding bind;
    private WaterDrinkDataEngine mEngine;
    private WaterGoalSetGuideBinding mGoalGuideBind;
    /**
     * Each guide binding is non-null only while its overlay is attached to the root view.
     */
    private WaterShortCutGuideBinding mShortCutGuideBind;

    /**
     * Toggled by the edit button; unlike the history screen it survives reloads, so rows keep
     * their delete icons after a delete.
     */
    private boolean mEditMode = false;
    /**
     * Set on the first server request for a target and never cleared, so that request happens at
     * most once per activity instance.
     */
    private boolean mTargetRequested = false;

    // Results of the last load, written on the UI thread only.
    private WaterTargetBean mTargetBean;
    private List<WaterBean> mTodayRecords = new ArrayList<>();
    private Map<Long, DrinkTypeInfo> mDrinkTypes = new HashMap<>();
    /**
     * May be null; bindShortCuts then hides all three shortcut views.
     */
    private WaterDrinkShortCutList mShortCutList;
    /**
     * May be null; bindProgress then uses the fixed default mask image.
     */
    private DrinkRoleInfo mDrinkRole;
    private int mContinusDays;
    private int mAvgAmount;

    public static void toWaterDrinkMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WaterDrinkMainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = WaterDrinkMainActivityBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        // The status bar height as top padding keeps the content below the status bar.
        bind.getRoot().setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        mEngine = WaterDrinkDataEngine.getInstance(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made in the target, settings, character and
        // add-drink screens.
        loadData();
    }

    private RoleInfo getMainRole() {
        return DataEngine.getInstance(this).getMainRole();
    }

    /**
     * Returns 0 when no main role exists.
     */
    private int getAccountId() {
        RoleInfo role = getMainRole();
        return role != null ? role.getAccount_id() : 0;
    }

    private void initViews() {
        bind.backImg.setOnClickListener(v -> finish());
        bind.settingIcon.setOnClickListener(v -> WaterSetActivity.Companion.toWaterSetActivity(this));
        bind.shareIcon.setOnClickListener(v -> toShare());
        View.OnClickListener toRoles = v -> DrinkRoleActivity.toDrinkRoleActivity(this);
        bind.skinSetView.setOnClickListener(toRoles);
        bind.skinSetImg.setOnClickListener(toRoles);
        bind.waterGoalInfoView.setOnClickListener(v -> WaterTargetActivity.Companion.toWaterTargetActivity(this));
        bind.waterAmountTipIcon.setOnClickListener(v -> AboutWaterTargetActivity.Companion.toAboutWaterTargetActivity(this));
        View.OnClickListener toStatistics = v -> WaterDrinkStatisticsActivity.toWaterDrinkStatisticsActivity(this);
        bind.avgDrinkView.setOnClickListener(toStatistics);
        bind.continusDrinkView.setOnClickListener(toStatistics);
        bind.recordAllTv.setOnClickListener(v -> WaterDrinkHistoryActivity.toWaterDrinkHistoryActivity(this));
        bind.waterAddIcon.setOnClickListener(v -> toAddWater());
        bind.editTv.setOnClickListener(v -> {
            mEditMode = !mEditMode;
            bindRecords();
        });

        // Array position is the shortcut index passed on: a tap adds that shortcut's drink, a long
        // press opens its editor.
        LinearLayout[] shortCutViews = {bind.waterShortCut1, bind.waterShortCut2, bind.waterShortCut3};
        for (int i = 0; i < shortCutViews.length; i++) {
            final int index = i;
            shortCutViews[i].setOnClickListener(v -> addQuick(index));
            shortCutViews[i].setOnLongClickListener(v -> {
                // A long press also dismisses the shortcut guide, which turns it off for good.
                hideShortCutGuide();
                toEditShortCut(index);
                return true;
            });
        }

        int mainColor = getWaterMainColor();
        // Keeps the RGB bits and sets the alpha byte: 0x19 is about 10 percent opacity, 0x4C about
        // 30 percent; a main colour of 0xFF3366CC gives 0x193366CC here and 0x4C3366CC for the
        // second wave.
        bind.waveview.setBackgroundColor((mainColor & 0x00FFFFFF) | 0x19000000);
        bind.waveview.setWaveColor1(mainColor);
        bind.waveview.setWaveColor2((mainColor & 0x00FFFFFF) | 0x4C000000);
        // The header date is set once at creation from the current time.
        bind.dateTv.setText(TimeUtil.formatDateTime(new Date(), TimeUtil.TIME_FORMAT_EN_6));
        bind.continusDrinkLabel.setText(R.string.water_continuous_days);
        bind.avgDrinkLabel.setText(R.string.drink_daily_aver);
    }

    /**
     * The skin's main colour, or the module's own water colour while the default theme is on.
     */
    private int getWaterMainColor() {
        int color = SkinManager.getInstance().getColor("main_color_blue");
        // Only the RGB part is compared, so the skin colour's alpha does not affect the switch to
        // the module colour.
        if ((color & 0xFFFFFF) == 0x649CFD) {
            color = getResources().getColor(R.color.water_main_color);
        }
        return color;
    }

    private void toAddWater() {
        Intent intent = new Intent(this, WaterDrinkShortCutSettingsActivity.class);
        intent.putExtra(WaterDrinkShortCutSettingsActivity.EXTRA_IS_MODIFY_SHORTCUT, false);
        // The current time in milliseconds is passed as the drink's date.
        intent.putExtra(WaterDrinkShortCutSettingsActivity.EXTRA_DATE, new Date().getTime());
        startActivity(intent);
    }

    private void toEditShortCut(int index) {
        Intent intent = new Intent(this, WaterDrinkShortCutSettingsActivity.class);
        intent.putExtra(WaterDrinkShortCutSettingsActivity.EXTRA_IS_MODIFY_SHORTCUT, true);
        // Editing needs the shortcut index (0 to 2) instead of a date.
        intent.putExtra(WaterDrinkShortCutSettingsActivity.EXTRA_SHORT_CUT_INDEX, index);
        startActivity(intent);
    }

    private void addQuick(int index) {
        // Adds the indexed shortcut's drink at the current time; only a WaterBean result counts as
        // success and triggers a reload.
        mEngine.addWaterDrinkQuick(this, index, new Date(), result -> {
            if (result instanceof WaterBean && !isFinishing() && !isDestroyed()) {
                loadData();
            }
        });
    }

    private void loadData() {
        final RoleInfo role = getMainRole();
        if (role == null) {
            return;
        }
        // Shortcuts are looked up by account id; every other query uses the role id.
        final int accountId = role.getAccount_id();
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                Date today = new Date();
                // Today's key is computed afresh on each load rather than once at creation.
                String day = TimeUtil.formatDateTime(today, "yyyy-MM-dd");
                // Start of the average window: AVG_DAYS - 1 = 6 days before today, so when today
                // is day 10 of a month the window starts on day 4.
                String avgStart = TimeUtil.formatDateTime(TimeUtil.getBeforeOrAfterDate(today, -(AVG_DAYS - 1)), "yyyy-MM-dd");
                final WaterTargetBean target = mEngine.getWaterTargetBeanSync(WaterDrinkMainActivity.this, role.getId(), day);
                // The same day as start and end limits the query to today's records.
                final List<WaterBean> records = mEngine.getWaterDataSync(WaterDrinkMainActivity.this, role.getId(), day, day);
                final Map<Long, DrinkTypeInfo> types = new HashMap<>();
                List<DrinkTypeBean> beans = mEngine.getAllDrinkTypesSync(WaterDrinkMainActivity.this);
                if (beans != null) {
                    for (DrinkTypeBean bean : beans) {
                        // A later bean with the same id replaces an earlier one in the map.
                        types.put(bean.getId(), mEngine.convertDrinkTypeBeanToInfo(WaterDrinkMainActivity.this, bean));
                    }
                }
                final WaterDrinkShortCutList shortCuts = mEngine.getWaterDrinkShortCuts(WaterDrinkMainActivity.this, accountId);
                final DrinkRoleInfo drinkRole = mEngine.getCurDrinkRole(WaterDrinkMainActivity.this);
                final int continusDays = mEngine.getContinusDrinkDays(WaterDrinkMainActivity.this, role.getId());
                final int avgAmount = mEngine.getRecentAvgDrinkAmount(WaterDrinkMainActivity.this, role.getId(), avgStart, day);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Results for a finished activity are dropped; otherwise all fields are
                        // assigned together before a single redraw.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        mTargetBean = target;
                        mTodayRecords = records != null ? new ArrayList<>(records) : new ArrayList<WaterBean>();
                        mDrinkTypes = types;
                        mShortCutList = shortCuts;
                        mDrinkRole = drinkRole;
                        mContinusDays = continusDays;
                        mAvgAmount = avgAmount;
                        updateViews();
                        // The local table had no target for today, so the server is asked;
                        // meanwhile the page shows the set-target prompt.
                        if (target == null) {
                            requestTarget(role.getId(), day);
                        }
                    }
                });
            }
        });
    }

    /**
     * Without a local target for today the server is asked once per page; a target found there
     * lands in the local table and is bound here.
     */
    private void requestTarget(int roleId, String day) {
        // The flag is set before the request, so later resumes do not ask again even if this
        // request fails or returns no target.
        if (mTargetRequested) {
            return;
        }
        mTargetRequested = true;
        mEngine.getCurWaterTargetBean(this, roleId, day, result -> {
            // Anything other than a WaterTargetBean leaves the page in its no-target state.
            if (result instanceof WaterTargetBean && !isFinishing() && !isDestroyed()) {
                mTargetBean = (WaterTargetBean) result;
                updateViews();
            }
        });
    }

    /**
     * Sum of today's inflow in stored units, used by the progress display and the share image.
     */
    private int getTodayInflow() {
        int total = 0;
        for (WaterBean bean : mTodayRecords) {
            total += bean.getWaterInflow();
        }
        return total;
    }

    private void updateViews() {
        bindProgress(bind.waterAmountTv, bind.waterAmountPercentTv, bind.waveview, bind.waterRoleImg,
                bind.waterGoalCompleteImg);
        String unit = UnitStr.INSTANCE.getStanardUnitStr(this);
        boolean hasTarget = mTargetBean != null;
        // The flag shows only while no target is known.
        bind.goalSetFlag.setVisibility(hasTarget ? View.GONE : View.VISIBLE);
        if (hasTarget) {
            bind.waterGoalTv.setText(getString(R.string.drink_target) + " "
                    + UnitStr.INSTANCE.formatUnitValue(UnitStr.INSTANCE.getUnitValue(mTargetBean.getTargetValue())) + unit);
        } else {
            bind.waterGoalTv.setText(R.string.p_set_target);
        }

        // Shortcuts are bound before showGuides runs because the shortcut guide checks whether the
        // first shortcut view is visible.
        bindShortCuts();
        bindRecords();

        bind.continusDrinkAmountTv.setText(String.valueOf(mContinusDays));
        bind.continusDrinkDayUnitTv.setText(R.string.days);
        List<String> avg = UnitStr.INSTANCE.formatVolumeValue(UnitStr.INSTANCE.getUnitValue(mAvgAmount));
        // formatVolumeValue yields the number first and the unit second; missing entries show as
        // empty text.
        bind.avgDrinkAmountTv.setText(avg != null && avg.size() >= 1 ? avg.get(0) : "");
        bind.avgDrinkAmountUnitTv.setText(avg != null && avg.size() >= 2 ? avg.get(1) : "");

        showGuides(hasTarget);
    }

    /**
     * Amount, percent, wave and character as on the home card: the unlocked character replaces
     * the wave once the goal is met, a default character gets the completion badge instead.
     */
    private void bindProgress(TextView amountTv, TextView percentTv, WaveView waveView, ImageView roleImg,
                              ImageView completeImg) {
        String unit = UnitStr.INSTANCE.getStanardUnitStr(this);
        // No target counts as 0, which forces the percent to 0 below.
        float targetVal = UnitStr.INSTANCE.getUnitValue(mTargetBean != null ? mTargetBean.getTargetValue() : 0);
        float progressVal = UnitStr.INSTANCE.getUnitValue(getTodayInflow());
        amountTv.setText(UnitStr.INSTANCE.formatUnitValue(progressVal) + unit);
        // For example a converted target of 2000 and progress of 1500 give 75, shown as 75% with
        // 500 left over; progress of 2500 gives 125 and the finished text, and 1.25 goes to the
        // wave.
        float percent = targetVal > 0 ? progressVal / targetVal * 100 : 0;
        if (percent >= 100f) {
            // The cast truncates, so 100.7 shows as 100.
            percentTv.setText((int) percent + "% · " + getString(R.string.finish_target));
        } else {
            // With no target the percent is 0 and Math.max turns the negative remainder into 0.
            percentTv.setText((int) percent + "% · " + getString(R.string.left_over)
                    + UnitStr.INSTANCE.formatUnitValue(Math.max(0f, targetVal - progressVal)) + unit);
        }
        waveView.setPrecent(percent / 100);

        DrinkRoleInfo role = mDrinkRole;
        // The wave stays visible and the image is a mask (a fixed one when there is no character)
        // while there is no character, a default one, or the goal is unmet.
        if (role == null || role.isDefault() || percent < 100f) {
            waveView.setVisibility(View.VISIBLE);
            roleImg.setImageResource(role == null ? R.mipmap.mr_mb : role.getMaskResId());
        } else {
            // Goal met with a non-default character: an unlocked one shows its full image and
            // hides the wave (INVISIBLE keeps its space), a locked one keeps the mask and the
            // wave.
            roleImg.setImageResource(role.isLocked() ? role.getMaskResId() : role.getResId());
            waveView.setVisibility(role.isLocked() ? View.VISIBLE : View.INVISIBLE);
        }
        // The completion badge appears only for a met goal without a custom character.
        if (percent >= 100f && (role == null || role.isDefault())) {
            completeImg.setVisibility(View.VISIBLE);
            completeImg.setImageResource(R.mipmap.drink_goal_complete_icon);
        } else {
            completeImg.setVisibility(View.GONE);
        }
    }

    private void bindShortCuts() {
        LinearLayout[] views = {bind.waterShortCut1, bind.waterShortCut2, bind.waterShortCut3};
        ImageView[] icons = {bind.waterShortCut1Icon, bind.waterShortCut2Icon, bind.waterShortCut3Icon};
        TextView[] texts = {bind.waterShortCut1Tv, bind.waterShortCut2Tv, bind.waterShortCut3Tv};
        List<WaterDrinkShortCut> shortCuts = mShortCutList != null ? mShortCutList.getShortCuts() : null;
        for (int i = 0; i < views.length; i++) {
            // A list shorter than three, or a null entry, hides the matching view.
            WaterDrinkShortCut shortCut = shortCuts != null && i < shortCuts.size() ? shortCuts.get(i) : null;
            if (shortCut == null) {
                views[i].setVisibility(View.GONE);
                continue;
            }
            views[i].setVisibility(View.VISIBLE);
            // Each shortcut shows its drink type's amount; a missing type shows 0 and the default
            // icon.
            DrinkTypeInfo info = shortCut.getDrinkTypeInfo();
            texts[i].setText(UnitStr.INSTANCE.formatUnitValue(
                    UnitStr.INSTANCE.getUnitValue(info != null ? info.getAmount() : 0)));
            icons[i].setImageResource(info != null && info.getIcon() > 0 ? info.getIcon() : R.mipmap.img_1);
        }
    }

    /**
     * Today's records, newest first; in edit mode each row shows its delete icon.
     */
    private void bindRecords() {
        bind.editTv.setText(mEditMode ? R.string.finish : R.string.water_record_edit);
        bind.editTv.setVisibility(mTodayRecords.isEmpty() ? View.GONE : View.VISIBLE);
        int totalIntake = 0;
        for (WaterBean bean : mTodayRecords) {
            totalIntake += bean.getWaterIntake();
        }
        bind.drinkSummaryTv.setText(getString(R.string.total_drink_intake) + " "
                + UnitStr.INSTANCE.formatVolumeValueWithUnit(UnitStr.INSTANCE.getUnitValue(totalIntake)));
        // Rows follow mEditMode only on the page; the share image passes false.
        fillRecordRows(bind.drinkRecords, mEditMode);
    }

    /**
     * Shared by the page and the share card; it clears the container first, then adds one row per
     * record of today sorted by time string in descending text order, a null time going last.
     */
    private void fillRecordRows(LinearLayout container, boolean editMode) {
        container.removeAllViews();
        List<WaterBean> sorted = new ArrayList<>(mTodayRecords);
        Collections.sort(sorted, (o1, o2) -> {
            String t1 = o1.getTime() != null ? o1.getTime() : "";
            String t2 = o2.getTime() != null ? o2.getTime() : "";
            return t2.compareTo(t1);
        });
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final WaterBean bean : sorted) {
            DrinkRecordItemBinding item = DrinkRecordItemBinding.inflate(inflater, container, false);
            DrinkTypeInfo type = mDrinkTypes.get(bean.getDrinkTypeId());
            item.drinkIcon.setImageResource(type != null && type.getIcon() > 0 ? type.getIcon() : R.mipmap.img_1);
            item.drinkNameTv.setText(type != null ? type.getName() : "");
            item.drinkAmountTv.setText(UnitStr.INSTANCE.formatVolumeValueWithUnit(
                    UnitStr.INSTANCE.getUnitValue(bean.getWaterIntake())));
            String time = bean.getTime();
            // Only the first five characters of the time are shown, for example 08:30 from
            // 08:30:15.
            item.timeTv.setText(time != null && time.length() >= 5 ? time.substring(0, 5) : time);
            item.deleteIcon.setVisibility(editMode ? View.VISIBLE : View.GONE);
            item.deleteIcon.setOnClickListener(v -> deleteRecord(bean));
            container.addView(item.getRoot());
        }
    }

    /**
     * A non-null result from the delete reloads everything, including the streak and the average.
     */
    private void deleteRecord(WaterBean bean) {
        mEngine.deleteDrinkRecord(this, bean.getId(), result -> {
            if (result != null && !isFinishing() && !isDestroyed()) {
                loadData();
            }
        });
    }

    /**
     * The goal guide comes first while no target is set; the shortcut guide follows once the goal
     * guide is gone. Each is shown until tapped, then never again.
     */
    private void showGuides(boolean hasTarget) {
        FrameLayout root = bind.getRoot();
        // The goal guide needs both no target and the stored enable flag; it is inflated once and
        // then kept until tapped.
        if (!hasTarget && mEngine.isGoalSetGuideEnable()) {
            if (mGoalGuideBind == null) {
                mGoalGuideBind = WaterGoalSetGuideBinding.inflate(getLayoutInflater());
                mGoalGuideBind.tipsTv.setText(R.string.updateinfo_toget_drink_target1);
                // Tapping removes the overlay, turns the guide off for good and opens the target
                // screen.
                mGoalGuideBind.getRoot().setOnClickListener(v -> {
                    root.removeView(mGoalGuideBind.getRoot());
                    mGoalGuideBind = null;
                    mEngine.setGoalSetGuideEnable(false);
                    WaterTargetActivity.Companion.toWaterTargetActivity(this);
                });
                root.addView(mGoalGuideBind.getRoot(), new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
            // Returning here keeps the shortcut guide away while the goal guide is up.
            return;
        }
        // A target now exists or the guide flag is off, so a lingering goal overlay is removed
        // without touching the flag.
        if (mGoalGuideBind != null) {
            root.removeView(mGoalGuideBind.getRoot());
            mGoalGuideBind = null;
        }
        // At most one shortcut overlay is attached, and only while enabled and the first shortcut
        // is visible, so it never covers an empty shortcut row.
        if (mGoalGuideBind == null && mShortCutGuideBind == null && mEngine.isShortCutGuideEnable()
                && bind.waterShortCut1.getVisibility() == View.VISIBLE) {
            mShortCutGuideBind = WaterShortCutGuideBinding.inflate(getLayoutInflater());
            mShortCutGuideBind.tipsTv.setText(R.string.water_short_cut_guide_tips);
            mShortCutGuideBind.getRoot().setOnClickListener(v -> hideShortCutGuide());
            root.addView(mShortCutGuideBind.getRoot(), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    private void hideShortCutGuide() {
        // Does nothing when the guide is not shown, so the enable flag is only cleared by
        // dismissing a visible guide.
        if (mShortCutGuideBind != null) {
            bind.getRoot().removeView(mShortCutGuideBind.getRoot());
            mShortCutGuideBind = null;
            mEngine.setShortCutGuideEnable(false);
        }
    }

    /**
     * Renders an off-screen copy of today's summary with the user's name and avatar and the app
     * link QR code, then offers the image in the share preview.
     */
    private void toShare() {
        final LoadDialog loadDialog = LoadDialog.getShowDialog(this);
        // The loading dialog is dismissed in both bitmap callbacks.
        loadDialog.show();

        // Inflated without a parent; it is never attached to the window and is only measured and
        // laid out here.
        WaterDrinkShareLayoutBinding share = WaterDrinkShareLayoutBinding.inflate(LayoutInflater.from(this));
        RoleInfo role = getMainRole();
        share.userNameTv.setText(role != null ? role.getNickname() : "");
        try {
            // Any failure while loading the avatar is caught so the share continues without it.
            DataEngine.setUserLogV2(this, role != null ? role.getIcon_image_path() : "", share.userIcon, role);
        } catch (Exception e) {
            e.printStackTrace();
        }
        share.userIcon.setBorderColor(SkinManager.getInstance().getColor("main_color_blue"));
        share.userIcon.setBorderWidth(ViewUtil.dip2px(this, 2));
        share.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        try {
            // The QR code is written to a file in the cache directory and read back; an
            // IOException leaves the QR image empty.
            String qrPath = new File(getCacheDir(), "okok.png").getCanonicalPath();
            QRCodeUtil.createQRImage(ShareUtils2.SHARE_APP_LINK, 1200, 1200,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.logo_v2), qrPath);
            share.appQrcodeImg.setImageBitmap(BitmapFactory.decodeFile(qrPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        share.timestampTv.setText(TimeUtil.formatDateTime(new Date(), TimeUtil.TIME_FORMAT_EN_6));
        share.todayWaterDrinkLabelTv.setText(R.string.drink_today2);

        int mainColor = getWaterMainColor();
        share.waveview.setBackgroundColor((mainColor & 0x00FFFFFF) | 0x19000000);
        share.waveview.setWaveColor1(mainColor);
        share.waveview.setWaveColor2((mainColor & 0x00FFFFFF) | 0x4C000000);
        // The share card reuses the page's progress binding, so it shows the same amount, percent
        // and character state.
        bindProgress(share.waterAmountTv, share.waterAmountPercentTv, share.waveview, share.waterRoleImg,
                share.waterGoalCompleteImg);

        String unit = UnitStr.INSTANCE.getStanardUnitStr(this);
        int inflow = getTodayInflow();
        // Compares raw stored values; without a target the card always shows the progress view.
        boolean finished = mTargetBean != null && inflow >= mTargetBean.getTargetValue();
        share.waterDrinkTargetFinishView.setVisibility(finished ? View.VISIBLE : View.GONE);
        share.waterDrinkProgressView.setVisibility(finished ? View.GONE : View.VISIBLE);
        share.waterDrinkAmountFinishTv.setText(UnitStr.INSTANCE.formatUnitValue(UnitStr.INSTANCE.getUnitValue(inflow)) + unit);
        share.waterDrinkFinishSummaryTv.setText(R.string.finish_target);
        share.drinkTargetLabel.setText(R.string.drink_target);
        // Without a target the amount reads --.
        share.drinkTargetAmountTv.setText(mTargetBean != null
                ? UnitStr.INSTANCE.formatUnitValue(UnitStr.INSTANCE.getUnitValue(mTargetBean.getTargetValue())) + unit : "--");
        share.continusDrinkAmountTv.setText(String.valueOf(mContinusDays));
        share.continusDrinkDayUnitTv.setText(R.string.days);
        // The labels are copied from the page views set in initViews.
        share.continusDrinkLabel.setText(bind.continusDrinkLabel.getText());
        List<String> avg = UnitStr.INSTANCE.formatVolumeValue(UnitStr.INSTANCE.getUnitValue(mAvgAmount));
        share.avgDrinkAmountTv.setText(avg != null && avg.size() >= 1 ? avg.get(0) : "");
        share.avgDrinkAmountUnitTv.setText(avg != null && avg.size() >= 2 ? avg.get(1) : "");
        share.avgDrinkLabel.setText(bind.avgDrinkLabel.getText());
        // Rows without delete icons, whatever the page's edit mode.
        fillRecordRows(share.drinkRecordList, false);

        View shareRoot = share.getRoot();
        // The exact screen width and height are forced so the detached view gets real sizes and
        // positions before the bitmap is generated from its scroll view.
        shareRoot.measure(
                View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(this), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(this), View.MeasureSpec.EXACTLY));
        shareRoot.layout(0, 0, shareRoot.getMeasuredWidth(), shareRoot.getMeasuredHeight());
        ShareUtils.generateShareBitmapFromLayout(this, share.rootScrollView, new ShareUtils.BitmapGenCallback() {
            @Override
            public void onBitmapGot(String bitmapPath) {
                loadDialog.dismiss();
                new SharePreviewDialog(WaterDrinkMainActivity.this, bitmapPath).show();
            }

            @Override
            public void onFail() {
                // On failure only the dialog closes; no preview or message is shown.
                loadDialog.dismiss();
            }
        });
    }
}
