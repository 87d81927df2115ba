package com.solbevio.btcontrol.new_account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.EmailHelpActivity
import com.solbevio.btcontrol.databinding.NewActivityRegisterCodeBinding
import com.solbevio.btcontrol.new_account.viewmodel.NewRegisterViewModel
import com.solbevio.code.MyAplication
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.view.dialog.CommonConfirmDialog
import com.solbevio.view.dialog.EmailCodeNoRespDialog

class NewRegisterCodeActivity : NewRegisterBaseActivity() {

    private lateinit var binding: NewActivityRegisterCodeBinding
    private lateinit var code: String
    private lateinit var email: String
    lateinit var newRegisterViewModel: NewRegisterViewModel
    private lateinit var viewCodeManager: ViewCodeManager

    override fun getTopBg(): Int {
        return R.mipmap.new_register_code_top_icon
    }

    override fun getTopTitle(): String? {
        return null
    }

    override fun getTopFuTitle1(): String {
        return getString(R.string.enter_verification_code)
    }

    override fun getTopFuTitle2(): String {
        // Email is assigned only here, so this must run before any click handler or observer reads
        // it. A missing extra becomes the text "null", not a Kotlin null.
        email = intent.getStringExtra(EMAIL).toString()
        return getString(R.string.enter_send_verificationcode_and, email)
    }

    override fun getContentViewId(): Int {
        return R.layout.new_activity_register_code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout from getContentViewId must be the first child of baseContentLl, or this
        // binding fails.
        binding = NewActivityRegisterCodeBinding.bind(baseBind.baseContentLl.getChildAt(0))
        MobClicKUtils.calEvent(this, "WEL_JOINUS_VERIFY_DISPLAY")
    }

    override fun onStart() {
        super.onStart()
        binding.nextCodeTv.setOnClickListener(this)
        binding.getCodeAginTv.setOnClickListener(this)

        if (::newRegisterViewModel.isInitialized) return
        viewCodeManager = ViewCodeManager();
        viewCodeManager.initEdit(binding.codeOneTv,binding.codeTwoTv,binding.codeThreeTv,binding.codeFoureTv,binding.codeErrorMsgTv,binding.nextCodeTv)


        // Scoped to this activity's viewModelStore, so each onStart gets the same view model back.
        newRegisterViewModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(NewRegisterViewModel::class.java)
        newRegisterViewModel.verifyStatus.observe(this) { status ->
            closeLoadDailog()
            // A resend succeeding only closes the loading dialog; only a failure shows a message.
            if (status) {
            } else {
                viewCodeManager.updateErrorView(newRegisterViewModel.errorMsg)
            }
        }
        newRegisterViewModel.verifyCodeStatus.observe(this) { status ->
            closeLoadDailog()
            if (status) {
                // Passes the skip flag on so the password screen knows whether the email was
                // really verified.
                NewRegisterPwdActivity.toNewRegisterPwdActivity(
                    this,
                    email,
                    newRegisterViewModel.isSkipEmailVerify()
                )
            } else {
                viewCodeManager.updateErrorView(newRegisterViewModel.errorMsg)

            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v === binding.nextCodeTv) {
            showLoadDialog()
            // Joins the four digit boxes in order, so "1", "2", "3", "4" gives "1234"; an empty
            // box just makes the code shorter.
            code = StringBuffer().append(binding.codeOneTv.text.toString())
                .append(binding.codeTwoTv.text.toString())
                .append(binding.codeThreeTv.text.toString())
                .append(binding.codeFoureTv.text.toString()).toString()
            newRegisterViewModel.onVerifyCode(email, code, 0)
            MobClicKUtils.calEvent(this, "WEL_JOINUS_VERIFY_NEXT")
        } else if (v === binding.getCodeAginTv) {
            val emailCodeNoRespDialog = EmailCodeNoRespDialog(this, true,object :EmailCodeNoRespDialog.EmailOPCallback{
                override fun onSendCodeAgin() {
                    showLoadDialog()
                    newRegisterViewModel.onVerifyEmail(email, 0)
                    MobClicKUtils.calEvent(this@NewRegisterCodeActivity, "WEL_JOINUS_VERIFY_SENDAGAIN")

                }

                override fun onHelp() {
                    EmailHelpActivity.toActivity(this@NewRegisterCodeActivity,email)
                }

                override fun onSkipVerifyCode() {
                    CommonConfirmDialog(this@NewRegisterCodeActivity,getString(R.string.skip_verifi),getString(R.string.can_skip_verifi_tip),getString(R.string.cancel),getString(R.string.sure),object :
                        CommonConfirmDialog.Callback {
                        override fun onOk() {
                            newRegisterViewModel.skipVerifyCode()

                        }

                        override fun onCancel() {
                        }
                    }).show()
                }

            })
            emailCodeNoRespDialog.show()


        }
        // This is a separate if, not part of the chain above, because super.onClick handles the
        // back button and this only logs the event.
        if (v === baseBind.backUpIv) {
            MobClicKUtils.calEvent(this, "WEL_JOINUS_VERIFY_RETURN")
        }
    }

    /**
     * Styles the link in the main blue with an underline; tapping it resends the code, as the
     * dialog's resend option does.
     */
    private inner class TextViewSpan1 : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color =
                MyAplication.context.getResources().getColor(R.color.main_color_blue)
            ds.isUnderlineText = true
        }

        override fun onClick(widget: View) {
            showLoadDialog()
            newRegisterViewModel.onVerifyEmail(email, 0)
            MobClicKUtils.calEvent(widget.context, "WEL_JOINUS_VERIFY_SENDAGAIN")
        }
    }

    companion object {
        /**
         * Shared key for writing the email in toNewRegisterCodeActivity and reading it back in
         * getTopFuTitle2.
         */
        private const val EMAIL = "EMAIL"
        fun toNewRegisterCodeActivity(context: Context, email: String) {
            val intent = Intent(context, NewRegisterCodeActivity::class.java)
            intent.putExtra(EMAIL, email)
            context.startActivity(intent)
        }
    }
}
