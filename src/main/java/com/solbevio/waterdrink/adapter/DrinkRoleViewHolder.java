/*
 * Holds the views of one drink-role card, looked up once when the holder is created so that
 * DrinkRoleAdapter's binds can set them directly through the public fields.
 */
package com.solbevio.waterdrink.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.waterdrink.R;

class DrinkRoleViewHolder extends RecyclerView.ViewHolder {

    public View cardView;
    public ImageView stateIcon;
    public TextView expirTimeTv;
    public TextView nameTv;
    public ImageView roleImg;

    public DrinkRoleViewHolder(View itemView) {
        super(itemView);
        cardView = itemView.findViewById(R.id.card_view);
        roleImg = itemView.findViewById(R.id.role_img);
        nameTv = itemView.findViewById(R.id.role_name_tv);
        expirTimeTv = itemView.findViewById(R.id.expir_time_tv);
        stateIcon = itemView.findViewById(R.id.state_icon);
    }
}
