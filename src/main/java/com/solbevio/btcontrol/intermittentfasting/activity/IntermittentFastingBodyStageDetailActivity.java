/*
 * Stage browser for intermittent fasting. onCreate inflates the layout and reads the reached stage
 * from the intent before building the pager, because the adapter and the current-stage label both
 * depend on it. The pager adapter maps positions to stages. Each page selection calls updateStage,
 * which rewrites the texts and picture. One theme color, read once from
 * IntermittentFastingManager, tints the labels, the adapter and the page transformer.
 */
package com.solbevio.btcontrol.intermittentfasting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.databinding.IntermittentFastingBodyStageDetailActivityBinding;
import com.solbevio.btcontrol.intermittentfasting.adapter.FastingStageGallyPageTransformer;
import com.solbevio.btcontrol.intermittentfasting.adapter.IntermittentFastingBodyStagePagerAdapter;
import com.solbevio.code.intermittentfasting.IntermittentFastingBodyStage;
import com.solbevio.code.intermittentfasting.IntermittentFastingManager;
import com.solbevio.code.util.ScreenUtils;

/**
 * Pages through the body stages of a fast, opening on the stage the running fast has reached.
 * The page in the middle gives the stage name, its time span, its description and its picture;
 * the current-stage label shows only while the reached stage is the one on screen.
 */
public class IntermittentFastingBodyStageDetailActivity extends SimpleActivity {
    /**
     * Intent extra holding the reached stage's ordinal; a missing or unknown value reads as the
     * first stage.
     */
    public static final String KEY_CUR_STAGE = "curStage";
    private static final String TAG = "IntermittentFastingBodyStageDetailActivity";
    private IntermittentFastingBodyStageDetailActivityBinding mBinding;
    private IntermittentFastingBodyStagePagerAdapter mPagerAdapter;
    /**
     * Stays Lv1 when the intent has no extra or holds an out-of-range value.
     */
    private IntermittentFastingBodyStage mCurStage = IntermittentFastingBodyStage.Lv1;
    private int mThemeColor;

    /**
     * A null activity starts nothing; a null stage is sent as ordinal 0.
     */
    public static void toActivity(Activity activity, IntermittentFastingBodyStage curStage) {
        if (activity != null) {
            Intent intent = new Intent(activity, IntermittentFastingBodyStageDetailActivity.class);
            intent.putExtra(KEY_CUR_STAGE, curStage != null ? curStage.ordinal() : 0);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = IntermittentFastingBodyStageDetailActivityBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // Must run before initViews, which hands mCurStage to the adapter and compares against it.
        getIntentParams(getIntent());
        initViews();
    }

    private void getIntentParams(Intent intent) {
        if (intent != null) {
            int stageId = intent.getIntExtra(KEY_CUR_STAGE, 0);
            IntermittentFastingBodyStage[] stages = IntermittentFastingBodyStage.values();
            // For example, stageId 7 with fewer than eight stages fails this check and keeps Lv1.
            if (stageId >= 0 && stageId < stages.length) {
                mCurStage = stages[stageId];
            }
        }
    }

    private void initViews() {
        mThemeColor = IntermittentFastingManager.getCurThemeColor();

        mBinding.backImg.setOnClickListener(v -> {
            finish();
        });

        mBinding.curStateTv.setTextColor(mThemeColor);
        mBinding.stageTimeTv.setTextColor(mThemeColor);

        mPagerAdapter = new IntermittentFastingBodyStagePagerAdapter(this, mThemeColor, mCurStage);
        mBinding.stagePager.setPageTransformer(false, new FastingStageGallyPageTransformer(0.8f, 0f, mThemeColor, getApplicationContext()));
        mBinding.stagePager.setAdapter(mPagerAdapter);
        mBinding.stagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateStage(mPagerAdapter.getItemByPos(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // getItemPos may return a negative value for a stage the adapter lacks; Math.max clamps it
        // to the first page, for example -1 becomes 0.
        int curPos = Math.max(0, mPagerAdapter.getItemPos(mCurStage));
        // false jumps straight to the page without a scroll animation.
        mBinding.stagePager.setCurrentItem(curPos, false);
        // setCurrentItem does not report the first page, so the texts are filled here as well.
        updateStage(mPagerAdapter.getItemByPos(curPos));
    }

    private void updateStage(IntermittentFastingBodyStage stage) {
        // A null stage from the adapter leaves the current texts and picture unchanged.
        if (stage == null) return;
        mBinding.stageNameTv.setText(stage.getNameResId());
        mBinding.stageTimeTv.setText(stage.getNameWithTimeStampResId());
        mBinding.stageDescTv.setText(stage.getDescResId());
        mBinding.bodyImg.setImageResource(stage.getCheckedIconResId());
        // Enum identity comparison: only the reached stage shows the current-stage label.
        mBinding.curStateTv.setVisibility(stage == mCurStage ? View.VISIBLE : View.GONE);
    }
}
