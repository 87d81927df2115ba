/*
 * Runs the email-code step of the password reset flow. The email arrives as an intent extra, and
 * the code is typed into four separate fields, which are joined into one string. That string is
 * sent to NewRegisterViewModel for checking. LiveData results close the loading dialog, then
 * either open NewChangePwdActivity with the email and code or show the ViewModel's error message
 * through ViewCodeManager. A no-response dialog lets the user resend the email or open help.
 */
package com.solbevio.btcontrol.new_account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.EmailHelpActivity
import com.solbevio.btcontrol.databinding.NewActivityRegisterCodeBinding
import com.solbevio.btcontrol.new_account.viewmodel.NewRegisterViewModel
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.view.dialog.EmailCodeNoRespDialog

class NewForgetPwdCodeActivity : NewRegisterBaseActivity() {

    companion object {

        private val EMAIL = "EMAIL"

        /**
         * Puts the email under the EMAIL key, which getTopFuTitle2 later reads back.
         */
        fun toNewForgetPwdCodeActivity(context: Context, email: String) {
            val intent = Intent(context, NewForgetPwdCodeActivity::class.java)
            intent.putExtra(EMAIL, email)
            context.startActivity(intent)
        }

    }

    private lateinit var binding: NewActivityRegisterCodeBinding
    private lateinit var newRegisterViewModel: NewRegisterViewModel
    private lateinit var viewCodeManager: ViewCodeManager
    /**
     * Assigned only in getTopFuTitle2, but read by the click handlers and observers, so that
     * getter must run before them or the lateinit access throws.
     */
    private lateinit var email: String
    /**
     * Set just before each verify request; the success observer reads it when it opens the
     * change-password screen.
     */
    private lateinit var code: String


    override fun getTopBg(): Int {
        return 0
    }


    override fun getTopTitle(): String {
        return getString(R.string.verify_email)
    }

    override fun getTopFuTitle1(): String {
        return getString(R.string.enter_verification_code)
    }

    override fun getTopFuTitle2(): String {
        // A missing extra becomes the literal string "null", because toString on a null String?
        // returns "null".
        email = (intent.getStringExtra(EMAIL)).toString()
        return getString(R.string.enter_send_verificationcode_and, email)
    }

    override fun getContentViewId(): Int {
        return R.layout.new_activity_register_code
    }

    override fun onStart() {
        super.onStart()
        binding.nextCodeTv.setOnClickListener(this)
        binding.getCodeAginTv.setOnClickListener(this)
        // A new manager is created and rebound on every onStart, and the observers read this field
        // when they fire, so they always use the latest instance.
        viewCodeManager = ViewCodeManager()
        viewCodeManager.initEdit(
            binding.codeOneTv, binding.codeTwoTv, binding.codeThreeTv,
            binding.codeFoureTv, binding.codeErrorMsgTv, binding.nextCodeTv
        )
        // Stops the ViewModel lookup and observer registration from repeating on later onStart
        // calls, which would add duplicate observers.
        if (::newRegisterViewModel.isInitialized) return
        newRegisterViewModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[NewRegisterViewModel::class.java]
        //接收发送邮箱成功/失败
        newRegisterViewModel.verifyStatus.observe(this, { t ->
            closeLoadDailog()
            // Only failure needs handling here; a successful resend just closes the loading
            // dialog.
            if (!t) {
                viewCodeManager.updateErrorView(newRegisterViewModel.errorMsg)
            }
        })
        //接收效验验证码成功/失败
        newRegisterViewModel.verifyCodeStatus.observe(this, { t ->
            closeLoadDailog()
            if (t) {
                //修改密码
                NewChangePwdActivity.toNewChangePwdActivity(this, email, code)
            } else {
                viewCodeManager.updateErrorView(newRegisterViewModel.errorMsg)
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.nextCodeTv) {
            MobClicKUtils.calEvent(
                this,
                "WEL_FORGETPSW_VERIFY_NEXT"
            )
            showLoadDialog()
            // The four field texts are joined in order, for example "1","2","3","4" gives "1234";
            // empty fields make the code shorter.
            code = StringBuffer().append(binding.codeOneTv.text.toString())
                .append(binding.codeTwoTv.text.toString())
                .append(binding.codeThreeTv.text.toString())
                .append(binding.codeFoureTv.text.toString()).toString() //获取邮箱验证码
            newRegisterViewModel.onVerifyCode(email, code, 1) //效验验证码准确性
        } else if (v == binding.getCodeAginTv) {
            //收不到验证码
            EmailCodeNoRespDialog(this, false, object : EmailCodeNoRespDialog.EmailOPCallback {

                override fun onSkipVerifyCode() {

                }

                override fun onSendCodeAgin() {//重新发送邮箱
                    MobClicKUtils.calEvent(
                        this@NewForgetPwdCodeActivity,
                        "WEL_FORGETPSW_VERIFY_SENDAGAIN"
                    )
                    showLoadDialog()
                    newRegisterViewModel.onVerifyEmail(email, 1)
                }

                override fun onHelp() {
                    EmailHelpActivity.toActivity(this@NewForgetPwdCodeActivity, email)
                }

            }).show()
        }
        // This is a separate if rather than an else branch, so the back tap is only logged here
        // after super.onClick has handled it.
        if (v == baseBind.backUpIv) {
            MobClicKUtils.calEvent(
                this,
                "WEL_FORGETPSW_VERIFY_RETURN"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the first child of the base content container, so super.onCreate must have
        // filled that container first.
        binding = NewActivityRegisterCodeBinding.bind(baseBind.baseContentLl.getChildAt(0))
        MobClicKUtils.calEvent(
            this,
            "WEL_FORGETPSW_VERIFY_DISPLAY"
        )
    }

}
