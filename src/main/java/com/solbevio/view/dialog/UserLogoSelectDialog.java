/*
 * A full-screen popup that lists the items of a UserLogoSelectAdapter in a four-column grid and
 * forwards the index of a tapped item to a LogoListner as a string. The adapter reports taps back
 * through onSelect, which passes the index on without closing the popup. Only the cancel view
 * dismisses it.
 */
package com.solbevio.view.dialog;

import android.app.ActionBar;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.code.util.LogUtil;
import com.solbevio.view.R;
import com.solbevio.view.adapter.UserLogoSelectAdapter;

public class UserLogoSelectDialog extends BasePopudialog implements View.OnClickListener,UserLogoSelectAdapter.OnLogoSelectListener {

    private Context mContext;
    private static final String TAG = "UserLogoSelectDialog";
    private ViewHolder mHolder;
    private LogoListner logoListner;


    public UserLogoSelectDialog(Context context, LogoListner logoListner) {
        super(context);
        this.mContext = context;
        this.logoListner = logoListner;
        initRootView(context);
    }

    /**
     * The adapter is created with null as its second argument and this dialog as its select
     * callback. The grid layout manager is set before the adapter.
     */
    private void initRootView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.user_logo_select_view, null);
        setContentView(rootView);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popwindow_anim_style);
        mHolder = new ViewHolder();
        mHolder.cancle = rootView.findViewById(R.id.height_cancleView);
        mHolder.logoList = rootView.findViewById(R.id.logo_list_rv);
        mHolder.cancle.setOnClickListener(this);
        UserLogoSelectAdapter adapter = new UserLogoSelectAdapter(context,null,this);
        mHolder.logoList.setLayoutManager(new GridLayoutManager(context, 4));
        mHolder.logoList.setAdapter(adapter);
    }

    @Override
    public void onSelect(int selectIndex) {
        LogUtil.i(TAG, "+++onSelect+:" + selectIndex);
        toSendIndex(selectIndex + "");
    }

    /**
     * Only the cancel view is registered, so any click dismisses the popup.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Does nothing when no LogoListner was given.
     */
    private void toSendIndex(String index) {
        if (logoListner != null) logoListner.getIndex(index);
    }

    public interface LogoListner {
        void getIndex(String index);
    }

    class ViewHolder {
        View cancle;
        RecyclerView logoList;
    }
}
