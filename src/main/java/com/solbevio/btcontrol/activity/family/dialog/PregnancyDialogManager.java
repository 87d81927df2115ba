/*
 * Runs a chain of bottom-sheet dialogs that creates, updates or ends a role's pregnancy record
 * through PregnantModeManager. Dialog one asks about the period, dialog two picks forecast or
 * manual, and dialog three takes the dates. Forecast results then pass through dialog four before
 * saving, while manual results save at once; after a save the Callback gets the start date, cycle
 * days and expected delivery date. The steps share these values through fields, and currentEntity
 * chooses both the first dialog and whether a save updates or inserts. Set currentEntity and
 * lastPregnantEntity before calling an init method.
 */
package com.solbevio.btcontrol.activity.family.dialog;

import android.app.Activity;

import com.solbevio.btcontrol.R;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.pregnant.PregnantModeManager;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.PregnantEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;

import java.util.Date;

/**
 * Desc 待孕妊娠信息属性管理类
 */
public class PregnancyDialogManager {

    private static final String TAG = "PregnancyDialogManager";

    // 身份类型 0-手动账户 1-孕期账户(需要设置医疗信息)
    public static final int ROLE_TYPE_MANUAL = 0;
    public static final int ROLE_TYPE_PREGNANT = 1;

    private Activity mCtx;
    private RoleInfo mRoleInfo; // 当前角色信息
    private PregnantModeManager pregnantModeManager;
    /**
     * Previous pregnancy record; when set, its end date bounds the date range built in
     * showExpectedBirthDateDialog.
     */
    private PregnantEntity lastPregnantEntity;
    /**
     * Active record or null; set through setCurrentEntity, replaced by the new object after an
     * insert, and cleared by cancelShow.
     */
    private PregnantEntity currentEntity;

    // 弹窗一：经期有无特殊情况
    private SpecialPeriodDialog specialPeriodDialog;

    // 弹窗二：设置预产期类型
    private SelectExpectedDateTypeDialog expectedDateTypeDialog;

    // 弹窗三：设置相关信息
    private SetExpectedBirthDateDialog expectedBirthDateDialog;

    // 弹窗四：确认是否设置为预产期
    private ConfirmExpectedDateDialog confirmExpectedDateDialog;

    // 弹窗五：提前终止医疗
    private PreEndPregnantDialog endPregnantDialog;

    // 弹窗传递数据 + 类型
    private int menstrualCycleDays = 28; // 经期天数
    /**
     * Filled only by dialog three's confirm; until then these stay null and menstrualCycleDays
     * stays 28, yet the end dialog still passes them to the Callback.
     */
    private String pregnancyStartDate;   // 末次经期开始日期
    private String expectedDeliveryDate; // 预产期
    /**
     * Set by the choice made in dialog two; showExpectedBirthDateDialog and its confirm handler
     * read it to pick the date ranges and the save path.
     */
    private PregnancyType pregnancyType = null;


    private Callback mCallback;

    public PregnancyDialogManager(Activity mCtx) {
        this.mCtx = mCtx;
        this.mRoleInfo = DataEngine.getInstance(mCtx).getMainRole();
        pregnantModeManager = PregnantModeManager.getInstance(mCtx);
    }

    public PregnancyDialogManager(Activity mCtx, Callback mCallback) {
        this.mCtx = mCtx;
        this.mCallback = mCallback;
        this.mRoleInfo = DataEngine.getInstance(mCtx).getMainRole();
        pregnantModeManager = PregnantModeManager.getInstance(mCtx);
    }

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    public void setRoleInfo(RoleInfo mRoleInfo) {
        this.mRoleInfo = mRoleInfo;
    }

    public void setLastPregnantEntity(PregnantEntity lastPregnantEntity) {
        this.lastPregnantEntity = lastPregnantEntity;
    }

    /**
     * 设置当前孕期信息实体类
     * @param entity PregnantEntity 返回null则表示未设置，否则表示已设置
     */
    public void setCurrentEntity(PregnantEntity entity) {
        // An entity counts as current only if it exists, has no end date and has an expected
        // delivery date; an ended or incomplete one is stored as null, so the flow treats the role
        // as having no pregnancy.
        if (entity == null || entity.getPregnancyEndDate() != null || entity.getExpectedDeliveryDate() == null) {
            this.currentEntity = null;
        } else {
            this.currentEntity = entity;
        }
    }

    /**
     * 根据角色类型自动判断弹出弹窗
     */
    public void init() {
        if (!enableShowDialog()) return;

        // An active record on any role type other than ROLE_TYPE_MANUAL goes straight to the end
        // dialog instead of the set-up chain.
        if (currentEntity != null && mRoleInfo.getRole_type() != ROLE_TYPE_MANUAL){
            // 终止医孕期状态
            initEndDialog();
            return;
        }

        showSpecialPeriodDialog();
    }

    /**
     * 只显示第二个弹窗，不判断角色类型
     */
    public void initWithoutRefreshRoleType(){
        if (!enableShowDialog()) return;

        showExpectedDateTypeDialog();
    }

    /**
     * 主动显示终止医疗弹窗
     */
    public void initEndDialog(){
        if (!enableShowDialog()) return;

        showEndDialog();
    }

    private void showSpecialPeriodDialog() {
        if (!enableShowDialog()) return;
        // Each showDialogN dismisses a still-open earlier instance before replacing the field, so
        // only the latest dialog of each kind stays referenced and on screen.
        if (specialPeriodDialog != null && specialPeriodDialog.isShowing()){
            specialPeriodDialog.dismiss();
        }
        specialPeriodDialog = new SpecialPeriodDialog(mCtx, new SpecialPeriodDialog.Callback() {
            @Override
            public void onConfirm(int type) {
                specialPeriodDialog.dismiss();
                // Only type 1 continues to dialog two; any other answer closes the flow without
                // calling the Callback.
                if (type == 1) {
                    showExpectedDateTypeDialog();
                }
            }
        });
        specialPeriodDialog.show();
    }

    private void showExpectedDateTypeDialog() {
        if (!enableShowDialog()) return;
        if (expectedDateTypeDialog != null && expectedDateTypeDialog.isShowing()){
            expectedDateTypeDialog.dismiss();
        }

        String content = mCtx.getString(R.string.p_set_edd_tip); // 什么也没有，走这个文案
        // With an active record, the description shows its expected delivery date, converted from
        // yyyy-MM-dd to TIME_FORMAT3, instead of the set-up tip.
        if (currentEntity != null && currentEntity.getExpectedDeliveryDate() != null){
            content = mCtx.getString(R.string.u_edd) + "\n"+ TimeUtil.dateFormatChange(currentEntity.getExpectedDeliveryDate(), "yyyy-MM-dd", TimeUtil.TIME_FORMAT3);
        }

        expectedDateTypeDialog = new SelectExpectedDateTypeDialog(mCtx, content, new SelectExpectedDateTypeDialog.Callback() {
            @Override
            public void onConfirm(PregnancyType type) {
                expectedDateTypeDialog.dismiss();
                // The type must be stored before showExpectedBirthDateDialog runs, because that
                // method reads it to build the date range.
                pregnancyType = type;
                showExpectedBirthDateDialog();
            }
        });
        expectedDateTypeDialog.show();
    }

    private void showExpectedBirthDateDialog() {
        if (!enableShowDialog()) return;
        if (expectedBirthDateDialog != null && expectedBirthDateDialog.isShowing()){
            expectedBirthDateDialog.dismiss();
        }
        Date defaultStartDate;
        Date minDate;
        Date maxDate;

        // Builds defaultStartDate, minDate and maxDate for the picker. Without a previous record
        // the window is anchored on today; with one it is also bounded by that record's end date.
        if (lastPregnantEntity == null){
            if (pregnancyType == PregnancyType.FORECAST){
                // 预测
                Date today = new Date();
                // 272 × 86,400,000 ms, so the start-date window runs from 272 days ago to today.
                minDate = new Date(today.getTime() - 23500800000L); // 当前日期 - 272天
                maxDate = today;

                // 默认选中已有的末次经期日期，晚于今天时取今天
                Date startDate = null;
                if (currentEntity != null && currentEntity.getPregnancyStartDate() != null){
                    startDate = new Date(TimeUtil.getTimestamp(currentEntity.getPregnancyStartDate(), "yyyy-MM-dd HH:mm:ss"));
                }
                // A stored start date later than today is pulled back to today; with no stored
                // date the default stays null.
                if (startDate != null && startDate.getTime() > today.getTime()){
                    defaultStartDate = today;
                }else{
                    defaultStartDate = startDate;
                }

            }else{
                // 手动
                Date today = new Date();
                minDate = today;
                maxDate = new Date(today.getTime() + 24192000000L);   // 当前日期 + 280天

                // 默认选中已有的预产期，晚于最大日期时取最大日期
                Date expectedDeliveryDate = null;
                if (currentEntity != null && currentEntity.getExpectedDeliveryDate() != null){
                    expectedDeliveryDate = new Date(TimeUtil.getTimestamp(currentEntity.getExpectedDeliveryDate(), "yyyy-MM-dd"));
                }
                // Example: a stored date 300 days ahead is capped at today + 280 days (280 ×
                // 86,400,000 = 24192000000 ms). With no stored date the default stays null.
                if (expectedDeliveryDate != null && expectedDeliveryDate.getTime() > maxDate.getTime()){
                    defaultStartDate = maxDate;
                }else{
                    defaultStartDate = expectedDeliveryDate;
                }
            }
        }else{
            // Holds the previous record's end timestamp in milliseconds, or 0 when that record has
            // no end date, so the checks below ignore it.
            long expectedDeliveryDate = lastPregnantEntity.getPregnancyEndDate() != null ? TimeUtil.getTimestamp(lastPregnantEntity.getPregnancyEndDate(), "yyyy-MM-dd HH:mm:ss") : 0; // 上次终止日期
            if (pregnancyType == PregnancyType.FORECAST){
                // 预测
                Date today = new Date();
                // The minimum becomes the later of 280 days ago and the previous end date, so a
                // new start date cannot fall before the last pregnancy ended; the default and the
                // maximum are both today.
                Date startDate = new Date(today.getTime() - 24192000000L); // 当前日期 - 280天

                // 上次终止日期更晚时以其为最小
                if (expectedDeliveryDate > 0 && expectedDeliveryDate > startDate.getTime()){
                    startDate = new Date(expectedDeliveryDate);
                }
                defaultStartDate = today;
                minDate = startDate;
                maxDate = today;
            }else{
                // 手动
                // 上次结束日期 + 280天晚于当前时，以其为最小
                Date defaultDate = new Date();
                Date endDate = new Date(defaultDate.getTime() + 24192000000L); // 最大：当前日期 + 280天

                if (expectedDeliveryDate > 0){
                    // 结束日期 + 280天
                    Date tempDate = new Date(expectedDeliveryDate + 24192000000L);
                    // Example: a record that ended 100 days ago gives end + 280 days = today + 180
                    // days. That date becomes both the minimum and the default, and the maximum is
                    // today + 280 days.
                    if (tempDate.getTime() > defaultDate.getTime()){
                        defaultDate = tempDate;
                    }
                }

                defaultStartDate = defaultDate;
                minDate = defaultDate;
                maxDate = endDate;
            }
        }

        expectedBirthDateDialog = new SetExpectedBirthDateDialog(mCtx, defaultStartDate, minDate, maxDate, pregnancyType, menstrualCycleDays, new SetExpectedBirthDateDialog.Callback() {
            @Override
            public void onBack() {
                expectedBirthDateDialog.dismiss();
                showExpectedDateTypeDialog();
            }

            @Override
            public void onClose() {
                expectedBirthDateDialog.dismiss();
            }

            @Override
            public void onConfirm(String startDate, int days, String expectedDataDate) {
                expectedBirthDateDialog.dismiss();
                pregnancyStartDate = startDate; // 末次日期
                menstrualCycleDays = days;
                expectedDeliveryDate = expectedDataDate;
                // Forecast results still need confirming in dialog four; manual results are saved
                // here and reported to the Callback at once.
                if (pregnancyType == PregnancyType.FORECAST){
                    // 在显示弹窗四
                    showConfirmExpectedDateDialog();
                }else{
                    // 直接保存，弹窗结束
                    confirmPregnancyInfo();
                    if (mCallback != null){
                        mCallback.onConfirmDate(pregnancyStartDate, menstrualCycleDays, expectedDeliveryDate);
                    }
                }
            }
        });
        expectedBirthDateDialog.show();
    }

    private void showConfirmExpectedDateDialog() {
        if (!enableShowDialog()) return;
        if (confirmExpectedDateDialog != null && confirmExpectedDateDialog.isShowing()){
            confirmExpectedDateDialog.dismiss();
        }

        String showDate = TimeUtil.dateFormatChange(expectedDeliveryDate, "yyyy-MM-dd", TimeUtil.TIME_FORMAT3);

        confirmExpectedDateDialog = new ConfirmExpectedDateDialog(mCtx, showDate, new ConfirmExpectedDateDialog.Callback() {
            @Override
            public void onCancel() {
                // ConfirmExpectedDateDialog dismisses itself before calling back, so cancel only
                // has to reopen dialog three, whose ranges are rebuilt from the current fields.
                showExpectedBirthDateDialog();
            }

            @Override
            public void onConfirm() {
                confirmPregnancyInfo();
                if (mCallback != null){
                    mCallback.onConfirmDate(pregnancyStartDate, menstrualCycleDays, expectedDeliveryDate);
                }
            }
        });
        confirmExpectedDateDialog.show();
    }

    private void showEndDialog(){
        if (!enableShowDialog()) return;
        if (endPregnantDialog != null && endPregnantDialog.isShowing()){
            endPregnantDialog.dismiss();
        }

        String content = "";

        if (currentEntity != null){
            // The value from getPregnantCycle is compared against 12 and 34 to choose the
            // description text; with no current record the dialog shows empty text.
            int cycleDay = pregnantModeManager.getPregnantCycle();
            if (cycleDay < 12){
                // 1-12周
                content = mCtx.getString(R.string.early_termination_pregnancy_desc2);
            }else if (cycleDay < 34){
                // 12-34周
                content = mCtx.getString(R.string.early_termination_pregnancy_desc2);
            }else{
                content = mCtx.getString(R.string.early_termination_pregnancy_desc1);
            }
        }

        endPregnantDialog = new PreEndPregnantDialog(mCtx, content, new PreEndPregnantDialog.Callback() {
            @Override
            public void onConfirm() {
                // The Callback fires even when toEndPregnancy does nothing because the record has
                // no positive id.
                toEndPregnancy();
                if (mCallback != null){
                    mCallback.onConfirmDate(pregnancyStartDate, menstrualCycleDays, expectedDeliveryDate);
                }
            }
        });
        endPregnantDialog.show();
    }

    /**
     * 保存孕期信息
     */
    private void confirmPregnancyInfo() {
        // A record with a nonzero id is updated in place; otherwise a new one is built and
        // inserted.
        if (currentEntity != null && currentEntity.getId() != 0){
            // 存在了
            currentEntity.setPregnancyStartDate(pregnancyStartDate + " " + "00:00:00");
            currentEntity.setMenstrualCycleDays(menstrualCycleDays);
            currentEntity.setExpectedDeliveryDate(expectedDeliveryDate);
            // Clearing the end date keeps the record current under the rules of setCurrentEntity.
            currentEntity.setPregnancyEndDate(null); // 清除上次终止时间

            pregnantModeManager.updatePregnantEntity(currentEntity);
            return;
        }

        // The weight record returned for the start date supplies age and lambWeightDate. A missing
        // record, or a weight of zero or less, leaves age at 0; a missing record or time leaves
        // lambWeightDate null.
        WeightEntity weightEntity = pregnantModeManager.getPregnantBeforeWeight(pregnancyStartDate);
        String lambWeightDate = null;
        float age = 0;
        if (weightEntity != null){
            if (weightEntity.getWeight() > 0){
                age = weightEntity.getWeight();
            }
            if (weightEntity.getWeight_time() != null){
                lambWeightDate = weightEntity.getWeight_time();
            }
        }

        String updateTime = TimeUtil.getCurDateAndTime();
        // currentEntity now refers to the new object, so a repeat confirm from the same manager
        // updates it instead of inserting, provided its id is nonzero by then.
        currentEntity = new PregnantEntity(0L, 0L,
                mRoleInfo.getAccount_id(),
                mRoleInfo.getId(),
                pregnancyStartDate + " " + "00:00:00",
                menstrualCycleDays,
                expectedDeliveryDate,
                null,
                age,
                lambWeightDate,
                updateTime
                );

        pregnantModeManager.addPregnantEntity(currentEntity);
    }

    private void toEndPregnancy(){
        // Ending needs a saved record with a positive id; otherwise the confirm only triggers the
        // Callback.
        if (currentEntity != null  && currentEntity.getId() > 0){

            pregnantModeManager.toEndPregnancyInfo();
        }
    }

    private boolean enableShowDialog(){
        // Checked at every entry point and again in each showDialogN, because dialog callbacks can
        // run after the activity has started finishing, and a dialog must not be shown on a
        // finishing or destroyed activity.
        return mCtx != null && !mCtx.isFinishing() && !mCtx.isDestroyed();
    }

    public void cancelShow(){
        if (specialPeriodDialog != null){
            specialPeriodDialog.dismiss();
        }
        if (expectedDateTypeDialog != null){
            expectedDateTypeDialog.dismiss();
        }
        if (expectedBirthDateDialog != null){
            expectedBirthDateDialog.dismiss();
        }
        if (confirmExpectedDateDialog != null){
            confirmExpectedDateDialog.dismiss();
        }
        if (endPregnantDialog != null){
            endPregnantDialog.dismiss();
        }
        // With currentEntity dropped, the next init shows dialog one unless setCurrentEntity is
        // called again.
        currentEntity = null;
    }


    public interface Callback{
        void onConfirmDate(String startDate, int days, String expectedDataDate);
    }

    public enum PregnancyType{
        FORECAST, MANUAL
    }
}
