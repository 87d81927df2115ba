/*
 * Binds drink-role cards for DrinkRoleActivity and routes taps back through OpCallBack. Each bind
 * picks the card background, the role image, the state icon and an optional expiry line from the
 * DrinkRoleInfo. The user's VIP flag decides whether a VIP-only role can be picked directly or
 * goes through a dialog. setUserIsVip and setList both trigger a full rebind, so click listeners
 * are rebuilt against the current VIP state.
 */
package com.solbevio.waterdrink.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.code.bean.AdManager;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.dialog.VipOpenOrRewardAdHintDialog;
import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.model.DrinkRoleInfo;

import java.util.List;

public class DrinkRoleAdapter extends RecyclerView.Adapter<DrinkRoleViewHolder> {
    private List<DrinkRoleInfo> mRoleList;
    private OpCallBack mOpCallBack;
    private boolean mUserIsVip;
    /**
     * Main role passed on to the VIP-or-ad dialog.
     */
    private RoleInfo mRoleInfo;

    public DrinkRoleAdapter(List<DrinkRoleInfo> list, boolean isVip, RoleInfo roleInfo, OpCallBack callBack) {
        mRoleList = list;
        mUserIsVip = isVip;
        mOpCallBack = callBack;
        mRoleInfo = roleInfo;
    }

    @NonNull
    @Override
    public DrinkRoleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new DrinkRoleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drink_role_item, viewGroup, false));
    }

    public void setUserIsVip(boolean state) {
        mUserIsVip = state;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DrinkRoleViewHolder drinkRoleViewHolder, int i) {
        DrinkRoleInfo item = mRoleList.get(i);
        Context context = drinkRoleViewHolder.itemView.getContext();

        // Without its own background flag, the item's resId image fills the whole card. With it,
        // the shared card drawable is tinted with the item's colour and resId is drawn as the role
        // image instead.
        if (!item.isHasBk()) {
            drinkRoleViewHolder.cardView.setBackgroundResource(item.getResId());
        } else {
            drinkRoleViewHolder.cardView.setBackgroundResource(R.drawable.drink_role_card);
            bindCardColor(drinkRoleViewHolder.cardView, item.getBackgroundColor());
        }

        // A locked item always shows its locked image, ahead of the background-based choice. A
        // non-locked item without its own background hides the role image, since the card already
        // shows it.
        if (item.isLocked()) {
            drinkRoleViewHolder.roleImg.setVisibility(View.VISIBLE);
            drinkRoleViewHolder.roleImg.setImageResource(item.getLocedResId());
        } else if (item.isHasBk()) {
            drinkRoleViewHolder.roleImg.setVisibility(View.VISIBLE);
            drinkRoleViewHolder.roleImg.setImageResource(item.getResId());
        } else {
            drinkRoleViewHolder.roleImg.setVisibility(View.INVISIBLE);
        }
        drinkRoleViewHolder.nameTv.setText(item.getName());

        // Selection is checked before VIP gating, so a selected VIP-only role shows the tick even
        // for a non-VIP user.
        if (item.isSelected()) {
            drinkRoleViewHolder.stateIcon.setVisibility(View.VISIBLE);
            drinkRoleViewHolder.stateIcon.setImageResource(R.mipmap.drink_role_selected_icon);
            drinkRoleViewHolder.itemView.setOnClickListener(null);
        } else if (item.isInVip() && !mUserIsVip) {
            // 锁定状态
            drinkRoleViewHolder.stateIcon.setVisibility(View.VISIBLE);
            drinkRoleViewHolder.stateIcon.setImageResource(R.mipmap.drink_role_locked_icon2);

            drinkRoleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When AdManager.isAdForRu holds, the dialog reports a result and onSet runs
                    // only when it is true; otherwise the host handles the tap through onVipClick.
                    // The cast requires the item view's context to be an Activity.
                    if (AdManager.isAdForRu(context)) {
                        new VipOpenOrRewardAdHintDialog((Activity) context, mRoleInfo, context.getString(R.string.tobe_vip_get_all_features),
                                8,success->{
                            if (success && mOpCallBack != null) {
                                mOpCallBack.onSet(item);
                            }
                        }).show();


                    } else if (mOpCallBack != null) {
                        mOpCallBack.onVipClick(item);
                    }
                }
            });

        } else {
            drinkRoleViewHolder.stateIcon.setVisibility(View.GONE);
            drinkRoleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOpCallBack != null) {
                        mOpCallBack.onSet(item);
                    }
                }
            });
        }

        // The expiry line appears only for items with an end time, which is formatted with
        // TIME_FORMAT3 into the vip_end_time string.
        if (item.getValidTimeEnd() != null) {
            drinkRoleViewHolder.expirTimeTv.setVisibility(View.VISIBLE);
            String endTime = TimeUtil.formatDateTime(item.getValidTimeEnd(), TimeUtil.TIME_FORMAT3);
            drinkRoleViewHolder.expirTimeTv.setText(context.getString(R.string.vip_end_time, endTime));
        } else {
            drinkRoleViewHolder.expirTimeTv.setVisibility(View.GONE);
        }

    }

    /**
     * Tints only a GradientDrawable background and leaves any other drawable type unchanged, so
     * drink_role_card must inflate to a shape drawable for the colour to show.
     */
    private void bindCardColor(View itemView, int backgroundColor) {
        Drawable background = itemView.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable g = (GradientDrawable) background.mutate();
            g.setColor(backgroundColor);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as held before the activity's first load, counts as empty.
        if (mRoleList == null) {
            return 0;
        }
        return mRoleList.size();
    }


    /**
     * Keeps the caller's list reference rather than copying it, then rebinds every card.
     */
    public void setList(List<DrinkRoleInfo> mTypeInfos) {
        this.mRoleList = mTypeInfos;
        notifyDataSetChanged();
    }

    /**
     * onSet fires for a free or dialog-approved pick, and onVipClick for a gated tap when the ad
     * dialog path is off.
     */
    public interface OpCallBack {
        void onSet(DrinkRoleInfo info);

        void onVipClick(DrinkRoleInfo info);
    }

}
