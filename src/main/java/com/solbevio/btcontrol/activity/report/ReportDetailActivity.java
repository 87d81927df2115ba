/*
 * Shows and shares the weight report of a single record. onCreate first resolves the record and
 * its role, then inflates the report card once, wires the buttons and binds the data. For sharing,
 * the same card layout is inflated again into a detached share view, bound the same way, measured
 * at screen size and turned into an image. mWeightEntity, mRole and mIsPregnant are fixed in
 * onCreate and shared by every bind. mWeightImg is reloaded on each bind and used by the photo
 * tap. A picked photo is stored through WeightImgDataEngine, and the card is rebound whenever
 * WEIGHT_IMG_UPDATE_ACTION is posted.
 */
package com.solbevio.btcontrol.activity.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.activity.setting.WeightAboutSettingActivity;
import com.solbevio.btcontrol.adapter.HistoryRecyclerviewAdapter;
import com.solbevio.btcontrol.clipimage.WeightImgClipActivity;
import com.solbevio.btcontrol.databinding.ActivityReportDetailNewBinding;
import com.solbevio.btcontrol.databinding.ActivityReportShareBinding;
import com.solbevio.btcontrol.utils.ImagePickerHelper;
import com.solbevio.btcontrol.utils.ShareUtils;
import com.solbevio.btcontrol.widget.SharePreviewDialog;
import com.solbevio.code.bodystatuslabel.BodyStatusLabelEngine;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.pregnant.PregnantModeManager;
import com.solbevio.code.util.ActivityUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.weightimg.WeightImgDataEngine;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.mode.WeightImgEntity;
import com.solbevio.view.dialog.LoadDialog;
import com.example.lib_skin.SkinManager;

import java.io.File;

/**
 * Weight report of one record: the WeightEntity comes as the HistoryRecyclerviewAdapter.ITEM_DATA
 * extra (from weighing, the home weight card, history rows, trend points and goal management).
 * The report card (weight, change since last time, 30-day best, body-composition rows of the
 * enabled indicators in the user's order, or the pregnancy cards, body-status icons and weight
 * photo) is filled by ReportDataBindingUtils. The title bar leads to the history, the weight
 * settings and a share image; the AI button opens AIReportActivity with this record's summary.
 * A photo is added through ImagePickerHelper and opened in WeightImgClipActivity.
 */
public class ReportDetailActivity extends SimpleActivity {

    private static final String TAG = "ReportDetailActivity";

    private ActivityReportDetailNewBinding mBinding;
    private View mReportView;
    private WeightEntity mWeightEntity;
    private RoleInfo mRole;
    private WeightImgEntity mWeightImg;
    private boolean mIsPregnant;
    private ImagePickerHelper mImagePickerHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        mBinding = ActivityReportDetailNewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub2);
        ScreenUtils.setScreenFullStyle(this, Color.WHITE);

        // The extra may be missing. The click handlers, the image callback and the label lookup
        // each check mWeightEntity for null before using it.
        mWeightEntity = (WeightEntity) getIntent().getSerializableExtra(HistoryRecyclerviewAdapter.ITEM_DATA);
        DataEngine dataEngine = DataEngine.getInstance(this);
        // The role is the record's owner when findRole finds it. Otherwise it falls back to
        // whatever getCurRoleOrVisitor returns. For example, a record whose role_id matches no
        // role is shown under that fallback role.
        if (mWeightEntity != null) {
            mRole = dataEngine.findRole(mWeightEntity.getRole_id());
        }
        if (mRole == null) {
            mRole = dataEngine.getCurRoleOrVisitor();
        }
        mIsPregnant = PregnantModeManager.getInstance(this).isWeightEntityInPregnancy(mWeightEntity);

        // mReportView must be set before initView and bindReport run, because both look up or bind
        // views through it.
        mReportView = addReportView(getLayoutInflater(), mBinding.getRoot(), mBinding.reportInfoRootView);
        initView(dataEngine.currentIsVisitor());
        bindReport();

        // The helper is created here so that it exists before onActivityResult forwards any picker
        // result to it.
        mImagePickerHelper = new ImagePickerHelper(this, new ImagePickerHelper.Callback() {
            @Override
            public void onImageGot(String imageSavePath) {
                // A result with no path, or a screen with no record, has nothing to attach the
                // photo to, so it is ignored.
                if (mWeightEntity == null || imageSavePath == null) {
                    return;
                }
                // The file is stored with insertImg, and createEntity links the result to this
                // record. The card is not rebound here; it refreshes when WEIGHT_IMG_UPDATE_ACTION
                // is posted.
                WeightImgDataEngine imgEngine = WeightImgDataEngine.getInstance(getApplicationContext());
                imgEngine.createEntity(mWeightEntity, imgEngine.insertImg(new File(imageSavePath)));
            }
        });
        // Adding, replacing or deleting this record's photo refreshes the card.
        LiveDataBus.get().with("WEIGHT_IMG_UPDATE_ACTION").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                bindReport();
            }
        });
    }

    /**
     * The report card views (data_report, the compare card, the pregnancy cards and the indicator
     * list) are part of weight_report_data_view; it is added under reportRoot unless root already
     * holds them.
     */
    private static View addReportView(LayoutInflater inflater, View root, ViewGroup reportRoot) {
        // When the given root already holds the card's own views, the root itself serves as the
        // report view and nothing is inflated. This lets the screen and the share copy use one
        // helper.
        if (root.findViewById(R.id.weight_value_tv) != null) {
            return root;
        }
        // The view is inflated with attachToRoot false and then added explicitly. It therefore
        // gets layout params of reportRoot's type and is attached exactly once.
        View reportView = inflater.inflate(R.layout.weight_report_data_view, reportRoot, false);
        reportRoot.addView(reportView);
        return reportView;
    }

    private void initView(boolean isVisitor) {
        if (isVisitor) {
            // INVISIBLE rather than GONE keeps both buttons' space in the title bar, so the title
            // layout does not shift for visitors.
            mBinding.historyBt.setVisibility(View.INVISIBLE);
            mBinding.setBt.setVisibility(View.INVISIBLE);
            mBinding.titleText.setText(getString(R.string.tourist) + " - " + getString(R.string.details));
        } else {
            mBinding.titleText.setText(R.string.details);
        }
        mBinding.backImg.setOnClickListener(v -> finish());
        mBinding.historyBt.setOnClickListener(v -> {
            startActivity(new Intent(this, WeightRecordActivity.class));
            MobClicKUtils.calEvent(v.getContext(), "WEIGHTREPORT_HISTORY");
        });
        mBinding.setBt.setOnClickListener(v -> {
            WeightAboutSettingActivity.toWeightAboutSettingActivity(this);
            MobClicKUtils.calEvent(v.getContext(), "WEIGHTREPORT_SETTING");
        });
        mBinding.shareBt.setOnClickListener(v -> toShare());

        // A missing to_set view is skipped rather than failing, as with every other optional
        // lookup in this method.
        View toSet = mReportView.findViewById(R.id.to_set);
        if (toSet != null) {
            toSet.setOnClickListener(v -> WeightAboutSettingActivity.toWeightAboutSettingActivity(this));
        }

        // Normal rows or the pregnancy cards, never both.
        setVisible(mReportView, R.id.normal_ll, !mIsPregnant);
        setVisible(mReportView, R.id.details_indicators_list, !mIsPregnant);
        setVisible(mReportView, R.id.pw_data_week_root, mIsPregnant);
        setVisible(mReportView, R.id.pw_data_thend_root, mIsPregnant);

        View aiBtn = mReportView.findViewById(R.id.ai_btn);
        // The AI entry needs a signed-in user, a record, a role and a non-pregnancy report. If any
        // one of these is missing, ai_ll is hidden.
        boolean aiAvailable = !isVisitor && mWeightEntity != null && mRole != null && !mIsPregnant;
        setVisible(mReportView, R.id.ai_ll, aiAvailable);
        if (aiBtn != null) {
            aiBtn.setOnClickListener(v -> {
                // The listener is set even when ai_ll is hidden, so the null checks are repeated
                // at click time.
                if (mWeightEntity == null || mRole == null) {
                    return;
                }
                // The summary params come from this record and role. The record's id and the
                // role's account id go along with them, so the AI screen can tie its result to
                // this record.
                String params = ReportDataBindingUtils.getAIReportParams(this, mWeightEntity, mRole);
                AIReportActivity.startActivity(this, params, mRole.getAccount_id(), mWeightEntity.getId(), null);
            });
        }

        View addImgBt = mReportView.findViewById(R.id.add_weight_img_bt);
        if (addImgBt != null) {
            addImgBt.setOnClickListener(v -> {
                // A photo can only be picked when there is a record to link it to. Without one the
                // tap does nothing.
                if (mWeightEntity != null) {
                    mImagePickerHelper.toSelectImage(3, 4);
                }
            });
        }
        View weightImg = mReportView.findViewById(R.id.weight_img);
        if (weightImg != null) {
            weightImg.setOnClickListener(v -> {
                // The photo opens in the clip screen only after bindReport has found a photo for
                // this record. Before that, or with no photo, the tap does nothing.
                if (mWeightImg != null) {
                    WeightImgClipActivity.toActivity(this, mWeightImg.getId());
                }
            });
        }
    }

    private static void setVisible(View parent, int id, boolean visible) {
        // Ids that are absent from the given view are ignored. This lets the same calls run on
        // both the screen card and the share card.
        View v = parent.findViewById(id);
        if (v != null) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void bindReport() {
        // The photo is re-read on every bind. A photo added, replaced or deleted elsewhere then
        // shows after the bus event, and the weight_img tap opens the current one.
        mWeightImg = WeightImgDataEngine.getInstance(this).getWeightImgByWeightId(mWeightEntity);
        bindReport(mReportView);
    }

    /**
     * This overload is called for both the on-screen card and the detached share card, so both
     * show the same data.
     */
    private void bindReport(View reportView) {
        // The body-status label can only be shown here; there is no editor on this screen, so the
        // edit icon stays hidden.
        ReportDataBindingUtils.bindReportData(this, reportView, mWeightEntity, mRole, null, true,
                mWeightEntity != null ? BodyStatusLabelEngine.getInstance(this).getWeightStatusByWeightId(mWeightEntity) : null,
                mWeightImg, 0, mIsPregnant);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the RGB bits of the skin's main_color_blue are compared with a fixed value. On a
        // match the bundled default top image is used; otherwise the skin's own drawable is used.
        // The check runs on every resume, so a skin changed on another screen applies on return.
        if (((SkinManager.getInstance().getColor("main_color_blue")) & 0x00FFFFFF) == 0x00649CFD) {
            mBinding.skinTopView.setBackgroundResource(R.mipmap.default_top_bg);
        } else {
            mBinding.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed on, and the helper picks out its own request codes. This only
        // works after onCreate has created it, hence the null check.
        if (mImagePickerHelper != null) {
            mImagePickerHelper.parsePickerResult(requestCode, resultCode, data);
        }
    }

    private void toShare() {
        // The load dialog is dismissed in both callbacks below, so a failed capture does not leave
        // it on screen.
        LoadDialog loadDialog = LoadDialog.getShowDialog(this);
        loadDialog.show();
        // A new binding, not the visible one, is used, so the screen's layout is untouched. It
        // gets its own copy of the report card through addReportView.
        ActivityReportShareBinding share = ActivityReportShareBinding.inflate(getLayoutInflater());
        if (((SkinManager.getInstance().getColor("main_color_blue")) & 0x00FFFFFF) == 0x00649CFD) {
            share.skinTopView.setBackgroundResource(R.mipmap.default_top_bg);
        } else {
            share.skinTopView.setBackground(SkinManager.getInstance().getDrawable("new_set_center_top_bg"));
        }
        share.userNameTv.setText(mRole != null ? mRole.getNickname() : "");
        // If loading the avatar fails, the error is only logged and the share image is still
        // built, just without the picture.
        try {
            DataEngine.setUserLogV2(getApplicationContext(), mRole != null ? mRole.getIcon_image_path() : "", share.userIcon, mRole);
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.solbevio.code.util.ShareUtils.setAppQrcode(this, share.appQrcodeImg);
        share.appQrcodeImg.setVisibility(View.VISIBLE);

        View shareReport = addReportView(getLayoutInflater(), share.getRoot(), share.reportInfoRootView);
        // The AI entry is always hidden on the share image. The other rows follow the same
        // pregnancy rule as the screen.
        setVisible(shareReport, R.id.ai_ll, false);
        setVisible(shareReport, R.id.normal_ll, !mIsPregnant);
        setVisible(shareReport, R.id.details_indicators_list, !mIsPregnant);
        setVisible(shareReport, R.id.pw_data_week_root, mIsPregnant);
        setVisible(shareReport, R.id.pw_data_thend_root, mIsPregnant);
        bindReport(shareReport);

        // A detached view has no size until it is measured and laid out by hand.
        View root = share.getRoot();
        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        // Both sides use EXACTLY at the screen size. On a 1080 by 2340 screen, for example, the
        // root is measured and laid out at exactly 1080 by 2340 before the capture.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());

        // The capture runs on the share copy's scrollView. On success the saved file path opens in
        // the preview dialog; on failure only the load dialog closes.
        ShareUtils.generateShareBitmapFromLayout(this, share.scrollView, new ShareUtils.BitmapGenCallback() {
            @Override
            public void onBitmapGot(String path) {
                loadDialog.dismiss();
                new SharePreviewDialog(ReportDetailActivity.this, path, 1).show();
            }

            @Override
            public void onFail() {
                loadDialog.dismiss();
            }
        });
    }
}
