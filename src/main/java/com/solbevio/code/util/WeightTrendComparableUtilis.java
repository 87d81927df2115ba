/*
 * Sorts weighing records in ascending order of their time text, compared as plain strings, with
 * null records and records without a time placed first.
 */
package com.solbevio.code.util;

import com.solbevio.mode.WeightEntity;

import java.util.Comparator;

/**
 * 按称重时间升序排列（时间文本为 yyyy-MM-dd HH:mm:ss，按字符串比较即按时间比较）
 */
public class WeightTrendComparableUtilis implements Comparator<WeightEntity> {

    @Override
    public int compare(WeightEntity o1, WeightEntity o2) {
        String t1 = o1 == null ? null : o1.getWeight_time();
        String t2 = o2 == null ? null : o2.getWeight_time();
        if (t1 == null && t2 == null) {
            return 0;
        }
        // A missing time sorts before any present one; two missing times compare equal.
        if (t1 == null) {
            return -1;
        }
        if (t2 == null) {
            return 1;
        }
        return t1.compareTo(t2);
    }
}
