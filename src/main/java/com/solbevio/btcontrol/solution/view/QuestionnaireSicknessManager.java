/*
 * Manages the multi-select list of health conditions. The shared bean list is shown through
 * QuestionnaireAdapter, whose click and delete callbacks come back to handleAdapterClick and
 * handleAdapterDel, and a name dialog appends user-typed entries to the same list. Every change
 * edits beanList in place, hands it back to the adapter with setData and then tells the optional
 * ViewManagerCallback through onDataRefresh. Two limits are kept: at most five items selected at
 * once, and the add row hidden once five deletable entries exist. Index 4 is an entry that
 * excludes all others, so the list must hold at least five items before any click or add.
 */
package com.solbevio.btcontrol.solution.view;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.QuestionnaireBasicInfoSicknessLayoutBinding;
import com.solbevio.btcontrol.solution.adapter.QuestionnaireAdapter;
import com.solbevio.btcontrol.solution.bean.QuestionnaireAdapterBean;
import com.solbevio.btcontrol.solution.dialog.NameDialog;
import com.solbevio.btcontrol.solution.viewmodel.QuestionnaireMainViewModel;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.CustomToast;
import com.solbevio.code.util.ViewUtil;

import java.util.List;

public class QuestionnaireSicknessManager {

    private static final String TAG = "QuestionnaireSicknessManager";
    private FragmentActivity mActivity;
    private QuestionnaireBasicInfoSicknessLayoutBinding binding;
    /**
     * Supplied by the caller and changed in place. getBeanList returns this same list, so the
     * caller sees every change.
     */
    private List<QuestionnaireAdapterBean> beanList;
    private QuestionnaireAdapter adapter;
    private NameDialog nameDialog;

    private QuestionnaireMainViewModel.ViewManagerCallback callback;

    public QuestionnaireSicknessManager(FragmentActivity mActivity, QuestionnaireBasicInfoSicknessLayoutBinding binding, List<QuestionnaireAdapterBean> beanList) {
        this.mActivity = mActivity;
        this.binding = binding;
        this.beanList = beanList;
        setupView();
    }

    public void setCallback(QuestionnaireMainViewModel.ViewManagerCallback callback) {
        this.callback = callback;
    }

    private void setupView() {
        // The adapter is always null here, because setupView runs only from the constructor, so
        // each manager gets exactly one adapter.
        if(adapter == null){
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
        binding.basicInfoSicknessRv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        binding.basicInfoSicknessRv.setAdapter(adapter);
        binding.basicInfoSicknessAddLl.setOnClickListener(ClickTimeUtil.getPerfectClickListener(view -> showAddDialog()));
        updateAddView();
    }

    /**
     * A null list or an out-of-range position is ignored without any feedback.
     */
    private void handleAdapterClick(int position) {
        if (beanList != null && position > -1 && position < beanList.size()) {
            QuestionnaireAdapterBean bean = beanList.get(position);
            // Deselecting is always allowed and never checks the limit.
            if(bean.isSelected()){
                // 取消选择
                bean.setSelected(false);
                beanList.set(position, bean);
                adapter.setData(beanList);
                if(this.callback != null){
                    callback.onDataRefresh();
                }
            }else {
                // 选择
                if(position == 4){
                    //无不适症状
                    for (QuestionnaireAdapterBean b : beanList) {
                        b.setSelected(false);
                    }
                }else {
                    // 去除无不适症状
                    beanList.get(4).setSelected(false);
                }
                int selNumber = 0;
                for (QuestionnaireAdapterBean b : beanList) {
                    if(b.isSelected()){
                        selNumber++;
                    }
                }
                // The count is taken after the index 4 adjustment but before the tapped item is
                // set, so four existing selections still allow a fifth. With five already
                // selected, the tap is refused and a toast states the limit. Picking index 4
                // clears everything first, so its count is 0 and it always succeeds.
                if(selNumber < 5){
                    bean.setSelected(true);
                    beanList.set(position, bean);
                    adapter.setData(beanList);
                    if(this.callback != null){
                        callback.onDataRefresh();
                    }
                }else {
                    CustomToast.showToast(mActivity, mActivity.getString(R.string.select_most_d_items_ios, 5), 1);
                }
            }
        }
    }

    /**
     * Removes the row entirely rather than deselecting it. The add row is then re-evaluated, since
     * the number of deletable entries may have dropped below five.
     */
    private void handleAdapterDel(int position) {
        if (beanList != null && position > -1 && position < beanList.size()) {
            beanList.remove(position);
            adapter.setData(beanList);
            if(this.callback != null){
                callback.onDataRefresh();
            }
            updateAddView();
        }
    }

    /**
     * Counts only entries with isCanDel set. Five or more hides the add row; for example, deleting
     * one of five custom entries makes it visible again. A null list leaves the row visible.
     */
    private void updateAddView(){
        if(beanList != null){
            int addNumber = 0;
            for (QuestionnaireAdapterBean bean : beanList) {
                if(bean.isCanDel()){
                    addNumber ++;
                }
            }
            if(addNumber >= 5){
                binding.basicInfoSicknessAddLl.setVisibility(View.GONE);
            }else {
                binding.basicInfoSicknessAddLl.setVisibility(View.VISIBLE);
            }
        }else {
            binding.basicInfoSicknessAddLl.setVisibility(View.VISIBLE);
        }
    }

    private void showAddDialog(){
        // Built once and reused. Its width is the screen width minus 32dp, converted to pixels by
        // ViewUtil.dip2px.
        if(nameDialog == null){
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mActivity.getSystemService(FragmentActivity.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            nameDialog = new NameDialog(mActivity, width - ViewUtil.dip2px(mActivity, 32), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        nameDialog.setTitle(mActivity.getString(R.string.add_health_condition));
        // Clears text left from the previous use, caps input at 20 characters and forces the soft
        // keyboard visible before the dialog is shown.
        nameDialog.setText("");
        nameDialog.setMaxLength(20);
        nameDialog.nickname.requestFocus();
        nameDialog.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        nameDialog.showDialog();
        nameDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = "" + nameDialog.nickname.getText();
                // Duplicates are rejected by exact, case-sensitive comparison against every
                // getValue, including the built-in entries.
                if(!hasRepeatName(text)){
                    // Adding a custom entry clears index 4, just like a normal selection does. The
                    // last constructor argument is true only while fewer than five items are
                    // selected; with five already selected it is false.
                    beanList.get(4).setSelected(false);
                    int selNumber = getSelNumber();
                    beanList.add(new QuestionnaireAdapterBean(true, text, text, selNumber < 5));
                    adapter.setData(beanList);
                    updateAddView();
                    // Scrolls to the appended row, which always sits at the end of the list.
                    binding.basicInfoSicknessRv.smoothScrollToPosition(beanList.size() - 1);
                    // onDataRefresh is always sent before onDataAdd.
                    if(callback != null){
                        callback.onDataRefresh();
                        callback.onDataAdd();
                    }
                }else {
                    CustomToast.showToast(mActivity, mActivity.getString(R.string.already_added), 0);
                }
            }
        });
    }

    private boolean hasRepeatName(String text){
        for (QuestionnaireAdapterBean bean : beanList) {
            if(bean.getValue().equals(text)){
                return true;
            }
        }
        return false;
    }

    private int getSelNumber(){
        int selNumber = 0;
        if(beanList != null){
            for (QuestionnaireAdapterBean bean : beanList) {
                if(bean.isSelected()){
                    selNumber++;
                }
            }
        }
        return selNumber;
    }

    public List<QuestionnaireAdapterBean> getBeanList() {
        return beanList;
    }

    /**
     * Returns true as soon as any item is selected; an empty or null list returns false.
     */
    public boolean canNext(){
        if(beanList != null && !beanList.isEmpty()){
            for (QuestionnaireAdapterBean bean : beanList) {
                if(bean.isSelected()){
                    return true;
                }
            }
        }
        return false;
    }
}
