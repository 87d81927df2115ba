/*
 * Binds one drink-type cell for DrinkSelectAdapter and handles its taps, reading and writing the
 * adapter's selected index and VIP flag directly. A selected cell gets a ringed background.
 * VIP-only drinks show a lock to non-VIP users, and tapping them reports the tap instead of
 * selecting.
 */
package com.solbevio.waterdrink.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.code.util.ViewUtil;
import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.model.DrinkTypeInfo;
import com.example.lib_skin.SkinManager;

class DrinkViewHolder  extends RecyclerView.ViewHolder {
    private ImageView icon;
    private TextView nameTv;
    private ImageView lockIcon;
    private View iconContainer;

    public DrinkViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.drink_icon);
        nameTv = itemView.findViewById(R.id.drink_name_tv);
        lockIcon = itemView.findViewById(R.id.vip_lock_icon);
        iconContainer = itemView.findViewById(R.id.icon_container);
    }

    public void bindInfo(DrinkTypeInfo info, int position, DrinkSelectAdapter adapter) {
        nameTv.setText(info.getName());
        // Icon values of zero or below are skipped, so a reused view keeps its previous image.
        if (info.getIcon() > 0) {
            icon.setImageResource(info.getIcon());
        }
        if (adapter.mSelectedIndex == position) {
            iconContainer.setBackgroundResource(R.drawable.drink_type_select_bk);
            // The ring colour comes from the skin's main_color_blue entry, and only its low 24
            // bits are compared below, which ignores alpha.
            int colorValue = SkinManager.getInstance().getColor("main_color_blue");
            // skin colour 0x649CFD is replaced by the water theme colour
            if ((colorValue & 0xffffff) == 0x649CFD) {
                colorValue = itemView.getContext().getResources().getColor(R.color.water_main_color);
            }
            Drawable bg = iconContainer.getBackground();
            if (bg instanceof GradientDrawable) {
                ((GradientDrawable) bg).setStroke(ViewUtil.dip2px(itemView.getContext(), 2.0F), colorValue);
            }
        } else {
            iconContainer.setBackground(null);
        }
        lockIcon.setVisibility(!adapter.isVip && info.isInVip() ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A gated tap leaves the selection unchanged and passes the position captured at
                // bind time to the callback.
                if (info.isInVip() && !adapter.isVip) {
                    if (adapter.mCallback != null) {
                        adapter.mCallback.onLockedVipDrinkClicked(info, position);
                    }
                } else {
                    // Only the old and new rows are rebound. Moving from 2 to 5 refreshes row 5,
                    // then row 2, while the first pick (old -1) refreshes only the new row.
                    // Tapping the already selected cell refreshes it twice and still fires
                    // onSelectedChanged.
                    int oldPos = adapter.mSelectedIndex;
                    adapter.mSelectedIndex = position;
                    adapter.notifyItemChanged(adapter.mSelectedIndex);
                    if (oldPos >= 0) {
                        adapter.notifyItemChanged(oldPos);
                    }
                    if (adapter.mCallback != null) {
                        adapter.mCallback.onSelectedChanged(info);
                    }
                }
            }
        });
    }

}
