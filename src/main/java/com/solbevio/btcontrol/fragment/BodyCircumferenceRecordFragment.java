/*
 * Lists every body-circumference record of one role, loading it off the main thread. setRole and
 * setParamTypeIndex are read in onCreateView, so they must be called before the view is built.
 * onCreate starts a private HandlerThread. Each loadData call queries the database on that thread
 * and posts the result back to the main looper. Results that arrive after the view is destroyed
 * are dropped. onDestroy stops the thread.
 */
package com.solbevio.btcontrol.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.adapter.BodyCircumferenceHistoryAdapter;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceDataEngine;
import com.solbevio.btcontrol.bodycircumference.BodyCircumferenceParamType;
import com.solbevio.btcontrol.databinding.FragmentsBodyCircumferenceRecordBinding;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.BodyCircumEntity;
import com.solbevio.mode.RoleInfo;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Body-circumference history of one role (BodyCircumferenceRecordActivity): all its records as
 * BodyCircumferenceHistoryAdapter cards, newest first; with a parameter index (an ordinal of
 * BodyCircumferenceParamType) only that parameter is listed, and -1 lists every parameter.
 * Deleting a record in the list reloads it.
 */
public class BodyCircumferenceRecordFragment extends Fragment {

    private FragmentsBodyCircumferenceRecordBinding mBinding;
    private RoleInfo mRoleInfo;
    /**
     * -1 selects no single parameter; any index outside BodyCircumferenceParamType.values() is
     * treated the same way.
     */
    private int mTypeIndex = -1;
    private BodyCircumferenceHistoryAdapter mAdapter;
    /**
     * Started in onCreate and quit in onDestroy; it serializes loads, so repeated reloads run one
     * after another.
     */
    private final HandlerThread mAsyncThread = new HandlerThread("BodyCircumferenceRecord-Async");
    private Handler mAsyncHandler;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Must be set before onCreateView, where it decides the VIP flag; a null role shows as
     * non-VIP.
     */
    public void setRole(RoleInfo roleInfo) {
        mRoleInfo = roleInfo;
    }

    public void setParamTypeIndex(int typeIndex) {
        mTypeIndex = typeIndex;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentsBodyCircumferenceRecordBinding.inflate(inflater, container, false);
        mBinding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // The parameter cards and the add entry belong to the body-circumference main screen.
        mBinding.cardViewRv.setVisibility(View.GONE);
        mBinding.startAddBt.setVisibility(View.GONE);

        // The VIP flag is fixed when the adapter is built and does not change on later reloads.
        boolean isVip = mRoleInfo != null && DataEngine.getInstance(getContext()).isVipValid(mRoleInfo);
        mAdapter = new BodyCircumferenceHistoryAdapter(getContext(), new BodyCircumferenceHistoryAdapter.OpCallback() {
            @Override
            public void onDelete() {
                loadData();
            }
        }, isVip, new LinkedList<BodyCircumEntity>(), getType());
        mBinding.contentViewRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.contentViewRv.setAdapter(mAdapter);

        // Works here because onCreate, which creates mAsyncHandler, always runs before
        // onCreateView.
        loadData();
        return mBinding.getRoot();
    }

    /**
     * For example, index 2 with at least three types gives values()[2]; -1 or an index past the
     * end gives null, and the adapter receives null as the filter.
     */
    private BodyCircumferenceParamType getType() {
        BodyCircumferenceParamType[] types = BodyCircumferenceParamType.values();
        return mTypeIndex >= 0 && mTypeIndex < types.length ? types[mTypeIndex] : null;
    }

    private void loadData() {
        // Guards calls made before onCreate, where there is no worker yet.
        if (mAsyncHandler == null) {
            return;
        }
        // The engine is taken on the calling thread, where getContext() is still valid.
        final BodyCircumferenceDataEngine dataEngine = BodyCircumferenceDataEngine.getInstance(getContext());
        mAsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                // From epoch time to the end of today covers every record.
                List<BodyCircumEntity> list = dataEngine.getEntitiesByTime(mRoleInfo,
                        TimeUtil.formatDateTime(new Date(0), "yyyy-MM-dd HH:mm:ss"),
                        TimeUtil.formatDateTime(TimeUtil.getEndTimeOfDay(new Date()), "yyyy-MM-dd HH:mm:ss"));
                // A null query result becomes an empty list, so the adapter clears instead of
                // failing.
                final List<BodyCircumEntity> entities = list != null ? list : new LinkedList<BodyCircumEntity>();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // mBinding is null once onDestroyView has run, so a late result never
                        // touches a destroyed view.
                        if (mBinding == null) {
                            return;
                        }
                        mAdapter.setData(entities, getType());
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // quitSafely lets messages that are already due finish, then ends the looper.
        mAsyncThread.quitSafely();
    }
}
