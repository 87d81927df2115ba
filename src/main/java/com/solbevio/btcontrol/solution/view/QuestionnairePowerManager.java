/*
 * Manages the motivation step, a multi-choice list with at most three selected entries. A vertical
 * RecyclerView shows beanList through a QuestionnaireAdapter: taps toggle entries, deletes remove
 * them, and an add row opens a NameDialog for custom reasons. The list given to the constructor is
 * edited in place and returned by getBeanList. Each change sends onDataRefresh to the optional
 * callback, and adding an entry also sends onDataAdd.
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
import com.solbevio.btcontrol.databinding.QuestionnairePowerLayoutBinding;
import com.solbevio.btcontrol.solution.adapter.QuestionnaireAdapter;
import com.solbevio.btcontrol.solution.bean.QuestionnaireAdapterBean;
import com.solbevio.btcontrol.solution.dialog.NameDialog;
import com.solbevio.btcontrol.solution.viewmodel.QuestionnaireMainViewModel;
import com.solbevio.code.util.CustomToast;
import com.solbevio.code.util.ViewUtil;

import java.util.List;

public class QuestionnairePowerManager {

    private static final String TAG = "QuestionnairePowerManager";
    private FragmentActivity mActivity;
    private QuestionnaireAdapter adapter;
    private QuestionnairePowerLayoutBinding binding;
    private QuestionnaireMainViewModel.ViewManagerCallback callback;
    private List<QuestionnaireAdapterBean> beanList;
    private NameDialog nameDialog;

    public QuestionnairePowerManager(FragmentActivity activity, QuestionnairePowerLayoutBinding bind, List<QuestionnaireAdapterBean> list) {
        mActivity = activity;
        binding = bind;
        beanList = list;
        setupView();
    }

    public void setCallback(QuestionnaireMainViewModel.ViewManagerCallback viewManagerCallback) {
        callback = viewManagerCallback;
    }

    public List<QuestionnaireAdapterBean> getBeanList() {
        return beanList;
    }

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
        binding.powerRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        binding.powerRv.setAdapter(adapter);
        binding.powerAddLl.setOnClickListener((v) -> {
            showAddDialog();
        });
        updateAddView();
    }

    //处理点击事件
    private void handleAdapterClick(int position) {
        if (beanList == null || position <= -1 || position >= beanList.size()) {
            return;
        }
        QuestionnaireAdapterBean bean = beanList.get(position);
        // Deselecting always succeeds. Selecting is checked against the number of entries selected
        // right now.
        if (bean.isSelected()) {//取消选中
            bean.setSelected(false);
            beanList.set(position, bean);
            adapter.setData(beanList);
            if (callback != null) {
                callback.onDataRefresh();
            }
        } else {//选中
            // The cap is three. With two selected, a third tap selects the entry. With three
            // selected, the tap is refused, a toast formatted with 3 shows the limit, and the list
            // stays as it was.
            if (getSelNumber() < 3) {
                bean.setSelected(true);
                beanList.set(position, bean);
                adapter.setData(beanList);
                if (callback != null) {
                    callback.onDataRefresh();
                }
            } else {
                CustomToast.showToast(mActivity, mActivity.getString(R.string.select_most_d_items_ios, 3), Toast.LENGTH_LONG);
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
        // Deleting can drop the deletable count below three and bring the add row back.
        updateAddView();
    }

    //设置添加按钮显示隐藏
    private void updateAddView() {
        if (beanList != null) {
            int number = 0; //能删除的个数
            for (QuestionnaireAdapterBean bean : beanList) {
                if (bean.isCanDel()) {
                    number++;
                }
            }
            // Hides the add row once three or more entries report isCanDel. This runs at setup
            // and after each add or delete.
            if (number >= 3) {
                binding.powerAddLl.setVisibility(View.GONE);
            } else {
                binding.powerAddLl.setVisibility(View.VISIBLE);
            }
        } else {
            binding.powerAddLl.setVisibility(View.VISIBLE);
        }
    }

    private void showAddDialog() {
        if (nameDialog == null) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            // Created once, with the screen width minus 32dp, and reused afterwards. Each opening
            // resets the title and the text, sets a 30-character limit and forces the keyboard
            // visible.
            nameDialog = new NameDialog(mActivity,
                    dm.widthPixels - ViewUtil.dip2px(mActivity, 32), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        nameDialog.setTitle(mActivity.getString(R.string.choose_motivating_reason));
        nameDialog.setText("");
        nameDialog.setMaxLength(30);
        nameDialog.nickname.requestFocus();
        nameDialog.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        nameDialog.showDialog();
        nameDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = nameDialog.nickname.getText() + "";
                // Exact, case-sensitive match against each entry's value; a duplicate is not added
                // and nothing is notified.
                if (hasRepeatName(content)) {
                    CustomToast.showToast(mActivity, mActivity.getString(R.string.already_added), Toast.LENGTH_SHORT);
                    return;
                }
                //选中数量
                int selNumber = getSelNumber();
                //新增自己添加的
                beanList.add(new QuestionnaireAdapterBean(true, content, content, selNumber < 3 ? true : false));
                // The selection count is read before the append. The new entry's last constructor
                // argument is true only when that count is under three, the same limit
                // handleAdapterClick enforces.
                adapter.setData(beanList);
                updateAddView();
                // The new entry is last, so scrolling to size - 1 brings it into view.
                binding.powerRv.smoothScrollToPosition(beanList.size() - 1);
                if (callback != null) {
                    callback.onDataRefresh();
                    // Only adding fires onDataAdd as well; clicks and deletes fire onDataRefresh
                    // alone.
                    callback.onDataAdd();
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


    private int getSelNumber() {
        // Recounted on every call; a null list counts as zero.
        int selNumber = 0;
        if (beanList != null) {
            for (QuestionnaireAdapterBean bean : beanList) {
                if (bean.isSelected()) {
                    selNumber++;
                }
            }
        }
        return selNumber;
    }

    public boolean canNext() {
        // False for a null or empty list, or when nothing is selected.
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
