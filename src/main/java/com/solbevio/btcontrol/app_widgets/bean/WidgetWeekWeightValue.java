/*
 * Holds seven per-week entries and the latest reading with its unit and time for a weekly weight
 * widget. Every field starts non-null except each entry's value.
 */
package com.solbevio.btcontrol.app_widgets.bean;

public class WidgetWeekWeightValue {

    public WeekItem week1 = new WeekItem();
    public WeekItem week2 = new WeekItem();
    public WeekItem week3 = new WeekItem();
    public WeekItem week4 = new WeekItem();
    public WeekItem week5 = new WeekItem();
    public WeekItem week6 = new WeekItem();
    public WeekItem week7 = new WeekItem();

    /**
     * "--" is shown until a recent value is set.
     */
    public String recentValue = "--";
    public String unit = "";
    public String recentValueTimeStamp = "";

    public static class WeekItem {
        public String weekName = "";
        /**
         * Left null by default, unlike the other strings in this class.
         */
        public String value;
        public String time = "";
        public float percent;
        /**
         * The ARGB default has alpha 0x40, which is about 25% opacity over a near-black grey.
         */
        public int color = 0x401D1D1F;
    }
}
