/*
 * Shows the animal set of logo ids from LogoManager in a four-column grid and forwards a tapped
 * icon's index to the LogoListener as a string. The fragment registers itself as the
 * UserLogoSelectAdapter's selection listener, so taps come back through onSelect.
 */
package com.solbevio.btcontrol.new_setting.dialog.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.databinding.FragmentUserIconAnimalBinding
import com.solbevio.btcontrol.new_setting.dialog.LogoListener
import com.solbevio.code.util.LogoManager
import com.solbevio.view.adapter.UserLogoSelectAdapter

class UserIconAnimalFragment(private val logoListener: LogoListener?) : Fragment(), UserLogoSelectAdapter.OnLogoSelectListener {

    /**
     * Used when the framework recreates the fragment with no arguments; logoListener is then null
     * and onSelect passes nothing on.
     */
    constructor() : this(null)

    private lateinit var bind: FragmentUserIconAnimalBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_user_icon_animal, container, false)

        val list = LogoManager.getAnimalLogoIds()
        val adapter = UserLogoSelectAdapter(context, list, this)
        // With four columns, for example 10 ids fill two full rows and leave two icons in a third
        // row.
        bind.animalRv.layoutManager = GridLayoutManager(context, 4)
        bind.animalRv.adapter = adapter

        return bind.root
    }

    override fun onSelect(index: Int) {
        logoListener?.getIndex(index.toString())
    }

}
