/*
 * Lists the function entries of FoodMainFuncEntryDialog as clickable rows. Each entry and the
 * callback are handed to FoodMainFuncEntryVH, which supplies the icon, label and click handling.
 * The list is held by reference and not modified here, and a null list shows no rows.
 */
package com.solbevio.btcontrol.nutriscale.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.nutriscale.dialog.FoodMainFuncEntryDialog;

import java.util.List;

public class FoodMainFuncEntryAdapter extends RecyclerView.Adapter<FoodMainFuncEntryVH> {


    private List<FoodMainFuncEntryDialog.FuncEntry> mEntries;
    private Callback mCallback;

    public FoodMainFuncEntryAdapter(List<FoodMainFuncEntryDialog.FuncEntry> entries, Callback callback) {
        mEntries = entries;
        mCallback = callback;
    }

    @NonNull
    @Override
    public FoodMainFuncEntryVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.food_main_entry_item_layout, parent, false);
        return new FoodMainFuncEntryVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FoodMainFuncEntryVH holder, int position) {
        // The same callback instance goes to every row, so one handler serves all entries.
        holder.bindItemView(mEntries.get(position), position, mCallback);
    }

    @Override
    public int getItemCount() {
        if (mEntries != null) {
            return mEntries.size();
        }
        return 0;
    }

    /**
     * Receives the enum value of the tapped row.
     */
    public interface Callback {
        void onItemClicked(FoodMainFuncEntryDialog.FuncEntry entry);
    }
}
