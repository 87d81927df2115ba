/*
 * Lets a user set a new password for an email verified by code. The launcher passes the email and
 * code as extras. onCreate binds the content, and onStart shows the email, watches both password
 * fields and attaches one view model observer. A tap on confirm runs toChange, which validates the
 * input, shows the loading dialog and sends the request. The observer then closes the dialog and
 * either saves the credentials and returns to login or shows the error. newPass is shared between
 * the request step and the observer.
 */
package com.solbevio.btcontrol.new_account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.NewActivityChangePwdBinding
import com.solbevio.btcontrol.new_account.inteface.OnInputLister
import com.solbevio.btcontrol.new_account.utils.EditTextUtil
import com.solbevio.btcontrol.new_account.utils.TextViewUtil
import com.solbevio.btcontrol.new_account.viewmodel.NewRegisterViewModel
import com.solbevio.code.MyAplication
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.ActivityUtil
import com.solbevio.code.util.CustomToast
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.code.util.PrefsUtil

class NewChangePwdActivity:NewRegisterBaseActivity() {

    companion object{
        private val EMAIL = "EMAIL"//邮箱
        private val CODE = "CODE"//验证码

        fun toNewChangePwdActivity(context:Context,email:String,code:String){
            val intent = Intent(context,NewChangePwdActivity::class.java)
            intent.putExtra(EMAIL,email)
            intent.putExtra(CODE,code)
            context.startActivity(intent)
        }
    }

    private lateinit var binding:NewActivityChangePwdBinding
    private lateinit var email:String

    private lateinit var newRegisterViewModel: NewRegisterViewModel
    override fun getTopTitle(): String? {
        return getString(R.string.change_password)
    }

    override fun getTopBg(): Int {
        return 0;
    }

    override fun getContentViewId(): Int {
        return R.layout.new_activity_change_pwd
    }

    override fun getTopFuTitle1(): String? {
        return null
    }

    override fun getTopFuTitle2(): String? {
        return null
    }

    override fun onStart() {
        super.onStart()
        //增加点击事件
        binding.sureChangePwdTv.setOnClickListener(this)
        // If the extra is missing, toString turns the null into the text "null" rather than
        // throwing.
        email = intent.getStringExtra(EMAIL).toString()
        binding.emailTv.text = email
        // Each watcher records whether its field has input and refreshes the confirm button's look
        // from both flags, so the button reflects the pair of fields, not one.
        EditTextUtil(binding.inputNewPwdEt,
            null,null,object : OnInputLister {
                override fun onChange(isChange: Boolean) {
                    newPwdChanged = isChange
                    TextViewUtil.toChangeTextView(newPwdChanged,repeatPwdChanged,true,true,binding.sureChangePwdTv)
                }

            })
        EditTextUtil(binding.inputReportNewPwdEt,
            null,null,object : OnInputLister {
                override fun onChange(isChange: Boolean) {
                    repeatPwdChanged = isChange
                    TextViewUtil.toChangeTextView(newPwdChanged,repeatPwdChanged,true,true,binding.sureChangePwdTv)
                }

            })

        // onStart repeats whenever the screen returns to the foreground; the guard keeps one view
        // model and one observer, so a result is not handled twice.
        if (!::newRegisterViewModel.isInitialized) {
        newRegisterViewModel = ViewModelProvider(
            viewModelStore, ViewModelProvider.AndroidViewModelFactory(application)
        )[NewRegisterViewModel::class.java];

        newRegisterViewModel.registerStatus.observe(this, { result: Boolean ->
            closeLoadDailog()
            if (result) {//修改密码成功
                // Stores the email from the intent and newPass, which toChange assigned before
                // sending the request, then finishes every activity registered with ActivityUtil
                // and opens login.
                PrefsUtil.getInstance(this).lastAccountName = email
                PrefsUtil.getInstance(this).setPwd(newPass)

                ActivityUtil.getInstance().finishAllActivity()
                NewLoginActivity.toNewLoginActivity(this)

            } else {
                CustomToast.showToast(this, newRegisterViewModel.errorMsg, Toast.LENGTH_SHORT);

            }
        });
        }


    }


    override fun onClick(v: View?) {
        super.onClick(v)
        // The event is logged on every tap, whether or not validation lets the request go out.
        if(v == binding.sureChangePwdTv){
            toChange()
            MobClicKUtils.calEvent(this,"WEL_FORGETPSW_CHANGEPSW_OK")
        }
        if(v == baseBind.backUpIv){
            MobClicKUtils.calEvent(this,"WEL_FORGETPSW_CHANGEPSW_RETURN")
        }
    }

    private var newPwdChanged = false;
    private var repeatPwdChanged = false;

    private lateinit var newPass: String//新密码

    /**
     * Checks run in order and stop at the first failure with a toast: either field empty, then the
     * new password outside 6 to 18 characters (5 or 19 fail, 6 and 18 pass), then a mismatch
     * between the two fields.
     */
    private fun toChange(){
         newPass = binding.inputNewPwdEt.text.toString()
        val twoPass = binding.inputReportNewPwdEt.text.toString()
        if(newPass == "" || twoPass == ""){
            CustomToast.showToast(this,getString(R.string.password_empty_illegal), Toast.LENGTH_SHORT);
            return
        }
        if(newPass.length > 18 || newPass.length < 6){
            CustomToast.showToast(this,getString(R.string.cofirm_password_length_illegal), Toast.LENGTH_SHORT);
            return
        }
        if(newPass != twoPass){
            CustomToast.showToast(this,getString(R.string.two_password_is_not_same), Toast.LENGTH_SHORT);
            return;
        }
        showLoadDialog()
        var oldPass = DataEngine.getInstance(this).account.password
        var id = DataEngine.getInstance(MyAplication.context).account.id
        // The old password and id come from the stored account; the code is read from the
        // launching intent, so a missing extra arrives here as null.
        newRegisterViewModel.onPasswordChange(oldPass, newPass, 0, id, email,intent.getStringExtra(CODE));

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobClicKUtils.calEvent(this,"WEL_FORGETPSW_CHANGEPSW_DISPLAY")
        // Binds to the layout the base class placed as the first child of baseContentLl, so it
        // must follow super.onCreate; onStart relies on this binding.
        binding = NewActivityChangePwdBinding.bind(baseBind.baseContentLl.getChildAt(0))

    }


}
