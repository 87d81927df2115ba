/*
 * Registration step where the user picks weight, length and volume units. onStart points all three
 * radio groups at this activity, and onCheckedChanged turns the checked button into a numeric code
 * held in one of three fields. next() writes those codes to the DataEngine account and fields,
 * preferences and the server, then opens the info screen with the email.
 */
package com.solbevio.btcontrol.new_account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.NewActivityCreateUserInfoUnitBinding
import com.solbevio.code.MyAplication
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.code.util.PrefsUtil
import com.solbevio.view.utils.HttpsBusiness

/**
 * 新建用户 单位
 */
class NewCreateUserInfoUnitActivity : NewCreateUserInfoBaseActivity(), RadioGroup.OnCheckedChangeListener{

    private lateinit var binding: NewActivityCreateUserInfoUnitBinding
    /**
     * These defaults equal the codes the kg, cm and ml buttons set, so next() stores them if
     * nothing is changed.
     */
    private var norWeightUnit = 1400//kg lb st:st:lb
    private var norHeightUnit = 1400//cm/in ft:in
    private var norOunceUnit = 1404//ml us oz uk oz

    /**
     * Set only in getTopFuTitle1; next() reads it and throws if the title was never built.
     */
    private lateinit var email: String

    companion object {
        private const val EMAIL = "EMAIL"

        //注册-设置单位页面
        fun toNewCreateUserInfoUnitActivity(context: Context, email: String) {
            val intent = Intent(context, NewCreateUserInfoUnitActivity::class.java)
            intent.putExtra(EMAIL, email)
            context.startActivity(intent)
        }
    }

    override fun getTopFuTitle1(): String {
        email = intent.getStringExtra(EMAIL).toString()
        var s = email.split("@")
        return getString(R.string.hello_and, s[0])
    }

    override fun getTopFuTitle2(): String {
        return getString(R.string.p_sel_unit)
    }

    override fun getContentViewId(): Int {
        return R.layout.new_activity_create_user_info_unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewActivityCreateUserInfoUnitBinding.bind(baseBind.baseContentLl.getChildAt(0))
        MobClicKUtils.calEvent(this, "WEL_JOINUS_UNITSETTING_DISPLAY")
    }

    override fun onStart() {
        super.onStart()
        // One listener serves all three groups, told apart by checkedId alone.
        binding.unitGroup.setOnCheckedChangeListener(this)
        binding.heightUnitRg.setOnCheckedChangeListener(this)
        binding.volumeUnitRg.setOnCheckedChangeListener(this)
    }

    override fun next() {
        //单位-设置
        val account = DataEngine.getInstance(this).account
        account.length_unit = norHeightUnit
        account.weight_unit = norWeightUnit
        DataEngine.getInstance(this).weightUnit = norWeightUnit
        DataEngine.getInstance(this).lengthUnit = norHeightUnit
        // The volume choice is kept in preferences only; length and weight go to the account, here
        // and on the server, and to DataEngine's own fields.
        PrefsUtil.getInstance(MyAplication.context).intVolumeUnit = norOunceUnit
        DataEngine.getInstance(this).account = account
        HttpsBusiness(this).updateUnit(norHeightUnit, norWeightUnit)

        NewCreateUserInfoActivity.toNewCreateUserInfoActivity(this, email, isEn = true)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Each branch sets one field, so picking lb sets weight to 1401 and leaves length and
        // volume unchanged; an unknown id changes nothing.
        if (checkedId == binding.unitKg.id) {
            norWeightUnit = 1400
        } else if (checkedId == binding.unitLb.id) {
            norWeightUnit = 1401
        } else if (checkedId == binding.unitStLb.id) {
            norWeightUnit = 1403
        } else if (checkedId == binding.cmRb.id) {
            norHeightUnit = 1400
        } else if (checkedId == binding.inRb.id) {
            norHeightUnit = 1401
        } else if (checkedId == binding.mlRb.id) {
            norOunceUnit = 1404
        } else if (checkedId == binding.usOunceRb.id) {
            norOunceUnit = 1405
        } else if (checkedId == binding.ukOunceRb.id) {
            norOunceUnit = 1406
        }
    }
}
