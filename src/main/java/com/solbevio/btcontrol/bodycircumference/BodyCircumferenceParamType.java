/*
 * Defines the fifteen body sites whose circumference is recorded and turns each one into display
 * text or an icon. There are five static lookups. Four take a Context and a constant and return a
 * string: the plain label and three variants read from resources with the _change, _add and
 * _update suffixes. The fifth returns a mipmap resource id. Each lookup is a switch over every
 * constant, with a fallback value returned for null input or for a constant that has no case.
 */
package com.solbevio.btcontrol.bodycircumference;

import android.content.Context;

import com.solbevio.btcontrol.R;

/**
 * Declaration order fixes what values() and ordinal() return, so inserting or reordering constants
 * changes both for any caller that relies on them.
 */
public enum BodyCircumferenceParamType {
    Neck,
    Shoulder,
    Chest,
    Waist,
    LeftUpArm,
    RightUpArm,
    LeftDownArm,
    RightDownArm,
    UpAbdomen,
    DownAbdomen,
    LeftThigh,
    RightThigh,
    LeftCalf,
    RightCalf,
    Buttocks;

    /**
     * Returns the localized plain label for a body site by looking up a string resource through
     * the given Context; for example, Waist yields the text of R.string.waist.
     */
    public static String getName(Context context, BodyCircumferenceParamType type) {
        // A missing Context or type yields the placeholder "--" instead of throwing, so a list row
        // can still render before its data is set.
        if (type == null || context == null) return "--";
        switch (type) {
            case Neck:
                return context.getString(R.string.neck);
            case Shoulder:
                return context.getString(R.string.shoulder);
            case Chest:
                return context.getString(R.string.chest);
            case Waist:
                return context.getString(R.string.waist);
            case LeftThigh:
                return context.getString(R.string.leftThigh);
            case RightThigh:
                return context.getString(R.string.rightThigh);
            case LeftCalf:
                return context.getString(R.string.leftCalf);
            case RightCalf:
                return context.getString(R.string.rightCalf);
            case Buttocks:
                return context.getString(R.string.buttocks);
            case LeftUpArm:
                return context.getString(R.string.left_up_arm);
            case LeftDownArm:
                return context.getString(R.string.left_down_arm);
            case RightUpArm:
                return context.getString(R.string.right_up_arm);
            case RightDownArm:
                return context.getString(R.string.right_down_arm);

            case UpAbdomen:
                return context.getString(R.string.up_abdomen);

            case DownAbdomen:
                return context.getString(R.string.down_abdomen);
            // All fifteen constants have a case above, so this branch is only reached when a new
            // constant is added without a matching case; that constant would then show as "--".
            default:
                break;
        }


        return "--";
    }

    /**
     * Same mapping as getName but reads the _change resource for each site, e.g. Neck resolves
     * R.string.neck_change.
     */
    public static String getChangeName(Context context, BodyCircumferenceParamType type) {
        // Same null guard and "--" placeholder as getName, so all label lookups fail the same way.
        if (type == null || context == null) return "--";
        switch (type) {
            case Neck:
                return context.getString(R.string.neck_change);
            case Shoulder:
                return context.getString(R.string.shoulder_change);
            case Chest:
                return context.getString(R.string.chest_change);
            case Waist:
                return context.getString(R.string.waist_change);
            case LeftThigh:
                return context.getString(R.string.leftThigh_change);
            case RightThigh:
                return context.getString(R.string.rightThigh_change);
            case LeftCalf:
                return context.getString(R.string.leftCalf_change);
            case RightCalf:
                return context.getString(R.string.rightCalf_change);
            case Buttocks:
                return context.getString(R.string.buttocks_change);
            case LeftUpArm:
                return context.getString(R.string.left_up_arm_change);
            case LeftDownArm:
                return context.getString(R.string.left_down_arm_change);
            case RightUpArm:
                return context.getString(R.string.right_up_arm_change);
            case RightDownArm:
                return context.getString(R.string.right_down_arm_change);
            case UpAbdomen:
                return context.getString(R.string.up_abdomen_change);
            case DownAbdomen:
                return context.getString(R.string.down_abdomen_change);
            default:
                break;
        }
        // Reached only for a constant without a case, since null was handled at the top.
        return "--";
    }

    /**
     * Reads the _add resource for each site, e.g. Chest resolves R.string.chest_add; the fallbacks
     * match the other label lookups.
     */
    public static String getAddName(Context context, BodyCircumferenceParamType type) {
        if (type == null || context == null) return "--";
        switch (type) {
            case Neck:
                return context.getString(R.string.neck_add);
            case Shoulder:
                return context.getString(R.string.shoulder_add);
            case Chest:
                return context.getString(R.string.chest_add);
            case Waist:
                return context.getString(R.string.waist_add);
            case LeftThigh:
                return context.getString(R.string.leftThigh_add);
            case RightThigh:
                return context.getString(R.string.rightThigh_add);
            case LeftCalf:
                return context.getString(R.string.leftCalf_add);
            case RightCalf:
                return context.getString(R.string.rightCalf_add);
            case Buttocks:
                return context.getString(R.string.buttocks_add);
            case LeftUpArm:
                return context.getString(R.string.left_up_arm_add);
            case LeftDownArm:
                return context.getString(R.string.left_down_arm_add);
            case RightUpArm:
                return context.getString(R.string.right_up_arm_add);
            case RightDownArm:
                return context.getString(R.string.right_down_arm_add);
            case UpAbdomen:
                return context.getString(R.string.up_abdomen_add);
            case DownAbdomen:
                return context.getString(R.string.down_abdomen_add);
            default:
                break;
        }
        return "--";
    }

    /**
     * Reads the _update resource for the first nine sites, but the six arm and abdomen sites
     * return literal text written here.
     */
    public static String getEditName(Context context, BodyCircumferenceParamType type) {
        if (type == null || context == null) return "--";
        switch (type) {
            case Neck:
                return context.getString(R.string.neck_update);
            case Shoulder:
                return context.getString(R.string.shoulder_update);
            case Chest:
                return context.getString(R.string.chest_update);
            case Waist:
                return context.getString(R.string.waist_update);
            case LeftThigh:
                return context.getString(R.string.leftThigh_update);
            case RightThigh:
                return context.getString(R.string.rightThigh_update);
            case LeftCalf:
                return context.getString(R.string.leftCalf_update);
            case RightCalf:
                return context.getString(R.string.rightCalf_update);
            case Buttocks:
                return context.getString(R.string.buttocks_update);
            // These six cases skip the resource lookup, so their text does not come from the
            // string resource files and must be edited in this method.
            case LeftUpArm:
                return "修改上臂围(左)";
            case LeftDownArm:
                return "修改下臂围(左)";
            case RightUpArm:
                return "修改上臂围(右)";
            case RightDownArm:
                return "修改下臂围(右)";
            case UpAbdomen:
                return "修改上腹围";
            case DownAbdomen:
                return "修改下腹围";
            default:
                break;
        }
        return "--";
    }

    /**
     * Returns a mipmap id rather than a string; the Context is only checked for null and is not
     * otherwise used to find the icon.
     */
    public static int getIcon(Context context, BodyCircumferenceParamType type) {
        // Unlike the string lookups, there is no placeholder here: null input falls back to the
        // neck icon, so the caller always gets a valid drawable id.
        if (type == null || context == null) return R.mipmap.neck_icon;
        switch (type) {
            case Neck:
                return R.mipmap.neck_icon;
            case Shoulder:
                return R.mipmap.shoulder_icon;
            case Chest:
                return R.mipmap.chest_icon;
            case Waist:
                return R.mipmap.waist_icon;
            case LeftThigh:
                return R.mipmap.leftthigh_icon;
            case RightThigh:
                return R.mipmap.rightthigh_icon;
            case LeftCalf:
                return R.mipmap.leftcalf_icon;
            case RightCalf:
                return R.mipmap.rightcalf_icon;
            case Buttocks:
                return R.mipmap.buttocks_icon;
            case LeftUpArm:
                return R.mipmap.left_up_arm_icon;
            case LeftDownArm:
                return R.mipmap.left_down_arm_icon;
            case RightUpArm:
                return R.mipmap.right_up_arm_icon;
            case RightDownArm:
                return R.mipmap.right_down_arm_icon;
            case UpAbdomen:
                return R.mipmap.up_abdomen_icon;
            case DownAbdomen:
                return R.mipmap.down_abdomen_icon;
            default:
                break;
        }
        // Same neck-icon fallback for a constant without a case, so a newly added site without an
        // icon mapping would show the neck image.
        return R.mipmap.neck_icon;
    }

}
