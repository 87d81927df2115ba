/*
 * Lists the expand functions passed in by the caller as a grid of icon-and-name cards and forwards
 * a tapped entry to ExpandCallback.onSelect. setDisabled flips a single flag shared by all rows
 * and rebinds the whole list, so the dimmed look is applied to every visible card at once.
 */
package com.solbevio.btcontrol.ai.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.ai.view.AiConverticationInputViewManager;
import com.solbevio.code.util.ClickTimeUtil;

import java.util.List;

public class AiConversationInputExpandAdapter extends RecyclerView.Adapter<AiConversationInputExpandAdapter.MyViewHolder> {
    private AiConverticationInputViewManager.ExpandCallback callback;
    private List<AiConverticationInputViewManager.EXPAND_FUN> expandFuns;
    /**
     * Read on every bind; true draws each card at 45% opacity.
     */
    private boolean isDisabled;

    public AiConversationInputExpandAdapter(AiConverticationInputViewManager.ExpandCallback callback, List<AiConverticationInputViewManager.EXPAND_FUN> expandFuns) {
        this.callback = callback;
        this.expandFuns = expandFuns;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
        // Rebinds every row, because the alpha is applied only in onBindViewHolder.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ai_expand_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Skips binding when the list is null or the position is out of range, leaving a recycled
        // card showing whatever it showed before.
        if (expandFuns != null && position > -1 && position < expandFuns.size()) {
            AiConverticationInputViewManager.EXPAND_FUN item = expandFuns.get(position);
            holder.icon.setImageResource(item.getIcon());
            holder.name.setText(item.getName());
            holder.root.setAlpha(isDisabled ? 0.45f : 1f);
            // The lambda captures the bound item itself, so the callback gets the entry the card
            // shows, not a position to look up later.
            holder.root.setOnClickListener(new ClickTimeUtil.PerfectClickListener(v -> {
                if (callback != null) {
                    callback.onSelect(item);
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        return expandFuns != null ? expandFuns.size() : 0;
    }

    /**
     * Caches the three child views once per card so binding does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CardView root;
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
