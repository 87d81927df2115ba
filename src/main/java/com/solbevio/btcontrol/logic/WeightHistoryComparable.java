package com.solbevio.btcontrol.logic;

import java.util.Comparator;

/**
 * Orders weight history rows newest first by their weight time ("yyyy-MM-dd HH:mm", which sorts
 * as text). A month's header row carries the time of the month's newest record, so it stays above
 * that month's rows; the sort is stable, so rows of equal time keep their order.
 */
public class WeightHistoryComparable implements Comparator<WeightHistoryHelp> {

    @Override
    public int compare(WeightHistoryHelp o1, WeightHistoryHelp o2) {
        String t1 = o1.getWeightTime() == null ? "" : o1.getWeightTime();
        String t2 = o2.getWeightTime() == null ? "" : o2.getWeightTime();
        return t2.compareTo(t1);
    }
}
