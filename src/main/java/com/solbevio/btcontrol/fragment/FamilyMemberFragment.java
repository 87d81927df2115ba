/*
 * Shows every family role from DataEngine in a vertical RecyclerView. The view is found once in
 * onCreateView, while the data, layout manager and adapter are all rebuilt in onResume, so changes
 * made on other screens show up on return.
 */
package com.solbevio.btcontrol.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.adapter.PersonalCenterAdapter;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.mode.RoleInfo;

import java.util.ArrayList;

public class FamilyMemberFragment extends LazyFragment {
    private final static String TAG = FamilyMemberFragment.class.getSimpleName();

    private int width;

    private RecyclerView personalRv;

    private DataEngine dataEngine;
    private PersonalCenterAdapter personalCenterAdapter;
    private ArrayList<RoleInfo> mRoleInfos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParentView = inflater.inflate(R.layout.fragment_family_member, container, false);
        initView();
        return mParentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initValue();
    }

    private void initValue() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A third of the screen width minus 8 pixels, passed to the adapter; e.g. 1080 pixels wide
        // gives 352.
        width = (dm.widthPixels / 3 - 8);
        dataEngine = DataEngine.getInstance(getActivity());
        // Read fresh on each resume; the new adapter below replaces the old one, so no refresh of
        // stale data is needed.
        mRoleInfos = dataEngine.findRoles();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        personalRv.setLayoutManager(linearLayoutManager);
        personalCenterAdapter = new PersonalCenterAdapter(getActivity(), mRoleInfos, width, getActivity());
        personalRv.setAdapter(personalCenterAdapter);
    }

    private void initView() {
        // Only looks the view up; initValue relies on it being set before onResume.
        personalRv = (RecyclerView) mParentView.findViewById(R.id.family_rv);
    }

}
