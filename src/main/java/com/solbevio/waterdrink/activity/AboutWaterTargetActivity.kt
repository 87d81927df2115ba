/*
 * Shows a static information screen. It inflates its binding into the content area of the
 * CommonWhiteActivity base with an empty title. Then it hands each of six section views, with its
 * own color resource, to ViewUtil.changeDrawableColor.
 */
package com.solbevio.waterdrink.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.solbevio.code.util.ViewUtil
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.databinding.ActivityAboutWaterTargetLayoutBinding

/**
 * 功能：关于饮水目标
 */
class AboutWaterTargetActivity : CommonWhiteActivity(){
     private lateinit var bind : ActivityAboutWaterTargetLayoutBinding

    companion object {
        /**
         * Opens this screen as a new activity; with a null context the safe call skips the launch,
         * and nothing happens.
         */
        fun toAboutWaterTargetActivity(context: Context?) {
            context?.startActivity(Intent(context, AboutWaterTargetActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is not attached here; setContentSubView places bind.root in the base layout
        // on the next line.
        bind = ActivityAboutWaterTargetLayoutBinding.inflate(layoutInflater,contentLayout,false)
        setContentSubView(bind.root,"")
        // Each section gets its own color resource, so a new section needs its own
        // changeDrawableColor call.
        ViewUtil.changeDrawableColor(bind.sexLl, R.color.water_about_sex)
        ViewUtil.changeDrawableColor(bind.yunfu, R.color.water_about_yunfu)
        ViewUtil.changeDrawableColor(bind.weightLl, R.color.water_about_weight)
        ViewUtil.changeDrawableColor(bind.dayActionLl, R.color.water_about_action)
        ViewUtil.changeDrawableColor(bind.weatherLl, R.color.water_about_weather)
        ViewUtil.changeDrawableColor(bind.otherLl, R.color.water_about_other)


    }
}
