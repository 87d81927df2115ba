/*
 * Drives one page of the ten-question psychology test. setData stores the current question index
 * and its option list, then setupView shows the question text, a 1-based counter and a progress
 * bar. The list adapter is created on the first call and reused afterwards. Tapping an option
 * makes it the only selected bean and notifies the callback, and canNext reports whether any
 * option is selected. The list is kept without copying, so selections are written into the
 * caller's own beans.
 */
package com.solbevio.btcontrol.solution.view;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.QuestionnairePsychologyTestLayoutBinding;
import com.solbevio.btcontrol.solution.adapter.QuestionnaireAdapter;
import com.solbevio.btcontrol.solution.bean.QuestionnaireAdapterBean;
import com.solbevio.btcontrol.solution.viewmodel.QuestionnaireMainViewModel;

import java.util.List;

public class QuestionnairePsyTestManager {
    private FragmentActivity mActivity;
    private QuestionnairePsychologyTestLayoutBinding binding;
    private QuestionnaireAdapter adapter;
    private List<QuestionnaireAdapterBean> beanList;
    /**
     * Zero-based question index. Values 0 to 9 choose a title; any other value leaves the previous
     * title on screen.
     */
    private int testIndex = 0;
    private QuestionnaireMainViewModel.ViewManagerCallback callback;

    public QuestionnairePsyTestManager(FragmentActivity activity, QuestionnairePsychologyTestLayoutBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
    }

    public void setCallback(QuestionnaireMainViewModel.ViewManagerCallback callback) {
        this.callback = callback;
    }

    public void setData(int index, List<QuestionnaireAdapterBean> beanList) {
        this.testIndex = index;
        this.beanList = beanList;
        setupView();
    }

    private void setupView() {
        if (adapter == null) {
            // The adapter and its click listener are built only once, from the list passed on the
            // first call. Later lists reach the adapter through adapter.setData, and delete events
            // are ignored.
            adapter = new QuestionnaireAdapter(mActivity, beanList, new QuestionnaireAdapter.Opcallback() {
                @Override
                public void onDel(int position) {

                }

                @Override
                public void onClick(int position) {
                    handleAdapterClick(position);
                }
            });
            binding.psychologyTestRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            binding.psychologyTestRv.setAdapter(adapter);
        } else {
            adapter.setData(beanList);
        }
        binding.psychologyTestCurrentIndexTv.setText(String.valueOf(testIndex + 1));
        // Each question adds 10 percent: index 3 shows 40 and index 9 shows 100. The cap keeps any
        // larger index at 100.
        binding.psychologyLoadingProgress.setProgress(Math.min((testIndex + 1) * 10, 100));
        switch (testIndex) {
            case 0:
                binding.psychologyTestTitleTv.setText(R.string.quiz_q1);
                break;
            case 1:
                binding.psychologyTestTitleTv.setText(R.string.quiz_q2);
                break;
            case 2:
                binding.psychologyTestTitleTv.setText(R.string.quiz_q3);
                break;
            case 3:
                binding.psychologyTestTitleTv.setText(R.string.quiz_q4);
                break;
            case 4:
                binding.psychologyTestTitleTv.setText(R.string.quiz_q5);
                break;
            case 5:
                binding.psychologyTestTitleTv.setText(R.string.quiz_q6);
                break;
            case 6:
                binding.psychologyTestTitleTv.setText(R.string.quiz_q7);
                break;
            case 7:
                binding.psychologyTestTitleTv.setText(R.string.quiz_q8);
                break;
            case 8:
                binding.psychologyTestTitleTv.setText(R.string.quiz_q9);
                break;
            case 9:
                binding.psychologyTestTitleTv.setText(R.string.quiz_q10);
                break;
        }
    }

    private void handleAdapterClick(int pos) {
        // Positions outside the list, including -1, are ignored before any selection changes.
        if (beanList == null || pos <= -1 || pos >= beanList.size()) {
            return;
        }
        // Clearing every bean before marking one keeps a single choice per question. The callback
        // runs only after the adapter has been refreshed.
        for (QuestionnaireAdapterBean bean : beanList) {
            bean.setSelected(false);
        }
        beanList.get(pos).setSelected(true);
        adapter.setData(beanList);
        if (callback != null) {
            callback.onDataRefresh();
        }
    }

    /**
     * Returns the list instance the manager holds, carrying its current selection flags.
     */
    public List<QuestionnaireAdapterBean> getBeanList() {
        return beanList;
    }

    /**
     * Returns false for a null or empty list, and true as soon as any option is selected.
     */
    public boolean canNext() {
        if (beanList == null || beanList.isEmpty()) {
            return false;
        }
        for (QuestionnaireAdapterBean bean : beanList) {
            if (bean.isSelected()) {
                return true;
            }
        }
        return false;
    }
}
