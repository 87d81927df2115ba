/*
 * Full-screen white page with a ripple animation and a cancel button. Both the cancel button and
 * onDestroy call respToFindPhone(false) on the WearableConnectionManager instance. Leaving the
 * page by either route therefore reports a stop to the wearable connection. The companion launcher
 * adds a new-task flag so a context that is not an activity can start the page.
 */
package com.solbevio.wearable.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import com.solbevio.code.util.ScreenUtils
import com.solbevio.wearable.connection.WearableConnectionManager
import com.solbevio.wearable.databinding.FindPhoneActivityLayoutBinding

class FindPhoneActivity : FragmentActivity() {

    private lateinit var binding: FindPhoneActivityLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = LayoutInflater.from(this)
        binding = FindPhoneActivityLayoutBinding.inflate(inflate, null, false)
        setContentView(binding.root)
        ScreenUtils.setScreenFullStyle(this, Color.WHITE)
        init()
    }

    private fun init() {
        // Outside touches are ignored, so the page closes only through cancel or a normal finish.
        setFinishOnTouchOutside(false)
        binding.rippleView.startRipple()

        binding.cancelBt.setOnClickListener {
            stopFindPhone()
            finish()
        }
    }

    private fun stopFindPhone() {
        WearableConnectionManager.getInstance(this).respToFindPhone(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ripple is stopped before the stop response is sent, so it never keeps animating on a
        // destroyed view.
        binding.rippleView.stopRipple()
        stopFindPhone()
    }


    companion object {
        fun toActivity(context: Context) {
            val intent = Intent(context, FindPhoneActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context
            // that is not an Activity, such as a service or the application.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent)
        }
    }
}
