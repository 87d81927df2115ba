/*
 * Defines eight fasting stages by elapsed fasting hours. For each stage it returns string
 * resources (name, description, name with time stamp), unchecked and checked mipmap icons, and a
 * start hour and length. Every lookup is a switch over the constant, so stage LvN maps to
 * resources numbered N-1, and adding a stage means extending each switch. The start and duration
 * values chain, so each stage ends where the next one begins.
 */
package com.solbevio.code.intermittentfasting;

import com.solbevio.code.R;

public enum IntermittentFastingBodyStage {
    Lv1,    // 0~2小时
    Lv2,    // 2~5小时
    Lv3,    // 5~8小时
    Lv4,    // 8~10小时
    Lv5,    // 10~12小时
    Lv6,    // 12~18小时
    Lv7,    // 18~24小时
    /**
     * The open-ended last stage; its duration is 0 because it has no end hour.
     */
    Lv8,    // 大于24小时
    ;

    public int getNameResId() {
        switch (this) {
            case Lv1:
                return R.string.intermittent_fasting_body_state_label_0;
            case Lv2:
                return R.string.intermittent_fasting_body_state_label_1;
            case Lv3:
                return R.string.intermittent_fasting_body_state_label_2;
            case Lv4:
                return R.string.intermittent_fasting_body_state_label_3;
            case Lv5:
                return R.string.intermittent_fasting_body_state_label_4;
            case Lv6:
                return R.string.intermittent_fasting_body_state_label_5;
            case Lv7:
                return R.string.intermittent_fasting_body_state_label_6;
            case Lv8:
                return R.string.intermittent_fasting_body_state_label_7;
        }
        // Java requires a return after a switch statement over an enum even when every constant is
        // covered. This fallback reuses the Lv1 resource, as do the fallbacks in the other
        // lookups.
        return R.string.intermittent_fasting_body_state_label_0;
    }

    public int getDescResId() {
        switch (this) {
            case Lv1:
                return R.string.intermittent_fasting_body_state_0_desc;
            case Lv2:
                return R.string.intermittent_fasting_body_state_1_desc;
            case Lv3:
                return R.string.intermittent_fasting_body_state_2_desc;
            case Lv4:
                return R.string.intermittent_fasting_body_state_3_desc;
            case Lv5:
                return R.string.intermittent_fasting_body_state_4_desc;
            case Lv6:
                return R.string.intermittent_fasting_body_state_5_desc;
            case Lv7:
                return R.string.intermittent_fasting_body_state_6_desc;
            case Lv8:
                return R.string.intermittent_fasting_body_state_7_desc;
        }
        return R.string.intermittent_fasting_body_state_0_desc;
    }

    /**
     * A third string per stage, separate from the label and description resources.
     */
    public int getNameWithTimeStampResId() {
        switch (this) {
            case Lv1:
                return R.string.intermittent_fasting_body_state_0;
            case Lv2:
                return R.string.intermittent_fasting_body_state_1;
            case Lv3:
                return R.string.intermittent_fasting_body_state_2;
            case Lv4:
                return R.string.intermittent_fasting_body_state_3;
            case Lv5:
                return R.string.intermittent_fasting_body_state_4;
            case Lv6:
                return R.string.intermittent_fasting_body_state_5;
            case Lv7:
                return R.string.intermittent_fasting_body_state_6;
            case Lv8:
                return R.string.intermittent_fasting_body_state_7;
        }
        return R.string.intermittent_fasting_body_state_0;
    }


    /**
     * Pairs with getCheckedIconResId: the same stage index picks the _nor icon here and the _sel
     * icon there.
     */
    public int getUncheckedIconResId() {
        switch (this) {
            case Lv1:
                return R.mipmap.intermittent_fasting_body_state_stage_0_nor;
            case Lv2:
                return R.mipmap.intermittent_fasting_body_state_stage_1_nor;
            case Lv3:
                return R.mipmap.intermittent_fasting_body_state_stage_2_nor;
            case Lv4:
                return R.mipmap.intermittent_fasting_body_state_stage_3_nor;
            case Lv5:
                return R.mipmap.intermittent_fasting_body_state_stage_4_nor;
            case Lv6:
                return R.mipmap.intermittent_fasting_body_state_stage_5_nor;
            case Lv7:
                return R.mipmap.intermittent_fasting_body_state_stage_6_nor;
            case Lv8:
                return R.mipmap.intermittent_fasting_body_state_stage_7_nor;
        }
        return R.mipmap.intermittent_fasting_body_state_stage_0_nor;
    }

    public int getCheckedIconResId() {
        switch (this) {
            case Lv1:
                return R.mipmap.intermittent_fasting_body_state_stage_0_sel;
            case Lv2:
                return R.mipmap.intermittent_fasting_body_state_stage_1_sel;
            case Lv3:
                return R.mipmap.intermittent_fasting_body_state_stage_2_sel;
            case Lv4:
                return R.mipmap.intermittent_fasting_body_state_stage_3_sel;
            case Lv5:
                return R.mipmap.intermittent_fasting_body_state_stage_4_sel;
            case Lv6:
                return R.mipmap.intermittent_fasting_body_state_stage_5_sel;
            case Lv7:
                return R.mipmap.intermittent_fasting_body_state_stage_6_sel;
            case Lv8:
                return R.mipmap.intermittent_fasting_body_state_stage_7_sel;
        }
        return R.mipmap.intermittent_fasting_body_state_stage_0_sel;
    }

    /**
     * 阶段起始
     */
    public int getStageStart() {
        // The start hour of the stage, matching the ranges noted at the constants; for example,
        // Lv6 starts at 12.
        switch (this) {
            case Lv1:
                return 0;
            case Lv2:
                return 2;
            case Lv3:
                return 5;
            case Lv4:
                return 8;
            case Lv5:
                return 10;
            case Lv6:
                return 12;
            case Lv7:
                return 18;
            case Lv8:
                return 24;
        }
        return 0;
    }

    /**
     * 阶段时长
     */
    public int getStageDuration() {
        // Hours until the next stage, so getStageStart() + getStageDuration() equals the next
        // stage's start. For example, Lv3 gives 5 + 3 = 8, the start of Lv4, and Lv7 gives 18 + 6
        // = 24, the start of Lv8. The fallback of 2 matches Lv1.
        switch (this) {
            case Lv1:
                return 2;
            case Lv2:
                return 3;
            case Lv3:
                return 3;
            case Lv4:
                return 2;
            case Lv5:
                return 2;
            case Lv6:
                return 6;
            case Lv7:
                return 6;
            case Lv8:
                return 0;
        }
        return 2;
    }
}
