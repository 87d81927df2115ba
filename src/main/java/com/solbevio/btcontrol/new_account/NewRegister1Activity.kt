/*
 * Collects the email for the first registration step inside the shared registration frame, checks
 * its format locally and asks NewRegisterViewModel to verify it before moving on. onCreate binds
 * this screen's layout, which the base class has just added to its content container, and reads
 * the email passed in by toNewRegister1Activity. onStart wires the clicks, the input helper and
 * the verifyStatus observer, and fills in that email once. A tap on next shows the load dialog and
 * starts verification. The observer then closes the dialog and either opens
 * NewRegisterCodeActivity with the trimmed email or passes the view model's error message to the
 * input helper.
 */
package com.solbevio.btcontrol.new_account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.NewActivityRegister1Binding
import com.solbevio.btcontrol.new_account.inteface.OnInputLister
import com.solbevio.btcontrol.new_account.utils.EditTextUtil
import com.solbevio.btcontrol.new_account.utils.TextViewUtil
import com.solbevio.btcontrol.new_account.viewmodel.NewRegisterViewModel
import com.solbevio.code.util.CustomToast
import com.solbevio.code.util.MobClicKUtils
import com.solbevio.code.util.StandardUtil

class NewRegister1Activity : NewRegisterBaseActivity() {

    private lateinit var binding: NewActivityRegister1Binding
    private var defaultEmail: String? = null;
    private lateinit var editTextUtil: EditTextUtil;
    private lateinit var newRegisterViewModel: NewRegisterViewModel
    /**
     * Set once the email extra has been copied into the field, so the prefill in onStart happens
     * only once per activity instance.
     */
    private var emailFilled = false

    override fun getContentViewId(): Int {
            return R.layout.new_activity_register1;
        }

    override fun getTopTitle(): String? {
            return null;
        }

    override fun getTopBg(): Int {
            return R.mipmap.new_register1_top_icon;
        }

    override fun getTopFuTitle1(): String {
            return getString(R.string.hello_friend);
        }

    override fun getTopFuTitle2(): String {
            return getString(R.string.enter_email);
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // The base onCreate has already inflated this screen's layout into baseContentLl, so
        // super.onCreate must run before this bind.
        binding =
            NewActivityRegister1Binding.bind(baseBind.baseContentLl.getChildAt(0));
        // Null when the activity is started without an "email" extra, and that null is what the
        // field is later filled with.
        defaultEmail = intent.getStringExtra("email");
        MobClicKUtils.calEvent(this, "WEL_JOINUS_DISPLAY");
    }

    override fun onStart() {
        super.onStart();
        binding.nextTv.setOnClickListener(this);
        binding.toLoginTv.setOnClickListener(this);
        // Rebuilt on every onStart; its listener restyles nextTv through TextViewUtil whenever the
        // helper reports an input change.
        editTextUtil = EditTextUtil(
            binding.register1EmilTv,
            null,
            binding.errorMsgTv,
            object : OnInputLister {
                override fun onChange(isChange: Boolean) {
                    TextViewUtil.toChangeTextView(
                        isChange,
                        true,
                        true,
                        true,
                        binding.nextTv
                    )
                }

            })

        newRegisterViewModel =
            ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory(application)).get(
                NewRegisterViewModel::class.java
            )

        // onStart runs again each time the screen returns to the foreground, so earlier observers
        // are cleared first to keep one observer and one navigation per verification result.
        newRegisterViewModel.verifyStatus.removeObservers(this)
        newRegisterViewModel.verifyStatus.observe(this) { aBoolean ->
            closeLoadDailog()
            if (aBoolean) {
                NewRegisterCodeActivity.toNewRegisterCodeActivity(
                    this,
                    binding.register1EmilTv.text.toString().trim()
                )
            } else {
                editTextUtil.onInputErrorLister.onError(newRegisterViewModel.errorMsg);
            }
        }

        // Without this guard, coming back to the screen would overwrite whatever the user typed
        // with the original extra.
        if (!emailFilled) {
            binding.register1EmilTv.setText(defaultEmail);
            emailFilled = true
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v);
        if (v == binding.nextTv) {
            val email = binding.register1EmilTv.text.toString().trim();
            // An invalid format stops here with a toast, so no dialog is shown and no verification
            // request is made.
            if (!StandardUtil.isEmail(email)) {
                CustomToast.showToast(
                    this,
                    getString(R.string.andkey_rlPhoneNumberTip),
                    Toast.LENGTH_SHORT
                )
                return;
            }
            showLoadDialog();
            newRegisterViewModel.onVerifyEmail(email, 0);
            MobClicKUtils.calEvent(this, "WEL_JOINUS_NEXT");
        } else if (v == binding.toLoginTv) {
            finish();
        }

        // This is not an else branch: the base onClick called above finishes the activity for the
        // back icon, and the tap is also logged here.
        if (v == baseBind.backUpIv) {
            MobClicKUtils.calEvent(this, "WEL_JOINUS_RETURN");
        }
    }

    companion object {
        fun toNewRegister1Activity(context: Context, email: String) {
            val intent = Intent(context, NewRegister1Activity::class.java);
            intent.putExtra("email", email);
            context.startActivity(intent);
        }
    }
}
