/*
 * Shows built-in avatar images in a ViewPager2 of three pages, with a RadioGroup of three tabs.
 * The two are kept in step both ways. Swiping to a page checks the matching radio button, and
 * checking a button moves the pager to the matching page. Pages come from
 * UserIconFragmentStateAdapter, which gets logoListener, so a pick made inside a page goes
 * straight to the caller.
 */
package com.solbevio.btcontrol.new_setting.dialog

import android.view.LayoutInflater
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.DialogSysLogoBinding
import com.solbevio.btcontrol.new_setting.dialog.adapter.UserIconFragmentStateAdapter
import com.solbevio.view.dialog.BottomDialog

class UserSysLogoDialog(context: FragmentActivity, logoListener: LogoListener) :
    BottomDialog(context), RadioGroup.OnCheckedChangeListener {
    private var bind: DialogSysLogoBinding =   DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_sys_logo,
        null,
        false
    )

    init {
        addView(bind.root)
        bind.styleRg.setOnCheckedChangeListener(this)
        // The adapter uses the host activity's fragment manager and lifecycle, so the pages live
        // with that activity.
        bind.viewPager2.adapter = UserIconFragmentStateAdapter(context.supportFragmentManager,context.lifecycle,logoListener)
        bind.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 0 maps to normalRb, 1 to scenerRb and 2 to animalRb. Any other position
                // changes no button.
                when(position){
                    0->bind.normalRb.isChecked = true
                    1->bind.scenerRb.isChecked = true
                    2->bind.animalRb.isChecked = true
                }
            }
        })
    }



    /**
     * This is the reverse of the page callback: checking a button sets currentItem to the same
     * index that onPageSelected uses for that button.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            bind.normalRb.id -> {

                bind.viewPager2.currentItem = 0
            }
            bind.scenerRb.id -> {
                bind.viewPager2.currentItem = 1
            }
            bind.animalRb.id -> {

                bind.viewPager2.currentItem = 2
            }
        }
    }

}
