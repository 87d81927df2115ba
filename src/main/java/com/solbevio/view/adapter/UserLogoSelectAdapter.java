/*
 * Binds a list of logo entries to RecyclerView rows inflated from item_logo. Each row shows a
 * round image that DataEngine.setUserLogV2 loads from the entry's id. Clicking a row passes that
 * entry's id to the OnLogoSelectListener given to the constructor. The list is held by reference,
 * so binding and clicks read its current contents.
 */
package com.solbevio.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.code.bean.logo.UserLogoBean;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.view.R;

import java.util.List;

public class UserLogoSelectAdapter extends RecyclerView.Adapter<UserLogoSelectAdapter.MyViewHolder> {
    private Context context;
    private List<UserLogoBean> list;
    private OnLogoSelectListener onLogoSelectListener;

    public UserLogoSelectAdapter(Context context, List<UserLogoBean> list, OnLogoSelectListener onLogoSelectListener) {
        this.context = context;
        this.list = list;
        this.onLogoSelectListener = onLogoSelectListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_logo, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The click listener is attached once, when the holder is created. The position is read at
        // click time, so a recycled holder reports the entry it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onLogoSelectListener != null){
                    int position = holder.getAdapterPosition();
                    onLogoSelectListener.onSelect(list.get(position).getId());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        int id = list.get(i).getId();

        // The numeric id is passed as a string in the path argument, with no role object.
        DataEngine.setUserLogV2(context,""+id,myViewHolder.logoIv,null);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{
        CircleImageView logoIv;
        public MyViewHolder( View itemView) {
            super(itemView);
            logoIv = itemView.findViewById(R.id.logo_iv);

        }
    }

    /**
     * Receives the id of the logo the user tapped.
     */
    public interface OnLogoSelectListener{
        void onSelect(int id);
    }
}
