package com.solbevio.btcontrol.logic;

import java.util.Comparator;

/**
 * Orders venue (gym scale) history rows newest first by their measure time
 * ("yyyy-MM-dd HH:mm", which sorts as text). A month's header row carries the time of the month's
 * newest record, so it stays above that month's rows; the sort is stable.
 */
public class VenueRecordHistoryComparable implements Comparator<VenueRecordHistoryHelp> {

    @Override
    public int compare(VenueRecordHistoryHelp o1, VenueRecordHistoryHelp o2) {
        String t1 = o1.getWeightTime() == null ? "" : o1.getWeightTime();
        String t2 = o2.getWeightTime() == null ? "" : o2.getWeightTime();
        return t2.compareTo(t1);
    }
}
