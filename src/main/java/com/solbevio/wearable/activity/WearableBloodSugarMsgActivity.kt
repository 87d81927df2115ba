/*
 * Displays a static explanation screen: its layout goes into the base class's content area under
 * the blood sugar description title, on a light background. The companion helper starts it, and
 * does nothing when given a null context.
 */
package com.solbevio.wearable.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.wearable.R
import com.solbevio.wearable.databinding.WearableBloodSugarMsgLayoutBinding

class WearableBloodSugarMsgActivity : CommonWhiteActivity() {
    private lateinit var bind: WearableBloodSugarMsgLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = WearableBloodSugarMsgLayoutBinding.inflate(layoutInflater, this.contentLayout, false)
        setContentSubView(bind.root, getString(R.string.blood_sugar_desc))
        // 0xFFF8F8F9 is a Long literal; toInt keeps its ARGB bits.
        changeLayoutBg(0xFFF8F8F9.toInt())

    }

    
    companion object {
        fun toWearableBloodSugarMsgActivity(context: Context?) {
            context?.apply {
                startActivity(Intent(this, WearableBloodSugarMsgActivity::class.java))
            }
        }
    }

}
