/*
 * Shows the signed-in account's email address with a button that opens the change-email screen.
 * The account is read from DataEngine in onCreate and again in each onResume, so the address shown
 * after coming back from ChangeEmailActivity is whatever DataEngine holds by then. updateViews
 * writes the email and sets the button background from SkinManager.
 */
package com.solbevio.btcontrol.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.mode.AccountInfo;
import com.example.lib_skin.SkinManager;

public class EmailActivity extends SimpleActivity {
    private ViewHolder mHolder;
    private AccountInfo mAccount;

    public static void toEmailActivity(Activity activity) {
        Intent intent = new Intent(activity, EmailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_activity);
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // Has to run before initView, because initView ends by calling updateViews, which reads
        // mAccount.
        loadData();
        initView();
    }

    private void loadData() {
        mAccount = DataEngine.getInstance(this).getAccount();
    }

    private void initView() {
        mHolder = new ViewHolder();
        ScreenUtils.setScreenFullStyle(this, Color.WHITE);
        mHolder.backIcon = findViewById(R.id.backImg);
        mHolder.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHolder.emailTv = (TextView) findViewById(R.id.email_tv);
        mHolder.changeEmailBt = findViewById(R.id.change_bt);
        mHolder.changeEmailBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toChangeEmail();
            }
        });
        updateViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first start the data is loaded and the
        // views are filled twice.
        loadData();
        updateViews();
    }

    private void updateViews() {
        mHolder.emailTv.setText(mAccount.getEmail());

        // The drawable is looked up by its name through SkinManager, so the button takes the
        // active skin's version.
        mHolder.changeEmailBt.setBackground(SkinManager.getInstance().getDrawable("new_login_layout_register_bg"));
    }

    private void toChangeEmail() {
        ChangeEmailActivity.toChangeEmailActivity(this);
    }

    /**
     * Keeps the view references found in initView so updateViews can use them.
     */
    private class ViewHolder {
        View backIcon;
        TextView emailTv;
        View changeEmailBt;
    }
}
