/*
 * Enumerates the kinds of index the code can name, grouped as body-composition measures, three
 * drink-water entries, wearable readings and two report items.
 */
package com.solbevio.mode

/**
 * Reordering these constants changes their ordinals and the order of values().
 */
enum class IndexType {
    WEIGHT,
    BMI,
    BODY_FAT_PERCENTAGE,
    BODY_FAT_WEIGHT,
    SKELETAL_MUSCLE_RATE,
    SKELETAL_MUSCLE_WEIGHT,
    MUSCLE_RATE,
    MUSCLE_WEIGHT,
    MOISTURE,
    WATER_CONTENT,
    VISCERAL_FAT,
    BONE_MASS,
    BASAL_METABOLISM,
    PROTEIN,
    OBESITY,
    PHYSICAL_AGE,
    LEAN_BODY_MASS,

    //饮水
    DRINK_WATER_250,
    DRINK_WATER_450,
    DRINK_WATER_650,


    /**
     * The wearable readings form their own group, placed between the drink-water entries and the
     * report items.
     */
    WEARABLE_HEART,
    WEARABLE_SLEEP,
    WEARABLE_STEP,
    WEARABLE_CONSUME,
    WEARABLE_BLOOD_OX,
    WEARABLE_BLOOD_SU,
    WEARABLE_BLOOD_PR,
    WEARABLE_SPORT,

    //报告项：实际年龄、身高
    ACTUAL_AGE,
    HEIGHT,

}
