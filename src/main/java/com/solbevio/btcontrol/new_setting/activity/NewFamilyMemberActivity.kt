/*
 * Shows the user's family member roles in a two-column grid, or an empty-state panel when there
 * are none, and opens the create-user screen to add another. onCreate wires the grid adapter to
 * the view model's userList LiveData, requests the list once, and requests it again whenever
 * "ADD_ROLE_ACTION" is posted on LiveDataBus, so added roles appear on return. Both
 * onRightTextClick and onOtherClick open the same screen and log the same event.
 */
package com.solbevio.btcontrol.new_setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.activity.CommonWhiteActivity
import com.solbevio.btcontrol.databinding.NewActivityFamilyMemberBinding
import com.solbevio.btcontrol.new_account.NewCreateUserInfoActivity
import com.solbevio.btcontrol.new_setting.adapter.NewFamilyMemberAdapter
import com.solbevio.btcontrol.new_setting.viewmodel.NewFamilyMemberViewModel
import com.solbevio.code.msgline.LiveDataBus
import com.solbevio.code.util.MobClicKUtils

class NewFamilyMemberActivity: CommonWhiteActivity()  {

    companion object{
        /**
         * Does nothing when the context is null.
         */
        fun toNewFamilyMemberActivity(mContent : Context?){
            mContent?.run {
                val intent = Intent(mContent, NewFamilyMemberActivity::class.java)
                startActivity(intent)
            }
        }
    }


    private lateinit var bind: NewActivityFamilyMemberBinding
    private lateinit var newFamilyMemberViewModel: NewFamilyMemberViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not attached to contentLayout here; setContentSubView receives the root along with the
        // title.
        bind = NewActivityFamilyMemberBinding.inflate(layoutInflater, contentLayout, false)
        setContentSubView(bind.root, getString(R.string.family_member))
        titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.big_bkg_grey))
        topRightIv.visibility = View.VISIBLE
        rightText.visibility = View.GONE
        topRightIv.setImageResource(R.mipmap.new_family_member_add_role_icon)
        bind.roleListRv.layoutManager = GridLayoutManager(this@NewFamilyMemberActivity, 2)

        val adapter = NewFamilyMemberAdapter(this@NewFamilyMemberActivity)
        bind.roleListRv.adapter = adapter

        bind.addUserInfoTv.setOnClickListener(this)
        // Scoped to this activity's viewModelStore, so the same view model and its userList
        // survive a configuration change.
        newFamilyMemberViewModel = ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory(application)).get(NewFamilyMemberViewModel::class.java)
        newFamilyMemberViewModel.userList.observe(this, Observer {
            // Non-empty list: the grid and the member-limit tip replace the empty panel.
            if(it != null && it.size > 0 ){
                bind.emptyLl.visibility = View.GONE
                bind.roleListRv.visibility = View.VISIBLE
                bind.addRoleMaxTipsTv.visibility = View.VISIBLE
                adapter.update(it)
                // The add icon hides once the count reaches the VIP role limit, e.g. with a limit
                // of 3, two roles keep it visible and three hide it.
                topRightIv.visibility = if(it.size >= newFamilyMemberViewModel.getMaxRoleCountOfVip() ) View.GONE else View.VISIBLE
            }
            else{
                // An empty list keeps the add icon visible and hides both the grid and the limit
                // tip.
                adapter.update(it!!)
                topRightIv.visibility = View.VISIBLE
                bind.emptyLl.visibility = View.VISIBLE
                bind.roleListRv.visibility = View.GONE
                bind.addRoleMaxTipsTv.visibility = View.GONE
            }
        })
        newFamilyMemberViewModel.getFamilyMember()
        // Re-requests the list after each role is added elsewhere, while this activity is at least
        // started.
        LiveDataBus.get().with("ADD_ROLE_ACTION")
            .observe(this , Observer {
                newFamilyMemberViewModel.getFamilyMember()
        })
        // 限制 角色
        bind.addRoleMaxTipsTv.text = getString(R.string.add_most_menber) + "\n" + getString(R.string.tobe_vip_add_more_members)
        // Logged on each creation of this screen.
        MobClicKUtils.calEvent(this , "SETTING_FAMILY_DISPALY")
    }

    override fun onRightTextClick() {
        super.onRightTextClick()
        NewCreateUserInfoActivity.toNewCreateUserInfoActivity(this, null, false)
        MobClicKUtils.calEvent(this , "SETTING_FAMILY_ADD")
    }

    override fun onOtherClick(v: View) {
        super.onOtherClick(v)
        NewCreateUserInfoActivity.toNewCreateUserInfoActivity(this, null, false)
        MobClicKUtils.calEvent(this , "SETTING_FAMILY_ADD")
    }
}
