/*
 * Forgot-password screen where the user enters an email to get a verification code. EditTextUtil
 * watches the field and enables the next button. A click on it checks the email format, shows a
 * loading dialog and asks NewRegisterViewModel to send the code. The verifyStatus observer closes
 * the dialog and either opens the code screen or shows the view model's error. onStart must run
 * before onClick, since it creates editTextUtil and the view model.
 */
package com.solbevio.btcontrol.new_account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.NewActivityForgetPwdBinding
import com.solbevio.btcontrol.new_account.inteface.OnInputLister
import com.solbevio.btcontrol.new_account.utils.EditTextUtil
import com.solbevio.btcontrol.new_account.utils.TextViewUtil
import com.solbevio.btcontrol.new_account.viewmodel.NewRegisterViewModel
import com.solbevio.code.util.CustomToast
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.code.util.StandardUtil

/**
 * 忘记密码
 */
class NewForgetPwdActivity : NewRegisterBaseActivity() {

    private val TAG = "NewForgetPwdActivity"

    override fun getTopTitle(): String {
        return getString(R.string.forget_password)
    }

    override fun getTopBg(): Int {
        return 0
    }
    override fun getTopFuTitle2(): String? {
        return null
    }

    override fun getTopFuTitle1(): String {
        return getString(R.string.p_enter_email)
    }

    override fun getContentViewId(): Int {
        return R.layout.new_activity_forget_pwd
    }

    private lateinit var binding: NewActivityForgetPwdBinding

    private lateinit var editTextUtil: EditTextUtil

    private lateinit var newRegisterViewModel: NewRegisterViewModel
    /**
     * Kept per activity instance; a new instance fills the field again.
     */
    private var emailFilled = false

    companion object {

        /**
         * Shared key: toNewForgetPwdActivity writes the extra under it and onStart reads it back.
         */
        val EMAIL = "EMAIL"

        //忘记密码-输入邮箱申请验证码页面
        fun toNewForgetPwdActivity(context: Context, email: String) {
            val intent = Intent(context, NewForgetPwdActivity::class.java)
            intent.putExtra(EMAIL, email)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewActivityForgetPwdBinding.bind(baseBind.baseContentLl.getChildAt(0))
        MobClicKUtils.calEvent(this, "WEL_FORGETPSW_DISPLAY")
    }

    override fun onStart() {
        super.onStart()

        binding.nextForgetPwdTv.setOnClickListener(this)

        // Rebuilt on every onStart; the observer below calls whichever instance is current.
        editTextUtil = EditTextUtil(binding.emailEt, null, binding.frogetErrorMsgTv,
            object : OnInputLister {
                override fun onChange(isChange: Boolean) {
                    TextViewUtil.toChangeTextView(isChange, true, true, true, binding.nextForgetPwdTv)
                }
            })

        // The provider is tied to this activity's viewModelStore, so a later onStart gets the same
        // view model back.
        newRegisterViewModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory(application)
        )
            .get(NewRegisterViewModel::class.java)

        // Clearing first keeps a repeated onStart from adding a second observer, which would open
        // the next screen twice.
        newRegisterViewModel.verifyStatus.removeObservers(this)
        newRegisterViewModel.verifyStatus.observe(this) {
            LogUtil.i(TAG, "verifyStatus.observe")
            closeLoadDailog()
            // On success the field's current trimmed text is passed on, read when the result
            // arrives.
            if (it) {
                //跳转下一页面
                NewForgetPwdCodeActivity.toNewForgetPwdCodeActivity(this, binding.emailEt.text.toString().trim())
            } else {
                // The error reaches frogetErrorMsgTv through the listener EditTextUtil was built
                // with.
                editTextUtil.onInputErrorLister.onError(newRegisterViewModel.errorMsg)
            }
        }

        // Only the first start fills the field with the passed email, so an edit survives a return
        // to this screen.
        if (!emailFilled) {
            val extra = intent.getStringExtra(EMAIL)
            binding.emailEt.setText(extra)
            emailFilled = true
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.nextForgetPwdTv) {//下一步
            MobClicKUtils.calEvent(this, "WEL_FORGETPSW_NEXT")
            val email1 = binding.emailEt.text.toString().trim()
            // An invalid email only shows a toast, so the loading dialog is opened only when a
            // request is sent.
            if (StandardUtil.isEmail(email1)) {
                //发送邮箱验证码
                showLoadDialog()
                newRegisterViewModel.onVerifyEmail(email1, 1)
            } else {
                CustomToast.showToast(this, getString(R.string.andkey_rlPhoneNumberTip), 0)
            }
        }
        // For the back view this method only logs the analytics event.
        if (v == baseBind.backUpIv) {
            MobClicKUtils.calEvent(this, "WEL_FORGETPSW_RETURN")
        }
    }
}
