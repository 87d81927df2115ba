package com.solbevio.btcontrol.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.CommonWhiteActivity;
import com.solbevio.btcontrol.activity.setting.applog.UploadLogManager;
import com.solbevio.btcontrol.databinding.ActivityHelpBinding;
import com.solbevio.code.util.ActivityUtil;

/**
 * Questions and answers page of the help center (HelpType.NORMAL). The app holds no list of
 * common questions, so the page offers the two ways to get an answer: sending a question
 * (FeedBackActivity, whose replies show under my questions) and uploading the app log.
 */
public class HelpActivity extends CommonWhiteActivity {

    private ActivityHelpBinding bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        bind = ActivityHelpBinding.inflate(getLayoutInflater(), contentLayout, false);
        setContentSubView(bind.getRoot(), getString(R.string.help));
        bind.setLifecycleOwner(this);

        bind.dataList.setVisibility(View.GONE);
        bind.bottumTv.setVisibility(View.GONE);
        bind.buttomActionLl.setVisibility(View.VISIBLE);
        bind.buttomFeedbackTv.setOnClickListener(v ->
                startActivity(new Intent(HelpActivity.this, FeedBackActivity.class)));
        bind.buttomUploadLogTv.setOnClickListener(v ->
                new UploadLogManager(HelpActivity.this, "", true).toUploadLog());
    }
}
