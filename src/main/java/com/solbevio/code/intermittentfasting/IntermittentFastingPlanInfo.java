/*
 * The current intermittent-fasting plan of a role: the plan type, when fasting starts and ends
 * (end may be null), its state (0 running, 1 ended) and whether it was ended automatically.
 * JsonBean is the form kept in the preferences: the type as its ordinal and the times as
 * "yyyy-MM-dd HH:mm:ss" strings.
 */
package com.solbevio.code.intermittentfasting;

import java.util.Date;

public class IntermittentFastingPlanInfo {

    private IntermittentFastingPlanType type;
    private Date startTime;
    private Date endTime;
    private int state;
    private boolean isAutoCompelete;

    public IntermittentFastingPlanInfo(IntermittentFastingPlanType type, Date startTime, Date endTime, int state) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.state = state;
    }

    public IntermittentFastingPlanType getType() {
        return type;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean getIsAutoCompelete() {
        return isAutoCompelete;
    }

    public void setIsAutoCompelete(boolean isAutoCompelete) {
        this.isAutoCompelete = isAutoCompelete;
    }

    public static class JsonBean {
        private int type;
        private String startTime;
        private String endTime;
        private int state;
        private boolean isAutoCompelete;

        public JsonBean(int type, String startTime, String endTime, int state, boolean isAutoCompelete) {
            this.type = type;
            this.startTime = startTime;
            this.endTime = endTime;
            this.state = state;
            this.isAutoCompelete = isAutoCompelete;
        }

        public int getType() {
            return type;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getState() {
            return state;
        }

        public boolean getIsAutoCompelete() {
            return isAutoCompelete;
        }
    }
}
