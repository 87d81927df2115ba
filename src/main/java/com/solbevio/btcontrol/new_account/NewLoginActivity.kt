/*
 * Runs the sign-in screen, where email/password login and Google sign-in both end in
 * NewLoginViewModel.onLogin. The activity observes that view model's loginStatus to close the
 * loading dialog, save or clear the stored credentials, and then either run
 * InitCheckUtil.checkInitStatus or report the failure. Email login goes through doLogin, which
 * requires xieYiCommManager.isCheck and a one-second gap between clicks, and then toLogin checks
 * the fields. When isCheck is false, setOtherLogin records which path was asked for so that
 * onAgree can resume it. The isSaveUserMsg flag comes from preferences, the remember checkbox or
 * NewSaveLoginMsgDialog, and it decides what is written after every login result.
 */
package com.solbevio.btcontrol.new_account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.SimpleActivity
import com.solbevio.btcontrol.activity.setting.LoginProblemFeedBackActivity
import com.solbevio.btcontrol.databinding.NewActivityLoginBinding
import com.solbevio.btcontrol.fragment.account.XieYiCommManager
import com.solbevio.btcontrol.new_account.dialog.NewSaveLoginMsgDialog
import com.solbevio.btcontrol.new_account.google_login.GoogleLoginManager
import com.solbevio.btcontrol.new_account.inteface.OnInputLister
import com.solbevio.btcontrol.new_account.utils.EditTextUtil
import com.solbevio.btcontrol.new_account.utils.InitCheckUtil
import com.solbevio.btcontrol.new_account.utils.TextViewUtil
import com.solbevio.btcontrol.new_account.viewmodel.NewLoginViewModel
import com.solbevio.btcontrol.widget.dialog.AccountNotRegisteredGuideDialog
import com.solbevio.code.presenter.Presenter
import com.solbevio.code.util.ActivityUtil
import com.solbevio.code.util.CustomToast
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.ScreenUtils
import com.solbevio.code.util.StandardUtil
import com.solbevio.view.dialog.LoadDialog
import com.solbevio.view.dialog.LoginProblemHelpDialog
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

//new login acctivity, google login and email login
class NewLoginActivity:SimpleActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, XieYiCommManager.OnAgreeCallBack,
    NewSaveLoginMsgDialog.OnSaveMsgCallBack, GoogleLoginManager.OnGoogleLoginCallBack {
    private val TAG = "NewLoginActivity"
    /**
     * Minimum gap in milliseconds between accepted email-login clicks, compared against
     * ScreenUtils.lastClickTime, which lives outside this class.
     */
    private val MIN_CLICK_DELAY_TIME = 1000
    private lateinit var  bind: NewActivityLoginBinding
    /**
     * This flag and isPwdInput are set only by the EditTextUtil listeners, and together they
     * decide how bind.login is refreshed.
     */
    private var isEmailInput:Boolean = false
    private var  isPwdInput:Boolean = false
    /**
     * When true, every loginStatus result writes the typed email and password to PrefsUtil; when
     * false, it overwrites both stored values with empty strings.
     */
    private var isSaveUserMsg:Boolean = false
    private lateinit var googleLoginManager:GoogleLoginManager
    private var isInit:Boolean = false   // a saved user name was restored
    private lateinit var mDialog: LoadDialog
    private lateinit var newLoginViewModel: NewLoginViewModel
    private lateinit var xieYiCommManager: XieYiCommManager

    companion object {
        fun toNewLoginActivity(context: Context) {
            context.startActivity(Intent(context,NewLoginActivity::class.java))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with ActivityUtil here; the back button removes it again in onClick.
        ActivityUtil.getInstance().addActivity(this)
        bind = DataBindingUtil.setContentView(this,R.layout.new_activity_login)
        bind.backUp.setOnClickListener(this)
        bind.toRegisterTv.setOnClickListener(this)
        bind.reamberPwd.setOnCheckedChangeListener(this)
        bind.forgetPwdTv.setOnClickListener(this)
        bind.login.setOnClickListener(this)
        bind.googleLoginIv.setOnClickListener(this)
        xieYiCommManager = XieYiCommManager(this,bind.root)
        xieYiCommManager.setOnAgreeCallBack(this)
        bind.titleFl.setPadding(0,ScreenUtils.getStatusBarHeight(this),0,0)

        //monitor  edittext input
        EditTextUtil(bind.pwdEt,bind.pwdShowStatusCb,null, object :OnInputLister{
            override fun onChange(isChange: Boolean) {
                LogUtil.i(TAG,"pwdEt,onChange${isChange},isEmailInput${isEmailInput}")
                isPwdInput = isChange
                // Recomputes bind.login from both flags each time either field reports a change,
                // so the button reflects the pair of fields rather than this field alone.
                TextViewUtil.toChangeTextView(isPwdInput,isEmailInput,true,true,bind.login)
            }
        })
        EditTextUtil(bind.emailEt,null,null, object :OnInputLister{
            override fun onChange(isChange: Boolean) {
                isEmailInput = isChange
                TextViewUtil.toChangeTextView(isPwdInput,isEmailInput,true,true,bind.login)
            }
        })
        val savedUserName = PrefsUtil.getInstance(this).userName

        // A stored user name means saving was on before, so the checkbox starts checked; with no
        // stored name it starts unchecked.
        if(!TextUtils.isEmpty(savedUserName)){
            isInit = true
            bind.emailEt.setText(savedUserName)
            isSaveUserMsg = true
        }else{
            isSaveUserMsg = false
        }

        // Setting isChecked from code still fires onCheckedChanged, but that listener ignores it
        // because the button is not pressed.
        bind.reamberPwd.isChecked = isSaveUserMsg
        mDialog = LoadDialog.getShowDialog(this)
        newLoginViewModel = ViewModelProvider(viewModelStore,ViewModelProvider.AndroidViewModelFactory(application))
            .get(NewLoginViewModel::class.java)
        // Each emission dismisses the loader and then saves or clears credentials before looking
        // at success, so a failed login with saving on still stores the typed values.
        newLoginViewModel.loginStatus.observe(this){
            closeLoadDialog()
            if(isSaveUserMsg){
                PrefsUtil.getInstance(this).userName = bind.emailEt.text.toString()
                PrefsUtil.getInstance(this).pwd = bind.pwdEt.text.toString()
            }else{
                PrefsUtil.getInstance(this).userName = ""
                PrefsUtil.getInstance(this).pwd = ""
            }
            if(it){ //check init status
                InitCheckUtil.checkInitStatus(this)
            }else{
                //check if account are registered, if not to register
                if(newLoginViewModel.errorCode == 102){
                    val tempAccount = bind.emailEt.text.toString()
                    val dialog = AccountNotRegisteredGuideDialog(this, tempAccount,object : AccountNotRegisteredGuideDialog.OpCallback{
                        override fun onToRegister() {
                            NewRegister1Activity.toNewRegister1Activity(this@NewLoginActivity,tempAccount)
                        }

                        override fun onCancel() {
                        }
                    })

                }else{
                    // Failures other than errorCode 102 show the view model's errorMsg as a toast.
                    CustomToast.showToast(this,newLoginViewModel.errorMsg,Toast.LENGTH_SHORT)
                }
            }
        }
        //get  last login account
        val userAccount = newLoginViewModel.getLastLoginAccountName()
        val pwd = PrefsUtil.getInstance(this).pwd
        if(!TextUtils.isEmpty(userAccount)){
            bind.emailEt.setText(userAccount)
            if(!TextUtils.isEmpty(pwd))
             bind.pwdEt.setText(pwd)
        }

        //init google login
        googleLoginManager = GoogleLoginManager(this,this)
        // Ties googleLoginManager to this activity's lifecycle through Presenter.
        lifecycle.addObserver(Presenter(googleLoginManager))
        MobClicKUtils.calEvent(this, "WEL_DISPLAY");
    }
    private fun showLoadingDialog(){
        mDialog?.let {
            mDialog.show()
        }
    }
    override fun onClick(v: View?) {
        if(v == bind.toRegisterTv){ //to register
            NewRegister1Activity.toNewRegister1Activity(this,bind.emailEt.text.toString())
            MobClicKUtils.calEvent(this, "WEL_JOINUS");

        }else if(v ==bind.forgetPwdTv){// forget pwd or feedback
            showHelpDialog()
        }else if(v == bind.login){// self login
            // With saving already on, login goes ahead directly; otherwise the dialog asks first,
            // its answer goes through onSave to update the flag and checkbox, and only then does
            // doLogin run.
            if(isSaveUserMsg){
                doLogin()
            }else{
                val saveLoginDialog = NewSaveLoginMsgDialog(this,object :NewSaveLoginMsgDialog.OnSaveMsgCallBack{
                    override fun onSave(isSave: Boolean) {
                        this@NewLoginActivity.onSave(isSave)
                        doLogin()
                    }
                })
                saveLoginDialog.show()

            }

        }else if(v == bind.googleLoginIv){ // google login
            MobClicKUtils.calEvent(this, "WEL_GOOGLELOGIN");

            // The Google path skips the click throttle; setOtherLogin(true) makes onAgree resume
            // with signIn once the user agrees.
            if(xieYiCommManager.isCheck){
                googleLoginManager.signIn()
                showLoadingDialog()
            }else{
                xieYiCommManager.setOtherLogin(true)
                xieYiCommManager.showTipsDialog()
            }


        }else if(v == bind.backUp){ // close this page
            finish()
            ActivityUtil.getInstance().removeActivity(this)
        }

    }
    private fun doLogin() {
        MobClicKUtils.calEvent(this, "WEL_LOGIN");
        if(xieYiCommManager.isCheck){
            val tempTime = System.currentTimeMillis()
            // Example: with lastClickTime at 5000, a click at 5600 is dropped (600 < 1000), while
            // a click at 6000 passes and becomes the new lastClickTime.
            if (tempTime - ScreenUtils.lastClickTime >= MIN_CLICK_DELAY_TIME) {
                ScreenUtils.lastClickTime = tempTime
                toLogin()
            }
        }else{
            // false makes onAgree call toLogin directly after agreement, which bypasses the click
            // throttle.
            xieYiCommManager.setOtherLogin(false)
            xieYiCommManager.showTipsDialog()
        }
    }
    private fun showHelpDialog() {
        val dialog = LoginProblemHelpDialog(this,object : LoginProblemHelpDialog.OpCallback{
            override fun onFindPwd() {
                NewForgetPwdActivity.toNewForgetPwdActivity(this@NewLoginActivity,bind.emailEt.text.toString())
                MobClicKUtils.calEvent(this@NewLoginActivity, "WEL_FORGETPSW");
            }

            override fun onFeedback() {
                startActivity( Intent(this@NewLoginActivity, LoginProblemFeedBackActivity::class.java))
            }

        })
        dialog.show()
    }

    //check
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
       // The isPressed check lets only user taps act, so changes made from onCreate or onSave
       // neither reopen the dialog nor loop back here.
       if(buttonView !=null && buttonView.isPressed){
           if(isChecked){ // show dialog
               // The flag is set to true right away, and the dialog's answer can still change it
               // through onSave; unchecking only clears the flag.
               val saveLoginDialog = NewSaveLoginMsgDialog(this,this)
               saveLoginDialog.show()
           }
           isSaveUserMsg = isChecked
       }
    }

    /**
     * xieYiCommManager callback
     * */
    override fun onAgree(isOtherLogin: Boolean) {
        // isOtherLogin carries the value last passed to setOtherLogin, which picks between email
        // login and Google sign-in.
        if(!isOtherLogin){// self login
            toLogin()
        }else{// go google login
            googleLoginManager?.signIn()
            showLoadingDialog()
        }

    }

    private fun toLogin() {
        // Checks run in this order: empty account, email format, empty password, password length.
        // Each failure shows a toast and returns before the loader appears.
        val userAccount = bind.emailEt.text.toString().trim()
        if (userAccount == "") {
            CustomToast.showToast(this, getString(R.string.andkey_rlAccountEmptyTip), Toast.LENGTH_SHORT)
            return
        }
        //判断email格式
        if (!StandardUtil.isEmail(userAccount)) {
            CustomToast.showToast(this, getString(R.string.andkey_rlPhoneNumberTip), Toast.LENGTH_SHORT)
            return
        }
        val pwd = bind.pwdEt.text.toString().trim()
        if (pwd == "") {
            CustomToast.showToast(this, getString(R.string.password_empty_error), Toast.LENGTH_SHORT)
            return
        }

        val pwdL = pwd.length
        // The trimmed length must be from 6 to 18 inclusive: "abc12" (5) is rejected, "abc123" (6)
        // is accepted, and 19 characters are rejected.
        if (pwdL > 18 || pwdL < 6) {
            CustomToast.showToast(this, getString(R.string.cofirm_password_length_illegal), Toast.LENGTH_SHORT)
            return
        }
        mDialog?.let {
            mDialog.show()
        }
        // Passes null in the middle slot, which the Google path fills with account.id; the result
        // arrives through the loginStatus observer.
        newLoginViewModel.onLogin(userAccount,null,pwd)
    }

    override fun onPause() {
        super.onPause()
    }
    private fun closeLoadDialog(){
        mDialog?.let {
            mDialog.dismiss()
        }
    }

    /**
     * Reached both as the NewSaveLoginMsgDialog callback and from the login-click wrapper; setting
     * the checkbox here is ignored by onCheckedChanged because it is not a press.
     */
    override fun onSave(isSave: Boolean) {

        isSaveUserMsg = isSave
        bind.reamberPwd.isChecked = isSaveUserMsg
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is handed to googleLoginManager before super, with resultCode not passed
        // on.
        googleLoginManager?.onResult(requestCode,data)
        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onCallBack(account: GoogleSignInAccount) {
        // The loader is closed and reopened so it stays up during the server login; the stored
        // credentials written afterwards still come from the email and password fields, not from
        // the Google account.
        closeLoadDialog()
        showLoadingDialog()
        //google login
        newLoginViewModel.onLogin(account.email,account.id,null)
    }
}
