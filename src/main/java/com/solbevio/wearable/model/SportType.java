/*
 * Enumerates sport kinds and maps each one to a drawable icon, a localized name and an ARGB
 * display color, and converts an int index back to a constant. getType depends on declaration
 * order because it indexes values() by ordinal, so adding or reordering constants changes which
 * int yields which sport. Every lookup ends in a default branch, so OTHER, and any constant added
 * later without a case, gets the fallback icon, name and color.
 */
package com.solbevio.wearable.model;

import android.content.Context;

import com.solbevio.wearable.R;

public enum SportType {
    WALKING,// 步行
    RUNNING,// 跑步
    SWIMMING,// 游泳
    CYCLING,// 骑车
    YOGA,// 瑜伽
    MOUNTAIN_CLIMBING,// 登山
    BASKETBALL,// 篮球
    FOOTBALL,// 足球
    BADMINTON,// 羽毛球
    TENNIS,// 网球
    ROPE,// 跳绳
    TREADMILL,// 跑步机
    ELLIPTICAL_MACHINE,// 椭圆机
    TABLE_TENNIS,// 乒乓球
    OTHER;

    /**
     * Static so that a null type can be passed. Null gets the same icon as WALKING, while OTHER
     * reaches the default branch and gets sport_title_icon.
     */
    public static int getTypeIcon(SportType type) {
        if (type == null) {
            return R.mipmap.sport_icon2;
        }
        switch (type) {
            case WALKING:
                return R.mipmap.sport_icon2;
            case RUNNING:
                return R.mipmap.sport_icon1;
            case SWIMMING:
                return R.mipmap.sport_icon3;
            case CYCLING:
                return R.mipmap.sport_icon4;
            case YOGA:
                return R.mipmap.sport_icon5;
            case MOUNTAIN_CLIMBING:
                return R.mipmap.sport_icon6;
            case BASKETBALL:
                return R.mipmap.sport_icon7;
            case FOOTBALL:
                return R.mipmap.sport_icon8;
            case BADMINTON:
                return R.mipmap.sport_icon9;
            case TENNIS:
                return R.mipmap.sport_icon10;
            case ROPE:
                return R.mipmap.sport_icon11;
            case TREADMILL:
                return R.mipmap.sport_icon12;
            case ELLIPTICAL_MACHINE:
                return R.mipmap.sport_icon13;
            case TABLE_TENNIS:
                return R.mipmap.sport_icon14;
            default:
                return R.mipmap.sport_title_icon;
        }
    }

    /**
     * Reverse of ordinal(): for example, getType(1) returns RUNNING and getType(14) returns OTHER.
     * Any index below 0 or at or beyond values().length, such as -1 or 15, falls back to WALKING
     * instead of throwing.
     */
    public static SportType getType(int i) {
        // values() returns a fresh array on each call, so a valid lookup allocates twice.
        if (i >= 0 && i < SportType.values().length) {
            return SportType.values()[i];
        }
        return WALKING;
    }

    /**
     * A null context yields an empty string instead of a NullPointerException. Otherwise each
     * constant maps to its own string resource, and OTHER uses the shared other string through the
     * default branch.
     */
    public String getName(Context context) {
        if (context == null) {
            return "";
        }
        switch (this) {
            case WALKING:
                return context.getString(R.string.sport_walk);
            case RUNNING:
                return context.getString(R.string.sport_run);
            case SWIMMING:
                return context.getString(R.string.sport_swim);
            case CYCLING:
                return context.getString(R.string.sport_cycl);
            case YOGA:
                return context.getString(R.string.sport_yoga);
            case MOUNTAIN_CLIMBING:
                return context.getString(R.string.sport_mountaineer);
            case BASKETBALL:
                return context.getString(R.string.sport_basketball);
            case FOOTBALL:
                return context.getString(R.string.sport_football);
            case BADMINTON:
                return context.getString(R.string.sport_badminton);
            case TENNIS:
                return context.getString(R.string.sport_tennisball);
            case ROPE:
                return context.getString(R.string.sport_rope);
            case TREADMILL:
                return context.getString(R.string.sport_run_machine);
            case ELLIPTICAL_MACHINE:
                return context.getString(R.string.sport_elliptical_machine);
            case TABLE_TENNIS:
                return context.getString(R.string.sport_table_tennis);
            default:
                return context.getString(R.string.other);
        }
    }

    /**
     * The colors are ARGB ints with alpha 0xFF, so all of them are fully opaque. RUNNING has no
     * case of its own and falls to the default, sharing 0xFF7491FF with OTHER.
     */
    public int getColor() {
        switch (this) {
            case WALKING:
                return 0xFF48D997;
            case SWIMMING:
                return 0xFF46D9E2;
            case CYCLING:
                return 0xFFF9905B;
            case YOGA:
                return 0xFFED7697;
            case MOUNTAIN_CLIMBING:
                return 0xFFB483EE;
            case BASKETBALL:
                return 0xFF51CCB3;
            case FOOTBALL:
                return 0xFF63C561;
            case BADMINTON:
                return 0xFFB29AF1;
            case TENNIS:
                return 0xFFEFC15A;
            case ROPE:
                return 0xFF73B6F7;
            case TREADMILL:
                return 0xFFFF7474;
            case ELLIPTICAL_MACHINE:
                return 0xFFFFA074;
            case TABLE_TENNIS:
                return 0xFF66B6ED;
            default:
                return 0xFF7491FF;
        }
    }
}
