/*
 * Binds one style choice in a picker grid. It shows the style's preview image and sizes the cell
 * so up to four fit across the screen at that image's aspect ratio. It also marks the selected
 * item and sends taps to the adapter's callback. It reads the adapter's item count and its
 * package-visible mNoneVipEndIndex and mCallback on every bind, so those fields act as shared
 * state.
 */
package com.solbevio.btcontrol.app_widgets.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.app_widgets.WidgetStylePickeritem;
import com.solbevio.btcontrol.databinding.WidgetStylePickerItemLayoutBinding;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ViewUtil;

class WidgetStyleItemVH extends RecyclerView.ViewHolder {

    private WidgetStylePickerItemLayoutBinding binding;

    public WidgetStyleItemVH(@NonNull View itemView) {
        super(itemView);
        binding = WidgetStylePickerItemLayoutBinding.bind(itemView);
    }

    public void bindData(WidgetStylePickeritem styleItem, WidgetStylePickerListAdapter adapter) {
        Context context = itemView.getContext();
        float screenWidth = ScreenUtils.getScreenWidth(context);
        int spanCount = 4;  // 每行4个
        // With fewer than four items the cells widen to share the row, so two items each take half
        // the free width.
        spanCount = Math.min(adapter.getItemCount(), spanCount);
        float scale = 1;// 图片高宽比

        // Cleared first so a recycled holder does not keep the previous item's image when this
        // item has no positive resource id.
        binding.styleImg.setImageBitmap(null);
        if(styleItem.getStylePreviewImgResId() > 0) {
            Bitmap previewBitmap = BitmapFactory.decodeResource(context.getResources(), styleItem.getStylePreviewImgResId());
            binding.styleImg.setImageBitmap(previewBitmap);
            if(previewBitmap != null && previewBitmap.getWidth() > 0) {
                // Height over width, so a 200x100 bitmap gives 0.5; if decoding fails the ratio
                // stays 1 and the cell is square.
                scale = (float)previewBitmap.getHeight() / previewBitmap.getWidth();
            }
        }

        // spanCount is zero only when the adapter has no items, which also avoids dividing by zero
        // below.
        if(spanCount > 0) {
            // Screen width minus 16dp margins on both sides and 8dp gaps between columns. At 3 px
            // per dp, a 1080 px screen with four columns gives (1080 - 96 - 72) / 4 = 228 px wide,
            // and 114 px high at scale 0.5.
            float width = screenWidth - ViewUtil.dip2px(context, 16.0F) * 2 - (spanCount - 1) * ViewUtil.dip2px(context, 8.0F);
            width = width / spanCount;
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            if(layoutParams != null) {
                layoutParams.width = (int)width;
                layoutParams.height = (int)(width * scale);
                binding.getRoot().setLayoutParams(layoutParams);
            }
        }

        binding.selTag.setVisibility(styleItem.isSelected() ? View.VISIBLE : View.GONE);
        if(styleItem.isSelected()) {
            binding.getRoot().setForeground(context.getDrawable(R.drawable.app_widget_style_sel));
        } else {
            binding.getRoot().setForeground(null);
        }

        boolean isVip = true;  // TODO:VIP判断逻辑
        // The tag shows only for non-VIP users on style ids above the adapter's mNoneVipEndIndex;
        // with isVip set to true above, it stays GONE.
        binding.vipTag.setVisibility(!isVip && styleItem.getStyleId() > adapter.mNoneVipEndIndex ? View.VISIBLE : View.GONE);

        // The tap passes the bound item only; updating which item is selected is left to the
        // callback.
        binding.getRoot().setOnClickListener(v->{
            if(adapter.mCallback != null) {
                adapter.mCallback.onSelected(styleItem);
            }
        });
    }
}
