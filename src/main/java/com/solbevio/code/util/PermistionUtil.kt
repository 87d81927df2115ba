/*
 * Wraps a PermissionX request for a list of permissions and reports the outcome through a
 * PermissionCallback. Denied permissions first get a rationale dialog, and permanently denied ones
 * get a dialog that sends the user to system settings. The final result then reaches the callback.
 */
package com.solbevio.code.util

import androidx.fragment.app.FragmentActivity
import com.solbevio.code.R
import com.solbevio.code.code.permission.PermissionCallback
import com.permissionx.guolindev.PermissionX

object PermistionUtil {
    fun permission(context: FragmentActivity?,permissions:MutableList<String>,permissionCallback: PermissionCallback) {
        // With a null activity nothing is requested and the callback is never invoked.
        context?.let { context->
            PermissionX.init(context)
                .permissions(permissions)
                .onExplainRequestReason { scope, deniedList ->
                    val message =context.getString(R.string.open_permission)?:"Enable permission"
                    val agree = context.getString(R.string.i_see)?:"OK, I Understand"
                    val cancle = context.getString(R.string.cancel)?:"Cancel"
                    scope.showRequestReasonDialog(deniedList, message, agree, cancle)
                }.onForwardToSettings { scope, deniedList ->
                        val agree = context.getString(R.string.i_see)?:"OK, I Understand"
                        val cancle = context.getString(R.string.cancel)?:"Cancel"
                        scope.showForwardToSettingsDialog(deniedList, "You need to manually enable the permission in the System settings", agree, cancle)}
                .request{allGranted, grantedList, deniedList ->
                    if (allGranted){
                        permissionCallback.onAllGranted()
                    }else{
                        permissionCallback.onAllGrantedFaile()
                    }}
        }
    }
}
