package com.solbevio.code.bodystatuslabel;

/**
 * @Description: 运动强度
 */
public enum ExerciseIntensity {
    /**
     * Saved as ordinal plus one (1 to 3), so keep this order fixed.
     */
    Easy, //轻度
    Soft,  //适度
    Fierce, //燃脂
}
