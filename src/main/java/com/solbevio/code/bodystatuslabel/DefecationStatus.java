package com.solbevio.code.bodystatuslabel;

/**
 * @Description: 大便次数
 */
public enum  DefecationStatus {
    /**
     * Saved by ordinal, so this order must match the counts 0 to 4.
     */
    Shit_0, //没有大便
    Shit_1, //1次
    Shit_2, //2次
    Shit_3, //3次
    Shit_4, //4次
}
