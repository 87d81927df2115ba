package com.solbevio.btcontrol.app_widgets;

/**
 * One style in a widget's style picker: its id (0 is the plain style), the preview image and
 * whether it is the chosen one.
 */
public class WidgetStylePickeritem {

    private final int styleId;
    private final int stylePreviewImgResId;
    private final boolean selected;

    public WidgetStylePickeritem(int styleId, int stylePreviewImgResId, boolean selected) {
        this.styleId = styleId;
        this.stylePreviewImgResId = stylePreviewImgResId;
        this.selected = selected;
    }

    public int getStyleId() {
        return styleId;
    }

    public int getStylePreviewImgResId() {
        return stylePreviewImgResId;
    }

    public boolean isSelected() {
        return selected;
    }
}
