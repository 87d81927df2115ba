/*
 * Loads the stored family member roles from DataEngine and publishes them through userList, which
 * observers read after calling getFamilyMember.
 */
package com.solbevio.btcontrol.new_setting.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.MyMutableLiveData
import com.solbevio.mode.RoleInfo

import kotlinx.coroutines.launch

class NewFamilyMemberViewModel(val context: Application) : AndroidViewModel(context) {

    val userList by lazy {
        MyMutableLiveData<List<RoleInfo>>()
    }

    fun getFamilyMember() {
        // The coroutine lives in viewModelScope, so it is cancelled when this ViewModel is
        // cleared.
        viewModelScope.launch {
            val list = DataEngine.getInstance(context).findRoles()
            userList.value = list
        }
    }

    /**
     * A fixed cap of 16, not read from any setting.
     */
    fun getMaxRoleCountOfVip(): Int {
        return 16
    }

}
