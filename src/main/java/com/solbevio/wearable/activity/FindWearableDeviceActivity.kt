/*
 * Starts and stops a find-device request through WearableSetViewModel and mirrors the observed
 * FindWatchResp on screen. When isVibrateOn is true, the watch icon shakes, a ripple runs and the
 * label reads cancel. Otherwise both stop and the label reads find watch. The button reads the
 * view model's current findWatchState to choose between start and stop. Every state change
 * reaching the screen goes through updateFindWatchState. onDestroy stops the request and the
 * animation, so leaving the page ends the search.
 */
package com.solbevio.wearable.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.CycleInterpolator

import androidx.lifecycle.ViewModelProvider

import com.solbevio.code.util.ViewUtil
import com.solbevio.view.commactivity.CommonWhiteActivity
import com.solbevio.wearable.R
import com.solbevio.wearable.databinding.FindWearableDeviceLayoutBinding
import com.solbevio.wearable.model.FindWatchResp
import com.solbevio.wearable.viewmodel.WearableSetViewModel
import com.example.lib_skin.SkinManager

/**
 * @Description: 查找设备
 */
class FindWearableDeviceActivity : CommonWhiteActivity() {

    private lateinit var binding: FindWearableDeviceLayoutBinding
    /**
     * Holds the running shake animator so it can be cancelled; it is null whenever no shake is
     * active.
     */
    private var vibrateAnim: ValueAnimator? = null
    private lateinit var viewModel: WearableSetViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FindWearableDeviceLayoutBinding.inflate(layoutInflater, contentLayout as ViewGroup, false)
        setContentSubView(binding.root, getString(R.string.find_watch))

        // An ARGB literal with the top bit set is a Long in Kotlin, hence toInt().
        changeLayoutBg(0xfff8f8f9.toInt())
        
        viewModel = ViewModelProvider(this)[WearableSetViewModel::class.java]
        initViews()
        observeModels()
    }

    private fun initViews() {
        // The ripple and button take the skin's "main_color_blue" entry, so they follow the active
        // skin.
        val skinColor = SkinManager.getInstance().getColor("main_color_blue")
        binding.rippleView.setColor(skinColor)
        ViewUtil.setBkDBColor(binding.cancelBt, skinColor)
        binding.cancelBt.setOnClickListener {
            // The comparison with true treats a null state as not vibrating, so the first tap
            // starts a search.
            if(viewModel.findWatchState?.isVibrateOn == true) {
                viewModel.stopFindWearable()
            } else {
                viewModel.startFindWearable()
            }
        }

        // The stored response is cleared before findWatchState is read, so the first render
        // reflects the cleared state.
        viewModel.clearFindDeviceResp()
        updateFindWatchState(viewModel.findWatchState)
    }

    private fun updateFindWatchState(resp: FindWatchResp?) {
        // A null response and isVibrateOn false both fall to the idle branch.
        if(resp?.isVibrateOn == true) {
            startVibrateAnim()
            binding.searchOtherTv.text = getString(R.string.cancel)
        } else {
            stopVibrateAnim()
            binding.searchOtherTv.text = getString(R.string.find_watch)
        }
    }

    private fun startVibrateAnim() {
        // Cancelling any earlier animator first keeps repeated vibrating states from stacking two
        // animators on the icon.
        stopVibrateAnim()

        // With CycleInterpolator(4f), the fraction becomes sin(2π·4·t), which ranges from -1 to 1.
        // The value 0 + 20·fraction therefore swings the icon between -20 and +20 px, four times
        // per 300 ms run, about every 75 ms.
        vibrateAnim = ValueAnimator.ofFloat(0f, 20f)
        vibrateAnim?.duration = 300
        vibrateAnim?.repeatCount = ValueAnimator.INFINITE
        vibrateAnim?.repeatMode = ValueAnimator.RESTART
        vibrateAnim?.addUpdateListener {
            val value = it.animatedValue as Float
            if(binding.watchIcon != null) {
                binding.watchIcon.translationX = value
            }
        }
        vibrateAnim?.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}

            // Resetting translationX on end and on cancel puts the icon back in place rather than
            // leaving it offset.
            override fun onAnimationEnd(p0: Animator) {
                if(binding.watchIcon != null) {
                    binding.watchIcon.translationX = 0f
                }
            }

            override fun onAnimationCancel(p0: Animator) {
                if(binding.watchIcon != null) {
                    binding.watchIcon.translationX = 0f
                }
            }

        })
        vibrateAnim?.interpolator = CycleInterpolator(4f)
        vibrateAnim?.start()

        binding.rippleView.startRipple()
    }

    private fun stopVibrateAnim() {
        // cancel() fires onAnimationCancel and then onAnimationEnd, and both reset the icon.
        vibrateAnim?.cancel()
        vibrateAnim = null

        binding.rippleView.stopRipple()
    }

    private fun observeModels() {
        // Each emitted state re-renders the button label and the animations.
        viewModel.observeWatchFoundState(this) {
            updateFindWatchState(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The stop is sent whatever the current state is, so closing the page without pressing
        // cancel still ends the search.
        viewModel.stopFindWearable()
        stopVibrateAnim()
    }

    companion object {
        fun toActivity(context: Context) {
            val intent = Intent(context, FindWearableDeviceActivity::class.java)
            context.startActivity(intent)
        }
    }
}
