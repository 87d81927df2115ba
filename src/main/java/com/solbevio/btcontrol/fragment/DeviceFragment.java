/*
 * Lists the stored scales in a RecyclerView and reloads them from ScaleInfoDB on every resume, so
 * bindings made on other screens appear on return. The adapter calls back into this fragment: a
 * row opens DeviceActivity for that scale, and the bind action opens BoundDeviceActivity.
 */
package com.solbevio.btcontrol.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.setting.BoundDeviceActivity;
import com.solbevio.btcontrol.activity.setting.DeviceActivity;
import com.solbevio.btcontrol.adapter.DeviceRecyclerAdapter;
import com.solbevio.code.db.ScaleInfoDB;
import com.solbevio.mode.ScaleInfo;

import java.util.ArrayList;
import java.util.List;

public class DeviceFragment extends LazyFragment implements DeviceRecyclerAdapter.DeviceCallBack {
    private static final String TAG = DeviceFragment.class.getSimpleName();

    RecyclerView recyclerView;
    private DeviceRecyclerAdapter adapter;
    private List<ScaleInfo> infos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParentView = inflater.inflate(R.layout.fragment_device, container, false);
        // initViews must run first, because initView attaches the layout manager and adapter to
        // the RecyclerView it finds.
        initViews();
        initView();
        return mParentView;
    }

    private void initViews() {
        recyclerView = (RecyclerView) mParentView.findViewById(R.id.recyclerView);
    }

    private void initView() {
        adapter = new DeviceRecyclerAdapter(instance, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(instance));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        loadInfos();
    }

    private void loadInfos() {
        // The cast requires findALL to return an ArrayList at runtime; any other List type would
        // throw ClassCastException.
        infos = ScaleInfoDB.getInstance(instance).findALL();
        adapter.setData((ArrayList<ScaleInfo>) infos);
    }

    @Override
    public void onItemClick(ScaleInfo info) {
        Intent intent = new Intent(getActivity(), DeviceActivity.class);
        // DeviceActivity has to read the scale back under this same "scaleInfo" key.
        intent.putExtra("scaleInfo", info);
        startActivity(intent);
    }

    @Override
    public void onBoundClick() {
        startActivity(new Intent(instance, BoundDeviceActivity.class));
    }
}
