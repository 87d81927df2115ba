/*
 * Base screen with a white title bar, holding a back icon, a title and a right-hand icon above a
 * content container. initView finds the views during onCreate, so subclasses must add content with
 * setContentSubView only after super.onCreate. onClick sends back clicks to onFinish and
 * right-icon clicks to the onRightTextClick hook. Other clicks registered with this listener go to
 * onOtherClick, and both hooks do nothing by default.
 */
package com.solbevio.btcontrol.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.ImageUtil;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.NetworkHintUtil;

public class CommonWhiteMatchingActivity extends SimpleActivity implements View.OnClickListener {


    ImageView backImg;
    TextView titleText;
    ImageView rightIv;


    LinearLayout contentLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_white_matching);
        initView();
    }

    private void initView() {
        backImg = (ImageView) findViewById(R.id.backImg);
        titleText = (TextView) findViewById(R.id.titleText);
        // The right icon is the view with id iv_delete; getDeleteImg returns it.
        rightIv = (ImageView) findViewById(R.id.iv_delete);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);


        // When isArOrIw holds, the back icon is replaced with a flipped bitmap of blue_head_back.
        if (LanguageUIUtil.getInstance(this).isArOrIw()) {
            backImg.setImageBitmap(ImageUtil.bitmapFlip(this, R.mipmap.blue_head_back));
        }

        backImg.setOnClickListener(this);
        rightIv.setOnClickListener(this);
    }

    public void setTitleText(String text){
        titleText.setText(text);
    }

    public ImageView getBackImg() {
        return  backImg;
    }
    public ImageView getDeleteImg() {
        return  rightIv;
    }


    @Override
    public void onClick(View v) {
        if (v == backImg) {
            onFinish(v);
        } else if (v == rightIv) {
            onRightTextClick();
        } else {
            onOtherClick(v);
        }
    }

    protected void onOtherClick(View v) {

    }


    protected void onRightTextClick() {

    }

    protected void setContentSubView(int layoutResID, String titleStr) {
        setContentSubView(layoutResID, titleStr, 0);
    }

    /**
     * titleStr is applied only when it is non-empty, so a null or empty value keeps the current
     * title.
     */
    protected void setContentSubView(int layoutResID, String titleStr, int width) {
        View view = LayoutInflater.from(this).inflate(layoutResID, contentLayout, false);
        contentLayout.addView(view);
        if (!TextUtils.isEmpty(titleStr)) {
            titleText.setText(titleStr);
        }
    }

    public boolean judgeNetWork() {
        return NetworkHintUtil.judgeNetWork(this);
    }
}
