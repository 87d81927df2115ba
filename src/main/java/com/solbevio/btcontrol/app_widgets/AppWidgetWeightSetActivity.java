/*
 * Settings screen for the today-weight widget: it inflates its layout, hands the views to the
 * shared style screen and binds that screen to AppWidgetSmallDataWeightProvider's preference key,
 * class name and view builder.
 */
package com.solbevio.btcontrol.app_widgets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.ActivityAppWidgetWeightSetBinding;

/**
 * Style and colour settings of the today-weight widget.
 */
public class AppWidgetWeightSetActivity extends AppWidgetStyleSetActivity {

    /**
     * Index is the style id: 0 is the plain card with no image and 1..4 are the VIP role cards, so
     * five styles fill a four-column grid with one left for a second row.
     */
    private static final int[] STYLE_PREVIEWS = {0, R.mipmap.app_widget_small_data_card_vip_role_1, R.mipmap.app_widget_small_data_card_vip_role_2,
                R.mipmap.app_widget_small_data_card_vip_role_3, R.mipmap.app_widget_small_data_card_vip_role_4};

    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AppWidgetWeightSetActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which wires views of this binding.
        ActivityAppWidgetWeightSetBinding bind = ActivityAppWidgetWeightSetBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initViews(bind.backImg, bind.userNameTv, bind.styleList, bind.colorPickerView,
                bind.widgetPreviewContainer, bind.saveBt);
    }

    @Override
    String widgetKey() {
        return AppWidgetSmallDataWeightProvider.WIDGET_KEY;
    }

    @Override
    String providerName() {
        return AppWidgetSmallDataWeightProvider.class.getName();
    }

    @Override
    int[] stylePreviews() {
        return STYLE_PREVIEWS;
    }

    @Override
    RemoteViews buildPreview(int style, int colorType) {
        return AppWidgetSmallDataWeightProvider.buildViews(this, style, colorType);
    }
}
