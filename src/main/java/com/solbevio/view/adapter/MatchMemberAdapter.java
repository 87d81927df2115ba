/*
 * Supplies cells for a list of roles; each cell is a vertical column with a round avatar above a
 * single-line name. When isAdd is true, the constructor appends an empty RoleInfo to the caller's
 * list, and getView turns the last position into an add-role cell with its own icon and text.
 * getView builds a new layout on every call and does not use convertView. Avatars of real members
 * are loaded through DataEngine.setUserLogV2.
 */
package com.solbevio.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.R;
import com.solbevio.view.text.CustomTextView;

import java.util.ArrayList;

public class MatchMemberAdapter extends BaseAdapter {

    private ArrayList<RoleInfo> mRoleInfos;
    private Context mContext;
    private int mWidth;
    private boolean isAdd;
    private int mHeight;

    public MatchMemberAdapter(Context context, ArrayList<RoleInfo> roleInfos, int width, int height, boolean isAdd) {
        this.isAdd = isAdd;
        this.mContext = context;
        this.mRoleInfos = roleInfos;
        // The placeholder is added to the list passed in, not to a copy, so the caller's list
        // grows by one entry. Building two adapters over the same list with isAdd adds two
        // placeholders.
        if (isAdd) {
            this.mRoleInfos.add(new RoleInfo());
        }

        this.mWidth = width;
        this.mHeight = height;
    }

    @Override
    public int getCount() {
       int count = 0;
        // A null list counts as empty.
        if (mRoleInfos == null){
            count = 0;
        } else {
            count = mRoleInfos.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return mRoleInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        // Each cell is mWidth by mHeight, and the avatar below is an mWidth square.
        linearLayout.setLayoutParams(new AbsListView.LayoutParams(mWidth, mHeight));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);

        //身份联系名称
        CustomTextView customTextView = new CustomTextView(mContext);
        customTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        customTextView.setSingleLine();
        customTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        customTextView.setTextColor(mContext.getResources().getColor(R.color.black));
        customTextView.setTextSize(28);
        customTextView.setTypeface(2);
        customTextView.setPadding(0,16,0,0);
        customTextView.setGravity(Gravity.CENTER);

        //适配器添加头像
        CircleImageView circleImageView = new CircleImageView(mContext);
        circleImageView.setLayoutParams(new LinearLayout.LayoutParams(mWidth,mWidth));
        // Every avatar starts with this gender image; for real members, setUserLogV2 may replace
        // it.
        circleImageView.setImageResource(com.solbevio.code.R.mipmap.gender_m_nor);
        // The add cell is always the last position. For example, three roles plus the placeholder
        // give a count of 4, and position 3 becomes the add cell.
        if (isAdd && position == mRoleInfos.size() - 1){
            customTextView.setText(R.string.add_role);
            circleImageView.setImageResource(R.mipmap.role_add);
        } else {
            circleImageView.setBorderWidth(5);
            circleImageView.setBorderColor(mContext.getResources().getColor(R.color.borderColor));
            // Prefixing an empty string makes a null nickname appear as the text "null".
            customTextView.setText(""+mRoleInfos.get(position).getNickname() );
            DataEngine.setUserLogV2(mContext,mRoleInfos.get(position).getIcon_image_path(),circleImageView,mRoleInfos.get(position));
        }
        linearLayout.addView(circleImageView);
        linearLayout.addView(customTextView);
        return linearLayout;
    }
}
