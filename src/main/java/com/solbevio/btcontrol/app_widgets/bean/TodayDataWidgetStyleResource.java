/*
 * Holds the background and color resource ids for one today-data widget style.
 */
package com.solbevio.btcontrol.app_widgets.bean;

public class TodayDataWidgetStyleResource {
    public int bgResId;
    public int colorResId;
}
