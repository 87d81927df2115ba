/*
 * Shows a static page titled with the blood-pressure "about" string, using the shared white layout
 * from CommonWhiteActivity; other screens open it through the companion launcher.
 */
package com.solbevio.wearable.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.wearable.R
import com.solbevio.wearable.databinding.AboutBloodPressureLayoutBinding

class AboutBloodPressureActivity : CommonWhiteActivity() {

    private lateinit var bind: AboutBloodPressureLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // attachToRoot is false so contentLayout only supplies layout params, and
        // setContentSubView does the attaching.
        bind = AboutBloodPressureLayoutBinding.inflate(
            layoutInflater,
            contentLayout as ViewGroup,
            false
        )
        setContentSubView(bind.root, getString(R.string.blood_pressure_about))
        changeLayoutBg(-0x70707)
    }

    companion object {

        /**
         * A null context is skipped silently, so callers need no check.
         */
        fun toAboutBloodPressureActivity(context: Context?) {
            context?.run {
                startActivity(Intent(this, AboutBloodPressureActivity::class.java))
            }
        }

    }
}
