/*
 * Helpers for third-party food entries: they decode the stored units JSON into SharedFoodUnit
 * objects, pick a unit by name, convert a quantity between units, and turn a shared entry plus a
 * unit into a FoodEntity. convertUnitJsonToList must run first, since the other methods read the
 * unit list and multiplierFloat it fills. Without it multiplierFloat stays 0, which makes
 * conversions return 0 and scales every nutrient to 0.
 */
package com.solbevio.code.food.utils;

import android.text.TextUtils;

import com.solbevio.code.food.bean.SharedFoodEntity;
import com.solbevio.code.food.bean.SharedFoodUnit;
import com.solbevio.code.util.LogUtil;
import com.solbevio.mode.FoodEntity;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.List;

public class SharedFoodUtils {
    private static final String TAG  = "SharedFoodUtils";

    /**
     * 在传入的单位列表中，查询匹配的单位
     * @param matchUnitList
     * @param foodEntity
     * @return
     */
    public static SharedFoodUnit getMatchedUnit(List<String> matchUnitList, SharedFoodEntity foodEntity) {
        if(foodEntity == null) {
            return null;
        }

        // Returns null when either list is missing or empty, so callers can't tell that case from
        // finding no match.
        if(matchUnitList == null || matchUnitList.isEmpty() || foodEntity.getUnitList() == null || foodEntity.getUnitList().isEmpty()) {
            return null;
        }

        // Walks the food's own unit order, not matchUnitList's: with units [bottle, g] and
        // matchUnitList [g, bottle], bottle is returned. Matching is exact string equality through
        // contains.
        for(SharedFoodUnit sharedFoodUnit : foodEntity.getUnitList()) {
            if(matchUnitList.contains(sharedFoodUnit.getUnit())) {
                return sharedFoodUnit;
            }
        }

        return null;
    }

    /**
     * 生成对应的食物数据
     * @param oFoodEntity
     * @param foodUnit 单位信息
     * @param roleId
     * @param accountId
     * @param dateStr
     * @param ftype 膳食类型
     * @param fraction
     * @return
     */
    public static FoodEntity genFoodEntity(SharedFoodEntity oFoodEntity, SharedFoodUnit foodUnit, long roleId, long accountId, String dateStr, String ftype, String fraction) {
        // A null entry or unit yields null rather than a zero-filled FoodEntity.
        if(oFoodEntity == null || foodUnit == null) {
            return null;
        }

        // The unit's value becomes the recorded quantity, while multiplierFloat scales every
        // nutrient, so calory 100 with multiplier 1.5 gives 150.
        float value = foodUnit.getValue();
        String unit = foodUnit.getUnit();
        float multiplier = foodUnit.getMultiplierFloat();
        // Fields not taken from the shared entry are passed as literals, and the final argument
        // carries the shared entry's id.
        return new FoodEntity(
                0, 0, accountId,  roleId,
                oFoodEntity.getName(),
                value,
                unit,
                oFoodEntity.getCalory() * multiplier,
                oFoodEntity.getCarbohydrate() * multiplier,
                oFoodEntity.getFat() * multiplier,
                oFoodEntity.getProtein() * multiplier,
                0,
                dateStr,
                ftype,
                fraction,
                oFoodEntity.getImageUrl(),
                0,
                oFoodEntity.getDietaryFiber() * multiplier,
                oFoodEntity.getAddedSugar() * multiplier,
                oFoodEntity.getSugarAlcohol() * multiplier,
                oFoodEntity.getSaturatedFat() * multiplier,
                oFoodEntity.getTransFat() * multiplier,
                oFoodEntity.getPolyunsaturatedFat() * multiplier,
                oFoodEntity.getMonounsaturatedFat() * multiplier,
                oFoodEntity.getCholesterol() * multiplier,
                oFoodEntity.getSodium() * multiplier,
                oFoodEntity.getPotassium() * multiplier,
                oFoodEntity.getIron() * multiplier,
                oFoodEntity.getCalcium() * multiplier,
                oFoodEntity.getVitaminA() * multiplier,
                oFoodEntity.getVitaminC() * multiplier,
                oFoodEntity.getVitaminD() * multiplier,
                oFoodEntity.getNiacin() * multiplier,
                null, 2, oFoodEntity.getId()
        );
    }


    /**
     * 单位换算
     * @param srcUnit 源单位，即转换前的单位
     * @param destUnit 目标单位,即转换之后的单位
     * @param srcUnitQuantity 转换前对应的份量
     * @return 转换成目标单位之后，对应的份量多少
     */
    public static float calQuantityAfterUnitConvert(SharedFoodUnit srcUnit, SharedFoodUnit destUnit, float srcUnitQuantity) {

        // With either unit missing, the quantity passes through unchanged, so 3 stays 3.
        if(srcUnit == null || destUnit == null) {
            return srcUnitQuantity;
        }

        // A zero or negative destination multiplier or source value would divide by zero or give a
        // negative amount, so 0 is returned instead; this also catches multipliers left at 0 by a
        // failed parse.
        if(!(destUnit.getMultiplierFloat() > 0 && srcUnit.getValue() > 0)) {
            return  0;
        }
        //换算，例如从 1个蛋(64g)单位换到1pcs(50g)单位
        //源单位数据为srcUnit的value(val1)和multiplier(mul1)，目标单位数据为destUnit的value(val2)和multiplier(mul2)
        //转换后的份量 == pre/val1*mul1/mul2*val2
        float convertQuantity = srcUnitQuantity / srcUnit.getValue() * srcUnit.getMultiplierFloat() / destUnit.getMultiplierFloat() * destUnit.getValue();
        // Example: quantity 2 in a unit with value 1 and multiplier 0.64, converted to a unit with
        // value 1 and multiplier 0.5, gives 2 / 1 * 0.64 / 0.5 * 1 = 2.56.
        return convertQuantity;
    }


    /**
     * 将数据库中json保存的units字段转成List
     * @param foodEntity
     * @param gson
     */
    public static void convertUnitJsonToList(SharedFoodEntity foodEntity, Gson gson) {
        try {
            // A null entity or an empty units string leaves the entity untouched, including any
            // unit list already set.
            if (foodEntity != null && !TextUtils.isEmpty(foodEntity.getUnits())) {
                //数据库中存储的units部分为json数组字符串，转换为list
                if(gson == null) {
                    gson = new Gson();
                }
                List<SharedFoodUnit> sharedFoodUnitList = gson.fromJson(foodEntity.getUnits(), new TypeToken<List<SharedFoodUnit>>() {
                }.getType());

                // If fromJson throws, this line is skipped and the entity keeps its old list.
                // Otherwise the list is set before the loop, so the entity already holds these
                // objects while their multiplierFloat is filled.
                foodEntity.setUnitList(sharedFoodUnitList);
                //将倍数label转成float值
                if (sharedFoodUnitList != null && !sharedFoodUnitList.isEmpty()) {
                    for (SharedFoodUnit foodUnit : sharedFoodUnitList) {
                        try {
                            // Each unit is parsed on its own, so a bad or null multiplier string
                            // leaves only that unit's multiplierFloat at 0.
                            foodUnit.setMultiplierFloat(Float.parseFloat(foodUnit.getMultiplier()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.i(TAG, e.toString());
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed; callers get no signal that parsing failed.
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }
    }
}
