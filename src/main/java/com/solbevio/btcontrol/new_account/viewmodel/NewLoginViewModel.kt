/*
 * Drives login. onLogin sends either an email with a password or a Google sub to HttpsBusiness,
 * and this ViewModel, which registers itself as the listener in init, receives the reply. On
 * success with a JsonLoginInfo payload, it saves the Google-login flag, passes the payload and the
 * plain password to JsonBusiness, syncs the returned roles and then sets loginStatus. On failure
 * it fills errorMsg and errorCode before setting loginStatus to false.
 */
package com.solbevio.btcontrol.new_account.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import com.solbevio.code.business.JsonBusiness
import com.solbevio.code.business.SyncBusiness
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.listener.ApiImplListener
import com.solbevio.code.util.MyMutableLiveData
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.StandardUtil
import com.solbevio.mode.json.JsonLoginInfo
import com.solbevio.view.utils.HttpsBusiness
import com.google.gson.Gson
import java.lang.reflect.Type

class NewLoginViewModel(val context: Application) : AndroidViewModel(context), ApiImplListener {

    private val mApi = HttpsBusiness(context)
    val loginStatus: MyMutableLiveData<Boolean> by lazy { MyMutableLiveData<Boolean>() }
    var errorMsg = "";
    var errorCode = 0;
    /**
     * Kept from onLogin until onSuccess so that the saved preference records which kind of login
     * succeeded. Only onLogin sets it, and only to true.
     */
    private var isGoogleLogin = false;
    /**
     * The unhashed password is kept here so that onSuccess can pass it to JsonBusiness, because
     * only its md5 hash is sent to the server.
     */
    private var password:String? = null

    init {
        mApi.apiImplListener = this
    }

    fun getLastLoginAccountName(): String {
        return DataEngine.getInstance(context).lastLoginAccountName
    }

    fun onLogin(email: String?, googleSub: String?, password: String?) {
        this.password = password
        if (!TextUtils.isEmpty(googleSub)) {
            isGoogleLogin = true;
        }
        if (mApi != null) {
            // A null password, as in Google login, is passed through as null and not hashed.
            mApi.login(email, googleSub, if (password != null) StandardUtil.md5(password) else password, "data");
        }
    }

    override fun onSuccess(data: Any?, dataType: Type?) {
        if (dataType == JsonLoginInfo::class.java && data != null) {
            val gson = Gson();
            // The reply object is serialized back to JSON and then parsed as JsonLoginInfo, which
            // turns whatever object the API produced into the typed model.
            val jsonLoginInfo = gson.fromJson<JsonLoginInfo>(gson.toJson(data), JsonLoginInfo::class.java);
            PrefsUtil.getInstance(context).setIsGoogleLogin(isGoogleLogin)
            JsonBusiness(context).onJsonLogin(jsonLoginInfo, password);
            SyncBusiness.getInstance(context).syncRoleData(jsonLoginInfo.role);
        }
        // Set to true on every success, even when the payload is null or of another type and
        // nothing was stored.
        loginStatus.value = true
    }

    override fun onFailure(msg: String?, code: Int) {
        errorMsg = msg.toString()
        errorCode = code
        loginStatus.value = false;
    }

}
