/*
 * Drives the food-preference step of the questionnaire. A vertical RecyclerView shows beanList
 * through a QuestionnaireAdapter, and the adapter's Opcallback reports taps and deletes back here.
 * An add row opens a NameDialog for custom entries. The list passed in is edited in place and
 * handed to the adapter after each change. Entry 0 is an exclusive choice. Each change sends
 * onDataRefresh to the optional ViewManagerCallback.
 */
package com.solbevio.btcontrol.solution.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.QuestionnaireFoodLayoutBinding;
import com.solbevio.btcontrol.solution.adapter.QuestionnaireAdapter;
import com.solbevio.btcontrol.solution.bean.QuestionnaireAdapterBean;
import com.solbevio.btcontrol.solution.dialog.NameDialog;
import com.solbevio.btcontrol.solution.viewmodel.QuestionnaireMainViewModel;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.CustomToast;
import com.solbevio.code.util.ViewUtil;

import java.util.List;

public class QuestionnaireFoodManager {

    private static final String TAG = "QuestionnaireFoodManager";
    private FragmentActivity mActivity;
    private QuestionnaireAdapter adapter;
    private QuestionnaireFoodLayoutBinding binding;
    private QuestionnaireMainViewModel.ViewManagerCallback callback;
    private List<QuestionnaireAdapterBean> beanList;
    /**
     * Created on the first add tap and reused for every later one.
     */
    private NameDialog nameDialog;

    public QuestionnaireFoodManager(FragmentActivity activity, QuestionnaireFoodLayoutBinding bind, List<QuestionnaireAdapterBean> list) {
        mActivity = activity;
        binding = bind;
        beanList = list;
        setupView();
    }

    public void setCallback(QuestionnaireMainViewModel.ViewManagerCallback viewManagerCallback) {
        callback = viewManagerCallback;
    }


    /**
     * The adapter is built only once. It and the add-row listener are bound while the constructor
     * runs, so until setCallback is called the null checks skip every notification.
     */
    private void setupView() {
        if (adapter == null) {
            adapter = new QuestionnaireAdapter(mActivity, beanList, new QuestionnaireAdapter.Opcallback() {
                @Override
                public void onClick(int position) {
                    handleAdapterClick(position);
                }

                @Override
                public void onDel(int position) {
                    handleAdapterDel(position);
                }
            });
        }
        binding.foodRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        binding.foodRv.setAdapter(adapter);
        binding.foodAddLl.setOnClickListener(ClickTimeUtil.getPerfectClickListener((v)->{
            showAddDialog();
        }));
        updateAddView();

    }

    //处理点击事件
    private void handleAdapterClick(int position) {
        // Positions outside 0..size-1 are ignored.
        if (beanList == null || position <= -1 || position >= beanList.size()) {
            return;
        }
        QuestionnaireAdapterBean bean = beanList.get(position);
        // Tapping a selected entry only clears that entry. Others keep their state, so the list
        // can end up with nothing selected, and canNext then returns false.
        if (bean.isSelected()) {//取消选中
            bean.setSelected(false);
            beanList.set(position, bean);
            adapter.setData(beanList);
            if (callback != null) {
                callback.onDataRefresh();
            }
        } else {//选中
            // Picking entry 0 clears every entry first, while picking any other entry clears only
            // entry 0. Example: with A and B selected, tapping entry 0 leaves only entry 0
            // selected; tapping C afterwards leaves only C.
            if (position == 0) {//点击的是无特殊饮食偏好
                for (QuestionnaireAdapterBean bean1 : beanList) { //取新其他的
                    bean1.setSelected(false);
                }
            } else { //其他的取消无特殊饮食偏好
                QuestionnaireAdapterBean zero = beanList.get(0);
                zero.setSelected(false);
                beanList.set(0, zero);
            }
            bean.setSelected(true);
            beanList.set(position, bean);
            adapter.setData(beanList);
            if (callback != null) {
                callback.onDataRefresh();
            }

        }
    }

    //处理删除
    private void handleAdapterDel(int position) {
        if (beanList == null || position <= -1 || position >= beanList.size()) {
            return;
        }
        beanList.remove(position);
        adapter.setData(beanList);
        if (callback != null) {
            callback.onDataRefresh();
        }
        // Removing a deletable entry can bring the count under the limit and show the add row
        // again.
        updateAddView();
    }

    //设置添加按钮显示隐藏
    private void updateAddView() {
        // Hides the add row once 10 or more entries report isCanDel. This runs at setup and after
        // each add or delete.
        if (beanList != null) {
            int number = 0; //能删除的个数
            for (QuestionnaireAdapterBean bean : beanList) {
                if (bean.isCanDel()) {
                    number++;
                }
            }
            if (number >= 10) {
                binding.foodAddLl.setVisibility(View.GONE);
            } else {
                binding.foodAddLl.setVisibility(View.VISIBLE);
            }
        } else {
            binding.foodAddLl.setVisibility(View.VISIBLE);
        }
    }

    private void showAddDialog() {
        if (nameDialog == null) {
            // Width is the screen width in pixels minus 32dp converted by ViewUtil.dip2px. For
            // example, on a 1080-pixel screen where that conversion gives 96, the dialog is 984
            // pixels wide.
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            nameDialog = new NameDialog(mActivity,
                    dm.widthPixels - ViewUtil.dip2px(mActivity, 32), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        nameDialog.setTitle(mActivity.getString(R.string.add));
        // The reused dialog is cleared and limited to 20 characters on each opening. Its input
        // gets focus, and the soft keyboard is forced visible.
        nameDialog.setText("");
        nameDialog.setMaxLength(20);
        nameDialog.nickname.requestFocus();
        nameDialog.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        nameDialog.showDialog();
        nameDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = nameDialog.nickname.getText() + "";
                // Duplicates are found by an exact, case-sensitive match on each entry's value,
                // and they are not added.
                if (hasRepeatName(content)) {
                    CustomToast.showToast(mActivity, mActivity.getString(R.string.already_added), Toast.LENGTH_SHORT);
                    return;
                }
                //新增自己添加的
                //取消选中"无特殊饮食偏好"
                QuestionnaireAdapterBean bean = beanList.get(0);
                // Needs a non-empty list with the exclusive entry at index 0, so that a custom
                // entry and entry 0 never stay selected together.
                bean.setSelected(false);
                beanList.add(new QuestionnaireAdapterBean(true, content, content, true));
                adapter.setData(beanList);
                updateAddView();
                // New entries are appended, so the last position is the one just added.
                binding.foodRv.smoothScrollToPosition(beanList.size() - 1);
                if (callback != null) {
                    callback.onDataRefresh();
                }
            }
        });
    }

    //判断是否已经存在
    private boolean hasRepeatName(String content) {
        for (QuestionnaireAdapterBean bean : beanList) {
            if (bean.getValue().equals(content)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the same list object this manager edits, not a copy.
     */
    public List<QuestionnaireAdapterBean> getBeanList() {
        return beanList;
    }


    public boolean canNext() {
        // A null or empty list gives false; otherwise the result is true as soon as any entry is
        // selected.
        if (beanList == null || beanList.isEmpty()) {
            return false;
        }
        //遍历选中的
        for (QuestionnaireAdapterBean bean : beanList) {
            if (bean.isSelected()) {
                return true;
            }
        }
        return false;
    }
}
