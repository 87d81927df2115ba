/*
 * Routes the user after login, after first settling which skin to keep. When a skin name and path
 * are both saved, VIP status is checked asynchronously, and a non-VIP user keeps the skin only if
 * a further async check returns true. With no saved skin, it resets at once. Navigation does not
 * wait for these callbacks. It checks password, units, main role profile and BMI area in that
 * order, opens the first incomplete screen and stops. Only when all are present does it open
 * MainActivity.
 */
package com.solbevio.btcontrol.new_account.utils

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.solbevio.btcontrol.activity.MainActivity
import com.solbevio.btcontrol.new_account.NewBMIAreaSelectActivity
import com.solbevio.btcontrol.new_account.NewCreateUserInfoActivity
import com.solbevio.btcontrol.new_account.NewCreateUserInfoUnitActivity
import com.solbevio.btcontrol.new_account.NewRegisterPwdActivity
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.theme.ThemeSkinDataEngine
import com.solbevio.code.util.PrefsUtil
import com.example.lib_skin.SkinManager
import com.example.lib_skin.SkinSharedPreferences

object InitCheckUtil {

    fun checkInitStatus(context: Activity) {
        val dataEngine = DataEngine.getInstance(context)
        val account = dataEngine.account
        val mainRole = dataEngine.mainRole
        val bmiarea = PrefsUtil.getInstance(context).bmiStrange
        val skinName = SkinSharedPreferences.getInstance().skinName
        val skinPath = SkinSharedPreferences.getInstance().skinPath
        if (!TextUtils.isEmpty(skinPath) && !TextUtils.isEmpty(skinName)) {
            // The trailing lambda runs after the VIP check. The first lambda is empty, so nothing
            // happens on that path.
            DataEngine.getInstance(context).checkVip(mainRole, {

            }) {
                // Only the false case acts; a valid VIP keeps any saved skin.
                when (DataEngine.getInstance(context).isVipValid(mainRole)) {
                    false -> {
                        // A non-VIP user keeps the current skin only if it is confirmed valid
                        ThemeSkinDataEngine.getInstance(context)
                            .initCheckNoneVipSkinValidAsync(
                                skinPath
                            ) {
                                // A result that is not a Boolean is treated like false and resets
                                // the skin.
                                if (it is Boolean) {
                                    if (it == true) {

                                    } else {
                                        SkinManager.getInstance().reset(context)
                                    }
                                } else {
                                    SkinManager.getInstance().reset(context)
                                }
                            }
                    }
                    else -> {}
                }
            }
        } else {
            SkinManager.getInstance().reset(context)
        }
        // Each check returns early, so a user missing both a password and units sees the password
        // screen first.
        if (TextUtils.isEmpty(account.password) ) {
            NewRegisterPwdActivity.toNewRegisterPwdActivity(
                context,
                account.email,
                skipEmailVerified = false
            )
            return
        }
       // A zero in either unit field counts as unset and sends the user to the unit screen.
       if (account.weight_unit == 0||account.length_unit==0){
            NewCreateUserInfoUnitActivity.toNewCreateUserInfoUnitActivity(
                context,account.email
            )
            return
        }
        // A main role with id 0, an empty nickname or zero height counts as an incomplete profile.
        if (mainRole.id == 0 || TextUtils.isEmpty(mainRole.nickname) || mainRole.height == 0) {
            NewCreateUserInfoActivity.toNewCreateUserInfoActivity(
                context,
                account.email,
                isChecked = true,
                isExit = false
            )
            return
        }

        // Only the MainActivity branch finishes the calling activity; the other launches leave it
        // on the back stack.
        if (TextUtils.isEmpty(bmiarea)) {
            NewBMIAreaSelectActivity.toNewBMIAreaSelectActivity(context)
        } else {
            val intent = Intent()
            intent.setClass(context, MainActivity::class.java)
            context.startActivity(intent)
            context.finish()
        }
    }
}
