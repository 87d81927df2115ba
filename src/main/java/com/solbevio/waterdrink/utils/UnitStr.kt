/*
 * Converts and formats drink volumes for the volume unit kept in PrefsUtil, which every method
 * reads again on each call. Amounts are held in ml. getUnitValue turns ml into the chosen unit for
 * display, the format methods turn that display value into text, and getValueOfMl turns user input
 * back into whole ml. The remaining methods return unit labels, build the list of unit choices for
 * a picker and store the picked choice.
 */
package com.solbevio.waterdrink.utils

import android.app.Activity
import android.content.Context
import com.solbevio.code.MyAplication
import com.solbevio.code.util.DecimalFormatUtils
import com.solbevio.code.util.PrefsUtil
import com.solbevio.waterdrink.R
import com.solbevio.waterdrink.model.TargetActionType
import com.solbevio.waterdrink.model.TargetSetBean

// 单位取值：1404 ml，1405 美制oz，1406 英制oz
object UnitStr {
    /**
     * Any setting other than ML, including both ounce kinds, yields the same oz label.
     */
    fun getUnitInternationalStr(activity: Activity): String? {
        val unit: String =
            if (PrefsUtil.getInstance(MyAplication.context).intVolumeUnit == PrefsUtil.ML) {
                activity.getString(R.string.ml_loc);
            } else {
                activity.getString(R.string.oz_loc);
            }
        return unit;
    }

    /**
     * Unlike getUnitInternationalStr, this separates US and UK ounces; an unknown setting falls
     * back to the UK label.
     */
    fun getUnitStr(activity: Activity): String? {
        val volumeUnit: Int = PrefsUtil.getInstance(MyAplication.context).getIntVolumeUnit()
        val unit: String?
        when (volumeUnit) {
            PrefsUtil.ML -> unit = activity.getString(R.string.ml_loc)
            PrefsUtil.UK_OUNCE -> unit = activity.getString(R.string.oz_uk_loc)
            PrefsUtil.US_OUNCE -> unit = activity.getString(R.string.oz_us_loc)
            else -> unit = activity.getString(R.string.oz_uk_loc)
        }
        return unit;
    }

    /**
     * Returns plain untranslated unit codes, or an empty string when context is null; both ounce
     * kinds give oz.
     */
    fun getStanardUnitStr(context: Context?): String? {
        val unit: String?
        if (context != null) {
            val volumeUnit: Int = PrefsUtil.getInstance(context).getIntVolumeUnit()
            unit = when (volumeUnit) {
                PrefsUtil.ML -> "ml"
                else -> "oz"
            }
        } else {
            unit = ""
        }
        return unit;
    }

    /**
     * Entries come in the order ML, US ounce, UK ounce; setChangeUnit maps each entry's type back
     * to the stored setting.
     */
    fun getUnitListStr(context: Context?): MutableList<TargetSetBean> {
        return mutableListOf(
            TargetSetBean(
                context?.getString(R.string.ml) + "(" + context?.getString(
                    R.string.ml_loc
                ) + ")",
                TargetActionType.ML,
                context?.getString(R.string.ml).toString()
            ),
            TargetSetBean(
                context?.getString(R.string.oz_loc) + "(" + context?.getString(
                    R.string.oz_us_loc
                ) + ")",
                TargetActionType.US_OZ,
                context?.getString(R.string.oz_loc).toString()
            ),
            TargetSetBean(
                context?.getString(R.string.oz_loc) + "(" + context?.getString(
                    R.string.oz_uk_loc
                ) + ")",
                TargetActionType.UK_OZ,
                context?.getString(
                    R.string.oz_loc
                ).toString()
            )
        )
    }

    /**
     * A null choice leaves the setting unchanged, and any type other than the three units stores
     * ML.
     */
    fun setChangeUnit(context: Context?, data: TargetSetBean?) {
        if (data != null) {
            when (data.type) {
                TargetActionType.ML -> {
                    PrefsUtil.getInstance(context).setIntVolumeUnit(PrefsUtil.ML)
                }

                TargetActionType.US_OZ -> {
                    PrefsUtil.getInstance(context).setIntVolumeUnit(PrefsUtil.US_OUNCE)
                }

                TargetActionType.UK_OZ -> {
                    PrefsUtil.getInstance(context).setIntVolumeUnit(PrefsUtil.UK_OUNCE)
                }

                else -> {
                    PrefsUtil.getInstance(context).setIntVolumeUnit(PrefsUtil.ML)
                }
            }
        }
    }


    /**
     * Converts ml using ml-to-fluid-ounce factors, so 500 ml becomes about 16.907 US oz or 17.598
     * UK oz. Unknown settings return the ml value unchanged.
     */
    fun getUnitValue(value: Int): Float {
        val unit: Float
        when (PrefsUtil.getInstance(MyAplication.context).intVolumeUnit) {
            PrefsUtil.ML -> unit = value.toFloat()
            PrefsUtil.US_OUNCE -> unit = value.toFloat() * 0.033814f
            PrefsUtil.UK_OUNCE -> unit = value.toFloat() * 0.035195f
            else -> unit = value.toFloat()
        }
        return unit;
    }

    //格式化对应值
    fun formatUnitValue(intake: Float): String {
        // ml values are formatted with getZero and ounce values with getOne; unknown settings are
        // treated like ml.
        val unitValue: String
        when (PrefsUtil.getInstance(MyAplication.context).intVolumeUnit) {
            PrefsUtil.ML -> unitValue = DecimalFormatUtils.getZero(intake.toDouble())!!
            PrefsUtil.US_OUNCE -> unitValue = DecimalFormatUtils.getOne(intake.toDouble())!!
            PrefsUtil.UK_OUNCE -> unitValue = DecimalFormatUtils.getOne(intake.toDouble())!!
            else -> unitValue = DecimalFormatUtils.getZero(intake.toDouble())!!
        }
        return unitValue
    }

    //剂量带单位
    fun formatVolumeValueWithUnit(intake: Float): String? {
        // Both ounce kinds get the same oz suffix. In ml mode, amounts of 10000 or more are
        // divided by 1000 and shown with L, and smaller ones with ml.
        val valueStr: String?
        when (PrefsUtil.getInstance(MyAplication.context).intVolumeUnit) {
            PrefsUtil.US_OUNCE -> valueStr =
                DecimalFormatUtils.getOne((intake).toDouble()) + "oz"

            PrefsUtil.UK_OUNCE -> valueStr =
                DecimalFormatUtils.getOne((intake).toDouble()) + "oz"

            else -> if (intake >= 10000) {
                valueStr =
                    DecimalFormatUtils.getOne((intake / 1000f).toDouble()) + "L"
            } else {
                valueStr =
                    DecimalFormatUtils.getZero(intake.toDouble()) + "ml"
            }
        }
        return valueStr
    }

    //剂量、单位 类型
    fun formatVolumeValue(intake: Float): List<String> {
        // Follows the same rules as formatVolumeValueWithUnit, but returns the number and the unit
        // as two separate list entries so they can be shown apart.
        val valueStr: List<String>
        when (PrefsUtil.getInstance(MyAplication.context).intVolumeUnit) {
            PrefsUtil.US_OUNCE -> valueStr = listOf(
                DecimalFormatUtils.getOne((intake).toDouble()),
                "oz"
            )

            PrefsUtil.UK_OUNCE -> valueStr = listOf(
                DecimalFormatUtils.getOne((intake).toDouble()),
                "oz"
            )

            else -> if (intake >= 10000) {
                valueStr = listOf(
                    DecimalFormatUtils.getOne((intake / 1000).toDouble()),
                    "L"
                )
            } else {
                valueStr = listOf(
                    DecimalFormatUtils.getZero(intake.toDouble()),
                    "ml"
                )
            }
        }
        return valueStr
    }

    //统一转成ml单位
    fun getValueOfMl(valueOfUi: Float): Int {
        // Reverses getUnitValue, and toInt truncates: 16.9 US oz gives about 499.8, which returns
        // 499 ml.
        var value: Float
        when (PrefsUtil.getInstance(MyAplication.context).intVolumeUnit) {
            PrefsUtil.ML -> value = valueOfUi
            PrefsUtil.US_OUNCE -> value = valueOfUi / 0.033814f
            PrefsUtil.UK_OUNCE -> value = valueOfUi / 0.035195f
            else -> value = valueOfUi
        }
        return value.toInt();
    }
}
