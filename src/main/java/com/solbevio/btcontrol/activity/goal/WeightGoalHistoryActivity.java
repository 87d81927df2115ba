/*
 * Shows a role's past weight goals as a paged list, loading more pages as the user scrolls or taps
 * "more". onCreate reads the role id, binds the views, then calls initValue, which picks the role,
 * sets up the RecyclerView and asks for the first page. executeLoadMore asks ApiImpl for page
 * mPage on a worker thread. Its callback turns the server records into WeightGoalInfo objects,
 * appends them to goals and updates the empty view and the paging flags. A delete that succeeds
 * clears the list and reloads it from page 0.
 */
package com.solbevio.btcontrol.activity.goal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.activity.target.WeightTargetManageActivity;
import com.solbevio.btcontrol.adapter.WeightGoalHistoryAdapter;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.goal.WeightGoalInfo;
import com.solbevio.code.goal.bean.WeightGoalAddRespBean;
import com.solbevio.code.goal.bean.WeightGoalHisBean;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MobClicKUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

public class WeightGoalHistoryActivity extends SimpleActivity {
    public static final String TAG = "WeightGoalHistoryActivity";
    /**
     * Intent extra holding the role id; when it is absent, getIntentParams falls back to -1.
     */
    public static final String KEY_ROLE_ID = "role_id";
    private View mBackIcon;
    private TextView mTitleTv;
    private DataEngine dataEngine;
    /**
     * Volatile because executeLoadMore reads it on a worker thread while the UI thread sets it in
     * initValue.
     */
    private volatile RoleInfo mCurRoleInfo;
    RecyclerView recyclerView;
    WeightGoalHistoryAdapter adapter;
    private LinearLayout emptyLayout;
    private TextView emptyTipText;
    /**
     * Set before each request and cleared in both API callbacks, so clickMore and the scroll
     * listener cannot start a second request while one is in flight.
     */
    private boolean loadingMore = false;
    /**
     * Becomes true once a page comes back short, and then stops dealWithLoadMore from asking for
     * more.
     */
    private boolean noMoreData = false;
    /**
     * A negative value means no role was given, and initValue then uses the current role or the
     * visitor.
     */
    private int mRoleId = -1;

    /**
     * Launches the screen for the given role; pass a negative id to show the current role instead.
     */
    public static void toWeightGoalHistoryActivity(Activity activity, int roleId) {
        Intent intent = new Intent(activity, WeightGoalHistoryActivity.class);
        intent.putExtra(KEY_ROLE_ID, roleId);
        activity.startActivity(intent);
    }

    /**
     * Holds every loaded page in order; the same list is handed to the adapter after each load,
     * and resetAndLoad clears it.
     */
    private volatile List<WeightGoalInfo> goals = new LinkedList<WeightGoalInfo>();
    /**
     * Index of the next page to request; it advances only after a full page arrives.
     */
    private volatile int mPage = 0;
    /**
     * A page that returns fewer than this many goals is taken as the last one.
     */
    private static int PAGE_SIZE = 15;
    private ApiImpl api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_goal_history);
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        api = new ApiImpl(getApplicationContext());
        // The role id must be read before initValue, which uses it to choose the role.
        getIntentParams(getIntent());
        // initView must run first, because initValue needs dataEngine and recyclerView to be set.
        initView();
        initValue();
    }

    private void getIntentParams(Intent intent) {
        if (intent!=null) {
            mRoleId = intent.getIntExtra(KEY_ROLE_ID, -1);
            LogUtil.i(TAG, "mRoleId : " + mRoleId);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentParams(intent);
        // Re-reads the role id from the new intent and rebuilds the list setup for that role.
        initValue();
    }

    private void initValue() {
        if (dataEngine != null) {
            if (mRoleId < 0) {
                mCurRoleInfo = dataEngine.getCurRoleOrVisitor();
            } else {
                mCurRoleInfo = dataEngine.findRole(mRoleId);
            }
            LogUtil.i(TAG , "role : " + mCurRoleInfo);
            updateTitle();
        }

        // Builds a vertical list with a fresh adapter whose listener covers item taps, the "more"
        // button and deletes, then starts the first load.
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new WeightGoalHistoryAdapter(this, null);
            recyclerView.setAdapter(adapter);
            adapter.setItemListener(new WeightGoalHistoryAdapter.ItemListener() {
                @Override
                public void onItemClick(WeightGoalInfo goal) {
                    MobClicKUtils.calEvent(WeightGoalHistoryActivity.this, "WEIGHTGOAL_HISTORY_CLICKANY");
                    if (goal != null) {
                        toViewGoalInfo(goal);
                    }
                }

                @Override
                public void clickMore() {
                    LogUtil.i(TAG, "+++加载更多+++");
                    if (loadingMore) {
                        return;
                    }
                    loadingMore = true;
                    executeLoadMore();
                }

                @Override
                public void onDel(WeightGoalInfo goal) {
                    onDeleteGoalHis(goal);
                    MobClicKUtils.calEvent(WeightGoalHistoryActivity.this, "WEIGHTGOAL_HISTORY_DELETE");
                }
            });
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LogUtil.i(TAG, "+++上拉加载更多+++");
                    dealWithLoadMore(dy);
                }
            });
            // First request, for page mPage, which is still 0 on a fresh screen.
            executeLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void toViewGoalInfo(WeightGoalInfo goal) {
        try {
            Gson gson = new Gson();
            // The goal is sent to the management screen as a JSON string together with the current
            // role.
            WeightTargetManageActivity.toWeightTargetManageActivity(this , mCurRoleInfo ,  gson.toJson(goal));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG , e.toString());
        }
    }

    private void onDeleteGoalHis(WeightGoalInfo goal) {
        if (goal == null) {
            return;
        }

        // Once the server confirms the delete, the list is rebuilt from page 0 so it matches the
        // server; a failure is only logged and the list stays as it was.
        api.deleteWeightGoal(goal.getId());
        api.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {
                LogUtil.i(TAG, "onDeleteGoalHis onSuccess " + data);
                resetAndLoad();
            }

            @Override
            public void onFailure(String statusCode, int erroType) {
                LogUtil.i(TAG, "onDeleteGoalHis onFailure " + statusCode);
            }
        });
    }

    /**
     * Resetting the page and clearing the list before the load stops the reloaded pages from being
     * added after the stale ones.
     */
    private void resetAndLoad() {
        mPage = 0;
        goals.clear();
        executeLoadMore();
    }

    private void updateTitle() {
        if (mTitleTv != null && mCurRoleInfo!=null) {
            // Title reads "<nickname> - <history string>".
            mTitleTv.setText(mCurRoleInfo.getNickname() + " - " + getString(R.string.history));
        }
    }


    private void initView() {
        // Shared DataEngine instance, used later by initValue to look up the role.
        dataEngine = DataEngine.getInstance(WeightGoalHistoryActivity.this);
        mBackIcon = findViewById(R.id.backImg);
        mTitleTv = findViewById(R.id.titleText);
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        emptyLayout = findViewById(R.id.emptyLayout);
        emptyTipText = findViewById(R.id.emptyTipText);
        ScreenUtils.setScreenFullStyle(WeightGoalHistoryActivity.this, Color.WHITE);
    }

    /**
     * 处理加载更多
     *
     * @param dy 垂直滚动距离
     */
    private void dealWithLoadMore(int dy) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) lm;
            int totalCount = linearLayoutManager.getItemCount();
            int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int visibleCount = linearLayoutManager.getChildCount();
            //仅在列表向下滚动时处理
            if (dy > 0) {
                // Loads the next page when the last visible row reaches the end of the list. For
                // example, with 15 items, first visible position 8 and 7 rows on screen, 8 + 7 >=
                // 15 triggers a load.
                if (!loadingMore && !noMoreData && firstPosition + visibleCount >= totalCount) {
                    loadingMore = true;
                    executeLoadMore();
                }
            }
        }
    }

    private void executeLoadMore() {
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                // With no role found, no request is made.
                if (mCurRoleInfo != null) {
                    api.getWeightGoalHis(mPage, PAGE_SIZE, mCurRoleInfo.getId());
                    api.setApiImplListener(new ApiImplListener() {
                        @Override
                        public void onSuccess(Object data, Type type) {
                            LogUtil.i(TAG, "getWeightGoalHis onSuccess : " + data);
                            List<WeightGoalInfo> newGoals =new LinkedList<>();
                            int pageCount = 0;
                            Gson gson = new Gson();
                            if (data != null) {
                                try {
                                    // The callback hands back a plain Object, so it is written to
                                    // JSON and parsed again into WeightGoalHisBean.
                                    WeightGoalHisBean hisBean = gson.fromJson(gson.toJson(data), WeightGoalHisBean.class);
                                    if (hisBean!=null) {
                                        if (hisBean.getContent() != null && hisBean.getContent().size() > 0) {
                                            for (WeightGoalAddRespBean bean : hisBean.getContent()) {
                                                // Records with an empty end time are left out of the
                                                // list, but they still count toward pageCount below.
                                                if (TextUtils.isEmpty(bean.getEndTime())) continue;
                                                WeightGoalInfo goal = new WeightGoalInfo();
                                                goal.setId(bean.getId());
                                                // Start and end times arrive as strings and are
                                                // turned into timestamps through TimeUtil.
                                                goal.setStartTime(TimeUtil.getTimestamp(bean.getStartTime()));
                                                goal.setEndTime(TimeUtil.getTimestamp(bean.getEndTime()));
                                                goal.setInitWeight(bean.getInitWeight());
                                                goal.setGoalWeight(bean.getTargetWeight());
                                                goal.setEndWeight(bean.getEndWeight());
                                                newGoals.add(goal);
                                            }
                                            pageCount = hisBean.getContent().size();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            goals.addAll(newGoals);
                            adapter.setDatas(goals);
                            adapter.notifyDataSetChanged();
                            // With nothing loaded, the list is hidden and an empty-state message
                            // with an icon is shown in its place.
                            if (goals.size()==0) {
                                recyclerView.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyTipText.setText(R.string.no_history_data);
                                emptyTipText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.new_family_member_empty_icon, 0, 0);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                            }
                            // Counts the goals the server returned before filtering. For example, 15
                            // returned moves mPage from 0 to 1, while 9 returned ends paging and mPage stays.
                            if (pageCount < PAGE_SIZE) {
                                noMoreData = true;
                                adapter.setNoMoreData(true);
                            } else {
                                noMoreData = false;
                                adapter.setNoMoreData(false);
                                mPage ++;
                            }
                            // Clearing the flag lets the next scroll or "more" tap request the
                            // following page.
                            loadingMore = false;
                        }

                        @Override
                        public void onFailure(String statusCode, int erroType) {
                            LogUtil.i(TAG, "getWeightGoalHis onFailure : " + statusCode);
                            loadingMore = false;
                        }
                    });
                }
            }
        });
    }

}
