/*
 * Hosts the login and registration screens: a ViewPager of two header fragments decides which form
 * fragment fills the container below it. Page 0 pairs with the login form and page 1 with the
 * registration form, and onFragment keeps the container and the two tab markers in step with the
 * page. The starting page comes from the intent, and goRegister lets other code jump to
 * registration.
 */
package com.solbevio.btcontrol.activity.account;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.adapter.TrendViewPagerAdapter;
import com.solbevio.btcontrol.fragment.account.LoginFragment;
import com.solbevio.btcontrol.fragment.account.LoginTopFragment;
import com.solbevio.btcontrol.fragment.account.RegisterFragment;
import com.solbevio.btcontrol.fragment.account.RegisterTopFragment;
import com.solbevio.code.business.ActivityBusiness;

import java.util.ArrayList;
import java.util.List;

public class LoginOrRegisterActivity extends SimpleActivity implements ViewPager.OnPageChangeListener {


    private LoginFragment mLoginFragment;
    private RegisterFragment mRegisterFragment;
    private TrendViewPagerAdapter adapter;
    public ViewHolder mViewHolder;


    @Override
    public void onPageSelected(int position) {
        onFragment(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBusiness.getInstance().addActivity(this);

        setContentView(R.layout.activity_login_register);

        mViewHolder = new ViewHolder();

        mViewHolder.viewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewHolder.tag1 = findViewById(R.id.tag1);
        mViewHolder.tag2 = findViewById(R.id.tag2);

        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new LoginTopFragment());
        fragments.add(new RegisterTopFragment());
        adapter = new TrendViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewHolder.viewPager.setAdapter(adapter);


        // Both form fragments are created once and reused each time onFragment swaps the
        // container.
        mLoginFragment = new LoginFragment();
        mRegisterFragment = new RegisterFragment();
        // A missing or 0 "type" extra opens registration on page 1; any other value opens login on
        // page 0.
        int type = getIntent().getIntExtra("type", 0);
        mViewHolder.viewPager.setCurrentItem(type == 0 ? 1 : 0);
        // The page listener is only added below, so setting the start page raises no
        // onPageSelected and the container has to be filled here.
        onFragment(type == 0 ? 1 : 0);

        mViewHolder.viewPager.addOnPageChangeListener(this);

    }

    /**
     * Index 0 shows the login form and dims tag2 to half opacity; any other index shows the
     * registration form and dims tag1.
     */
    private void onFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        if (index == 0) {
            mViewHolder.tag1.setAlpha(1.0f);
            mViewHolder.tag2.setAlpha(0.5f);
            fragmentTransaction.replace(R.id.fragmnet_ll, mLoginFragment).commit();
        } else {
            mViewHolder.tag1.setAlpha(0.5f);
            mViewHolder.tag2.setAlpha(1.0f);
            fragmentTransaction.replace(R.id.fragmnet_ll, mRegisterFragment).commit();
        }
    }

    /**
     * Moves the pager and swaps the form directly, without waiting for the page-change callback.
     */
    public void goRegister() {
        mViewHolder.viewPager.setCurrentItem(1);
        onFragment(1);
    }

    private class ViewHolder {
        ViewPager viewPager;
        View tag1;
        View tag2;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
