/*
 * Creates a new role on the server through HttpsBusiness and, once the server replies with the new
 * id, stores the role locally through DataEngine and reports the outcome in createUserStatus. The
 * listener is set just before createRole is called, so its callback captures the RoleInfo built
 * from the arguments. On failure, errorMsg holds the server message and should be read once
 * createUserStatus turns false.
 */
package com.solbevio.btcontrol.new_account.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.listener.ApiImplListener
import com.solbevio.code.util.LogUtil
import com.solbevio.code.util.MyMutableLiveData
import com.solbevio.code.util.TimeUtil
import com.solbevio.mode.RoleInfo
import com.solbevio.view.utils.HttpsBusiness
import java.lang.reflect.Type
import java.math.BigDecimal

class NewCreateUserInfoViewModel(val context: Application) : AndroidViewModel(context) {

    private val mApi = HttpsBusiness(context)
    private val TAG = "NewCreateUserInfoViewModel"
    val createUserStatus: MyMutableLiveData<Boolean> by lazy { MyMutableLiveData<Boolean>() }
    var errorMsg = ""

    /**
     * 创建用户
     */
    fun onCreateRole(name: String, sex: String, birthday: String, height: Int) {
        var roleInfo = RoleInfo()
        roleInfo.nickname = name
        roleInfo.sex = sex
        roleInfo.birthday = birthday
        roleInfo.height = height
        if (mApi != null) {
            mApi.apiImplListener = (object : ApiImplListener {
                override fun onSuccess(data: Any?, dataType: Type?) {
                    LogUtil.i(TAG, "onSuccess" + data)
                    // The reply is read through its string form, so a numeric reply such as "12.0"
                    // becomes id 12. A null or non-numeric reply makes BigDecimal throw a
                    // NumberFormatException, and createUserStatus is then never set.
                    var bigDecimal = BigDecimal(data.toString());
                    roleInfo.account_id = DataEngine.getInstance(context).account.id
                    roleInfo.id = bigDecimal.toLong().toInt()
                    roleInfo.create_time = TimeUtil.getCurDateAndTime()
                    DataEngine.getInstance(context).storeRole(roleInfo)
                    // The first role stored becomes the main role only when none exists yet, while
                    // the current role below is switched to the new one in every success case.
                    if (!DataEngine.getInstance(context).hasMainRole()) {
                        DataEngine.getInstance(context).mainRole = roleInfo
                    }

                    DataEngine.getInstance(context).role = roleInfo
                    createUserStatus.value = true
                }

                override fun onFailure(msg: String?, code: Int) {
                    LogUtil.i(TAG, "onFailure" + msg + ",code:" + code);
                    errorMsg = msg.toString()
                    createUserStatus.value = false
                }
            })
            // Only the separate field values are sent; the local roleInfo gets its id, account and
            // create time only in the success callback.
            mApi.createRole(name, sex, birthday, height, "", 0.0f);
        }
    }

    /**
     * 获取用户最大数量
     */
    fun getMaxRoleCountOfNormalUser():Int{
        // A fixed limit of 8, with no server lookup.
        return 8;
    }

}
