/*
 * Base screen with a close icon and an empty content container. Subclasses call setContentSubView
 * after super.onCreate, which has already inflated the layout and found both views. Clicks that
 * reach onClick go to onFinish for the close icon and to the overridable onOtherClick for anything
 * else.
 */
package com.solbevio.btcontrol.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.NetworkHintUtil;

public class CommonNoBarActivity extends SimpleActivity implements View.OnClickListener {


    public ImageView closeIcon;
    LinearLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_no_bar);
        initView();
    }

    private void initView() {
        closeIcon = (ImageView) findViewById(R.id.closeIcon);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        closeIcon.setOnClickListener(this);
    }

    protected void setCloseVisibity(int visible) {
        closeIcon.setVisibility(visible);
    }


    @Override
    public void onClick(View v) {
        if (v == closeIcon) {
            onFinish(v);
        } else {
            onOtherClick(v);
        }
    }

    protected void onOtherClick(View v) {

    }

    protected void setContentSubView(int layoutResID) {
        // Inflated against contentLayout so it gets that parent's layout params, but not attached,
        // then appended. Repeated calls stack views in order.
        View view = LayoutInflater.from(this).inflate(layoutResID, contentLayout, false);
        contentLayout.addView(view);
    }

    public boolean judgeNetWork() {
        return NetworkHintUtil.judgeNetWork(this);
    }
}
