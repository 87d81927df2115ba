/*
 * Backs a six-row profile list in which label ids, icon ids and role values share one index order.
 * updata refreshes the values from a RoleInfo and redraws the list. getView gives three rows their
 * own layout. Row 0 shows a circular avatar, row 2 shows male/female icons whose click reports the
 * other choice to onChangedListener, and the rest show text. Height and weight goal are converted
 * to the user's units. The view bound to row 0 is kept so setHeadImage can swap the avatar later.
 */
package com.solbevio.btcontrol.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.business.ImageBusiness;
import com.solbevio.code.listener.OnChangedListener;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.text.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class AboutMeAdapter extends BaseAdapter {
    /**
     * Label string ids. Entry i pairs with mDrawable entry i and values entry i, and its size sets
     * getCount.
     */
    private List<Integer> name;
    private List<Integer> mDrawable;
    private LayoutInflater mInflater;
    private ViewHolder holder;
    /**
     * Circular image of the view most recently bound to row 0.
     */
    private CircleImageView headPhoto;
    private Context context;
    private RoleInfo roleInfo;
    private StandardUtil mStandardUtil;
    /**
     * Six display strings in row order. values[4] and values[5] come from numeric getters turned
     * into text with + "".
     */
    private String[] values;
    /**
     * Set whenever row 2 is bound: 1 when the man icon shows, 0 for the woman icon. The row 2
     * click handler reads it.
     */
    private int sexIndex;

    public AboutMeAdapter(Context context, RoleInfo roleInfo) {
        this.context = context;
        this.roleInfo = roleInfo;
        mStandardUtil = StandardUtil.getInstance(context);
        mInflater = LayoutInflater.from(context);
        init();
        upRole();
    }

    private void init() {

        name = new ArrayList<Integer>();
        name.add(R.string.head_photo);
        name.add(R.string.nickname);
        name.add(R.string.gender);
        name.add(R.string.birthday);
        name.add(R.string.height);
        name.add(R.string.andkey_aboutWeightGoal);
        mDrawable = new ArrayList<Integer>();
        mDrawable.add(R.mipmap.about_head);
        mDrawable.add(R.mipmap.about_nickname);
        mDrawable.add(R.mipmap.about_sex);
        mDrawable.add(R.mipmap.about_birthday);
        mDrawable.add(R.mipmap.about_height);
        mDrawable.add(R.mipmap.about_goal);


    }

    private void upRole() {
        // With a null roleInfo the previous values array is kept as is.
        if (roleInfo != null) {
            values = new String[6];
        values[0] = roleInfo.getIcon_image_path();
        values[1] = roleInfo.getNickname();
        values[2] = roleInfo.getSex();
        values[3] = roleInfo.getBirthday();
        values[4] = roleInfo.getHeight() + "";
        values[5] = roleInfo.getWeight_goal() + "";
        }
    }

    public void updata(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
        upRole();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (name == null)
            return 0;
        else
            return name.size();
    }

    @Override
    public Object getItem(int position) {
        if (name == null) {
            return null;
        }

        // Returns the label's string resource id, not the displayed value.
        return name.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows recycle views, so each bound view carries its ViewHolder in its tag, and lookups
        // run only when a view is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_about_me, parent, false);
            holder.head = (ImageView) convertView
                    .findViewById(R.id.about_head_image);
            holder.headImage = (CircleImageView) convertView
                    .findViewById(R.id.about_head);
            holder.arrow = (ImageView) convertView
                    .findViewById(R.id.about_arrow);
            holder.name = (CustomTextView) convertView
                    .findViewById(R.id.about_head_name);
            holder.value = (CustomTextView) convertView
                    .findViewById(R.id.about_head_value);
            holder.sexLl = convertView.findViewById(R.id.sex_fl);
            holder.manIv = convertView.findViewById(R.id.man_iv);
            holder.womanIv = convertView.findViewById(R.id.woman_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.head.setImageResource(mDrawable.get(position));
        holder.name.setText(name.get(position));
        // Every branch sets the visibility of all of value, sexLl, headImage and arrow. Otherwise
        // a recycled view would keep the visibility left by the row it last showed.
        if (position == 0) {
            holder.sexLl.setVisibility(View.INVISIBLE);
            holder.value.setVisibility(View.INVISIBLE);
            holder.headImage.setVisibility(View.VISIBLE);
            holder.arrow.setVisibility(View.VISIBLE);
            headPhoto = holder.headImage;
            new ImageBusiness(context).setIcon(holder.headImage, values[0], R.mipmap.gender_m_nor);
            return convertView;
        }
        if (position == 2) {
            holder.arrow.setVisibility(View.INVISIBLE);
            holder.value.setVisibility(View.INVISIBLE);
            holder.headImage.setVisibility(View.INVISIBLE);
            holder.sexLl.setVisibility(View.VISIBLE);
            // The trimmed value is compared with the literal. A match shows the man icon, and
            // anything else, including other text, shows the woman icon.
            if (values[2].trim().equals("男")) {
                holder.manIv.setVisibility(View.VISIBLE);
                holder.womanIv.setVisibility(View.INVISIBLE);
                sexIndex = 1;

            } else {
                holder.manIv.setVisibility(View.INVISIBLE);
                holder.womanIv.setVisibility(View.VISIBLE);
                sexIndex = 0;
            }
            // The click passes the opposite index. With sexIndex 1 it reports 0, and with 0 it
            // reports 1. onChangedListener is read at click time, so a listener set after binding
            // still receives clicks.
            holder.sexLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onChangedListener) {
                        if (sexIndex == 1) {
                            onChangedListener.OnChanged(v, 0);
                        } else {
                            onChangedListener.OnChanged(v, 1);
                        }
                    }
                }
            });
            return convertView;
        }
        holder.value.setVisibility(View.VISIBLE);
        holder.sexLl.setVisibility(View.INVISIBLE);
        holder.headImage.setVisibility(View.INVISIBLE);
        holder.arrow.setVisibility(View.VISIBLE);
        // Rows 1 and 3 show this text unchanged, with null shown as an empty string.
        String valueText = values[position] != null ? values[position] : "";

        if (position == 4) {

            // 1401: length unit set to feet/inches
            if (PrefsUtil.getInstance(context).getIntLengthUnit() == PrefsUtil.INCH) {
                // Parses the stored centimetre text and formats the returned pair as feet and
                // inches. For example, a result of {5, 11} gives 5'11".
                int[] val = mStandardUtil.ExchangeUnitCmToFeetAndInch(Float.parseFloat((values[position])));
                valueText = val[0] + "'" + val[1] + "\"";
            } else {
                valueText = values[position] + " cm";
            }
        } else {
            if (position == 5) {
                // Converts the stored goal with the helper's current weight unit and appends a
                // space plus that unit's string resource.
                valueText = mStandardUtil.getWeightExchangeValue(Float.parseFloat(values[position]), "", (byte) 1)
                        + " " + context.getString(mStandardUtil.getWeightExchangeUnit());
            }
        }
        holder.value.setText(valueText);

        return convertView;
    }

    /**
     * Applies the bitmap to the circular image of the view last bound to row 0.
     */
    public void setHeadImage(Bitmap bitmap) {
        if (headPhoto != null) {
            headPhoto.setImageBitmap(bitmap);
        }
    }


    /**
     * Caches one row view's children. The adapter's holder field only points at the holder of the
     * view being bound.
     */
    private class ViewHolder {
        ImageView head;
        CircleImageView headImage;
        ImageView arrow;
        CustomTextView name;
        CustomTextView value;
        ImageView manIv, womanIv;
        FrameLayout sexLl;


    }

    private OnChangedListener onChangedListener;

    public void setOnChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;

    }
}
