/*
 * Shows a list of RopeContinusItem rows in a RecyclerView, each row giving a trap count, a
 * continuous count, a formatted duration and a progress bar. The adapter holds the list and hands
 * each item to its view holder, which writes the values into the bound layout and tints the bar
 * from the skin's blue theme color.
 */
package com.solbevio.rope.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.code.util.TimeUtil;
import com.solbevio.rope.R;
import com.solbevio.rope.databinding.RopeContinusItemBinding;
import com.solbevio.rope.model.RopeContinusItem;
import com.solbevio.rope.utils.RopeThemeColorUtils;
import com.example.lib_skin.SkinManager;

import java.util.List;

public class RopeContinusDetailAdapter extends RecyclerView.Adapter<RopeContinusDetailAdapter.RopeContinusItemVH> {
    /**
     * May be null; getItemCount then reports zero, so no row is ever bound from a null list.
     */
    private List<RopeContinusItem> mItems;

    public RopeContinusDetailAdapter(List<RopeContinusItem> items) {
        mItems = items;
    }

    /**
     * Swaps the list reference and redraws every row; the list is not copied, so later changes the
     * caller makes to it show up on the next bind.
     */
    public void updateItems(List<RopeContinusItem> items){
        mItems=items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RopeContinusItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RopeContinusItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.rope_continus_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RopeContinusItemVH holder, int position) {
        RopeContinusItem item=mItems.get(position);
        holder.bindData(item);
    }

    @Override
    public int getItemCount() {
        if (mItems!=null)
            return mItems.size();
        return 0;
    }

    public static class RopeContinusItemVH extends RecyclerView.ViewHolder{
        public RopeContinusItemBinding mBinding;
        public int themeColor;

        public RopeContinusItemVH(@NonNull View itemView) {
            super(itemView);
            mBinding=RopeContinusItemBinding.bind(itemView);
            // Read once when the holder is created, so a skin change reaches only holders created
            // afterwards.
            themeColor= SkinManager.getInstance().getColor("main_color_blue");
        }

        public void bindData(RopeContinusItem item){
            mBinding.trapCountTv.setText(String.valueOf(item.getTrapCount()));
            mBinding.continusCountTv.setText(String.valueOf(item.getContinusRopeCount()));
            mBinding.timeStampTv.setText(
                    TimeUtil.formatTimeDuration2(
                            mBinding.getRoot().getContext(),item.getTimeStamp()));
            // Fixed opaque background behind the bar; the fill color is the constructor's theme
            // color passed through RopeThemeColorUtils.
            mBinding.progressBar.setBkColor(0xfff8f8f9);
            mBinding.progressBar.setColor(RopeThemeColorUtils.getRopeThemeColor(themeColor));
            mBinding.progressBar.setProgress(item.getPercent());
        }
    }
}
