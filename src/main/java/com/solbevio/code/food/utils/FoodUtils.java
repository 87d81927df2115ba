/*
 * Static helpers for food records. They pick a network or local image loader, fold a new
 * FoodEntity into a matching one already in a list, and choose a meal type from the current hour.
 * The methods share no state and may be called in any order.
 */
package com.solbevio.code.food.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.solbevio.code.util.CornerTransform;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.FoodEntity;

import java.util.Date;
import java.util.List;

public class FoodUtils {
    /**
     * 加载显示食物图片
     * @param ctx  上下文
     * @param imageView 食物图片imageView控件
     * @param imageUrl 图片路径，以"http"开头的按网络图片加载，否则按本地图片加载
     * @param defaultImgId 默认图片的Resource id
     */
    public static void loadAndShowFoodImg(Context ctx, ImageView imageView, String imageUrl, int defaultImgId) {
        if(ctx == null || imageView == null) {
            return;
        }
        // Only a non-empty string starting with http goes to the network loader. Anything else,
        // including null or empty, goes to the local loader with the same default image id and
        // corner transform.
        if (!TextUtils.isEmpty(imageUrl)
                && imageUrl.startsWith("http")) {
            ImageLoad.setFullUrlImager(ctx, imageView, imageUrl, new CornerTransform(ctx, 8), defaultImgId);
        } else {
            ImageLoad.setLocalImage(ctx, imageView, imageUrl, defaultImgId, new CornerTransform(ctx, 8));
        }
    }

    /**
     * 将FoodEntity添加到list中，如果list中的某一项FoodEntity符合相应的条件，则把两个FoodEntity合并
     * @param foodEntity
     * @param foodEntityList
     * @return 返回合并的状态，true表示成功和并，false表示没有发生合并
     */
    public static boolean mergeFoodToList(FoodEntity foodEntity, List<FoodEntity> foodEntityList) {
        // A null food, null list or empty list returns false without touching the list, so the
        // caller must add the food itself.
        if(foodEntity == null || foodEntityList == null || foodEntityList.isEmpty()) {
            return false;
        }

        // The first matching entry absorbs the new food and the loop stops, so later duplicates
        // are left alone. Two null names or dates count as equal under TextUtils.equals, and a
        // fraction on either side blocks merging.
        for (FoodEntity oldEntity : foodEntityList) {
            //同来源，同项目ID，同名字的食物才能合并
            //同记录时间时才能合并
            //同膳食类型，同单位
            //同用户，同角色
            //两者都没有fraction数据
            if (oldEntity.getSource() == foodEntity.getSource()
                    && oldEntity.getSourceFoodId() == foodEntity.getSourceFoodId()
                    && TextUtils.equals(oldEntity.getName(), foodEntity.getName())
                    && TextUtils.equals(oldEntity.getDate(), foodEntity.getDate())
                    && TextUtils.equals(oldEntity.getFtype(), foodEntity.getFtype())
                    && TextUtils.equals(oldEntity.getUnit(), foodEntity.getUnit())
                    && oldEntity.getAccountId() == foodEntity.getAccountId()
                    && oldEntity.getRoleId() == foodEntity.getRoleId()
                    && TextUtils.isEmpty(oldEntity.getFraction()) && TextUtils.isEmpty(foodEntity.getFraction())) {
                //合并食物营养成分数据，返回true
                oldEntity.merge(foodEntity);
                // The list keeps its size: only oldEntity changes, and foodEntity is not added.
                return true;
            }
        }

        return false;
    }

    /**
     * 获取当前时间的膳食类型，不包括零食
     * @return 膳食类型
     */
    public static String getCurrentTimeMealType() {
        int hourOfDay = TimeUtil.getHours(new Date());
        String mealType;
        // Hours 5 to 10 give breakfast and 11 to 15 give lunch. Hour 16 and later, and 0 to 4, all
        // fall to dinner, so 3 a.m. counts as dinner, and a snack is never returned.
        if (hourOfDay >= 5 && hourOfDay < 11) {
            mealType = "breakfast";
        } else if (hourOfDay >= 11 && hourOfDay < 16) {
            mealType = "lunch";
        }  else {
            mealType = "dinner";
        }
        return mealType;
    }
}
