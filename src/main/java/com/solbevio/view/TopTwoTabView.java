/*
 * Turns an already inflated layout that holds left_tab and right_tab text views into a two-way tab
 * switch. The constructor sets the titles, wires the click handlers and paints the initial state.
 * A click stores the index, repaints the selected background and then tells the listener, while
 * setTab repaints without notifying anyone. It wraps existing views and is not a View itself.
 */
package com.solbevio.view;

import android.view.View;
import android.widget.TextView;

/**
 * 顶部 两两tab
 */
public class TopTwoTabView {
    private View mView;
    private TextView mLeftTab;
    private TextView mRightTab;
    private String mLeftTabTitle;
    private String mRightTabTitle;
    /**
     * Any value other than 0 is drawn as the right tab being selected.
     */
    private int mSelectedTab = 0;//0：左边 1：右边
    private TabChangeListener mListener;

    public TopTwoTabView(View rootView, String leftTabTitle, String rightTabTitle, TabChangeListener listener) {
        mView = rootView;
        mListener = listener;
        mLeftTabTitle = leftTabTitle;
        mRightTabTitle = rightTabTitle;
        // A null root or a missing tab view leaves that part unwired instead of failing.
        if (mView != null) {
            mLeftTab = mView.findViewById(R.id.left_tab);
            mRightTab = mView.findViewById(R.id.right_tab);

            if (mLeftTab != null) {
                mLeftTab.setText(mLeftTabTitle);
                mLeftTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectedTab = 0;
                        updateTabState();
                        // The listener is told on every click, even when that tab was already
                        // selected.
                        notifyTabChanged();
                    }
                });
            }
            if (mRightTab != null) {
                mRightTab.setText(mRightTabTitle);
                mRightTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectedTab = 1;
                        updateTabState();
                        notifyTabChanged();
                    }
                });
            }
        }
        updateTabState();
    }

    private void notifyTabChanged() {
        if (mListener != null) {
            mListener.onTabChanged(mSelectedTab);
        }
    }


    /**
     * The listener is not called here; only clicks notify it.
     */
    public void setTab(int tab) {
        mSelectedTab = tab;
        updateTabState();
    }

    /**
     * Exactly one tab gets the selected background, and the other tab's background is removed.
     */
    private void updateTabState() {
        if (mSelectedTab == 0) {
            if (mLeftTab != null) {
                mLeftTab.setBackgroundResource(R.drawable.top_two_tab_sel_bk);
            }
            if (mRightTab != null) {
                mRightTab.setBackground(null);
            }
        } else {
            if (mLeftTab != null) {
                mLeftTab.setBackground(null);
            }
            if (mRightTab != null) {
                mRightTab.setBackgroundResource(R.drawable.top_two_tab_sel_bk);
            }
        }
    }

    public interface TabChangeListener {
        void onTabChanged(int tab);
    }
}
