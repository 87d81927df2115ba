/*
 * Plain carrier for one today-data card: name, value, unit and summary text, plus int fields for
 * background, color, icon and label.
 */
package com.solbevio.btcontrol.app_widgets.bean;

public class TodayDataWidgetValue {

    public String name;
    public int defaultCardBg;
    public int valueColor;
    public int icon;
    public String value;
    public String unit;
    public int label;
    public String summary;

}
