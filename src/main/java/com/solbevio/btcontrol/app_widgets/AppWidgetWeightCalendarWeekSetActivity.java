/*
 * Settings screen for the weekly-weight widget: it inflates its layout, passes the views to the
 * shared style screen and points that screen at AppWidgetWeekWeightProvider's key, class name and
 * view builder for the preview.
 */
package com.solbevio.btcontrol.app_widgets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.ActivityAppWidgetWeeklyWeightSetBinding;

/**
 * Style and colour settings of the weekly-weight widget.
 */
public class AppWidgetWeightCalendarWeekSetActivity extends AppWidgetStyleSetActivity {

    /**
     * Two styles, neither with a preview image: 0 is the plain card and 1 the VIP bar chart, which
     * gives a two-column grid.
     */
    private static final int[] STYLE_PREVIEWS = {0, 0};

    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AppWidgetWeightCalendarWeekSetActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAppWidgetWeeklyWeightSetBinding bind = ActivityAppWidgetWeeklyWeightSetBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        initViews(bind.backImg, bind.userNameTv, bind.styleList, bind.colorPickerView,
                bind.widgetPreviewContainer, bind.saveBt);
    }

    @Override
    String widgetKey() {
        return AppWidgetWeekWeightProvider.WIDGET_KEY;
    }

    @Override
    String providerName() {
        return AppWidgetWeekWeightProvider.class.getName();
    }

    @Override
    int[] stylePreviews() {
        return STYLE_PREVIEWS;
    }

    @Override
    RemoteViews buildPreview(int style, int colorType) {
        // The preview goes through the provider's own buildViews, so it too drops to the plain
        // card for a non-VIP role.
        return AppWidgetWeekWeightProvider.buildViews(this, style, colorType);
    }
}
