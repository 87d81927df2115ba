/*
 * Feeds a ListView with the settings menu from two parallel lists of resource ids, one for labels
 * and one for icons, both read by position. Sentinel values in the label list choose the row kind
 * in getView: 0 gives a gray 40 px gap, 1 gives a padded gray footer, and any other value gives an
 * inflated item_setting row. Clicks passed to onClick are forwarded to the listener set through
 * setOnClickListener.
 */
package com.solbevio.btcontrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solbevio.btcontrol.R;
import com.solbevio.code.listener.OnChangedListener;
import com.solbevio.code.util.DataCleanManager;
import com.solbevio.code.util.ImageUtil;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.view.button.SwitchButton;
import com.solbevio.view.text.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class SettingAdapter extends BaseAdapter implements View.OnClickListener {
    private LayoutInflater mInflater;
    private ViewHolder viewHolder;
    private List<Integer> settingName;
    private List<Integer> settingDrawble;
    private OnChangedListener changedListener;
    private View.OnClickListener onClickListener;
    private Context mContext;

    public SettingAdapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        initList();
    }

    /**
     * Both lists must stay the same length and order, because getView indexes them with the same
     * position; 0 entries mark gap rows.
     */
    private void initList() {
        settingName = new ArrayList<>();

        settingName.add(0);
        settingName.add(R.string.andkey_settingAccount);
        settingName.add(R.string.unit_setting);
        settingName.add(R.string.andkey_settingWeight);
        settingName.add(R.string.health_indices);
        settingName.add(0);
        settingName.add(R.string.feedback);
        settingName.add(R.string.Use_the_help);
        settingName.add(0);
        settingName.add(R.string.visit_website);
        settingName.add(R.string.license_agreement);
        settingName.add(R.string.about_okok);
        settingName.add(0);
        settingName.add(R.string.remove_cache);
        settingName.add(R.string.andkey_settingGoogleFit);
        settingName.add(R.string.settingFitBit);
        settingName.add(R.string.sync_over_wifi_only);
        settingName.add(0);
        settingName.add(R.string.logout);
        // The sentinel 1 marks the footer and must stay last.
        settingName.add(1);


        // The placeholder 0 and 1 entries here line up with the sentinels in settingName; they are
        // never used as image resources because getView returns before reading them.
        settingDrawble = new ArrayList<>();
        settingDrawble.add(0);
        settingDrawble.add(R.mipmap.setting_accout);
        settingDrawble.add(R.mipmap.setting_unit);
        settingDrawble.add(R.mipmap.setting_remind);
        settingDrawble.add(R.mipmap.health_indices);
        settingDrawble.add(0);
        settingDrawble.add(R.mipmap.setting_feedback);
        settingDrawble.add(R.mipmap.set_help);
        settingDrawble.add(0);
        settingDrawble.add(R.mipmap.setting_offer);
        settingDrawble.add(R.mipmap.setting_protect);
        settingDrawble.add(R.mipmap.setting_aboutokok);
        settingDrawble.add(0);
        settingDrawble.add(R.mipmap.setting_clear);
        settingDrawble.add(R.mipmap.setting_google_fit);
        settingDrawble.add(R.mipmap.fitbit_lager_icon);
        settingDrawble.add(R.mipmap.setting_synch);
        settingDrawble.add(0);
        settingDrawble.add(R.mipmap.out_login_icon);
        settingDrawble.add(1);

    }

    @Override
    public int getCount() {
        if (settingName == null) return 0;

        return settingName.size();
    }

    @Override
    public Object getItem(int position) {
        if (settingName == null) return "";
        return settingName.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Converts dp to pixels and rounds by adding 0.5 before truncating; for example, 20 dp at
     * density 3.0 gives 60.5, which becomes 60.
     */
    public int dp2px(float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The Integer is unboxed for the comparison; the 40 passed to LayoutParams is in pixels,
        // not dp.
        if (settingName.get(position) == 0) {
            View view = new View(mContext);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 40);
            view.setLayoutParams(params);
            view.setBackgroundColor(Color.rgb(240, 240, 245));
            return view;
        }

        if (settingName.get(position) == 1) {//最后一个item
            LinearLayout bottom = new LinearLayout(mContext);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            bottom.setLayoutParams(params);
            // The footer padding is given in dp and converted with dp2px, so it scales with screen
            // density.
            bottom.setPadding(dp2px(20),dp2px(30),dp2px(36),dp2px(36));
            bottom.setBackgroundColor(Color.rgb(240, 240, 245));
            return bottom;
        }


        // A fresh holder is created and the layout is inflated on every call; convertView is not
        // reused.
        viewHolder = new ViewHolder();
        convertView = mInflater.inflate(R.layout.item_setting, parent, false);
        // When LanguageUIUtil reports isArOrIw, the detail arrow is replaced by a flipped bitmap
        // of to_details.
        if (LanguageUIUtil.getInstance(mContext).isArOrIw()) {
            viewHolder.arrow.setImageBitmap(ImageUtil.bitmapFlip(mContext, R.mipmap.to_details));
        }
        // Position 13 is the remove_cache entry in initList, so only that row shows a value;
        // reordering initList requires changing this index.
        if (position == 13) {
            viewHolder.value.setVisibility(View.VISIBLE);
            try {
                // getTotalCacheSize can throw; a failure is only printed, and the row then shows
                // no size.
                viewHolder.value.setText(DataCleanManager.getTotalCacheSize(mContext));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            viewHolder.value.setVisibility(View.INVISIBLE);
        }
        // The logout row hides the right-hand part and centers its label; every other row has them
        // restored, because the same code path handles all rows.
        if (settingName.get(position) == R.string.logout) {
            viewHolder.rightLl.setVisibility(View.GONE);
            viewHolder.leftLl.setGravity(Gravity.CENTER);
        } else {
            viewHolder.leftLl.setGravity(Gravity.CENTER_VERTICAL);
            viewHolder.rightLl.setVisibility(View.VISIBLE);
        }

        // The switch is hidden for every row, including the sync_over_wifi_only entry.
        viewHolder.wifi.setVisibility(View.GONE);
        viewHolder.headImage.setImageResource(settingDrawble.get(position));
        viewHolder.headName.setText(settingName.get(position));

        return convertView;
    }


    private class ViewHolder {
        CustomTextView headName;
        CustomTextView value;
        ImageView headImage;
        RelativeLayout rightLl;
        LinearLayout leftLl;
        ImageView arrow;
        SwitchButton wifi;
    }

    public void setOnChangedListener(OnChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Forwards to the listener set by setOnClickListener; with none set, the click does nothing.
     */
    @Override
    public void onClick(View v) {

        if (onClickListener != null) {
            onClickListener.onClick(v);
        }

    }
}
