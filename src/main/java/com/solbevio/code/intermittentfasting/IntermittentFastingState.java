/*
 * Mutable value holder for a fasting plan's current snapshot: time until start, elapsed time, an
 * int state code, the plan type, the body stage with the time left to the next stage, two float
 * progress values and a completion flag. Each accessor is a plain getter or setter with no
 * validation, derivation or synchronization, so whoever fills it must keep the fields consistent
 * with one another.
 */
package com.solbevio.code.intermittentfasting;

public class IntermittentFastingState {
    private long timeBeforeStart; // 开始前 距离开始时长
    private long durationTime; // 进行中 已经进行时长
    /**
     * No range is checked; any int a caller sets is returned unchanged by getState.
     */
    private int state; // 当前状态
    private IntermittentFastingPlanType type; // 当前方案
    /**
     * Independent of progress; nothing here ties the two floats together or limits them to a
     * range.
     */
    private float burnStartProgress; // 开启
    private IntermittentFastingBodyStage mBodyStage;//身体阶段
    private long mTimeBeforeToNextStage;//距到下一阶段的时间
    private float progress;//进度
    /**
     * Defaults to false until set, so a plan that has not finished also reads as unsuccessful.
     */
    private boolean mPlanCompeleteSuccess;//方案完成是否成功


    public boolean ismPlanCompeleteSuccess() {
        return mPlanCompeleteSuccess;
    }

    public void setmPlanCompeleteSuccess(boolean mPlanCompeleteSuccess) {
        this.mPlanCompeleteSuccess = mPlanCompeleteSuccess;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getmTimeBeforeToNextStage() {
        return mTimeBeforeToNextStage;
    }

    public void setmTimeBeforeToNextStage(long mTimeBeforeToNextStage) {
        this.mTimeBeforeToNextStage = mTimeBeforeToNextStage;
    }

    public float getBurnStartProgress() {
        return burnStartProgress;
    }

    public void setBurnStartProgress(float burnStartProgress) {
        this.burnStartProgress = burnStartProgress;
    }

    public IntermittentFastingBodyStage getmBodyStage() {
        return mBodyStage;
    }

    public void setmBodyStage(IntermittentFastingBodyStage mBodyStage) {
        this.mBodyStage = mBodyStage;
    }

    public IntermittentFastingPlanType getType() {
        return type;
    }

    public void setType(IntermittentFastingPlanType type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTimeBeforeStart() {
        return timeBeforeStart;
    }

    public void setTimeBeforeStart(long timeBeforeStart) {
        this.timeBeforeStart = timeBeforeStart;
    }

    public long getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }
}
