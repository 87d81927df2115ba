/*
 * Shows family members as rows with an avatar, a nickname and a delete icon. One shared
 * delete-mode flag controls whether the delete icon is visible on every row. updata replaces the
 * list, appends the addRole entry to it and turns delete mode off. setDeleleable changes the flag
 * and triggers a redraw of all rows.
 */
package com.solbevio.btcontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.text.CustomTextView;

import java.util.ArrayList;

/**
 * 用户视图
 */
public class FamilyMemberAdapter extends BaseAdapter {
    private static final String TAG = "FamilyMemberAdapter";
    private Context mContext;

    private ArrayList<RoleInfo> mRoleInfos;

    /**
     * The addRole entry is appended to the very list object passed in, so the caller's list grows
     * by one on each call. Calling setDeleleable(false) afterwards both leaves delete mode and
     * notifies the view to rebind.
     */
    public void updata(ArrayList<RoleInfo> mRoleInfos){
        this.mRoleInfos = mRoleInfos;
        mRoleInfos.add(addRole);
        setDeleleable(false);
    }

    /* 是否可以删除 */
    private boolean isDeleteable;

    public boolean isDeleteable() {
        return isDeleteable;
    }

    /**
     * Every bound row reads this flag in getView, so a single notifyDataSetChanged call updates
     * the delete icon on all visible rows at once.
     */
    public void setDeleleable(boolean isDeleteable) {
        this.isDeleteable = isDeleteable;
        notifyDataSetChanged();
    }

    public FamilyMemberAdapter(Context context, ArrayList<RoleInfo> mRoleInfos) {
        mContext = context;
        this.mRoleInfos = mRoleInfos;

    }

    @Override
    public int getCount() {
        return mRoleInfos==null?0:mRoleInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mRoleInfos==null?null:mRoleInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as a tag, so the three findViewById
        // lookups happen only once per inflated view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate( R.layout.item_family_member_view,null);
            holder.head= (CircleImageView) convertView.findViewById(R.id.member_head_image);
            holder.name=(CustomTextView)convertView.findViewById(R.id.member_name);
            holder.delete= (ImageView) convertView.findViewById(R.id.member_delete);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        holder.name.setText(mRoleInfos.get(position).getNickname());
        // The whole RoleInfo is passed along with the icon path, so the avatar loader can use
        // other member data besides the path.
        DataEngine.setUserLogV2(mContext, mRoleInfos.get(position).getIcon_image_path(), holder.head,mRoleInfos.get(position));
        if(isDeleteable){
            holder.delete.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so row layout stays the same when
            // delete mode toggles.
            holder.delete.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private class ViewHolder {
        private CircleImageView head;
        private CustomTextView name;
        private ImageView delete;
    }

    private RoleInfo addRole;
}
