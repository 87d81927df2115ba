/*
 * Presents a list of RoleInfo entries as a four-column grid inside a Dialog created in this
 * constructor, and returns the tapped entry. The adapter and the item callback read the same
 * roleInfos list, so a grid position maps directly to roleInfos.get(position). An item tap or a
 * tap on the cancel image closes the dialog; only item taps reach the listener, and only when one
 * is set.
 */
package com.solbevio.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solbevio.code.listener.OnGridItemClicklisenter;
import com.solbevio.code.util.ImageUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.R;
import com.solbevio.view.adapter.MatchMemberAdapter;

import java.util.ArrayList;

/**
 * 宫格样式列表视图
 */
public class RoleGridDialog extends BaseDialog implements AdapterView.OnItemClickListener, View.OnClickListener {
    private ArrayList<RoleInfo> roleInfos;

    private OnGridItemClicklisenter itemClicklisenter;

    public RoleGridDialog(Context context, ArrayList<RoleInfo> roleInfos, int width, int hight) {
        super(context);
        this.roleInfos = roleInfos;
        dialog = new Dialog(context, R.style.dialog_style);

        View view = LayoutInflater.from(context).inflate(R.layout.item_role_gridview, null);
        // The width and hight arguments become the content layout size in pixels, so the caller
        // decides the dialog's dimensions.
        dialog.addContentView(view, new LinearLayout.LayoutParams(width, hight));

        GridView role_gridview = (GridView) view.findViewById(R.id.role_gridview);
        ImageView role_cancel = (ImageView) view.findViewById(R.id.role_cancel);

        // Item sizes of 50dp and 90dp are converted to pixels through ImageUtil.dip2px before
        // reaching the adapter.
        role_gridview.setAdapter(new MatchMemberAdapter(context, roleInfos, ImageUtil.dip2px(context, 50.0F), ImageUtil.dip2px(context, 90.0F), false));
        role_gridview.setNumColumns(4);//设置4列

        // setVerticalSpacing takes pixels, so 10 is not scaled by screen density.
        role_gridview.setVerticalSpacing(10);//设置每行之间的距离

        role_gridview.setOnItemClickListener(this);
        role_cancel.setOnClickListener(this);
    }

    @Override
    public void showDialog() {
        if (dialog != null)
            dialog.show();
    }


    @Override
    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClicklisenter != null)
            itemClicklisenter.onItemClick(roleInfos.get(position), position);
        dialog.dismiss();
    }


    public void setOnGridItemClicklisenter(OnGridItemClicklisenter itemClicklisenter) {
        this.itemClicklisenter = itemClicklisenter;
    }

}
