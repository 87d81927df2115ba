/*
 * Holds the view binding of one search result row so the adapter can write the name and MAC fields
 * during bind.
 */
package com.solbevio.rope.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.rope.databinding.RopeSearchItemBinding;

class RopeSearchResultVH extends RecyclerView.ViewHolder {
    public RopeSearchItemBinding binding;
    public RopeSearchResultVH(@NonNull View itemView) {
        super(itemView);
        binding= RopeSearchItemBinding.bind(itemView);
    }
}
