/*
 * Manages the single-choice diet-habit step. The list is shown through a QuestionnaireAdapter in a
 * vertical RecyclerView, and a tap makes the tapped entry the only selected one. dietHabit keeps
 * that entry's value for getDietHabit. The constructor seeds dietHabit from the first entry that
 * is already selected. Every change notifies the optional ViewManagerCallback with onDataRefresh.
 */
package com.solbevio.btcontrol.solution.view;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.btcontrol.databinding.QuestionnaireFoodTypeLayoutBinding;
import com.solbevio.btcontrol.solution.adapter.QuestionnaireAdapter;
import com.solbevio.btcontrol.solution.bean.QuestionnaireAdapterBean;
import com.solbevio.btcontrol.solution.dialog.NameDialog;
import com.solbevio.btcontrol.solution.viewmodel.QuestionnaireMainViewModel;

import java.util.List;

public class QuestionnaireFoodTypeManager {

    private static final String TAG = "QuestionnaireFoodTypeManager";
    private FragmentActivity mActivity;
    private QuestionnaireAdapter adapter;
    private QuestionnaireFoodTypeLayoutBinding binding;
    private QuestionnaireMainViewModel.ViewManagerCallback callback;
    private String dietHabit; //饮食习惯id
    private List<QuestionnaireAdapterBean> beanList;
    private NameDialog nameDialog;

    public QuestionnaireFoodTypeManager(FragmentActivity activity, QuestionnaireFoodTypeLayoutBinding bind, List<QuestionnaireAdapterBean> list) {
        mActivity = activity;
        binding = bind;
        beanList = list;
        // Only the first selected entry counts. With none selected, or with a null or empty list,
        // dietHabit stays null until a tap.
        if (beanList != null && !beanList.isEmpty()) {
            for (QuestionnaireAdapterBean bean : beanList) {
                if (bean.isSelected()) {
                    dietHabit = bean.getValue();
                    break;
                }
            }
        }
        setupView();
    }

    public void setCallback(QuestionnaireMainViewModel.ViewManagerCallback viewManagerCallback) {
        callback = viewManagerCallback;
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

                }
            });
        }
        binding.foodTypeRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        binding.foodTypeRv.setAdapter(adapter);

    }

    //处理点击事件
    private void handleAdapterClick(int position) {
        // Positions outside the list are ignored and leave dietHabit unchanged.
        if (beanList == null || position <= -1 || position >= beanList.size()) {
            return;
        }
        QuestionnaireAdapterBean bean = beanList.get(position);
        // Every entry is cleared, the tapped one included, before it is set again. Tapping the
        // already-selected entry therefore keeps it selected instead of toggling it off.
        for (QuestionnaireAdapterBean bean1 : beanList) { //取新其他的
            bean1.setSelected(false);
        }
        bean.setSelected(true);
        beanList.set(position, bean);
        adapter.setData(beanList);
        // Kept in step with the selection so that getDietHabit needs no scan of the list.
        dietHabit = bean.getValue();
        if (callback != null) {
            callback.onDataRefresh();
        }
    }

    public boolean canNext() {
        // Returns false for a null or empty list; otherwise it is true when any entry is selected.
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

    /**
     * Null while nothing has been selected.
     */
    public String getDietHabit() {
        return dietHabit;
    }
}
