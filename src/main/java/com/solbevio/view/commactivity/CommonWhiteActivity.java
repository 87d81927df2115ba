/*
 * Base screen for pages that share a white title bar. onCreate sets the shared
 * activity_common_white layout, looks up the title bar and content views, and creates a loading
 * dialog. Subclasses put their own layout into contentLayout through setContentSubView, which can
 * also replace the title and show the right-hand text. Clicks on the back image, the right text
 * and the top right image all go through onClick, which routes them to onFinish, onRightTextClick
 * or onOtherClick. The view fields stay null until onCreate has run, so the helpers must only be
 * called after it.
 */
package com.solbevio.view.commactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.NetworkHintUtil;
import com.solbevio.view.R;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.ratiolayout.TwoRatioLayout;

public class CommonWhiteActivity extends SimpleActivity implements View.OnClickListener {

    public TextView titleText;//标题文本
    protected TextView rightText;//右侧文本
    ImageView backImg;//返回键
    protected LoadDialog mDialog;//dialog

    protected LinearLayout contentLayout;//子布局容器
    protected ImageView topRightIv, topRightIv2;
    protected TwoRatioLayout twoRatioLayout;//二级目录布局
    public LinearLayout titleLayout;
    protected ImageView itemSettingHeadPoint;
    protected ImageView toPorintIv;

    /**
     * Gives the root layout and the title bar the same background, passing the argument straight
     * to setBackgroundColor.
     */
    protected void changeLayoutBg(int colorResId) {
        twoRatioLayout.setBackgroundColor(colorResId);
        titleLayout.setBackgroundColor(colorResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_white);
        // initView has to run after setContentView, because findViewById only finds views once the
        // layout is set.
        initView();
        // The dialog is created here but not shown; showLoadDialog and dismissLoadDialog control
        // it later.
        mDialog = LoadDialog.getShowDialog(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        backImg = (ImageView) findViewById(R.id.backImg);
        titleText = (TextView) findViewById(R.id.titleText);
        rightText = (TextView) findViewById(R.id.rightText);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        titleLayout = (LinearLayout) findViewById(R.id.common_title_ll);
        topRightIv = (ImageView) findViewById(R.id.top_right_iv);
        topRightIv2 = (ImageView) findViewById(R.id.top_right_iv2);

        itemSettingHeadPoint=(ImageView)findViewById(R.id.item_setting_head_point);
        // Both fields point at the same view.
        toPorintIv = (ImageView) findViewById(R.id.item_setting_head_point);

        twoRatioLayout = (TwoRatioLayout) findViewById(R.id.base_root_tr);
        backImg.setOnClickListener(this);
        rightText.setOnClickListener(this);
        // topRightIv2 gets no listener here. topRightIv is neither backImg nor rightText, so its
        // clicks reach onOtherClick.
        topRightIv.setOnClickListener(this);

        LanguageUIUtil.getInstance(this).isArOrIw();

    }


    protected void showLoadDialog() {
        if (null != mDialog) mDialog.show();
    }

    protected void dismissLoadDialog() {
        // Does nothing when the dialog is missing or already hidden, or when the activity is
        // finishing or destroyed.
        if (null != mDialog && mDialog.isShowing() && !isDestroyed() && !isFinishing()) {
            mDialog.dismiss();
        }
    }


    /**
     * 设置标题内容
     */
    public void setTitleText(String title) {
        titleText.setText(title);
    }

    /**
     * 设置标题布局显示
     */
    public void setTitleLayoutVisibility(int visibility) {
        titleLayout.setVisibility(visibility);
    }

    /**
     * 获取返回按键
     */
    public ImageView getBackImg() {
        return backImg;
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so only these exact field objects match.
        if (v == backImg) {
            onFinish(v);
        } else if (v == rightText) {
            //点击右侧textview
            onRightTextClick();
        } else {
            //其他
            onOtherClick(v);
        }
    }

    /**
     * Empty hook for subclasses; it receives every registered click other than the back image and
     * the right text.
     */
    protected void onOtherClick(View v) {
    }

    protected void onRightTextClick() {
    }

    /**
     * Shorthand with rightTextId 0, which leaves the right text as the layout set it.
     */
    protected void setContentSubView(int layoutid, String title) {
        this.setContentSubView(layoutid, title, 0);
    }

    protected void setContentSubView(View childView, String title) {
        this.setContentSubView(childView, title, 0);
    }

    protected void setContentSubView(View childView, String title, int rightTextId) {
        contentLayout.addView(childView);

        //改变标题
        if (!TextUtils.isEmpty(title))
            titleText.setText(title);
        // 0 means no string resource, so the right text keeps its layout visibility and text.
        if (rightTextId != 0) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(rightTextId);
        }
    }

    protected void setContentSubView(int layoutid, String title, int rightTextId) {
        //将子布局加载进入contentLayout
        View childView = LayoutInflater.from(this).inflate(layoutid, contentLayout, false);
        // The view was inflated with contentLayout as its parent but not attached, so it picks up
        // contentLayout's layout params and is added exactly once here.
        contentLayout.addView(childView);

        //改变标题
        if (!TextUtils.isEmpty(title))
            titleText.setText(title);
        if (rightTextId != 0) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(rightTextId);
        }
    }

    /**
     * Delegates the connectivity check to NetworkHintUtil with this activity as context.
     */
    public boolean judgeNetWork() {
        return NetworkHintUtil.judgeNetWork(this);
    }


}
