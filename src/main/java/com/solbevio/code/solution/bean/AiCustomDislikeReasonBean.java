/*
 * Why the user disliked one plan day: the preset reasons picked from the list and the custom
 * reasons typed in. Either list may be null when nothing of that kind was given. Sent to the
 * server and stored as JSON in ai_custom_plan_daily_feedback.
 */
package com.solbevio.code.solution.bean;

import java.util.List;

public class AiCustomDislikeReasonBean {

    private List<String> preset;
    private List<String> custom;

    public List<String> getPreset() {
        return preset;
    }

    public void setPreset(List<String> preset) {
        this.preset = preset;
    }

    public List<String> getCustom() {
        return custom;
    }

    public void setCustom(List<String> custom) {
        this.custom = custom;
    }
}
