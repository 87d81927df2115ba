/*
 * Drives one page of an eight-step diet-habit quiz. `setData` takes the question index and its
 * answer rows, binds them to a vertical RecyclerView, and updates the counter, progress bar and
 * title. Tapping a row makes it the only selected answer in the list and notifies the callback.
 * `canNext` then reports whether any row is selected. `getBeanList` returns the same list instance
 * that clicks mutate.
 */
package com.solbevio.btcontrol.solution.view;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.QuestionnaireDietTestLayoutBinding;
import com.solbevio.btcontrol.solution.adapter.QuestionnaireAdapter;
import com.solbevio.btcontrol.solution.bean.QuestionnaireAdapterBean;
import com.solbevio.btcontrol.solution.viewmodel.QuestionnaireMainViewModel;

import java.util.List;

public class QuestionnaireDietTestManager {
    private QuestionnaireDietTestLayoutBinding binding;
    private FragmentActivity mActivity;
    private QuestionnaireAdapter adapter;
    private List<QuestionnaireAdapterBean> beanList;
    private QuestionnaireMainViewModel.ViewManagerCallback callback;
    /**
     * Zero-based question index; it drives the counter, the progress bar and the title.
     */
    private int testIndex = 0;

    public QuestionnaireDietTestManager(FragmentActivity mActivity, QuestionnaireDietTestLayoutBinding binding) {
        this.mActivity = mActivity;
        this.binding = binding;
    }

    public void setCallback(QuestionnaireMainViewModel.ViewManagerCallback callback) {
        this.callback = callback;
    }

    /**
     * Each call replaces the list and redraws the page. Until it is first called, clicks are
     * ignored and `canNext` returns false.
     */
    public void setData(int testIndex, List<QuestionnaireAdapterBean> beanList) {
        this.testIndex = testIndex;
        this.beanList = beanList;
        setupView();
    }

    private void setupView() {
        // The adapter and layout manager are created only on the first `setData`; later calls hand
        // the new list to the existing adapter.
        if (adapter == null) {
            adapter = new QuestionnaireAdapter(mActivity, beanList, new QuestionnaireAdapter.Opcallback() {

                @Override
                public void onClick(int pos) {
                    handleAdapterClick(pos);
                }

                // Deletion has no meaning on this page, so this callback does nothing.
                @Override
                public void onDel(int pos) {
                }
            });
            binding.dietTestRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
            binding.dietTestRv.setAdapter(adapter);
        } else {
            adapter.setData(beanList);
        }
        // The index is shown one-based, so index 0 reads as 1.
        binding.dietTestCurrentIndexTv.setText(String.valueOf((testIndex + 1)));
        // Each question adds 12.5 percent, so eight questions fill the bar. Index 3 gives (3 + 1)
        // * 12.5 = 50, index 7 gives 100, and min keeps any higher index at 100.
        binding.dietLoadingProgress.setProgress((int) Math.min((testIndex + 1) * 12.5f, 100));
        // Only indices 0 to 7 have titles; any other index leaves the previous title text in
        // place.
        switch (testIndex) {
            case 0: {
                binding.dietTestTitleTv.setText(R.string.quiz_q_diet_habit1);
                break;
            }
            case 1: {
                binding.dietTestTitleTv.setText(R.string.quiz_q_diet_habit2);
                break;
            }
            case 2: {
                binding.dietTestTitleTv.setText(R.string.quiz_q_diet_habit3);
                break;
            }
            case 3: {
                binding.dietTestTitleTv.setText(R.string.quiz_q_diet_habit4);
                break;
            }
            case 4: {
                binding.dietTestTitleTv.setText(R.string.quiz_q_diet_habit5);
                break;
            }
            case 5: {
                binding.dietTestTitleTv.setText(R.string.quiz_q_diet_habit6);
                break;
            }
            case 6: {
                binding.dietTestTitleTv.setText(R.string.quiz_q_diet_habit7);
                break;
            }
            case 7: {
                binding.dietTestTitleTv.setText(R.string.quiz_q_diet_habit8);
                break;
            }
        }
    }

    private void handleAdapterClick(int pos) {
        // Ignores clicks that arrive before data is set, or with a position outside the list such
        // as -1.
        if (beanList == null || pos <= -1 || pos >= beanList.size()) {
            return;
        }
        //单选，那么先全部置为false，后面再设置当前选中条目为true
        for (QuestionnaireAdapterBean bean : beanList) {
            bean.setSelected(false);
        }
        beanList.get(pos).setSelected(true);
        // Refreshes the adapter with the same list so both the old and the new selection marks
        // redraw.
        adapter.setData(beanList);
        // The callback is optional and is notified after every valid click.
        if (this.callback != null) {
            this.callback.onDataRefresh();
        }
    }

    public List<QuestionnaireAdapterBean> getBeanList() {
        return beanList;
    }

    /**
     * True only when at least one row is selected; a null or empty list always yields false.
     */
    public boolean canNext() {
        if (beanList == null || beanList.isEmpty()) {
            return false;
        }

        //控制下一步按钮的状态
        for (QuestionnaireAdapterBean bean : beanList) {
            if (bean.isSelected()) {
                return true;
            }
        }
        return false;
    }
}
