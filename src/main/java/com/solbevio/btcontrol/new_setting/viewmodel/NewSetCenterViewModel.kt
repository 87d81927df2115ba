/*
 * Holds the fixed menu of the settings center as groups of entries. Each entry pairs an icon
 * resource, a title string resource and a Type value. The data is built once per ViewModel
 * instance and read directly through the public list.
 */
package com.solbevio.btcontrol.new_setting.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.new_setting.bean.NewSetCenterBean
import com.solbevio.btcontrol.new_setting.bean.Type

class NewSetCenterViewModel(val context: Application) : AndroidViewModel(context) {

    /**
     * Six groups holding 2, 2, 2, 2, 1 and 1 entries, ten in all. Both the outer and inner lists
     * are mutable, so any caller can reorder or edit the menu shared by everyone holding this
     * ViewModel.
     */
    val list = mutableListOf<MutableList<NewSetCenterBean>>(
        mutableListOf<NewSetCenterBean>(
            NewSetCenterBean(R.mipmap.new_set_center_my_material_icon, R.string.my_profile, Type.MY_PROFILE),
            NewSetCenterBean(R.mipmap.new_set_center_family_member_icon, R.string.family_member, Type.FAMILY_MEMBER)
        ),
        mutableListOf(
            NewSetCenterBean(R.mipmap.new_set_center_weight_remind_icon, R.string.notifications, Type.NOTIFICATIONS_REMINDER),
            NewSetCenterBean(R.mipmap.set_icon_4, R.string.unit_setting, Type.UNIT_SETTINGS)
        ),
        mutableListOf<NewSetCenterBean>(
            NewSetCenterBean(R.mipmap.new_set_center_help_center_icon, R.string.help_center, Type.HELP_CENTER),
            NewSetCenterBean(R.mipmap.new_set_center_feek_book_icon, R.string.feedback, Type.FEEDBACK)
        ),
        mutableListOf<NewSetCenterBean>(
            NewSetCenterBean(R.mipmap.theme_skin_setting_icon, R.string.theme_style, Type.THEME_SETTING),
            NewSetCenterBean(R.mipmap.water_set_zujian_icon, R.string.small_components, Type.ZUJIAN)
        ),
        mutableListOf<NewSetCenterBean>(
            NewSetCenterBean(R.mipmap.new_set_center_my_device_icon, R.string.device, Type.MY_DEVICE)
        ),
        mutableListOf<NewSetCenterBean>(
            NewSetCenterBean(R.mipmap.new_set_center_set_icon, R.string.setting, Type.SET_UP)
        ),
    )
}
