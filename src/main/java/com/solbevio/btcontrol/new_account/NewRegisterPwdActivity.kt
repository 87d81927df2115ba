/*
 * Drives the password step of account registration: it shows the email it was launched with,
 * checks the typed password and, once the agreement is accepted, asks NewRegisterViewModel to
 * register or set the password. The registerStatus observer closes the loading dialog and either
 * shows an error toast or opens NewSaveLoginMsgDialog. That dialog calls back into onSave, which
 * stores or clears the saved credentials and then moves on to NewCreateUserInfoUnitActivity. The
 * email and mPassword fields carry the account across these steps, and onSave reads mPassword as
 * it was set by toRegister.
 */
package com.solbevio.btcontrol.new_account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.NewActivityRegisterSetPwdBinding
import com.solbevio.btcontrol.fragment.account.XieYiCommManager
import com.solbevio.btcontrol.new_account.dialog.NewSaveLoginMsgDialog
import com.solbevio.btcontrol.new_account.inteface.OnInputLister
import com.solbevio.btcontrol.new_account.utils.EditTextUtil
import com.solbevio.btcontrol.new_account.utils.TextViewUtil
import com.solbevio.btcontrol.new_account.viewmodel.NewRegisterViewModel
import com.solbevio.code.util.CustomToast
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.code.util.PrefsUtil

class NewRegisterPwdActivity : NewRegisterBaseActivity(),
    XieYiCommManager.OnAgreeCallBack,
    NewSaveLoginMsgDialog.OnSaveMsgCallBack {
    private lateinit var newRegisterViewModel: NewRegisterViewModel
    private lateinit var email: String

    private lateinit var binding: NewActivityRegisterSetPwdBinding
    private lateinit var xieYiCommManager: XieYiCommManager
    private lateinit var mPassword:String
    private var registerObserved = false

    companion object {
        /**
         * Puts both extras on the intent; onStart reads them back on every start, with
         * skipEmailVerified defaulting to false when absent.
         */
        fun toNewRegisterPwdActivity(
            context: Context,
            email: String,
            skipEmailVerified: Boolean
        ) {
            val intent = Intent(context, NewRegisterPwdActivity::class.java)
            intent.putExtra(EMAIL, email)
            intent.putExtra("skipEmailVerified", skipEmailVerified)
            context.startActivity(intent)
        }

        private const val EMAIL = "EMAIL"
    }


    override fun getTopBg(): Int {
        return R.mipmap.new_register_pwd_top_icon
    }

    override fun getTopTitle(): String? {
        return null
    }

    override fun getTopFuTitle1(): String? {
        return getString(R.string.set_pwd)
    }

    override fun getTopFuTitle2(): String? {
        return getString(R.string.pwd_requirements)
    }

    override fun getContentViewId(): Int {
        return R.layout.new_activity_register_set_pwd
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base activity inflates getContentViewId into baseContentLl, so its first child is
        // the password layout bound here.
        binding = NewActivityRegisterSetPwdBinding.bind(baseBind.baseContentLl.getChildAt(0))
        MobClicKUtils.calEvent(this, "WEL_JOINUS_SETPSW_DISPLAY")
    }

    override fun onStart() {
        super.onStart()
        binding.nextPwdTv.setOnClickListener(this)
        // If the extra is missing, getStringExtra gives null and toString turns it into the text
        // "null".
        email = intent.getStringExtra(EMAIL).toString()
        newRegisterViewModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[NewRegisterViewModel::class.java]
        // onStart runs each time the screen returns to the foreground, so the flag keeps a second
        // observer from being added, which would close dialogs and show results twice.
        if (!registerObserved) newRegisterViewModel.registerStatus.observe(this) {
            closeLoadDailog()
            if (it) {
                NewSaveLoginMsgDialog(this, this).show()
            } else {
                CustomToast.showToast(this,newRegisterViewModel.errorMsg, Toast.LENGTH_SHORT)
            }

        }

        registerObserved = true
        binding.emailTv.text = email

        xieYiCommManager = XieYiCommManager(this, baseBind.root)
        xieYiCommManager.setOnAgreeCallBack(this)
        // The input listener reports changes in the password field, and TextViewUtil updates the
        // next button's state from each report.
        EditTextUtil(binding.pwdEt,
            binding.pwdShowStatusCb,
            null,
            object : OnInputLister {
                override fun onChange(isChange: Boolean) {
                    TextViewUtil.toChangeTextView(
                        isChange,
                        true,
                        true,
                        true,
                        binding.nextPwdTv
                    )
                }
            })
        // The skip flag is stored in the view model, and toRegister later reads it back from there
        // to choose the request.
        newRegisterViewModel.setSKipEmailVerified(intent.getBooleanExtra("skipEmailVerified", false))
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // super.onClick handles any other clicks; only the next button starts the registration
        // path here.
        if (v == binding.nextPwdTv) {
            MobClicKUtils.calEvent(this, "WEL_JOINUS_SETPSW_SUCCESS")
            // Registration needs the agreement box to be checked; otherwise a tips dialog is
            // shown, and accepting it comes back through onAgree.
            if (xieYiCommManager.isCheck()) {
                toRegister()
            } else {
                xieYiCommManager.showTipsDialog()
            }
        }
    }

    override fun onAgree(isOtherLogin: Boolean) {
        // An agreement for another login path does nothing on this screen.
        if (!isOtherLogin) {
            toRegister()
        }
    }

    private fun toRegister(){
        // mPassword is kept so that onSave can store the same value after the request succeeds.
        mPassword = binding.pwdEt.text.toString()
        if (mPassword == "") {
            CustomToast.showToast(
                this,
                getString(R.string.password_empty_illegal),
                Toast.LENGTH_SHORT
            )
            return
        }
        // Lengths from 6 to 18 are accepted, counting both ends: a 5-character password is
        // rejected, while an 18-character one passes.
        if (mPassword.length > 18 || mPassword.length < 6) {
            CustomToast.showToast(
                this,
                getString(R.string.cofirm_password_length_illegal),
                Toast.LENGTH_SHORT
            )
            return
        }
        // The registerStatus observer in onStart closes this dialog when a result arrives.
        showLoadDialog()

        val skipEmailVerified = newRegisterViewModel.isSkipEmailVerify()

        LogUtil.i("skipEmailVerified" , "skipEmailVerified : $skipEmailVerified")

        // With the skip flag set, the account is registered directly; otherwise the password is
        // sent through onPasswordChange for the email.
        if (skipEmailVerified) {
            //跳过验证邮箱，直接注册
            newRegisterViewModel.register( email , mPassword)
        } else {
            //进行邮箱密码修改
            newRegisterViewModel.onPasswordChange(null , mPassword , 1 , 0 , email , null)
        }



    }

    /**
     * If the user declines, the saved name and password are overwritten with empty strings. In
     * both cases the flow continues with the email.
     */
    override fun onSave(isSave: Boolean) {
        if (isSave) {
            PrefsUtil.getInstance(this).userName = email
            PrefsUtil.getInstance(this).pwd = mPassword
        }else{
            PrefsUtil.getInstance(this).userName=""
            PrefsUtil.getInstance(this).pwd=""
        }
        NewCreateUserInfoUnitActivity.toNewCreateUserInfoUnitActivity(this,email)
    }
}
