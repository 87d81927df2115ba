/*
 * Builds the help entries for the screen shown when an e-mail verification code does not arrive.
 * Each entry is one title and content string pair, taken in resource order 1 to 4 and wrapped in a
 * HelpItemBean with false as its last argument. The view model keeps no state between calls.
 */
package com.solbevio.btcontrol.activity;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.new_device.bean.HelpItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tips for a user who did not receive the e-mail verification code. The strings come from the
 * context passed in, so they follow that screen's locale.
 */
public class EmailHelpViewModel extends AndroidViewModel {
    public EmailHelpViewModel(@NonNull Application application) {
        super(application);
    }

    public List<HelpItemBean> getHelpInfoList(Context context) {
        // A fresh list is built on every call, so a caller may change it without affecting later
        // calls. Its order is fixed, with entry 1 first.
        List<HelpItemBean> list = new ArrayList<>();
        list.add(new HelpItemBean(context.getString(R.string.email_code_help_title1),
                context.getString(R.string.email_code_help_content1), false));
        list.add(new HelpItemBean(context.getString(R.string.email_code_help_title2),
                context.getString(R.string.email_code_help_content2), false));
        list.add(new HelpItemBean(context.getString(R.string.email_code_help_title3),
                context.getString(R.string.email_code_help_content3), false));
        list.add(new HelpItemBean(context.getString(R.string.email_code_help_title4),
                context.getString(R.string.email_code_help_content4), false));
        return list;
    }
}
