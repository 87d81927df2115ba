/*
 * Shows the user's weight reminders in a list, or an empty placeholder when there are none. The
 * activity gets NewRemindWeightViewModel and observes its weightRemindList. It asks the view model
 * to load the list once at creation, and again whenever the "WEIGHT_REMIND_ACTION" bus event
 * arrives. Tapping the add control, the top-right action or a row opens
 * NewAddWeightRemindActivity, with null or the tapped reminder. Switch toggles reported by the
 * adapter are handed to the view model's uploadData.
 */
package com.solbevio.btcontrol.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.CommonWhiteActivity
import com.solbevio.btcontrol.activity.setting.adapter.NewRemindWeightAdapter
import com.solbevio.btcontrol.activity.setting.viewmode.NewRemindWeightViewModel
import com.solbevio.btcontrol.databinding.NewActivityWeightRemindBinding
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.code.util.ActivityUtil
import com.solbevio.mode.RemindeWeightTimeInfo

class NewRemindWeightActivity : CommonWhiteActivity(),
    NewRemindWeightAdapter.OnItemWeightRemindListener {
    private lateinit var newRemindWeightAdapter: NewRemindWeightAdapter
    private lateinit var bind: NewActivityWeightRemindBinding
    private lateinit var newRemindWeightModel: NewRemindWeightViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.getInstance().addActivity(this)
        bind = NewActivityWeightRemindBinding.inflate(
            layoutInflater, contentLayout, false
        )
        setContentSubView(bind.root, getString(R.string.weight_remind))


        titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.big_bkg_grey))
        rightText.visibility = View.GONE
        topRightIv.visibility = View.VISIBLE
        topRightIv.setImageResource(R.mipmap.new_family_member_add_role_icon)
        // Registers the activity itself as the click listener for the add control.
        bind.addWeightRemindTv.setOnClickListener(this)

        bind.weightRemindListRv.layoutManager = LinearLayoutManager(this)
        // The activity is passed twice: as the FragmentActivity the adapter needs for permission
        // dialogs, and as the listener for row taps and switch toggles.
        newRemindWeightAdapter = NewRemindWeightAdapter(this, this)
        bind.weightRemindListRv.adapter = newRemindWeightAdapter
        newRemindWeightModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[NewRemindWeightViewModel::class.java]

        // A null or empty list only swaps the visibility of the list and the placeholder and never
        // calls update. The adapter keeps its old rows in that case, but they are hidden.
        newRemindWeightModel.weightRemindList.observe(this) { list ->
            if (null != list && list.size > 0) {
                bind.emptyLl.visibility = View.GONE
                bind.weightRemindListRv.visibility = View.VISIBLE
                newRemindWeightAdapter.update(list)
            } else {
                bind.emptyLl.visibility = View.VISIBLE
                bind.weightRemindListRv.visibility = View.GONE
            }
        }

        newRemindWeightModel.getWeightRemindList_2()

        // Any event posted under this key triggers a full reload; the event value itself is
        // ignored.
        LiveDataBus.get().with("WEIGHT_REMIND_ACTION")
            .observe(this) { key ->
                newRemindWeightModel.getWeightRemindList_2()
            }

    }

    override fun onRightTextClick() {
        super.onRightTextClick()
        // Passing null hands no existing reminder to the add screen.
        NewAddWeightRemindActivity.toNewAddWeightRemindActivity(this, null)
    }

    override fun onOtherClick(v: View) {
        super.onOtherClick(v)
        NewAddWeightRemindActivity.toNewAddWeightRemindActivity(this, null)
    }

    override fun onStatusAction(remindWeightTimeInfo: RemindeWeightTimeInfo) {
        // The adapter has already written the new is_open into this object before this call.
        newRemindWeightModel.uploadData(remindWeightTimeInfo);
    }

    override fun onClickAction(remindWeightTimeInfo: RemindeWeightTimeInfo, position: Int) {
        NewAddWeightRemindActivity.toNewAddWeightRemindActivity(this, remindWeightTimeInfo)
    }

    companion object {

        fun toNewRemindWeightActivity(context: Context?) {
            // A null context is ignored silently.
            if (context == null) return
            val intent = Intent(context, NewRemindWeightActivity::class.java)
        context.startActivity(intent)
        }
    }
}
