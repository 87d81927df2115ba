/*
 * Shows the report for one stored body measurement, chosen by the "_id" intent extra and handed to
 * BodyMeasureReportViewModel, which holds the entity key, the current tab and the loaded entity.
 * Tab and entity observers both lead back to updateViews, which fills two tabs: Data, a weight
 * panel plus one row per enabled health index, and Body, a composition panel, body shape,
 * weight/muscle/fat control and five segment rows read from the entity's JSON "other" field.
 * Sharing builds a second, detached layout through the same updateDataView and updateBodyView
 * methods, sizes it to the screen and hands its scroll view to ShareUtils for a bitmap. A null
 * entity is drawn with fixed values such as height 175 and age 25.
 */
package com.solbevio.btcontrol.activity.report;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.activity.setting.WeightAboutSettingActivity;
import com.solbevio.btcontrol.databinding.BodyMeasureReportBinding;
import com.solbevio.btcontrol.databinding.BodyMeasureReportBodyViewBinding;
import com.solbevio.btcontrol.databinding.BodyMeasureReportDataViewBinding;
import com.solbevio.btcontrol.databinding.BodyMeasureReportShareBinding;
import com.solbevio.btcontrol.databinding.ReportDataFragmentListItemBinding;
import com.solbevio.btcontrol.utils.ShareUtils;
import com.solbevio.btcontrol.widget.SharePreviewDialog;
import com.solbevio.code.bodymeasure.bean.BodyMeasureReportWeightOtherBean;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.BodyShapeUtils;
import com.solbevio.code.util.ColorUtils;
import com.solbevio.code.util.HowbodyPomeloStandardUtils;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.Rn8Item;
import com.solbevio.code.util.Rn8StandartUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.BodyMeasureEntity;
import com.solbevio.mode.HealthIndicesInfo;
import com.solbevio.mode.IndexType;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.ReportBodyPartLevelView;
import com.solbevio.view.dialog.LoadDialog;
import com.example.lib_skin.SkinManager;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 体测报告
 */
public class BodyMeasureReportActivity extends SimpleActivity {
    /**
     * Log tag, used when the entity's "other" JSON fails to parse.
     */
    public static final String TAG = "BodyMeasureReportActivity";

    /**
     * Holds the record key, the selected tab and the loaded entity; every view update reads the
     * entity from here rather than keeping its own copy.
     */
    private BodyMeasureReportViewModel mViewModel;
    /**
     * Binding of the on-screen layout; getShareBitMap declares a local variable of the same name
     * but a different binding type, which shadows this field there.
     */
    private BodyMeasureReportBinding mBinding;

    /**
     * Order matters: the content view is set before the status bar stubs, whose ids live in that
     * layout; the view model must exist before getIntentParams passes it the key; initView renders
     * once before observeModels attaches the observers that re-render later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        mBinding = BodyMeasureReportBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub2);
        ScreenUtils.setScreenFullStyle(this, Color.WHITE);
        mViewModel = new ViewModelProvider(this).get(BodyMeasureReportViewModel.class);
        getIntentParams();
        initView();
        observeModels();
    }

    /**
     * A missing extra yields 0L, and that key is still passed to the view model; only a null
     * intent skips the call.
     */
    private void getIntentParams() {
        Intent intent = getIntent();
        if (intent != null) {
            long id = intent.getLongExtra("_id", 0L);
            mViewModel.setEntityKeyId(id);
        }
    }

    /**
     * Both observers re-render; the entity callback ignores its argument because updateViews reads
     * the entity back from the view model.
     */
    private void observeModels() {
        mViewModel.observeTab(this, this::updateTabView);
        mViewModel.observeEntity(this, bodyMeasureEntity -> updateViews());
    }

    /**
     * Makes exactly one of the two tab roots visible; a null tab leaves both as they were.
     */
    private void updateTabView(BodyMeasureReportViewModel.ReportTab reportTab) {
        if (reportTab != null) {
            switch (reportTab) {
                case Data: {
                    mBinding.bodyMeasureReportDataTab.getRoot().setVisibility(View.VISIBLE);
                    mBinding.bodyMeasureReportBodyTab.getRoot().setVisibility(View.GONE);
                }
                break;
                case Body: {
                    mBinding.bodyMeasureReportDataTab.getRoot().setVisibility(View.GONE);
                    mBinding.bodyMeasureReportBodyTab.getRoot().setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    /**
     * The skin background is evaluated on every resume, not just at creation, so a skin change
     * made while another screen was on top shows when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateThemeColor();
    }

    /**
     * Only the RGB part of the skin's "main_color_blue" is compared, since the mask drops alpha;
     * on a match the bundled top background is used, otherwise the skin supplies the drawable.
     */
    private void updateThemeColor() {
        if (((SkinManager.getInstance().getColor("main_color_blue")) & 0x00FFFFFF) == 0x00649CFD) {
            mBinding.skinTopView.setBackgroundResource(R.mipmap.default_top_bg);
        } else {
            mBinding.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        }
    }

    /**
     * Wires the header buttons and the tab switches, sets the title, then renders once so the
     * screen is filled before the observers fire.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        // Visitors lose the history and settings buttons; INVISIBLE rather than GONE keeps the
        // header layout unchanged.
        boolean currentIsVisitor = DataEngine.getInstance(this).currentIsVisitor();
        if (currentIsVisitor) {
            mBinding.historyBt.setVisibility(View.INVISIBLE);
            mBinding.setBt.setVisibility(View.INVISIBLE);
        }
        mBinding.historyBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWeightRecords();//历史记录
                MobClicKUtils.calEvent(v.getContext(), "WEIGHTREPORT_HISTORY");
            }
        });
        mBinding.setBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSetActivity();//设置界面
                MobClicKUtils.calEvent(v.getContext(), "WEIGHTREPORT_SETTING");
            }
        });
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.shareBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShare();
            }
        });

        // Visitors get a title made of the tourist label, " - " and the details label, for example
        // "Tourist - Details".
        if (currentIsVisitor) {
            mBinding.titleText.setText(getString(R.string.tourist) + " - " + getString(R.string.details));
        } else {
            mBinding.titleText.setText(R.string.details);
        }
        // Each tab layout carries its own pair of tab buttons; only the button that switches away
        // from the tab already shown does anything, and the other has an empty listener.
        mBinding.bodyMeasureReportDataTab.reportTabBody.setOnClickListener(v -> {
            mViewModel.setTab(BodyMeasureReportViewModel.ReportTab.Body);
        });
        mBinding.bodyMeasureReportDataTab.reportTabData.setOnClickListener(v -> {
        });
        mBinding.bodyMeasureReportBodyTab.reportTabBody.setOnClickListener(v -> {
        });
        mBinding.bodyMeasureReportBodyTab.reportTabData.setOnClickListener(v -> {
            mViewModel.setTab(BodyMeasureReportViewModel.ReportTab.Data);
        });
        updateViews();
    }

    /**
     * The loading dialog is dismissed in both callbacks, so it cannot stay open whether bitmap
     * generation succeeds or fails; on success the saved image path goes to the preview dialog.
     */
    private void toShare() {
        LoadDialog loadDialog = LoadDialog.getShowDialog(this);
        loadDialog.show();
        getShareBitMap(new ShareUtils.BitmapGenCallback() {
            @Override
            public void onBitmapGot(String path) {
                loadDialog.dismiss();
                SharePreviewDialog dialog = new SharePreviewDialog(BodyMeasureReportActivity.this, path, 1);
                dialog.show();
            }

            @Override
            public void onFail() {
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Builds a share-only copy of the report in a layout that is never attached to the window,
     * fills it with the current tab and entity, and renders it to an image.
     */
    @SuppressLint("SetTextI18n")
    private void getShareBitMap(ShareUtils.BitmapGenCallback callback) {
        View root = LayoutInflater.from(this).inflate(R.layout.body_measure_report_share, null, false);
        BodyMeasureReportShareBinding mBinding = BodyMeasureReportShareBinding.bind(root);
        // Same skin rule as updateThemeColor, applied to the share layout's own top view.
        if (((SkinManager.getInstance().getColor("main_color_blue")) & 0x00FFFFFF) == 0x00649CFD) {
            mBinding.skinTopView.setBackgroundResource(R.mipmap.default_top_bg);
        } else {
            mBinding.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        }
        RoleInfo mCurrentRole = DataEngine.getInstance(this).getCurRole();

        mBinding.userNameTv.setText(mCurrentRole != null ? mCurrentRole.getNickname() : "");
        // A failure loading the avatar is only printed, so the share image is still produced
        // without it.
        try {
            DataEngine.setUserLogV2(getApplicationContext(), mCurrentRole != null ? mCurrentRole.getIcon_image_path() : "", mBinding.userIcon, mCurrentRole);
        } catch (Exception e) {
            e.printStackTrace();
        }

        com.solbevio.code.util.ShareUtils.setAppQrcode(this, mBinding.appQrcodeImg);

        // The share copy shows the same tab the user is viewing.
        BodyMeasureReportViewModel.ReportTab tab = mViewModel.getCurTab();
        mBinding.bodyMeasureReportDataTab.getRoot().setVisibility(tab == BodyMeasureReportViewModel.ReportTab.Data ? View.VISIBLE : View.GONE);
        mBinding.bodyMeasureReportBodyTab.getRoot().setVisibility(tab == BodyMeasureReportViewModel.ReportTab.Body ? View.VISIBLE : View.GONE);

        BodyMeasureEntity entity = mViewModel.getEntity();
        // Both tabs are filled even though one stays hidden, reusing the exact code that fills the
        // on-screen tabs.
        updateDataView(mBinding.bodyMeasureReportDataTab, entity);
        updateBodyView(mBinding.bodyMeasureReportBodyTab, entity);

        // The QR code is forced visible only in this share copy.
        mBinding.appQrcodeImg.setVisibility(View.VISIBLE);

        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        // A view never attached to a window has no size until it is measured and laid out; without
        // these two calls the rendered bitmap would have no content area. EXACTLY pins it to the
        // full screen width and height.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        int viewHeight = root.getMeasuredHeight();
        root.layout(0, 0, root.getMeasuredWidth(), viewHeight);

        // Only the scroll view's content is rendered, not the whole root.
        ShareUtils.generateShareBitmapFromLayout(this, mBinding.scrollView, callback);
    }

    /**
     * Re-applies the tab visibility and refills both tabs from the view model's current entity, so
     * a later tab switch needs no extra data work.
     */
    private void updateViews() {
        updateTabView(mViewModel.getCurTab());
        BodyMeasureEntity entity = mViewModel.getEntity();
        updateBodyView(mBinding.bodyMeasureReportBodyTab, entity);
        updateDataView(mBinding.bodyMeasureReportDataTab, entity);
    }

    /**
     * Fills the weight panel and rebuilds the list of index rows; only indices whose status flag
     * in preferences is true are kept, in their stored order.
     */
    private void updateDataView(BodyMeasureReportDataViewBinding binding, BodyMeasureEntity entity) {
        if (binding == null) {
            return;
        }
        List<HealthIndicesInfo> list = PrefsUtil.getInstance(this).getHealthIndicesInfo(this);

        List<HealthIndicesInfo> infos = new LinkedList<>();

        if (list != null) {
            for (HealthIndicesInfo info : list) {
                if (info.getIndexStatus()) {
                    infos.add(info);
                }
            }
        }

        // Record time is parsed with the pattern "yyyy-MM-dd HH:mm:ss"; a null entity or empty
        // time string shows the current time instead.
        Date timeStamp = entity != null && !TextUtils.isEmpty(entity.getWeightTime()) ? new Date(TimeUtil.getTimestamp(entity.getWeightTime(), "yyyy-MM-dd HH:mm:ss")) : new Date();
        // With a null entity the panel shows weight 0, height 175, age 25 and sex "女"; sex is "男"
        // only when getSex() returns 1.
        float weight = entity != null ? entity.getWeight() : 0f;
        int height = entity != null ? entity.getHeight() : 175;
        String sex = entity != null && entity.getSex() == 1 ? "男" : "女";
        int age = entity != null ? entity.getAge() : 25;
        String unit = getString(StandardUtil.getWeightExchangeUnit(this));
        binding.weightInfoPan.timeStampTv.setText(TimeUtil.formatDateTime(timeStamp, TimeUtil.TIME_FORMAT13));
        binding.weightInfoPan.weightValueTv.setText(getWeightValueStr(weight));
        binding.weightInfoPan.weightUnitTv.setText(unit);

        binding.weightInfoPan.weightLevelView.setVisibility(View.VISIBLE);
        binding.weightInfoPan.weightLevelView.setTextSize(12);
        // ItemLevelInfo is an out-parameter: setupLevelView configures the level view and writes
        // the level text, color and face resource ids into it.
        BodyMeasureReportItemUtils.ItemLevelInfo weightLevelInfo = new BodyMeasureReportItemUtils.ItemLevelInfo();
        // Weight appears twice, once as the graded value and once as the body weight used for the
        // standards.
        BodyMeasureReportItemUtils.setupLevelView(this, binding.weightInfoPan.weightLevelView, IndexType.WEIGHT, weight, height, sex, age, weight, weightLevelInfo);
        binding.weightInfoPan.weightLevelFaceView.setVisibility(View.VISIBLE);
        // Resource ids of 0 mean "none", so the level text is blank and the background color is
        // left untouched in that case.
        binding.weightInfoPan.weightLevelTv.setText(weightLevelInfo.levelStr > 0 ? getString(weightLevelInfo.levelStr) : "");
        if (weightLevelInfo.levelColor > 0) {
            ViewUtil.setBkDBColor(binding.weightInfoPan.weightLevelTv, ColorUtils.getColor(this, weightLevelInfo.levelColor));
        }
        // The face icon is hidden when no face resource was chosen, so a stale icon from an
        // earlier render does not remain.
        if (weightLevelInfo.faceId > 0) {
            binding.weightInfoPan.weightLevelFaceIcon.setVisibility(View.VISIBLE);
            binding.weightInfoPan.weightLevelFaceIcon.setImageResource(weightLevelInfo.faceId);
        } else {
            binding.weightInfoPan.weightLevelFaceIcon.setVisibility(View.GONE);
        }

        // Cleared first because this method runs on every entity emission and for the share copy;
        // without it rows would pile up.
        binding.detailsIndicatorsList.removeAllViews();
        if (!infos.isEmpty()) {
            for (HealthIndicesInfo info : infos) {
                binding.detailsIndicatorsList.addView(genHealthIndicatorItemView(binding.detailsIndicatorsList, info, height, sex, age, weight, entity));
            }
        }
    }

    /**
     * Inflates one index row: the value is read from the entity for that index type, formatted for
     * display, then graded by setupLevelView, which also drives the row's range view.
     */
    private View genHealthIndicatorItemView(LinearLayout parent, HealthIndicesInfo item, int height, String sex, int age, float weight, BodyMeasureEntity entity) {

        float itemValue = BodyMeasureReportItemUtils.getItemValue(item, entity);
        String itemValueShowStr = BodyMeasureReportItemUtils.getItemValueToShow(this, item, itemValue);
        BodyMeasureReportItemUtils.ItemLevelInfo levelInfo = new BodyMeasureReportItemUtils.ItemLevelInfo();

        // The parent is passed with attachToRoot false so the row gets the parent's layout params,
        // while the caller does the actual addView.
        ReportDataFragmentListItemBinding binding = ReportDataFragmentListItemBinding.inflate(LayoutInflater.from(this), parent, false);
        BodyMeasureReportItemUtils.setupLevelView(this, binding.indexCrv, item.getIndexType(), itemValue, height, sex, age, weight, levelInfo);

        // The unit is wrapped in parentheses only when present, e.g. "kg" becomes "(kg)"; an empty
        // unit adds nothing to the name.
        String unit = levelInfo.unitStr;
        if (!TextUtils.isEmpty(unit)) {
            unit = "(" + unit + ")";
        }
        binding.nameText.setText(item.getIndexName() + unit);

        if (levelInfo.itemIcon > 0) {
            binding.iconImg.setImageResource(levelInfo.itemIcon);
        }
        binding.stateText.setText(levelInfo.levelStr > 0 ? getString(levelInfo.levelStr) : "");
        // Without a level color the row falls back to v2_level_color1 for both the state text and
        // the flag.
        int color = ColorUtils.getColor(this, levelInfo.levelColor > 0 ? levelInfo.levelColor : com.solbevio.code.R.color.v2_level_color1);
        binding.stateText.setTextColor(color);
        ViewUtil.setBkDBColor(binding.stateFlag, color);
        binding.valueStrText.setTextColor(Color.parseColor("#D81D1D1F"));
        binding.valueStrText.setTextSize(20);

        binding.stateText.setVisibility(View.VISIBLE);
        binding.stateFlag.setVisibility(View.VISIBLE);
        binding.indexCrv.setVisibility(View.VISIBLE);
        binding.tipIcon.setVisibility(View.GONE);
        binding.valueStrText.setText(itemValueShowStr);
        binding.indexMessageCtv.setText(levelInfo.interpretation > 0 ? getString(levelInfo.interpretation) : "");
        binding.indexCrv.setTextSize(9);

        // Physical age and lean body mass show no grade: state text and flag become INVISIBLE,
        // keeping row alignment, and the range view is removed entirely.
        if (item.getIndexType() == IndexType.PHYSICAL_AGE || item.getIndexType() == IndexType.LEAN_BODY_MASS) {
            binding.stateText.setVisibility(View.INVISIBLE);
            binding.stateFlag.setVisibility(View.INVISIBLE);
            binding.indexCrv.setVisibility(View.GONE);
        }
        // Tapping the row toggles its bottom section between shown and gone.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.indexBottomLl.getVisibility() == View.VISIBLE) {
                    binding.indexBottomLl.setVisibility(View.GONE);
                } else {
                    binding.indexBottomLl.setVisibility(View.VISIBLE);
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * Runs the four Body-tab sections in turn; they share no state, so their order does not affect
     * the result.
     */
    private void updateBodyView(BodyMeasureReportBodyViewBinding binding, BodyMeasureEntity entity) {
        if (binding == null) {
            return;
        }
        updateBodyPan(binding, entity);
        updateBodyShape(binding, entity);
        updateWeightControl(binding, entity);
        updateRn8(binding, entity);
    }

    /**
     * Draws the body figure and the water, fat, protein and bone bars; a null entity shows the
     * male figure, zeroed bars, empty grades and "--" for weight.
     */
    private void updateBodyPan(BodyMeasureReportBodyViewBinding binding, BodyMeasureEntity entity) {
        boolean isCorrupt = entity == null;
        int sex = entity != null ? entity.getSex() : 1;
        int height = entity != null ? entity.getHeight() : 175;
        int age = entity != null ? entity.getAge() : 25;
        String unitStr = getString(StandardUtil.getWeightExchangeUnit(this));
        binding.bodyAnalysisHintTv.setText(getString(R.string.weight_equal_tip));
        if (isCorrupt) {
            binding.bodyAnalysisIcon.setImageResource(sex == 1 ? R.mipmap.body_m_nor : R.mipmap.body_f_nor);
            binding.bodyAnalysisIcon.setDatas(false, 0.0f, 0.0f, 0.0f);

            binding.reportBodyPanWaterLevelStr.setText("");
            binding.bodyAnalysisItemWaterLevel.setDatas("0", 0.0f);
            binding.reportBodyPanFatLevelStr.setText("");
            binding.bodyAnalysisItemFatLevel.setDatas("0", 0.0f);
            binding.reportBodyPanProtinLevelStr.setText("");
            binding.bodyAnalysisItemProtinLevel.setDatas("0", 0.0f);
            binding.reportBodyPanBoneLevelStr.setText("");
            binding.bodyAnalysisItemBoneLevel.setDatas("0", 0.0f);
            binding.bodyAnalysisValueTv.setText("--");

        } else {
            binding.bodyAnalysisIcon.setImageResource(sex == 1 ? R.mipmap.body_m_nor : R.mipmap.body_f_nor);
            float weight = entity.getWeight();
            // Water, protein and fat are stored as percent of body weight and turned into mass
            // here, e.g. weight 60 with water 55 gives 0.55 × 60 = 33.
            float waterValue = entity.getWater() / 100f * weight;
            BodyMeasureReportItemUtils.ItemLevelInfo waterLevelInfo = new BodyMeasureReportItemUtils.ItemLevelInfo();
            BodyMeasureReportItemUtils.getItemLevelInfo(this,
                    IndexType.WATER_CONTENT, waterValue, height, sex == 1 ? "男" : "女", age, weight,
                    waterLevelInfo);
            float waterPercent = StandardUtil.getLevelPercent(waterValue, waterLevelInfo.standards);

            float proteinValue = entity.getProteinRate() / 100f * weight;
            // Protein is graded and placed on its bar by its rate, not by the computed mass, while
            // the bar's label shows the mass.
            float proteinIndexValue = entity.getProteinRate();
            BodyMeasureReportItemUtils.ItemLevelInfo proteinLevelInfo = new BodyMeasureReportItemUtils.ItemLevelInfo();
            BodyMeasureReportItemUtils.getItemLevelInfo(this,
                    IndexType.PROTEIN, proteinIndexValue, height, sex == 1 ? "男" : "女", age, weight,
                    proteinLevelInfo);

            float proteinPercent = StandardUtil.getLevelPercent(proteinIndexValue, proteinLevelInfo.standards);

            float fatValue = entity.getAxunge() / 100f * weight;
            BodyMeasureReportItemUtils.ItemLevelInfo fatLevelInfo = new BodyMeasureReportItemUtils.ItemLevelInfo();
            BodyMeasureReportItemUtils.getItemLevelInfo(this,
                    IndexType.BODY_FAT_WEIGHT, fatValue, height, sex == 1 ? "男" : "女", age, weight,
                    fatLevelInfo);

            float fatPercent = StandardUtil.getLevelPercent(fatValue, fatLevelInfo.standards);

            // Bone is stored as mass; its share of weight is derived for the figure, e.g. 3 / 60 ×
            // 100 = 5.
            float boneValKg = entity.getBone();
            float boneValPer = entity.getBone() / weight * 100f;
            BodyMeasureReportItemUtils.ItemLevelInfo boneLevelInfo = new BodyMeasureReportItemUtils.ItemLevelInfo();
            BodyMeasureReportItemUtils.getItemLevelInfo(this,
                    IndexType.BONE_MASS, boneValKg, height, sex == 1 ? "男" : "女", age, weight,
                    boneLevelInfo);

            float bonePercent = StandardUtil.getLevelPercent(boneValKg, boneLevelInfo.standards);
            // Level text and color are set only when a resource id was found; otherwise the view
            // keeps what it showed before.
            if (waterLevelInfo.levelStr > 0) {
                binding.reportBodyPanWaterLevelStr.setText(waterLevelInfo.levelStr);
            }
            if (waterLevelInfo.levelColor > 0) {
                binding.reportBodyPanWaterLevelStr.setTextColor(ColorUtils.getColor(this, waterLevelInfo.levelColor));
            }
            binding.bodyAnalysisItemWaterLevel.setDatas(getWeightValueStr(waterValue), waterPercent);
            if (fatLevelInfo.levelStr > 0) {
                binding.reportBodyPanFatLevelStr.setText(fatLevelInfo.levelStr);
            }
            if (fatLevelInfo.levelColor > 0) {
                binding.reportBodyPanFatLevelStr.setTextColor(ColorUtils.getColor(this, fatLevelInfo.levelColor));
            }
            binding.bodyAnalysisItemFatLevel.setDatas(getWeightValueStr(fatValue), fatPercent);
            if (proteinLevelInfo.levelStr > 0) {
                binding.reportBodyPanProtinLevelStr.setText(proteinLevelInfo.levelStr);
            }
            if (proteinLevelInfo.levelColor > 0) {
                binding.reportBodyPanProtinLevelStr.setTextColor(ColorUtils.getColor(this, proteinLevelInfo.levelColor));
            }
            binding.bodyAnalysisItemProtinLevel.setDatas(getWeightValueStr(proteinValue), proteinPercent);
            if (boneLevelInfo.levelStr > 0) {
                binding.reportBodyPanBoneLevelStr.setText(boneLevelInfo.levelStr);
            }
            if (boneLevelInfo.levelColor > 0) {
                binding.reportBodyPanBoneLevelStr.setTextColor(ColorUtils.getColor(this, boneLevelInfo.levelColor));
            }
            binding.bodyAnalysisItemBoneLevel.setDatas(getWeightValueStr(boneValKg), bonePercent);
            binding.bodyAnalysisValueTv.setText(getWeightValueStr(weight));
            // The figure receives bone, protein and fat as percentages, while the bars above
            // received masses.
            binding.bodyAnalysisIcon.setDatas(true, boneValPer, proteinIndexValue, entity.getAxunge());
        }
    }

    /**
     * Every mass shown in this class goes through here, so it is converted by the same
     * StandardUtil routine whose unit label is shown beside it.
     */
    private String getWeightValueStr(float value) {
        return StandardUtil.getWeightExchangeValue(this, value, "", (byte) 1);
    }

    /**
     * Classifies body shape on a BMI-by-fat grid and shows its name and suggestion; a null entity
     * is classified with fat 0 and BMI 0.
     */
    private void updateBodyShape(BodyMeasureReportBodyViewBinding binding, @Nullable BodyMeasureEntity entity) {
        String sex = entity != null && entity.getSex() == 1 ? "男" : "女";
        int age = entity != null ? entity.getAge() : 25;
        float[] bmiStandard = HowbodyPomeloStandardUtils.getBMIStandardRange();
        float[] fatStandard = HowbodyPomeloStandardUtils.getAxungeStandardRange(sex, age);
        // Grid lines come from entries 1 and 2 of each standard range, and the fat axis gets a
        // middle line, e.g. fat range entries 10 and 20 give lines at 10, 15 and 20.
        float[] xPoints = new float[]{bmiStandard[1], bmiStandard[2]};
        float[] yPoints = new float[]{fatStandard[1], (fatStandard[1] + fatStandard[2]) / 2f, fatStandard[2]};
        float[] yRange = new float[]{fatStandard[1], fatStandard[2]};
        int shapeType = BodyShapeUtils.getBodyShapeType(entity != null ? entity.getAxunge() : 0, entity != null ? entity.getBmi() : 0, xPoints, yPoints);
        binding.reportBodyShapeIndicator.setDatas(xPoints, yRange, shapeType);
        binding.reportBodyShapeValueTv.setText(BodyShapeUtils.getBodyShapeTypeName(this, shapeType));
        binding.reportBodyShapeSuggestionTv.setText(BodyShapeUtils.getBodyShapeSuggestion(this, shapeType));
        // A negative shape type gets the lighter black45 text, any other type black65.
        if (shapeType < 0) {
            binding.reportBodyShapeSuggestionTv.setTextColor(ColorUtils.getColor(this, R.color.black45));
        } else {
            binding.reportBodyShapeSuggestionTv.setTextColor(ColorUtils.getColor(this, R.color.black65));
        }
    }

    /**
     * Shows how much weight, muscle and fat should change, as a signed amount plus a bar position,
     * followed by the ideal weight.
     */
    private void updateWeightControl(BodyMeasureReportBodyViewBinding binding, @Nullable BodyMeasureEntity entity) {
        float bsw;
        float weight;
        String unit = getString(StandardUtil.getWeightExchangeUnit(this));
        binding.weightControlUnit.setText(unit);
        binding.muscleControlUnit.setText(unit);
        binding.fatControlUnit.setText(unit);

        bsw = entity != null ? entity.getWc() : 0f;
        weight = entity != null ? entity.getWeight() : 60f;

        // Bar position is weight / ((weight + change) × 2) × 100, e.g. weight 60 and change -5
        // give 60 / 110 × 100 ≈ 54.5; no change gives exactly 50, and a non-positive total falls
        // back to 50.
        float weightTotal = (weight + bsw) * 2f;
        float weightPercent = weightTotal > 0 ? weight / weightTotal * 100f : 50f;
        DecimalFormat format = new DecimalFormat("#0.0");
        // Weight treats a change of 1 or less, either way, as no change, whereas muscle and fat
        // below use any nonzero value.
        if (Math.abs(bsw) > 1) {
            String bswStr = StandardUtil.getWeightExchangeValue(this, Math.abs(bsw), "", (byte) 1);
            binding.weightControlValue.setTextColor(ColorUtils.getColor(this, R.color.black85));
            binding.weightControlValue.setText((bsw > 0 ? "+" : "-") + bswStr);
            binding.weightControlBar.setPercent(weightPercent);
            binding.weightControlValue.setTextSize(20);
            // A positive change picks the first tip and a negative one the second; both receive
            // the absolute amount and the unit.
            binding.idealWeightSuggestionTv.setText(bsw > 0 ? getString(R.string.weight_control_tip1_and, bswStr, unit) : getString(R.string.weight_control_tip2_and, bswStr, unit));
        } else {
            binding.weightControlValue.setTextColor(ColorUtils.getColor(this, R.color.black25));
            binding.weightControlValue.setText(R.string.no_need_control);
            binding.weightControlValue.setTextSize(15);
            binding.weightControlBar.setPercent(50f);
            binding.idealWeightSuggestionTv.setText(R.string.weight_control_tip3);
        }

        // Muscle percent becomes mass first, e.g. 40% of 60 is 24; with a change of +2 the bar
        // sits at 24 / 52 × 100 ≈ 46.2.
        float musclePer = entity != null ? entity.getMuscle() : 0f;
        musclePer = musclePer / 100f * weight;
        bsw = entity != null ? entity.getMc() : 0f;
        float muscleTotal = (musclePer + bsw) * 2f;
        musclePer = muscleTotal > 0 ? musclePer / muscleTotal * 100f : 50f;

        if (Math.abs(bsw) > 0) {
            binding.muscleControlValue.setTextColor(ColorUtils.getColor(this, R.color.black85));
            String bswStr = StandardUtil.getWeightExchangeValue(this, Math.abs(bsw), "", (byte) 1);
            binding.muscleControlValue.setText((bsw > 0 ? "+" : "-") + bswStr);
            binding.muscleControlBar.setPercent(musclePer);
            binding.muscleControlValue.setTextSize(20);
        } else {
            binding.muscleControlValue.setTextColor(ColorUtils.getColor(this, R.color.black25));
            binding.muscleControlValue.setText(R.string.no_need_control);
            binding.muscleControlValue.setTextSize(15);
            binding.muscleControlBar.setPercent(50f);
        }

        // Fat follows the same formula, e.g. 25% of 60 is 15; with a change of -3 the bar sits at
        // 15 / 24 × 100 = 62.5.
        bsw = entity != null ? entity.getFc() : 0f;
        float fatPer = entity != null ? entity.getAxunge() : 0f;
        fatPer = fatPer / 100f * weight;
        float fatTotal = (fatPer + bsw) * 2f;
        fatPer = fatTotal > 0 ? fatPer / fatTotal * 100f : 50f;
        if (Math.abs(bsw) > 0) {
            binding.fatControlValue.setTextColor(ColorUtils.getColor(this, R.color.black85));
            String bswStr = StandardUtil.getWeightExchangeValue(this, Math.abs(bsw), "", (byte) 1);
            binding.fatControlValue.setText((bsw > 0 ? "+" : "-") + bswStr);
            binding.fatControlBar.setPercent(fatPer);
            binding.fatControlValue.setTextSize(20);
        } else {
            binding.fatControlValue.setTextColor(ColorUtils.getColor(this, R.color.black25));
            binding.fatControlValue.setText(R.string.no_need_control);
            binding.fatControlValue.setTextSize(15);
            binding.fatControlBar.setPercent(50f);
        }
        // A null entity shows an ideal weight of 60 converted to the chosen unit.
        float bw = entity != null ? entity.getBw() : 60f;
        binding.idealWeightTv.setText(getString(R.string.ideal_weight) + StandardUtil.getWeightExchangeValue(this, bw, "", (byte) 1) + unit);
    }

    /**
     * Fills the five segment rows la, fm, ll, ra and rl from the JSON in the entity's "other"
     * field; an empty field or a parse failure leaves the bean null, so every segment shows 0.
     */
    private void updateRn8(BodyMeasureReportBodyViewBinding binding, @Nullable BodyMeasureEntity entity) {
        if (binding == null) {
            return;
        }
        int sex = entity != null ? entity.getSex() : 1;
        int age = entity != null ? entity.getAge() : 25;
        BodyMeasureReportWeightOtherBean bodyMeasureReportWeightOtherBean = null;
        if (entity != null && !TextUtils.isEmpty(entity.getOther())) {
            try {
                bodyMeasureReportWeightOtherBean = new Gson().fromJson(entity.getOther(), BodyMeasureReportWeightOtherBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());
            }
        }
        String unit = getString(StandardUtil.getWeightExchangeUnit(this));
        // Segment muscle is titled in the weight unit and segment fat in percent, matching how
        // bindRn8Item formats them.
        binding.bodyPartMuscleTitleTv.setText(getString(R.string.segment_muscle) + "(" + unit + ")");
        binding.bodyPartFatTitleTv.setText(getString(R.string.segment_fat) + "(%)");
        float laFatValue = bodyMeasureReportWeightOtherBean != null ? bodyMeasureReportWeightOtherBean.getLafp() : 0f;
        float laMuscleValue = bodyMeasureReportWeightOtherBean != null ? bodyMeasureReportWeightOtherBean.getLaffm() : 0f;
        Rn8Item laItem = Rn8StandartUtils.getRn8Item(this, true, laFatValue, false, sex, age);
        bindRn8Item(binding.bodyLaFatValueTv, binding.bodyLaFatLevelStr, binding.bodyPartLaFatLevel,
                binding.bodyLaMuscleValueTv, laFatValue, laMuscleValue, laItem.getLevelStr(), laItem.getLevelColor(), laItem.getLevel());

        float fmFatValue = bodyMeasureReportWeightOtherBean != null ? bodyMeasureReportWeightOtherBean.getTfp() : 0f;
        float fmMuscleValue = bodyMeasureReportWeightOtherBean != null ? bodyMeasureReportWeightOtherBean.getTffm() : 0f;
        // The fm segment is the only one looked up with the fourth argument true; the other four
        // pass false.
        Rn8Item fmItem = Rn8StandartUtils.getRn8Item(this, true, fmFatValue, true, sex, age);
        bindRn8Item(binding.bodyFmFatValueTv, binding.bodyFmFatLevelStr, binding.bodyPartFmFatLevel,
                binding.bodyFmMuscleValueTv, fmFatValue, fmMuscleValue, fmItem.getLevelStr(), fmItem.getLevelColor(), fmItem.getLevel());

        float llFatValue = bodyMeasureReportWeightOtherBean != null ? bodyMeasureReportWeightOtherBean.getLlfp() : 0f;
        float llMuscleValue = bodyMeasureReportWeightOtherBean != null ? bodyMeasureReportWeightOtherBean.getLlffm() : 0f;
        Rn8Item llItem = Rn8StandartUtils.getRn8Item(this, true, llFatValue, false, sex, age);
        bindRn8Item(binding.bodyLlFatValueTv, binding.bodyLlFatLevelStr, binding.bodyPartLlFatLevel,
                binding.bodyLlMuscleValueTv, llFatValue, llMuscleValue, llItem.getLevelStr(), llItem.getLevelColor(), llItem.getLevel());

        float raFatValue = bodyMeasureReportWeightOtherBean != null ? bodyMeasureReportWeightOtherBean.getRafp() : 0f;
        float raMuscleValue = bodyMeasureReportWeightOtherBean != null ? bodyMeasureReportWeightOtherBean.getRaffm() : 0f;
        Rn8Item raItem = Rn8StandartUtils.getRn8Item(this, true, raFatValue, false, sex, age);
        bindRn8Item(binding.bodyRaFatValueTv, binding.bodyRaFatLevelStr, binding.bodyPartRaFatLevel,
                binding.bodyRaMuscleValueTv, raFatValue, raMuscleValue, raItem.getLevelStr(), raItem.getLevelColor(), raItem.getLevel());

        float rlFatValue = bodyMeasureReportWeightOtherBean != null ? bodyMeasureReportWeightOtherBean.getRlfp() : 0f;
        float rlMuscleValue = bodyMeasureReportWeightOtherBean != null ? bodyMeasureReportWeightOtherBean.getRlffm() : 0f;
        Rn8Item rlItem = Rn8StandartUtils.getRn8Item(this, true, rlFatValue, false, sex, age);
        bindRn8Item(binding.bodyRlFatValueTv, binding.bodyRlFatLevelStr, binding.bodyPartRlFatLevel,
                binding.bodyRlMuscleValueTv, rlFatValue, rlMuscleValue, rlItem.getLevelStr(), rlItem.getLevelColor(), rlItem.getLevel());
    }

    /**
     * Writes one segment row: fat to one decimal, level text and level, and muscle through the
     * unit conversion; the color is a color value applied directly, not a resource id.
     */
    private void bindRn8Item(TextView fatTv, TextView levelTv, ReportBodyPartLevelView levelView, TextView muscleTv, float fatValue, float muscleValue, String level, int color, int levelInt) {
        // "#0.0" always prints one decimal and a leading zero, e.g. 8 becomes "8.0" and 0.25
        // becomes "0.2" under its default half-even rounding.
        fatTv.setText(new DecimalFormat("#0.0").format(fatValue));
        levelTv.setText(level);
        levelTv.setTextColor(color);
        levelView.setDatas(levelInt);
        muscleTv.setText(getWeightValueStr(muscleValue));
    }

    /**
     * Opens the weight settings screen; its button is hidden for visitors.
     */
    private void toSetActivity() {
        WeightAboutSettingActivity.toWeightAboutSettingActivity(this);
    }

    /**
     * Opens the weight history list; its button is hidden for visitors.
     */
    private void toWeightRecords() {
        Intent intent = new Intent(this, WeightRecordActivity.class);
        startActivity(intent);
    }


}
