/*
 * Classifies a body shape from two measurements and maps the resulting type to display resources.
 * getBodyShapeType buckets RA against three arm thresholds into a row and LA against two abdomen
 * thresholds into a column, then reads the type from a 4x4 matrix. The getters use that type as an
 * index into four parallel eleven-entry arrays of names, suggestions, colors and face icons. For
 * -1 or any out-of-range type they fall back: "--" for the name, "" for the suggestion, and entry
 * 0 for color and face.
 */
package com.solbevio.code.util;

import android.content.Context;

import com.solbevio.code.R;

public class BodyShapeUtils {

    // 行：RA所在范围，列：LA所在范围，值：体型类型
    private static int[][] SHAPEMATRIX = new int[4][4];

    static {
        {
            // Every value lies in 0..10, so each is a valid index into the eleven-entry arrays
            // below.
            SHAPEMATRIX[0][0] = 9;
            SHAPEMATRIX[0][1] = 6;
            SHAPEMATRIX[0][2] = 3;
            SHAPEMATRIX[0][3] = 0;
            SHAPEMATRIX[1][0] = 10;
            SHAPEMATRIX[1][1] = 7;
            SHAPEMATRIX[1][2] = 3;
            SHAPEMATRIX[1][3] = 0;
            SHAPEMATRIX[2][0] = 10;
            SHAPEMATRIX[2][1] = 4;
            SHAPEMATRIX[2][2] = 4;
            SHAPEMATRIX[2][3] = 1;
            SHAPEMATRIX[3][0] = 8;
            SHAPEMATRIX[3][1] = 8;
            SHAPEMATRIX[3][2] = 5;
            SHAPEMATRIX[3][3] = 2;
        }
}


    /**
     * Index i here and in the three arrays below describes the same type i, so entries must be
     * added or moved in all four together.
     */
    private static int[] BODY_SHAPE_TYPE_NAMES = new int[]{
            R.string.bodysize_1,
            R.string.bodysize_2,
            R.string.bodysize_11,
            R.string.bodysize_3,
            R.string.bodysize_4,
            R.string.bodysize_5,
            R.string.bodysize_6,
            R.string.bodysize_7,
            R.string.bodysize_10,
            R.string.bodysize_8,
            R.string.bodysize_9,
    };

    private static int[] BODY_SHAPE_TYPE_SUGGESTIONS = new int[]{
            R.string.bodysize_1_desc,
            R.string.bodysize_2_desc,
            R.string.bodysize_11_desc,
            R.string.bodysize_3_desc,
            R.string.bodysize_4_desc,
            R.string.bodysize_5_desc,
            R.string.bodysize_6_desc,
            R.string.bodysize_7_desc,
            R.string.bodysize_10_desc,
            R.string.bodysize_8_desc,
            R.string.bodysize_9_desc,
    };

    private static int[] BODY_SHAPE_TYPE_COLORS = new int[]{
            R.color.body_shape_1,
            R.color.body_shape_2,
            R.color.body_shape_3,
            R.color.body_shape_4,
            R.color.body_shape_5,
            R.color.body_shape_6,
            R.color.body_shape_7,
            R.color.body_shape_8,
            R.color.body_shape_9,
            R.color.body_shape_10,
            R.color.body_shape_11,
    };

    private static int[] BODY_SHAPE_TYPE_FACES = new int[]{
            R.mipmap.index_icon_3,
            R.mipmap.index_icon_5,
            R.mipmap.index_icon_8,
            R.mipmap.index_icon_3,
            R.mipmap.index_icon_3,
            R.mipmap.index_icon_6,
            R.mipmap.index_icon_3,
            R.mipmap.index_icon_3,
            R.mipmap.index_icon_5,
            R.mipmap.index_icon_2,
            R.mipmap.index_icon_2,
    };

    public static int getBodyShapeType(float RA, float LA, float[] abdomenStaValue,float[] armStaValue) {
        // Non-positive measurements or short threshold arrays give -1, which every getter treats
        // as out of range.
        if (RA <= 0 || LA <= 0 || abdomenStaValue == null || abdomenStaValue.length < 2 || armStaValue == null || armStaValue.length < 3) {
            return -1;
        }
        // 获取RA对应的范围
        int row = -1;

        // With ascending thresholds, e.g. arm values [20, 25, 30], RA 27 falls in row 2; RA at or
        // above the last threshold is row 3.
        if (RA < armStaValue[0]) {
            row = 0;
        } else if (RA >= armStaValue[0] && RA < armStaValue[1]) {
            row = 1;
        } else if (RA >= armStaValue[1] && RA < armStaValue[2]) {
            row = 2;

        } else {
            row = 3;
        }


        // 获取LA对应的范围
        int col = -1;
        if (LA < abdomenStaValue[0]) {
            col = 0;
        } else if (LA >= abdomenStaValue[0] && LA < abdomenStaValue[1]) {
            // The middle abdomen band is split at its midpoint, making four columns from two
            // thresholds: with [80, 90] the center is 85, so LA 84 is column 1 and LA 86 is column
            // 2.
            float center = (abdomenStaValue[0] + abdomenStaValue[1]) / 2.0f;
            col = (LA < center) ? 1 : 2;
        } else {
            col = 3;
        }
        // Continuing the examples, row 2 and column 1 give type 4.
        int type = SHAPEMATRIX[row][col];


        return type;
    }

    public static String getBodyShapeTypeName(Context context, int type) {
        if (type < 0 || type >= BODY_SHAPE_TYPE_NAMES.length) {
            return "--";
        }
        return context.getString(BODY_SHAPE_TYPE_NAMES[type]);
    }

    public static int getBodyShapeColor(Context context, int type) {
        if (type < 0 || type >= BODY_SHAPE_TYPE_COLORS.length) {
            // Unknown types fall back to the first color instead of throwing.
            return context.getColor(BODY_SHAPE_TYPE_COLORS[0]);
        }
        return context.getColor(BODY_SHAPE_TYPE_COLORS[type]);
    }

    public static int getBodyShapeFace(int type) {
        if (type < 0 || type >= BODY_SHAPE_TYPE_FACES.length) {
            return BODY_SHAPE_TYPE_FACES[0];
        }
        return BODY_SHAPE_TYPE_FACES[type];
    }

    public static String getBodyShapeSuggestion(Context context, int type) {
        if (type < 0 || type >= BODY_SHAPE_TYPE_SUGGESTIONS.length) {
            return "";
        }
        return context.getString(BODY_SHAPE_TYPE_SUGGESTIONS[type]);
    }
}
