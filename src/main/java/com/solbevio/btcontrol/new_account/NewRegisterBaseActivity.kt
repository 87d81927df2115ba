/*
 * Provides the shared frame for the registration screens: a header with an optional icon, title
 * and two subtitles, a content area holding each subclass's layout, and a loading dialog. onCreate
 * reads the abstract getters once to build this frame, so subclasses bind their own views only
 * after super.onCreate. The dialog is closed whenever the activity pauses. The back icon finishes
 * the activity through onClick, which subclasses reach by calling super.
 */
package com.solbevio.btcontrol.new_account

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.SimpleActivity
import com.solbevio.btcontrol.databinding.NewActivityRegisterBaseBinding
import com.solbevio.code.util.ActivityUtil
import com.solbevio.code.util.ScreenUtils
import com.solbevio.view.dialog.LoadDialog

abstract class NewRegisterBaseActivity : SimpleActivity(), View.OnClickListener {
    lateinit var baseBind: NewActivityRegisterBaseBinding
    lateinit var mDialog: LoadDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.getInstance().addActivity(this)
        baseBind = DataBindingUtil.setContentView(
            this, R.layout.new_activity_register_base
        );
        // Pushes the header down by the status bar height so it is not drawn under it.
        baseBind.titleFl.setPadding(
            0,
            ScreenUtils.getStatusBarHeight(this),
            0,
            0
        );
        baseBind.backUpIv.setOnClickListener(this);
        // The subclass layout fills the shared content container
        val contentView = LayoutInflater.from(this).inflate(getContentViewId(), null);
        val layoutParams =
            baseBind.baseContentLl.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        contentView.layoutParams = layoutParams
        baseBind.baseContentLl.addView(contentView);

        // Resource ids are positive, so a getTopBg value of 0 hides the icon instead of setting an
        // image.
        if (getTopBg() > 0) {
            baseBind.baseTopIconIv.setImageResource(getTopBg());
        } else {
            baseBind.baseTopIconIv.visibility = View.GONE;
        }

        // Null or empty header text hides that view rather than leaving a blank row.
        if (!TextUtils.isEmpty(getTopTitle())) {
            baseBind.baseTopTitleTv.text = getTopTitle();
        } else {
            baseBind.baseTopTitleTv.visibility = View.GONE;
        }

        if (!TextUtils.isEmpty(getTopFuTitle1())) {
            baseBind.baseTopsFuTitle1Tv.text = getTopFuTitle1();
        } else {
            baseBind.baseTopsFuTitle1Tv.visibility = View.GONE;
        }

        if (!TextUtils.isEmpty(getTopFuTitle2())) {
            baseBind.baseTopsFuTitle2Tv.text = getTopFuTitle2();
        } else {
            baseBind.baseTopsFuTitle2Tv.visibility = View.GONE;
        }
        // Created last; showLoadDialog and closeLoadDailog use this lateinit field, so calling
        // them before onCreate reaches this line would throw.
        mDialog = LoadDialog.getShowDialog(this);
    }

    abstract fun getContentViewId(): Int;
    abstract fun getTopTitle(): String?;
    abstract fun getTopBg(): Int;
    abstract fun getTopFuTitle1(): String?;
    abstract fun getTopFuTitle2(): String?;


    override fun onPause() {
        super.onPause()
        closeLoadDailog();
    }

    open fun showLoadDialog() {
        mDialog.show();
    }

    open fun closeLoadDailog() {
        mDialog.dismiss();
    }

    override fun onClick(v: View?) {
        if (v == baseBind.backUpIv) {
            finish();
        }
    }

}
