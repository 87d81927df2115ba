/*
 * Shows a help screen with a list of entries from EmailHelpViewModel and a button that opens a
 * mail app addressed to a fixed support address. Callers start it through toActivity with an
 * optional email string. onCreate reads that string back into the email field, and toSendEmail
 * later uses it as the message body. The send button takes its text and border color from the
 * active skin's main blue color.
 */
package com.solbevio.btcontrol.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.ActivityEmailHelpBinding
import com.solbevio.btcontrol.new_device.adapter.HelpAdapter
import com.solbevio.code.util.ActivityUtil
import com.solbevio.code.util.ViewUtil
import com.example.lib_skin.SkinManager

class EmailHelpActivity : CommonWhiteActivity() {

    companion object {
        /**
         * A null email is allowed; the extra is then absent, and the email field stays null.
         */
        fun toActivity(context: Context, email: String?) {
            val intent = Intent(context, EmailHelpActivity::class.java)
            intent.putExtra("email", email)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so inflation happens on first use inside onCreate, once layoutInflater and
     * contentLayout can be used.
     */
    private val bind by lazy {
        ActivityEmailHelpBinding.inflate(
            layoutInflater,
            contentLayout,
            false
        )
    }
    private lateinit var helpViewModel: EmailHelpViewModel
    private var email: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.getInstance().addActivity(this)
        setContentSubView(bind.root, getString(R.string.read_help))
        bind.lifecycleOwner = this
        // Scoped to this activity's viewModelStore, so the same view model instance is returned
        // across configuration changes.
        helpViewModel = ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory(application)).get(
            EmailHelpViewModel::class.java
        )

        getParamFromIntent(intent)
        val adapter = HelpAdapter(this)
        bind.dataList.layoutManager = LinearLayoutManager(this)
        bind.dataList.adapter = adapter
        // The list is filled once here and is not refreshed later while the screen is open.
        adapter.update(helpViewModel.getHelpInfoList(this))

        bind.sendEmailTv.setOnClickListener { toSendEmail() }

        val color = SkinManager.getInstance().getColor("main_color_blue")
        bind.sendEmailTv.setTextColor(color)
        ViewUtil.setBkDBorder(bind.sendEmailTv, color, ViewUtil.dip2px(this, 1.6f))
    }

    private fun getParamFromIntent(intent: Intent?) {
        if (intent == null) return
        email = intent.getStringExtra("email")
    }

    private fun toSendEmail() {
        try {
            // ACTION_SENDTO with a mailto URI is offered only to email apps; if none is installed,
            // startActivity throws, and the catch logs it so the screen stays open.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:services@scale-vendor.example")
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_vercode_again3))
            // The body is the email passed by the caller, or null when none was given.
            intent.putExtra(Intent.EXTRA_TEXT, email)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
