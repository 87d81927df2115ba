/*
 * Shows every FEATURE enum value as an icon-and-label tile and hands the tapped one to
 * FeatureCallback.onSelect. Most tiles show the enum's own name and icon in the default label
 * colour. The AI_CUSTOM_PLAN tile changes when AiCustomPlanManager reports a plan in progress: it
 * shows the view_plan text plus a recoloured copy of its icon, and that bitmap is built once and
 * kept for later binds. setDisabled dims all tiles together by rebinding the whole list.
 */
package com.solbevio.btcontrol.ai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.ai.view.AiConverticationInputViewManager;
import com.solbevio.code.solution.AiCustomPlanManager;
import com.solbevio.code.util.BitmapUtils;
import com.solbevio.code.util.ClickTimeUtil;
import com.solbevio.code.util.ColorUtils;

import java.util.Arrays;
import java.util.List;

public class AiConversationInputFeatureAdapter extends RecyclerView.Adapter<AiConversationInputFeatureAdapter.MyViewHolder> {
    private AiConverticationInputViewManager.FeatureCallback callback;
    private List<AiConverticationInputViewManager.FEATURE> types;
    private boolean isDisabled = false;
    private int mLabelDefColor;
    /**
     * Lazily created recoloured icon for the in-progress plan tile; it is built on the first such
     * bind and reused afterwards, so it is never rebuilt, even if the icon changes.
     */
    private Bitmap mAiCustomPlanFeatureIcon2;

    public AiConversationInputFeatureAdapter(Context ctx, AiConverticationInputViewManager.FeatureCallback callback) {
        this.callback = callback;
        // The tiles are fixed to every FEATURE constant in declaration order; the list never
        // changes after construction.
        types = Arrays.asList(AiConverticationInputViewManager.FEATURE.values());
        // Default label colour, read once so that reused tiles can be reset to it on each bind.
        mLabelDefColor = ColorUtils.getColor(ctx, R.color.global_theme_text_2);
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ai_feature_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (types != null && position > -1 && position < types.size()) {
            AiConverticationInputViewManager.FEATURE item = types.get(position);
            holder.name.setText(item.getName());
            holder.icon.setImageResource(item.getIcon());
            holder.root.setAlpha(isDisabled ? 0.45f : 1f);
            holder.root.setOnClickListener(new ClickTimeUtil.PerfectClickListener(v -> {
                if (callback != null) {
                    // Looks the feature up again by the captured position; because types never
                    // changes, this is the same item that was bound.
                    callback.onSelect(types.get(position));
                }
            }));
            // Resets the colour first because a reused holder may have last shown the highlighted
            // plan tile.
            holder.name.setTextColor(mLabelDefColor);
            if (item == AiConverticationInputViewManager.FEATURE.AI_CUSTOM_PLAN) {
                // Checked on every bind, so calling setDisabled or notifyDataSetChanged also
                // refreshes whether the plan tile is highlighted.
                if (AiCustomPlanManager.getInstance(holder.itemView.getContext()).hasPlanInProgress()) {
                    holder.name.setText(R.string.view_plan);
                    if (mAiCustomPlanFeatureIcon2 == null) {
                        // Decodes the feature's own icon resource and replaces its colour with the
                        // same literal used for the label below, so the icon and text match.
                        mAiCustomPlanFeatureIcon2 = BitmapUtils.replaceBitmapColor(BitmapFactory.decodeResource(holder.itemView.getContext().getResources(), item.getIcon()), 0xffff8728);
                    }
                    holder.icon.setImageBitmap(mAiCustomPlanFeatureIcon2);
                    holder.name.setTextColor(0xffff8728);
                    // Stops here so the default text and colour set below do not overwrite the
                    // highlighted state.
                    return;
                }
                holder.name.setTextColor(mLabelDefColor);
            }
        }
    }

    @Override
    public int getItemCount() {
        return types != null ? types.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        ImageView icon;
        TextView name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_icon);
            name = itemView.findViewById(R.id.item_name);
            root = itemView.findViewById(R.id.item_root_ll);
        }
    }
}
