/*
 * Stand-in for Google Fit (play-services-fitness), which no registry serves: only the members this
 * app calls. The process-wide in-memory history that HistoryClient writes into and
 * ConfigClient.disableFit clears; nothing leaves the process.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataSet;

import java.util.ArrayList;
import java.util.List;

public final class FitnessStore {

    private static final List<DataSet> DATA_SETS = new ArrayList<>();

    private FitnessStore() {
    }

    static synchronized void insert(DataSet dataSet) {
        DATA_SETS.add(dataSet);
    }

    static synchronized void clear() {
        DATA_SETS.clear();
    }

    /** Test hook (no Google Fit member): the data sets inserted so far, oldest first. */
    public static synchronized List<DataSet> inserted() {
        return new ArrayList<>(DATA_SETS);
    }
}
