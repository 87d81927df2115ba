package com.solbevio.btcontrol.new_account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.NewActivityCreateUserInfoBinding
import com.solbevio.btcontrol.new_account.viewmodel.NewCreateUserInfoViewModel
import com.solbevio.btcontrol.vip.BuyVipActivity
import com.solbevio.code.engine.DataEngine
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.code.util.CustomToast
import com.solbevio.code.util.PrefsUtil
import com.solbevio.code.util.StandardUtil
import com.solbevio.code.util.TimeUtil
import com.solbevio.code.vip.VipConfig
import com.solbevio.view.dialog.DateSelectDialog
import com.solbevio.view.dialog.HeightSelectDialog

/**
 * 新建用户 资料 (nickname, sex, birthday, height).
 * With an email (sign-up or an incomplete account profile) the new role is the account's own
 * profile and the flow goes on to the BMI area screen. Without one a family member is added: the
 * role-count limit (normal / VIP) applies and the screen closes after posting ADD_ROLE_ACTION.
 */
class NewCreateUserInfoActivity : NewCreateUserInfoBaseActivity() {

    private lateinit var binding: NewActivityCreateUserInfoBinding
    private lateinit var viewModel: NewCreateUserInfoViewModel

    private var email: String? = null
    private var isChecked = false
    private var isExit = false
    private var isEn = false

    private var sex = SEX_MALE
    private var birthday = DEFAULT_BIRTHDAY
    private var height = DEFAULT_HEIGHT

    private var dateSelectDialog: DateSelectDialog? = null
    private var heightSelectDialog: HeightSelectDialog? = null

    companion object {
        private const val EMAIL = "EMAIL"
        private const val IS_CHECKED = "IS_CHECKED"
        private const val IS_EXIT = "IS_EXIT"
        private const val IS_EN = "IS_EN"
        private const val SEX_MALE = "男"
        private const val SEX_FEMALE = "女"
        private const val DEFAULT_BIRTHDAY = "1987-09-20"
        private const val DEFAULT_HEIGHT = 170
        private const val NICKNAME_MAX_LENGTH = 16

        @JvmStatic
        @JvmOverloads
        fun toNewCreateUserInfoActivity(
            context: Context,
            email: String?,
            isChecked: Boolean = false,
            isExit: Boolean = false,
            isEn: Boolean = false
        ) {
            val intent = Intent(context, NewCreateUserInfoActivity::class.java)
            intent.putExtra(EMAIL, email)
            intent.putExtra(IS_CHECKED, isChecked)
            intent.putExtra(IS_EXIT, isExit)
            intent.putExtra(IS_EN, isEn)
            context.startActivity(intent)
        }
    }

    /** The account's own profile (sign-up or completing it after login) rather than a member. */
    private fun isAccountProfile(): Boolean {
        return email != null || isChecked || isEn
    }

    override fun getTopFuTitle1(): String {
        // Read here because the base class asks for the titles inside its onCreate.
        email = intent.getStringExtra(EMAIL)
        isChecked = intent.getBooleanExtra(IS_CHECKED, false)
        isExit = intent.getBooleanExtra(IS_EXIT, false)
        isEn = intent.getBooleanExtra(IS_EN, false)
        val mail = email
        return if (!TextUtils.isEmpty(mail)) {
            getString(R.string.hello_and, mail!!.split("@")[0])
        } else {
            getString(R.string.hello_friend)
        }
    }

    override fun getTopFuTitle2(): String {
        return getString(R.string.my_profile)
    }

    override fun getContentViewId(): Int {
        return R.layout.new_activity_create_user_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewActivityCreateUserInfoBinding.bind(baseBind.baseContentLl.getChildAt(0))
        viewModel = ViewModelProvider(this).get(NewCreateUserInfoViewModel::class.java)

        // The page counter belongs to the sign-up steps only.
        binding.numPageLl.visibility = if (isAccountProfile()) View.VISIBLE else View.GONE

        binding.maleRb.isChecked = true
        binding.sexRg.setOnCheckedChangeListener { _, checkedId ->
            sex = if (checkedId == binding.femaleRb.id) SEX_FEMALE else SEX_MALE
        }
        binding.birthdayTv.setOnClickListener(this)
        binding.heightTv.setOnClickListener(this)
        binding.birthdayTv.text = birthday
        showHeight()

        viewModel.createUserStatus.observe(this) { success ->
            closeLoadDailog()
            if (success == null) {
                return@observe
            }
            if (success) {
                onRoleCreated()
            } else {
                CustomToast.showToast(this, viewModel.errorMsg, Toast.LENGTH_SHORT)
            }
        }
    }

    private fun showHeight() {
        if (DataEngine.getInstance(this).lengthUnit == PrefsUtil.INCH) {
            val result = StandardUtil.getInstance(this).ExchangeUnitCmToFeetAndInch(height.toFloat())
            binding.heightTv.text = "" + result[0] + "'" + result[1] + "\""
        } else {
            binding.heightTv.text = height.toString() + " " + getString(R.string.unit_cm)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.birthdayTv) {
            onDateSelectDialog()
        } else if (v == binding.heightTv) {
            onHeightSelectDialog()
        }
    }

    private fun onDateSelectDialog() {
        val dialog = DateSelectDialog(this, birthday)
        dateSelectDialog = dialog
        dialog.showAtLocation(baseBind.root, Gravity.BOTTOM, 0, 0)
        dialog.setOnClickListener {
            val time = dialog.date
            if (TimeUtil.getDateSate(time)) {
                CustomToast.showToast(this, R.string.andkey_no_add_future_date, Toast.LENGTH_SHORT)
            } else {
                birthday = time
                binding.birthdayTv.text = time
            }
        }
    }

    private fun onHeightSelectDialog() {
        val mode = if (DataEngine.getInstance(this).lengthUnit == PrefsUtil.INCH)
            HeightSelectDialog.MODE_INCH else HeightSelectDialog.MODE_MITR
        val dialog = HeightSelectDialog(this, height, mode)
        heightSelectDialog = dialog
        dialog.showAtLocation(baseBind.root, Gravity.BOTTOM, 0, 0)
        dialog.setOnClickListener {
            height = if (dialog.mode == HeightSelectDialog.MODE_MITR) dialog.modeMitr else dialog.modeInch
            showHeight()
        }
    }

    override fun next() {
        val name = binding.nikeNameEt.text.toString()
        if (name.trim().isEmpty()) {
            binding.nikeNameTipsTv.visibility = View.VISIBLE
            binding.nikeNameTipsTv.setText(R.string.nickname_illegal_error)
            return
        }
        if (StandardUtil.isTextLengthLimitOver(name, NICKNAME_MAX_LENGTH)) {
            binding.nikeNameTipsTv.visibility = View.VISIBLE
            binding.nikeNameTipsTv.setText(R.string.andkey_nameLengthOver)
            return
        }
        binding.nikeNameTipsTv.visibility = View.GONE
        if (!isAccountProfile() && !mayAddRole()) {
            return
        }
        showLoadDialog()
        viewModel.onCreateRole(name, sex, birthday, height)
    }

    /**
     * Members beyond the normal limit need VIP; no one gets past the VIP limit.
     */
    private fun mayAddRole(): Boolean {
        val dataEngine = DataEngine.getInstance(this)
        val mainRole = dataEngine.mainRole
        // null counts the roles of the signed-in account.
        val count = dataEngine.getRoleCount(null)
        if (count >= VipConfig.MAX_ROLE_COUNT_OF_VIP) {
            CustomToast.showToast(this, R.string.add_most_menber, Toast.LENGTH_SHORT)
            return false
        }
        if (count >= viewModel.getMaxRoleCountOfNormalUser() && !dataEngine.isVipValid(mainRole)) {
            CustomToast.showToast(this, R.string.tobe_vip_add_more_members, Toast.LENGTH_SHORT)
            BuyVipActivity.toBuyVipActivity(this)
            return false
        }
        return true
    }

    private fun onRoleCreated() {
        if (isAccountProfile()) {
            NewBMIAreaSelectActivity.toNewBMIAreaSelectActivity(this)
            return
        }
        // A member created from the visitor path ends visitor mode: the new role is current.
        if (isExit) {
            DataEngine.getInstance(this).switchToRole()
        }
        LiveDataBus.get().with("ADD_ROLE_ACTION").postValue(DataEngine.getInstance(this).role)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        dateSelectDialog?.dismiss()
        heightSelectDialog?.dismiss()
    }
}
