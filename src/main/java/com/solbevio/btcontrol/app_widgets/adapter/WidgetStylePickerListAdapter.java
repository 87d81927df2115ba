/*
 * Feeds a list of style items to WidgetStyleItemVH holders, which read this adapter's
 * package-private fields for the tap callback and the non-VIP id threshold. Each setter replaces
 * one piece of state and calls notifyDataSetChanged, so every visible cell rebinds.
 */
package com.solbevio.btcontrol.app_widgets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.app_widgets.WidgetStylePickeritem;

import java.util.List;

public class WidgetStylePickerListAdapter extends RecyclerView.Adapter<WidgetStyleItemVH> {

    private List<WidgetStylePickeritem> mStyles;
    Callback mCallback;
    /**
     * Style ids above this value get the VIP tag for non-VIP users.
     */
    int mNoneVipEndIndex = 0;   // 非VIP可选样式编号区间结束
    boolean mIsVip; // 是否VIP

    public WidgetStylePickerListAdapter(List<WidgetStylePickeritem> styles, Callback callback) {
        mStyles = styles;
        mCallback = callback;
    }

    public void updateStyles(List<WidgetStylePickeritem> styles) {
        // The list is kept by reference, so later edits to the caller's list appear on the next
        // rebind.
        mStyles = styles;
        notifyDataSetChanged();
    }

    public void setNoneVipEndIndex(int endIndex) {
        mNoneVipEndIndex = endIndex;
        notifyDataSetChanged();
    }
    public void setVip(boolean vip) {
        mIsVip = vip;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WidgetStyleItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_style_picker_item_layout, parent, false);
        return new WidgetStyleItemVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WidgetStyleItemVH holder, int position) {
        holder.bindData( mStyles.get(position), this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, which also makes the holder's span count zero.
        return mStyles != null ? mStyles.size() : 0;
    }

    public interface Callback {
        void onSelected(WidgetStylePickeritem styleItem);
    }
}
