/*
 * Supplies the shared frame for account-setup screens: a title bar padded below the status bar,
 * back and next buttons, optional subtitles and a loading dialog. Subclasses give their layout and
 * subtitles, and onCreate inflates that layout into baseContentLl and wires the buttons. The back
 * button finishes the screen and the next button calls next(). Subclasses must call super.onCreate
 * before touching baseBind or mDialog.
 */
package com.solbevio.btcontrol.new_account

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.SimpleActivity
import com.solbevio.btcontrol.databinding.NewActivityCreateUserInfoBaseBinding
import com.solbevio.code.util.ActivityUtil
import com.solbevio.code.util.ScreenUtils
import com.solbevio.view.dialog.LoadDialog
import com.example.lib_skin.SkinManager

abstract class NewCreateUserInfoBaseActivity:SimpleActivity(),View.OnClickListener {
    lateinit var baseBind: NewActivityCreateUserInfoBaseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the screen so ActivityUtil can finish it together with the others.
        ActivityUtil.getInstance().addActivity(this)
        baseBind = DataBindingUtil.setContentView(this,R.layout.new_activity_create_user_info_base)
        baseBind.titleFl.setPadding(0, ScreenUtils.getStatusBarHeight(this),0,0)
        baseBind.backUpIv.setOnClickListener(this)
        baseBind.userInfoNextTv.setOnClickListener(this);

        var deviceSetBgBtoDrawable = SkinManager.getInstance().getDrawable("new_login_layout_register_bg")
        baseBind.userInfoNextTv.background = deviceSetBgBtoDrawable
        // Inflating with a null parent drops the layout's own root size, so match-parent params
        // are set by hand; the same params object of baseContentLl is changed and reused for the
        // child.
        val view = LayoutInflater.from(this).inflate(getContentViewId(),null)
        val layoutParams = baseBind.baseContentLl.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
        baseBind.baseContentLl.addView(view)

        // A null or empty subtitle hides its view instead of leaving blank space.
        if (!TextUtils.isEmpty(getTopFuTitle1())) {
            baseBind.baseTopsFuTitle1Tv.setText(getTopFuTitle1())
        } else {
            baseBind.baseTopsFuTitle1Tv.setVisibility(View.GONE)
        }
        if (!TextUtils.isEmpty(getTopFuTitle2())) {
            baseBind.baseTopsFuTitle2Tv.setText(getTopFuTitle2())
        } else {
            baseBind.baseTopsFuTitle2Tv.setVisibility(View.GONE)
        }

        mDialog = LoadDialog.getShowDialog(this)
    }

    abstract fun getTopFuTitle1(): String?
    abstract fun getTopFuTitle2(): String?
    abstract fun getContentViewId(): Int

    lateinit var mDialog: LoadDialog;
    /**
     * Dismissing on pause keeps the dialog from outliving a screen that leaves the foreground
     * mid-request.
     */
    override fun onPause() {
        super.onPause()
        closeLoadDailog()
    }

    open fun showLoadDialog() {
        if (mDialog != null) {
            mDialog.show();
        }

    }

    open fun closeLoadDailog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }

    }

    override fun onClick(v: View?) {
        if(v == baseBind.backUpIv){
            finish()
            return
        }
        if(v == baseBind.userInfoNextTv){
             next()
        }
    }

    abstract fun next()
}
