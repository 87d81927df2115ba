/*
 * Supports the registration and password screens: requesting an email code, checking that code,
 * changing or resetting the password, and registering an account. Each step reports through its
 * own LiveData, and errorMsg holds the most recent failure text. The first three steps share one
 * HttpsBusiness and replace its listener before each call, so only the latest request's callback
 * is attached. register uses its own HttpsBusiness. skipEmailVerify lets the UI bypass code entry:
 * skipVerifyCode sets it and reports verifyCodeStatus as true, and onVerifyCode clears it again.
 */
package com.solbevio.btcontrol.new_account.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.solbevio.code.business.JsonBusiness
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.listener.ApiImplListener
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.MyMutableLiveData
import com.solbevio.view.utils.HttpsBusiness
import java.lang.reflect.Type

class NewRegisterViewModel(val context: Application) : AndroidViewModel(context) {

    private val mApi = HttpsBusiness(context)
    val verifyStatus: MyMutableLiveData<Boolean> by lazy { MyMutableLiveData<Boolean>() }
    val verifyCodeStatus: MyMutableLiveData<Boolean> by lazy { MyMutableLiveData<Boolean>() }
    val registerStatus: MyMutableLiveData<Boolean> by lazy { MyMutableLiveData<Boolean>() }
    var errorMsg = ""
    private var skipEmailVerify = false
    private val TAG = "NewRegisterViewModel";

    fun onVerifyEmail(email: String, flag: Int) {
        if (mApi != null) {
            mApi.apiImplListener = object : ApiImplListener {
                override fun onSuccess(data: Any?, dataType: Type?) {
                    LogUtil.i(TAG, "onSuccess" + data)
                    verifyStatus.value = true;
                }

                override fun onFailure(msg: String?, code: Int) {
                    LogUtil.i(TAG, "onFailure" + msg + ",code:" + code);
                    errorMsg = msg.toString()
                    // A failure with code 137 or 139 still reports verifyStatus as true. Every
                    // other failure code reports false.
                    verifyStatus.value = (code == 137 || code == 139)
                }
            }
            mApi.getVericode(email, flag)
        }
    }

    fun onVerifyCode(email: String, code: String, flag: Int) {
        if (mApi != null) {
            mApi.apiImplListener = object : ApiImplListener {
                override fun onSuccess(data: Any?, dataType: Type?) {
                    LogUtil.i(TAG, "onSuccess" + data)
                    try {
                        LogUtil.i(TAG, "onSuccess 去解析");
                        if(data != null){
                            // If onRegist throws while parsing, the catch block reports false and
                            // returns early, so the true below is not posted. Null data skips
                            // parsing but still reports true.
                            JsonBusiness.getInstance(context).onRegist(data)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        verifyCodeStatus.value = false
                        return
                    }
                    LogUtil.i(TAG, "onSuccess 去返回");
                    verifyCodeStatus.value = true;
                }
                override fun onFailure(msg: String?, code: Int) {
                    LogUtil.i(TAG, "onFailure" + msg + ",code:" + code);
                    errorMsg = msg.toString()
                    verifyCodeStatus.value = false;
                }
            }
            mApi.onVerifyCode(email, code, flag)
            // The skip flag is cleared as soon as the request is sent, before any reply arrives.
            skipEmailVerify = false
        }
    }

    fun onPasswordChange(oldPwd: String?, pwd: String, flag: Int, aid: Int, email: String?, code: String?) {
        if (mApi != null) {
            mApi.apiImplListener = object : ApiImplListener {
                override fun onSuccess(data: Any?, dataType: Type?) {
                    LogUtil.i(TAG, "onSuccess" + data)
                    val account = DataEngine.getInstance(context).account
                    // The local account's password is updated only after the server accepts the
                    // change, and it is written back through the setter so that DataEngine holds
                    // the new value.
                    account.setPassword(pwd)
                    DataEngine.getInstance(context).account = account;
                    registerStatus.value = true
                }

                override fun onFailure(msg: String?, code: Int) {
                    LogUtil.i(TAG, "onFailure" + msg + ",code:" + code);
                    errorMsg = msg.toString()
                    registerStatus.value = false
                }
            }
            // Flag 0 selects the forgot-password path, which uses the email and code. Any other
            // flag uses oldPwd and aid and is forwarded to passwordChange.
            if(flag == 0){
                mApi.forgotPassword(pwd, email, code)
            }else{
                mApi.passwordChange(oldPwd, pwd, flag, aid)
            }

        }
    }

    fun skipVerifyCode() {
        skipEmailVerify = true
        // postValue is used here, while the network callbacks use value. Observers therefore
        // receive this true asynchronously, and it can be sent from any thread.
        verifyCodeStatus.postValue(true)
    }
    fun setSKipEmailVerified(skipEmailVerify:Boolean){
        this.skipEmailVerify = skipEmailVerify
    }
    fun isSkipEmailVerify():Boolean{
        return skipEmailVerify
    }

    fun register(email:String,pwd : String){
        // A separate HttpsBusiness instance, so registering does not replace the listener attached
        // to mApi by the other steps.
        val mAPI = HttpsBusiness(context);
        mAPI.setApiImplListener(object : ApiImplListener  {
            override fun onSuccess(data: Any?, dataType: Type?) {
                LogUtil.i(TAG,"onSuccess" + data);
                try {
                    // A success reply without data is still reported as a failed registration.
                    if(data == null){
                        registerStatus.value = false
                    }else{
                        JsonBusiness.getInstance(context).onRegist(data)
                        registerStatus.value = true
                    }
                }catch (e: Exception){
                    e.printStackTrace();
                    registerStatus.value = false
                }

            }
            override fun onFailure(msg: String?, code: Int) {
                LogUtil.i(TAG,"onFailure" + msg + ",code:" +code);
                errorMsg = msg.toString()
                registerStatus.value = false
            }
        })
        mAPI.regist(email, pwd, null)
    }

}
