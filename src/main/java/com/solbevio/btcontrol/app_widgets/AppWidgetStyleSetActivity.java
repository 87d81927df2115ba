/*
 * Shared base of the widget settings screens: a subclass inflates its layout in onCreate and
 * passes the views to initViews. initViews loads the current role's saved style and colour, builds
 * the style grid and colour picker, and draws a preview. Picking a style or colour only changes
 * mStyle and mColorType and redraws the preview through the subclass's buildPreview; nothing is
 * stored until save. save rejects VIP styles for a non-VIP role, writes both values under
 * widgetKey and asks the provider named by providerName to refresh.
 */
package com.solbevio.btcontrol.app_widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.app_widgets.adapter.WidgetStylePickerListAdapter;
import com.solbevio.btcontrol.app_widgets.bean.ColorSelectType;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.WidgetsUtil;
import com.solbevio.mode.RoleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared screen of the today-weight, today-food and weekly-weight widget settings: pick a style
 * and a colour, see the widget as it will look, and save them for the current role. Styles past
 * the first are VIP styles.
 */
abstract class AppWidgetStyleSetActivity extends AppCompatActivity
        implements WidgetStylePickerListAdapter.Callback, ColorSelectViewManager.OnColorSelectCallBack {

    private static final String TAG = "AppWidgetStyleSetActivity";
    /** Styles with an id above this one are for VIP roles. */
    private static final int NONE_VIP_END_INDEX = 0;

    private LinearLayout mPreviewContainer;
    private WidgetStylePickerListAdapter mStyleAdapter;
    private RoleInfo mRole;
    private int mStyle;
    private int mColorType;

    /** Key of the widget in the per-role style and colour preferences. */
    abstract String widgetKey();

    /** Class name of the widget provider to refresh after saving. */
    abstract String providerName();

    /** Preview image per style id, 0 for none; index = style id. */
    abstract int[] stylePreviews();

    abstract RemoteViews buildPreview(int style, int colorType);

    /** Wires the screen's views; call from onCreate after setContentView. */
    void initViews(View back, TextView userName, RecyclerView styleList, LinearLayout colorPicker,
                   LinearLayout previewContainer, View save) {
        mPreviewContainer = previewContainer;
        mRole = DataEngine.getInstance(getApplicationContext()).getCurRole();
        PrefsUtil prefs = PrefsUtil.getInstance(getApplicationContext());
        mStyle = prefs.getAppWidgetStyle(mRole, widgetKey());
        mColorType = prefs.getAppWidgetColor(mRole, widgetKey());
        // A stored colour outside the enum's ordinal range, such as -1, falls back to the first
        // colour, because the value indexes ColorSelectType.values() below.
        if (mColorType < 0 || mColorType >= ColorSelectType.values().length) {
            mColorType = 0;
        }

        back.setOnClickListener(v -> finish());
        if (mRole != null) {
            userName.setText(mRole.getNickname());
        }

        int[] previews = stylePreviews();
        // Columns follow the number of styles, capped at four and never below one: five previews
        // give four columns, two give two.
        styleList.setLayoutManager(new GridLayoutManager(this, Math.max(1, Math.min(4, previews.length))));
        mStyleAdapter = new WidgetStylePickerListAdapter(styleItems(), this);
        mStyleAdapter.setNoneVipEndIndex(NONE_VIP_END_INDEX);
        mStyleAdapter.setVip(DataEngine.getInstance(getApplicationContext()).isVipValid(mRole));
        styleList.setAdapter(mStyleAdapter);

        // The picker is given the stored colour by its enum name and reports changes through
        // onColorCallBack.
        new ColorSelectViewManager(this, this, ColorSelectType.values()[mColorType].name()).initViewLayout(colorPicker);

        save.setOnClickListener(v -> save());
        showPreview();
    }

    /**
     * Rebuilt from the previews on each call, with only the item whose id equals mStyle marked as
     * selected.
     */
    private List<WidgetStylePickeritem> styleItems() {
        int[] previews = stylePreviews();
        List<WidgetStylePickeritem> items = new ArrayList<>();
        for (int i = 0; i < previews.length; i++) {
            items.add(new WidgetStylePickeritem(i, previews[i], i == mStyle));
        }
        return items;
    }

    private void showPreview() {
        // The old preview is removed first so redraws replace it instead of stacking; if building
        // or applying the RemoteViews fails, the error is logged and the container stays empty.
        mPreviewContainer.removeAllViews();
        try {
            mPreviewContainer.addView(buildPreview(mStyle, mColorType).apply(this, mPreviewContainer));
        } catch (Exception e) {
            LogUtil.e(TAG, "preview: " + e.getMessage());
        }
    }

    @Override
    public void onSelected(WidgetStylePickeritem styleItem) {
        mStyle = styleItem.getStyleId();
        mStyleAdapter.updateStyles(styleItems());
        showPreview();
    }

    @Override
    public void onColorCallBack(ColorSelectType colorSelectType, int colorValue) {
        // The ordinal is kept, matching how initViews turns the saved number back into a
        // ColorSelectType.
        mColorType = colorSelectType.ordinal();
        showPreview();
    }

    private void save() {
        // With NONE_VIP_END_INDEX at 0, any style but the plain one needs a valid VIP. A non-VIP
        // role that picked style 2 sees a toast and stays on the screen with nothing saved.
        if (mStyle > NONE_VIP_END_INDEX && !DataEngine.getInstance(getApplicationContext()).isVipValid(mRole)) {
            Toast.makeText(this, com.solbevio.view.R.string.tobe_vip_more_features, Toast.LENGTH_SHORT).show();
            return;
        }
        PrefsUtil prefs = PrefsUtil.getInstance(getApplicationContext());
        prefs.setAppWidgetStyle(mRole, widgetKey(), mStyle);
        prefs.setAppWidgetColor(mRole, widgetKey(), mColorType);
        WidgetsUtil.INSTANCE.sendNotify(getApplicationContext(), providerName());
        finish();
    }
}
