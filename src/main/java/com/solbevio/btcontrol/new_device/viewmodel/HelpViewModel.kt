/*
 * Builds the content of a help screen for a failed operation and publishes it through LiveData. A
 * caller passes an Activity and a HelpType to getData. getData picks a title, an optional footer,
 * a list of title and content items, and a button flag, all read from that Activity's string
 * resources. It then sets them on helpBean in one assignment. Each private builder returns a new
 * list in a fixed order, and that order is the order in which the items are listed. helpBean holds
 * only the last value set, and HelpType values without a branch leave it unchanged.
 */
package com.solbevio.btcontrol.new_device.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.new_device.bean.HelpBean
import com.solbevio.btcontrol.new_device.bean.HelpItemBean
import com.solbevio.code.util.HelpType

class HelpViewModel(context: Application) : AndroidViewModel(context) {

    val context: Application = context

    /**
     * Created on first access, so observers and getData share one LiveData instance; setting its
     * value, as getData does, must happen on the main thread.
     */
    public val helpBean: MutableLiveData<HelpBean> by lazy {
        MutableLiveData<HelpBean>()
    }

    /**
     * Every string comes from the Activity argument rather than the Application field, so the text
     * follows that Activity's resources and configuration.
     */
    fun getData(context: Activity, helpType: HelpType) {
        when (helpType) {
            // Bind failure: scale bind title, the shared footer text, the five-item scale bind
            // list, and the button shown.
            HelpType.BIND_FAIL -> helpBean.value =
                (HelpBean(context.getString(R.string.bound_scale_fail),
                    context.getString(R.string.scale_bind_failed_help11),
                    getBindMsgList(context),
                    true))
            // Measurement-data failure uses the same footer and shows the button, but its list
            // marks one entry with isBind.
            HelpType.MEASURE_DATA_FAIL -> {
                helpBean.value = (HelpBean(context.getString(R.string.upscale_fail),
                    context.getString(R.string.scale_bind_failed_help11),
                    getMeasureFileMsgList(context),
                    true))

            }
            // Fat failure passes no footer and leaves isShowBt at its default false, so this
            // screen has no button.
            HelpType.MEASURE_FAT_FAIL -> {
                helpBean.value = (HelpBean(context.getString(R.string.get_fat_fail),
                    null,
                    getFatFileMsgList(context)))

            }
            // Wearable bind failure uses the same title and footer as BIND_FAIL, but with the
            // nine-item watch list.
            HelpType.WEARABLE_BIND_FAIL -> {
                helpBean.value = (HelpBean(context.getString(R.string.bound_scale_fail),
                    context.getString(R.string.scale_bind_failed_help11),
                    getBindWearableMsgList(context),
                    true))

            }
            else -> {
            }
        }
    }

    /**
     * Nine items in a fixed order; every title comes from the watch strings, while the contents of
     * the second to fourth items come from the scale bind strings.
     */
    private fun getBindWearableMsgList(context: Activity): MutableList<HelpItemBean> {
        return arrayListOf(HelpItemBean(context.getString(R.string.watch_bind_failed_help1),
            context.getString(R.string.watch_bind_failed_help2)), HelpItemBean(
            context.getString(R.string.watch_bind_failed_help3),
            context.getString(R.string.scale_bind_failed_help4)
        ), HelpItemBean(
            context.getString(R.string.watch_bind_failed_help5),
            context.getString(R.string.scale_bind_failed_help6)
        ), HelpItemBean(
            context.getString(R.string.watch_bind_failed_help7),
            context.getString(R.string.scale_bind_failed_help8)
        ), HelpItemBean(
            context.getString(R.string.watch_bind_failed_help9),
            context.getString(R.string.watch_bind_failed_help10)
        ), HelpItemBean(
            context.getString(R.string.watch_bind_failed_help11),
            context.getString(R.string.watch_bind_failed_help12)
        ), HelpItemBean(
            context.getString(R.string.watch_bind_failed_help13),
            context.getString(R.string.watch_bind_failed_help14)
        ), HelpItemBean(
            context.getString(R.string.watch_bind_failed_help15),
            context.getString(R.string.watch_bind_failed_help16)
        ), HelpItemBean(
            context.getString(R.string.watch_bind_failed_help17),
            context.getString(R.string.watch_bind_failed_help18)
        ))
    }

    /**
     * Seven items pairing help1 with help2 up to help13 with help14 as title and content; none
     * sets isBind.
     */
    private fun getFatFileMsgList(activity: Activity): MutableList<HelpItemBean> {
        return arrayListOf(HelpItemBean(
            activity.getString(R.string.fail_fat_measurement_help1),
            activity.getString(R.string.fail_fat_measurement_help2)
        ), HelpItemBean(
            activity.getString(R.string.fail_fat_measurement_help3),
            activity.getString(R.string.fail_fat_measurement_help4)
        ), HelpItemBean(
            activity.getString(R.string.fail_fat_measurement_help5),
            activity.getString(R.string.fail_fat_measurement_help6)
        ), HelpItemBean(
            activity.getString(R.string.fail_fat_measurement_help7),
            activity.getString(R.string.fail_fat_measurement_help8)
        ), HelpItemBean(
            activity.getString(R.string.fail_fat_measurement_help9),
            activity.getString(R.string.fail_fat_measurement_help10)
        ), HelpItemBean(
            activity.getString(R.string.fail_fat_measurement_help11),
            activity.getString(R.string.fail_fat_measurement_help12)
        ), HelpItemBean(
            activity.getString(R.string.fail_fat_measurement_help13),
            activity.getString(R.string.fail_fat_measurement_help14)
        ))
    }


    /**
     * Five items; only the second is built with isBind = true, the others keep the default false.
     */
    private fun getMeasureFileMsgList(activity: Activity): MutableList<HelpItemBean> {
        return arrayListOf(HelpItemBean(
            activity.getString(R.string.scale_bind_failed_help1),
            activity.getString(R.string.scale_bind_failed_help2)
        ), HelpItemBean(activity.getString(R.string.scale_bind_failed_help3_1),
            activity.getString(R.string.scale_bind_failed_help4_1),true),HelpItemBean(activity.getString(R.string.scale_bind_failed_help5),
            activity.getString(R.string.scale_bind_failed_help4_1)),HelpItemBean(activity.getString(R.string.scale_bind_failed_help7),
            activity.getString(R.string.scale_bind_failed_help8)),HelpItemBean(activity.getString(R.string.scale_bind_failed_help9),
            activity.getString(R.string.scale_bind_failed_help10)))
    }

    /**
     * Five items pairing help1 with help2 up to help9 with help10 as title and content; none sets
     * isBind.
     */
    private fun getBindMsgList(context: Activity): MutableList<HelpItemBean> {
        return arrayListOf(HelpItemBean(context.getString(R.string.scale_bind_failed_help1),
            context.getString(R.string.scale_bind_failed_help2)), HelpItemBean(context.getString(R.string.scale_bind_failed_help3),
            context.getString(R.string.scale_bind_failed_help4)), HelpItemBean(context.getString(R.string.scale_bind_failed_help5),
            context.getString(R.string.scale_bind_failed_help6)), HelpItemBean(context.getString(R.string.scale_bind_failed_help7),
            context.getString(R.string.scale_bind_failed_help8)), HelpItemBean(context.getString(R.string.scale_bind_failed_help9),
            context.getString(R.string.scale_bind_failed_help10)))
    }
}
