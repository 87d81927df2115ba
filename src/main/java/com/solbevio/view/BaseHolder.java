package com.solbevio.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that is filled through refreshData. Subclasses override refreshData to
 * bind their views; the base keeps nothing.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public void refreshData(T data, int position) {
    }
}
