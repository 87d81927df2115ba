package com.solbevio.code.bodystatuslabel;

/**
 * Each case has its own mask bit, 1, 2 and 4, in this order.
 */
public enum SpecialCase {
    WomanPeriod, //女生经期
    Medicine, //服药
    Sleep,  //劣质睡眠
}
