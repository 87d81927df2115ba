/*
 * Holds resource ids for one small data widget style: background, color and role image.
 */
package com.solbevio.btcontrol.app_widgets.bean;

public class SmallDataWidgetStyleResource {
    public int bgResId;
    public int colorResId;
    public int roleImgResId;
}
