/*
 * Supplies the three pages of a ViewPager2 for picking a user icon. It builds one icon-picking
 * fragment per page and gives each the same LogoListener, so a pick on any page reaches one
 * receiver.
 */
package com.solbevio.btcontrol.new_setting.dialog.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.solbevio.btcontrol.new_setting.dialog.LogoListener
import com.solbevio.btcontrol.new_setting.dialog.fragment.UserIconAnimalFragment
import com.solbevio.btcontrol.new_setting.dialog.fragment.UserIconDefaultFragment
import com.solbevio.btcontrol.new_setting.dialog.fragment.UserIconLandscapeFragment

class UserIconFragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val logoListener: LogoListener
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must stay in step with the branches in createFragment: 3 pages means positions 0, 1 and 2
     * are requested.
     */
    private val NUM_PAGES = 3

    override fun getItemCount(): Int = NUM_PAGES

    override fun createFragment(position: Int): Fragment {
        // Position 2, or any other position past 1, falls to the else branch and gets the animal
        // page.
        return when (position) {
            0 -> UserIconDefaultFragment(logoListener)
            1 -> UserIconLandscapeFragment(logoListener)
            else -> UserIconAnimalFragment(logoListener)
        }
    }
}
