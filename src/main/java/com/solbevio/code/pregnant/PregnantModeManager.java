/*
 * Keeps the pregnancy records of the main role and derives weight guidance from them. A single
 * shared instance holds the application context and the preferences, data-engine and
 * pregnancy-database helpers. Read methods first resolve a PregnantEntity: the record whose time
 * window holds a weight record's time, or, when no weight time is given, the role's latest
 * unfinished record from the local database. The pregnancy week is counted from that record's
 * start date, and the week, the BMI level from StandardUtil and the area code then pick gain
 * offsets that are added to the pre-pregnancy weight. Write methods send the entity to the server
 * through ApiImpl first, change the local database only inside the success callback, and then
 * report the outcome on LiveDataBus channels.
 */
package com.solbevio.code.pregnant;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.btlib.util.LogUtil;
import com.solbevio.code.MyAplication;
import com.solbevio.code.R;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.PregnantDBUtil;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ToastUtil;
import com.solbevio.mode.PregnantEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.example.lib_skin.SkinManager;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @Desc 妊娠模式管理
 */
public class PregnantModeManager {
    private static final String TAG = "PregnantModeManager";
    /**
     * Created lazily inside getInstance under the class lock and kept for the life of the process.
     */
    private static PregnantModeManager sInstance;
    private DataEngine mDataEngine;
    private PregnantDBUtil pregnantDBUtil;
    private PrefsUtil mPrefsUtil;
    /**
     * Always an application context, so the long-lived singleton never keeps an activity alive.
     */
    private Context mCtx;

    /**
     * The check and the creation both run while holding the lock on the class object, so
     * concurrent first calls build only one instance. Once sInstance exists, the ctx passed to
     * later calls is ignored.
     */
    public static PregnantModeManager getInstance(Context ctx) {
        synchronized (PregnantModeManager.class) {
            if (null == sInstance) {
                sInstance = new PregnantModeManager(ctx.getApplicationContext());
            }
            return sInstance;
        }
    }

    /**
     * Every helper is fetched once here and reused by all methods. ctx is already an application
     * context when it comes from getInstance, and getApplicationContext is applied to it once
     * more.
     */
    private PregnantModeManager(Context ctx) {
        mCtx = ctx.getApplicationContext();
        mPrefsUtil = PrefsUtil.getInstance(mCtx);
        mDataEngine = DataEngine.getInstance(mCtx);
        pregnantDBUtil = PregnantDBUtil.getInstance(mCtx);
    }

    /**
     * 孕期模式是否开启
     */
    public boolean isPregnantModeEnabled() {
        // The flag is read only from preferences. It is not derived from the stored pregnancy
        // records, so it can differ from whether an open record exists.
        return mPrefsUtil.getReportIsPeModel();
    }

    /**
     * 设置孕期模式为开启
     */
    public void setPregnantModeEnabled(boolean enabled) {
        // Only stores the flag. It neither creates nor ends any pregnancy record.
        mPrefsUtil.setReportIsPeModel(enabled);
    }

    /**
     * 获取孕前体重
     */
    public float getPregnantBeforeWeightValue(WeightEntity weightEntity) {
        // A null weightEntity, or one without a time, resolves the latest unfinished record
        // instead. An empty record and a negative stored weight both give 0 through the guard
        // below.
        PregnantEntity pregnantEntity = getRolePregnantEntity(weightEntity);
        return (pregnantEntity.getPrePregnancyWeight() > 0) ? pregnantEntity.getPrePregnancyWeight() : 0;
    }

    /**
     * 获取孕前体重
     */
    public WeightEntity getPregnantBeforeWeight(String time) {
        // Looks up the main role's weight record for the exact time string. When that record is
        // missing or zero, it walks back one day at a time for up to seven days and returns the
        // first record with a positive weight. Example: no record on day D, nothing on D-1 and 55
        // kg on D-2 returns the D-2 record. If all eight days fail, the original value comes back,
        // which may be null or a zero-weight entity, so callers must check for both.
        RoleInfo role = DataEngine.getInstance(mCtx).getMainRole();
        WeightEntity entity = RoleDataDBUtil.getInstance(mCtx).findRoleDataByRoleIdAndTimeV2(role.getId(), time);

        //当天无数据则获取前七天可用的孕前体重
        if (entity == null || entity.getWeight() == 0) {
            for (int i = 1; i <= 7; ++i) {
                String del7Day = TimeUtil.minusDay(time, i);

                WeightEntity tempEntity = RoleDataDBUtil.getInstance(mCtx).findRoleDataByRoleIdAndTimeV2(role.getId(), del7Day);
                if (tempEntity != null && tempEntity.getWeight() > 0) {
                    return tempEntity;
                }
            }
        }

        return entity;
    }

    /**
     * 获取末次月经日期
     */
    public String getEndYjDate(WeightEntity weightEntity) {
        // Takes the start date of the resolved record and keeps only its yyyy-MM-dd part. A
        // missing start date gives an empty string. Each getRolePregnantEntity call resolves the
        // record from the database afresh.
        String date = getRolePregnantEntity(weightEntity).getPregnancyStartDate() == null ? "" : TimeUtil.dateFormatChange(getRolePregnantEntity(weightEntity).getPregnancyStartDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        LogUtil.i(TAG, "getEndYjDate:" + date);
        return date;
    }

    /**
     * 获取末次月经日期
     */
    public String getEndYjDate() {
        // Like the overload above, but always uses the latest unfinished record, whatever time any
        // weight record has.
        String date = getRolePregnantEntity(null).getPregnancyStartDate() == null ? "" : TimeUtil.dateFormatChange(getRolePregnantEntity(null).getPregnancyStartDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        LogUtil.i(TAG, "getEndYjDate:" + date);
        return date;
    }

    /**
     * 获取末次月经日期（日期格式：yyyy-MM-dd HH:mm:ss）
     */
    public String getEndYjDate2(WeightEntity weightEntity){
        // Keeps the full yyyy-MM-dd HH:mm:ss form, whereas getEndYjDate cuts it to yyyy-MM-dd.
        return getRolePregnantEntity(weightEntity).getPregnancyStartDate() == null ? "" : getRolePregnantEntity(weightEntity).getPregnancyStartDate();
    }

    /**
     * 获取月经周期（单位：天）
     */
    public int getYjCycle(WeightEntity weightEntity) {
        // Returns the stored value unchanged. No fallback is applied when no record matches.
        return getRolePregnantEntity(weightEntity).getMenstrualCycleDays();
    }

    /**
     * 获取预计分娩日
     */
    public String getPreBirthDate(WeightEntity weightEntity) {
        // Returns an empty string instead of null when no record matches or the date is unset.
        return getRolePregnantEntity(weightEntity).getExpectedDeliveryDate() == null ? "" : getRolePregnantEntity(weightEntity).getExpectedDeliveryDate();
    }

    /**
     * 获取孕期时间
     */
    public String getPregnantDate(WeightEntity weightEntity) {
        // Same result as getEndYjDate: the pregnancy date returned is the trimmed start date.
        return getEndYjDate(weightEntity);
    }

    /**
     * 获取孕周
     */
    public int getPregnantCycle() {
        // Counts whole weeks from the start of the latest unfinished record up to today. The int
        // cast truncates after the day gap is divided by 7, so a gap of 90 days gives 12 (90 / 7 =
        // 12.86).
        return (int) (TimeUtil.getGapDays(TimeUtil.getCurDate(), getEndYjDate()) / 7);
    }

    /**
     * 获取孕周
     */
    public int getPregnantCycle(WeightEntity weightEntity){
        // Measures up to the day of the weight record when it has a time, and up to today
        // otherwise. The start comes from the record that contains that weight, or from the latest
        // unfinished record when weightEntity is null. Example: a weight taken 140 days after the
        // start gives week 20.
        String date = weightEntity != null ? (!TextUtils.isEmpty(weightEntity.getWeight_time()) ? TimeUtil.dateFormatChange(weightEntity.getWeight_time(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd") : TimeUtil.getCurDate()) : TimeUtil.getCurDate();
        return (int) (TimeUtil.getGapDays(date, getEndYjDate(weightEntity)) / 7);
    }

    /**
     * 是否是中国亚洲地区
     */
    private boolean isInEastSouthAsiaArea() {
        // Reads the area code from the UI language helper built on the global MyAplication.context
        // rather than on mCtx. These six codes select the first set of tables in every calculation
        // below. Any other area, including an empty one, uses the second set.
        String curArea = LanguageUIUtil.getInstance(MyAplication.context).getCurArea();
        return "CN".equals(curArea) || "TW".equals(curArea) ||
                "HK".equals(curArea) || "MO".equals(curArea) || "JPN".equals(curArea) || "KOR".equals(curArea);
    }

    /**
     * 获取建议体重
     */
    public float getSuggestionWeight(float beforeWeight, float bmi) {
        // A zero baseline returns 0 straight away, so no target is computed without a
        // pre-pregnancy weight.
        if (beforeWeight == 0) {
            return 0f;
        }
        // A temporary WeightEntity carries the inputs because getBmiLevel takes an entity. Only
        // weight and BMI are set on it.
        WeightEntity weightEntity = new WeightEntity();
        weightEntity.setWeight(beforeWeight);
        weightEntity.setBmi(bmi);
        int standand = StandardUtil.getBmiLevel(weightEntity);
        // -1 marks a level outside 1..4 and is turned into 0 below. Callers therefore get 0 both
        // when there is no baseline and when the level is unknown.
        float suggest = -1f;
        boolean isInEastSouthAsiaArea = isInEastSouthAsiaArea();
        if (isInEastSouthAsiaArea) {
            if (standand == 1) {
                suggest = 16;
            } else if (standand == 2) {
                suggest = 14;
            } else if (standand == 3) {
                suggest = 11;
            } else if (standand == 4) {
                suggest = 9;
            }
        } else {
            if (standand == 1) {
                suggest = 18;
            } else if (standand == 2) {
                suggest = 15;
            } else if (standand == 3) {
                suggest = 11.5F;
            } else if (standand == 4) {
                suggest = 9;
            }
        }

        if (suggest == -1f) {
            return 0f;
        }
        // The target is the baseline plus the gain for its level. Example: 50 kg at level 2 gives
        // 64 with the first area set and 65 otherwise.
        return beforeWeight + suggest;
    }

    /**
     * 获取孕期体重建议范围
     */
    public float[] getPregnantWeightRange(float beforeWeight, float bmi, WeightEntity weightEntity) {
        // Always returns four values. Index 0 is 0, indices 1 and 2 are the lower and upper bounds
        // (beforeWeight plus the stage offsets), and index 3 is a fixed 200.
        // getPregnantWeightLevel reads only indices 1 and 2.
        float beforeMin = 0f, beginMin, endMax;
        WeightEntity weightEntity1 = new WeightEntity();
        weightEntity1.setWeight(beforeWeight);
        weightEntity1.setBmi(bmi);
        int standand = StandardUtil.getBmiLevel(weightEntity1);

        // The stage comes from the week of weightEntity, or from today's week of the latest
        // unfinished record when weightEntity is null. It does not depend on beforeWeight.
        int cycle = getPregnantCycle(weightEntity);
        boolean isInEastSouthAsiaArea = isInEastSouthAsiaArea();
        // 未知的BMI等级没有建议范围
        if (standand < 1 || standand > 4) {
            // For an unknown level both middle bounds are 0, so getPregnantWeightLevel grades any
            // positive weight as above the range.
            return new float[]{beforeMin, 0f, 0f, 200};
        }
        // Weeks 0 to 12 land here, and so does a negative week count. Both area sets use the same
        // offsets in this stage, and only level 1 has a nonzero lower offset.
        if (cycle <= 12) {
            beginMin = 0f;
            endMax = 0f;
            if (isInEastSouthAsiaArea) {
                if (standand == 1) {
                    beginMin = 0.5f;
                    endMax = 2f;
                } else if (standand == 2) {
                    endMax = 1.5f;
                } else if (standand == 3) {
                    endMax = 1f;
                } else if (standand == 4) {
                    endMax = 0.5f;
                }
            } else {
                if (standand == 1) {
                    beginMin = 0.5f;
                    endMax = 2f;
                } else if (standand == 2) {
                    endMax = 1.5f;
                } else if (standand == 3) {
                    endMax = 1f;
                } else if (standand == 4) {
                    endMax = 0.5f;
                }
            }

            // Example: beforeWeight 55 at level 3 in week 10 gives {0, 55, 56, 200}.
            return new float[]{beforeMin, beforeWeight + beginMin, beforeWeight + endMax, 200};
        } else if (cycle <= 20) {
            beginMin = 0f;
            endMax = 0f;

            if (isInEastSouthAsiaArea) {
                if (standand == 1) {
                    beginMin = 2f;
                    endMax = 5.4f;
                } else if (standand == 2) {
                    beginMin = 1.5f;
                    endMax = 4.4f;
                } else if (standand == 3) {
                    beginMin = 1f;
                    endMax = 3.4f;
                } else if (standand == 4) {
                    beginMin = 0.5f;
                    endMax = 1.9f;
                }
            } else {
                if (standand == 1) {
                    beginMin = 2f;
                    endMax = 5.9f;
                } else if (standand == 2) {
                    beginMin = 1.5f;
                    endMax = 4.9f;
                } else if (standand == 3) {
                    beginMin = 1f;
                    endMax = 3.4f;
                } else if (standand == 4) {
                    beginMin = 0.5f;
                    endMax = 2.4f;
                }
            }

            // Example: 60 kg at level 2 in week 16 with the second area set gives {0, 61.5, 64.9,
            // 200}.
            return new float[]{beforeMin, beforeWeight + beginMin, beforeWeight + endMax, 200};
        } else if (cycle <= 27) {
            beginMin = 0f;
            endMax = 0f;

            if (isInEastSouthAsiaArea) {
                if (standand == 1) {
                    beginMin = 5.5f;
                    endMax = 7.5f;
                } else if (standand == 2) {
                    beginMin = 4.5f;
                    endMax = 6.5f;
                } else if (standand == 3) {
                    beginMin = 3.5f;
                    endMax = 5f;
                } else if (standand == 4) {
                    beginMin = 2f;
                    endMax = 4f;
                }
            } else {
                if (standand == 1) {
                    beginMin = 6f;
                    endMax = 8f;
                } else if (standand == 2) {
                    beginMin = 5f;
                    endMax = 7f;
                } else if (standand == 3) {
                    beginMin = 3.5f;
                    endMax = 5.5f;
                } else if (standand == 4) {
                    beginMin = 2.5f;
                    endMax = 4f;
                }
            }

            return new float[]{beforeMin, beforeWeight + beginMin, beforeWeight + endMax, 200};
        } else {
            // Week 28 onward, with no upper week limit. getPregnantGoalWeightRange, by contrast,
            // returns zeros after week 40.
            beginMin = 0f;
            endMax = 0f;

            if (isInEastSouthAsiaArea) {
                if (standand == 1) {
                    beginMin = 5.5f;
                    endMax = 8f;
                } else if (standand == 2) {
                    beginMin = 5.5f;
                    endMax = 7f;
                } else if (standand == 3) {
                    beginMin = 3.5f;
                    endMax = 5f;
                } else if (standand == 4) {
                    beginMin = 2f;
                    endMax = 5f;
                }
            } else {
                if (standand == 1) {
                    beginMin = 6f;
                    endMax = 10f;
                } else if (standand == 2) {
                    beginMin = 6f;
                    endMax = 9f;
                } else if (standand == 3) {
                    beginMin = 3.5f;
                    endMax = 6f;
                } else if (standand == 4) {
                    beginMin = 2.5f;
                    endMax = 5f;
                }
            }

            return new float[]{beforeMin, beforeWeight + beginMin, beforeWeight + endMax, 200};
        }
    }

    /**
     * 获取孕期目标体重范围
     */
    public float[] getPregnantGoalWeightRange(RoleInfo roleInfo) {
        // Returns total target bounds as {lower, upper}. It returns {0, 0} whenever a guard fails:
        // roleInfo is not the main role, there is no open pregnancy, there is no positive
        // pre-pregnancy weight, the week is over 40, or the level is outside 1..4.
        float beforeMin = 0f, beforeMax = 0f;
        RoleInfo currentRole = mDataEngine.getMainRole();

        if (roleInfo == null || currentRole == null || roleInfo.getId() != currentRole.getId()) {
            return new float[]{0, 0};
        }

        if (!isWeightEntityInPregnantPeriod()) {
            return new float[]{0, 0};
        }

        // The baseline comes from the latest unfinished record, because null is passed instead of
        // a weight record.
        float weight = getPregnantBeforeWeightValue(null);
        if (weight <= 0) {
            return new float[]{0, 0};
        }

        boolean isInEastSouthAsiaArea = isInEastSouthAsiaArea();
        WeightEntity entity = new WeightEntity();
        // BMI is computed from the role's height and the pre-pregnancy weight, not taken from a
        // measured BMI. It is capped at 40 before the level lookup.
        float bmi = StandardUtil.getInstance(mCtx).getBMI(roleInfo.getHeight(), weight);
        bmi = bmi > 40 ? 40 : bmi;

        // Unlike the probe entity in getSuggestionWeight, only BMI is set here.
        entity.setBmi(bmi);

        int standand = StandardUtil.getBmiLevel(entity);

        // Counts weeks from the start of the latest unfinished record up to today.
        int cycle = getPregnantCycle();
        if (cycle > 40) {
            return new float[]{0, 0};
        }

        if (isInEastSouthAsiaArea) {
            if (standand == 1) {
                beforeMin = 11;
                beforeMax = 16;
            } else if (standand == 2) {
                beforeMin = 8f;
                beforeMax = 14f;
            } else if (standand == 3) {
                beforeMin = 7f;
                beforeMax = 11f;
            } else if (standand == 4) {
                beforeMin = 5f;
                beforeMax = 9;
            } else {
                return new float[]{0, 0};
            }
        } else {
            if (standand == 1) {
                beforeMin = 12.5f;
                beforeMax = 18f;
            } else if (standand == 2) {
                beforeMin = 11.5f;
                beforeMax = 15f;
            } else if (standand == 3) {
                beforeMin = 7f;
                beforeMax = 11.5f;
            } else if (standand == 4) {
                beforeMin = 5f;
                beforeMax = 9;
            } else {
                return new float[]{0, 0};
            }

        }
        // Example: a 50 kg baseline at level 3 gives {57, 61} with either area set.
        return new float[]{beforeMin + weight, beforeMax + weight};
    }

    /**
     * 获取摄入热量建议值
     */
    public int getRecommendAddCalories() {
        // The extra intake depends on the stage. Weeks 13 to 27 and weeks 28 to 40 each return a
        // value that depends on the area, while week 12 or earlier, any week past 40 and a
        // negative count return 0. Example: week 30 in an area outside the six codes gives 350.
        int cycle = getPregnantCycle();
        boolean isInEastSouthAsiaArea = isInEastSouthAsiaArea();
        if (cycle > 12 && cycle <= 27) {
            return isInEastSouthAsiaArea ? 300 : 250;
        } else if (cycle > 27 && cycle <= 40) {
            return isInEastSouthAsiaArea ? 450 : 350;
        } else {
            return 0;
        }
    }

    /**
     * 获取孕期体重等级（0：低于建议范围或无体重; 1：在建议范围内; 2：高于建议范围）
     */
    public int getPregnantWeightLevel(float weight, float bmi) {
        // The baseline is the pre-pregnancy weight of the latest unfinished record, falling back
        // to weight when none is stored. weightEntity is
        // null, so the stage comes from today's week of the latest unfinished record. Both bounds
        // are inclusive, so a weight equal to either bound counts as in range.
        if (weight > 0) {
            float beforeWeight = getPregnantBeforeWeightValue(null);
            float[] weightRange = getPregnantWeightRange(beforeWeight > 0 ? beforeWeight : weight, bmi, null);
            if (weight >= weightRange[1] && weight <= weightRange[2]) {
                return 1;
            } else if (weight > weightRange[2]) {
                return 2;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * 同步孕期数据（服务器）
     */
    public void syncRoleData(RoleInfo role) {
        // Only the main role is fetched; any other role returns without a request. The request is
        // asynchronous, and its result arrives later in onSuccess.
        if (role == null) {
            return;
        }
        boolean isMainRole = mDataEngine.isMainRole(role);
        if (isMainRole) {
            ApiImpl apiImpl = new ApiImpl(mCtx);
            apiImpl.setApiImplListener(new ApiImplListener() {
                @Override
                public void onSuccess(Object data, Type type) {
                    if (data != null) {
                        try {
                            Gson gson = new Gson();
                            // data arrives as an untyped Object, so it is turned back into JSON
                            // and then parsed as a typed list.
                            String json = gson.toJson(data);
                            LogUtil.i(TAG, "receive" + json);
                            if (!TextUtils.isEmpty(json)) {
                                // The TypeToken here is Guava's; its anonymous subclass keeps the
                                // generic List<PregnantEntity> type that Gson needs for parsing.
                                List<PregnantEntity> pregnantEntityList = gson.fromJson(json,
                                        new TypeToken<List<PregnantEntity>>() {
                                        }.getType());
                                if (pregnantEntityList != null && !pregnantEntityList.isEmpty()) {
                                    for (PregnantEntity entity : pregnantEntityList) {
                                        // Each server record is written through createEntity.
                                        // Nothing local is removed first, and no update event is
                                        // posted afterwards.
                                        pregnantDBUtil.createEntity(entity);
                                    }
                                }

                            }
                        } catch (Exception e) {
                            // Parse and database errors are only printed and go no further.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(String msg, int code) {

                }
            });
            apiImpl.getPregnancyInfoList(role.getId());
        }
    }

    /**
     * 获取体重数据所在的孕期信息，无体重数据时获取角色最新未结束的孕期信息
     */
    public PregnantEntity getRolePregnantEntity(WeightEntity weightEntity) {
        // Never returns null: when nothing matches, a new empty PregnantEntity is returned, so
        // callers read default fields instead of checking for null.
        RoleInfo currentRole = mDataEngine.getMainRole();
        if (weightEntity != null && weightEntity.getWeight_time() != null) {
            // With a weight time, the list is scanned in the order PregnantDBUtil returns it, and
            // the first record containing that instant wins. Start and end are inclusive, and a
            // record with no end date matches any time at or after its start.
            Long weightDate = TimeUtil.getStringToDate(weightEntity.getWeight_time(), "yyyy-MM-dd HH:mm:ss");
            Long beginDate = 0L;
            Long endDate = 0L;

            List<PregnantEntity> list = getRolePregnantEntityList();
            PregnantEntity tempEntity = null;
            if (list != null && !list.isEmpty()) {
                for (PregnantEntity entity : list) {
                    // A record without a start date can never be matched.
                    if (entity.getPregnancyStartDate() == null) {
                        continue;
                    }

                    beginDate = TimeUtil.getStringToDate(entity.getPregnancyStartDate(), "yyyy-MM-dd HH:mm:ss");
                    if (entity.getPregnancyEndDate() == null) {
                        if (weightDate >= beginDate) {
                            tempEntity = entity;
                            break;
                        }
                    } else {
                        endDate = TimeUtil.getStringToDate(entity.getPregnancyEndDate(), "yyyy-MM-dd HH:mm:ss");
                        if (weightDate >= beginDate && weightDate <= endDate) {
                            tempEntity = entity;
                            break;
                        }
                    }
                }
            }

            return tempEntity == null ? new PregnantEntity() : tempEntity;
        } else {
            // Without a weight time, the choice is left to the database helper's latest unfinished
            // record for this account and role.
            PregnantEntity entity = pregnantDBUtil.getLatestUnfinishEntity(currentRole.getAccount_id(), currentRole.getId());
            if (entity == null) {
                entity = new PregnantEntity();
            }
            return entity;
        }

    }

    /**
     * 获取角色孕期列表
     */
    public List<PregnantEntity> getRolePregnantEntityList() {
        // Lists records for the main role only. Both getRolePregnantEntity and
        // isWeightEntityInPregnancy scan this list.
        RoleInfo currentRole = mDataEngine.getMainRole();
        return pregnantDBUtil.getEntityList(currentRole.getAccount_id(), currentRole.getId());
    }

    /**
     * 创建角色孕期信息
     */
    public void addPregnantEntity(PregnantEntity entity) {
        if (entity == null || mCtx == null) {
            return;
        }

        // The creation time is stamped on the caller's entity before sending, so the server and
        // the local row get the same value.
        entity.setCreateTime(TimeUtil.getCurDateAndTime());

        ApiImpl apiImpl = new ApiImpl(mCtx);
        apiImpl.setApiImplListener(new ApiImplListener() {
            @Override
            public void onSuccess(Object data, Type type) {
                // A null reply posts nothing at all, so PREGNANCY_INFO_UPDATE listeners get no
                // result in that case.
                if (data != null) {
                    try {
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        LogUtil.i(TAG, "receive" + json);

                       // The id from the server reply is copied onto the caller's entity before
                       // storing it. The local row thus carries the id that toEndPregnancyInfo
                       // checks and deleteEntity later uses.
                       PregnantEntity pregnantEntity = gson.fromJson(json, PregnantEntity.class);
                       entity.setId(pregnantEntity.getId());

                        pregnantDBUtil.createEntity(entity);
                        // PREGNANCY_INFO_UPDATE gets true for a saved change. ROLE_TYPE_CHANGED
                        // gets 1 here and 0 when a pregnancy is ended.
                        LiveDataBus.get().with("PREGNANCY_INFO_UPDATE").postValue(true);
                        LiveDataBus.get().with("ROLE_TYPE_CHANGED").postValue(1);

                    } catch (Exception e) {
                        LiveDataBus.get().with("PREGNANCY_INFO_UPDATE").postValue(false);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                LogUtil.e(TAG, "addPregnantEntity fail, code:" + code + ", msg:" + msg);
                // Shows a toast chosen by the server code before notifying listeners of the
                // failure.
                handleErrorMsg(code);
                LiveDataBus.get().with("PREGNANCY_INFO_UPDATE").postValue(false);
            }
        });
        apiImpl.addPregnancyInfo(entity);
    }

    /**
     * 更新角色孕期信息
     */
    public void updatePregnantEntity(PregnantEntity entity) {
        if (entity == null || mCtx == null) {
            return;
        }
        // Nothing is sent unless isMainRolePregnant is true. The local row is rewritten with
        // updateEntityAllInfo only after the server accepts the change.
        boolean isMainRole = mDataEngine.isMainRolePregnant();
        if (isMainRole) {
            ApiImpl apiImpl = new ApiImpl(mCtx);
            apiImpl.setApiImplListener(new ApiImplListener() {
                @Override
                public void onSuccess(Object data, Type type) {
                    if (data != null) {
                        try {
                            Gson gson = new Gson();
                            String json = gson.toJson(data);
                            LogUtil.i(TAG, "receive" + json);
                            // The reply is only logged; the caller's entity, not the reply, is
                            // what gets stored.
                            pregnantDBUtil.updateEntityAllInfo(entity);
                            LiveDataBus.get().with("PREGNANCY_INFO_UPDATE").postValue(true);

                        } catch (Exception e) {
                            LiveDataBus.get().with("PREGNANCY_INFO_UPDATE").postValue(false);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(String msg, int code) {
                    LogUtil.e(TAG, "updatePregnantEntity fail, code:" + code + ", msg:" + msg);
                    handleErrorMsg(code);
                    LiveDataBus.get().with("PREGNANCY_INFO_UPDATE").postValue(false);
                }
            });
            apiImpl.updatePregnancyInfo(entity);
        }
    }

    public void toEndPregnancyInfo() {
        // Only the latest unfinished record can be ended, and only if it has a positive id. An
        // empty record from getRolePregnantEntity has none and is skipped.
        PregnantEntity entity = getRolePregnantEntity(null);
        if (entity != null && entity.getId() > 0) {
            // The end date is set on the entity before the request, so the server receives it.
            entity.setPregnancyEndDate(TimeUtil.getCurDateAndTime());

            String startDate = TimeUtil.dateFormatChange(entity.getPregnancyStartDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            // The week is counted afresh from the start date up to today. Under 12 whole weeks
            // (fewer than 84 days), the record is deleted locally after success instead of being
            // updated. Example: 80 days gives week 11, so the record is deleted.
            int cycle = (int) (TimeUtil.getGapDays(TimeUtil.getCurDate(), startDate) / 7);
            updatePregnantEntityEndDate(entity, (cycle < 12));
        }
    }

    public void updatePregnantEntityWeight(long roleId, float preWeight, String preWeightTime) {
        // Sets the pre-pregnancy weight on the main role's latest unfinished record. A roleId of
        // 0, a non-positive weight, a null time, or a roleId that is not the main role all return
        // without a request.
        if (roleId == 0) {
            return;
        }
        RoleInfo currentRole = mDataEngine.getMainRole();
        if (preWeight > 0 && preWeightTime != null && currentRole != null && currentRole.getId() == roleId) {
            PregnantEntity entity = getRolePregnantEntity(null);
            // The fields are changed in place on the resolved record before sending, so
            // updateEntityWeight later stores this same object.
            entity.setPrePregnancyWeight(preWeight);
            entity.setPrePregnancyWeightTime(preWeightTime);

            ApiImpl apiImpl = new ApiImpl(mCtx);
            apiImpl.setApiImplListener(new ApiImplListener() {
                @Override
                public void onSuccess(Object data, Type type) {
                    if (data != null) {
                        try {
                            Gson gson = new Gson();
                            String json = gson.toJson(data);
                            LogUtil.i(TAG, "receive" + json);
                            pregnantDBUtil.updateEntityWeight(entity);
                            LiveDataBus.get().with("PREGNANCY_INFO_UPDATE").postValue(true);

                        } catch (Exception e) {
                            LiveDataBus.get().with("PREGNANCY_INFO_UPDATE").postValue(false);
                            e.printStackTrace();
                        }
                    } else {
                        // Unlike updatePregnantEntity, a null reply here still posts false.
                        LiveDataBus.get().with("PREGNANCY_INFO_UPDATE").postValue(false);
                    }
                }

                @Override
                public void onFailure(String msg, int code) {
                    LogUtil.e(TAG, "updatePregnantEntityWeight fail, code:" + code + ", msg:" + msg);
                    handleErrorMsg(code);
                    LiveDataBus.get().with("PREGNANCY_INFO_UPDATE").postValue(false);
                }
            });
            apiImpl.updatePregnancyInfo(entity);
        }
    }

    /**
     * isLess12Weeks decides what happens locally once the server accepts the end date: either the
     * row is deleted or its end date is stored.
     */
    private void updatePregnantEntityEndDate(PregnantEntity entity, boolean isLess12Weeks) {
        if (entity == null || mCtx == null) {
            return;
        }
        boolean isMainRole = mDataEngine.isMainRolePregnant();
        if (isMainRole) {
            ApiImpl apiImpl = new ApiImpl(mCtx);
            apiImpl.setApiImplListener(new ApiImplListener() {
                @Override
                public void onSuccess(Object data, Type type) {

                    // Short pregnancies are deleted whatever the reply holds. Only
                    // ROLE_TYPE_CHANGED 0 is posted in that case, not PREGNANCY_INFO_UPDATE.
                    if (isLess12Weeks) {
                        pregnantDBUtil.deleteEntity(entity.getId());
                        LiveDataBus.get().with("ROLE_TYPE_CHANGED").postValue(0);
                    } else {
                        if (data != null) {
                            try {
                                Gson gson = new Gson();
                                String json = gson.toJson(data);
                                LogUtil.i(TAG, "receive" + json);
                                pregnantDBUtil.updateEntityEndDate(entity);
                                LiveDataBus.get().with("ROLE_TYPE_CHANGED").postValue(0);
                                LiveDataBus.get().with("PREGNANCY_INFO_UPDATE").postValue(true);

                            } catch (Exception e) {
                                LiveDataBus.get().with("PREGNANCY_INFO_UPDATE").postValue(false);
                                e.printStackTrace();
                            }
                        } else {
                            LiveDataBus.get().with("PREGNANCY_INFO_UPDATE").postValue(false);
                        }
                    }

                }

                @Override
                public void onFailure(String msg, int code) {
                    LogUtil.e(TAG, "updatePregnantEntityEndDate fail, code:" + code + ", msg:" + msg);
                    handleErrorMsg(code);
                    LiveDataBus.get().with("PREGNANCY_INFO_UPDATE").postValue(false);
                }
            });
            apiImpl.updatePregnancyInfo(entity);
        }
    }

    /**
     * 判断体重数据在主角色孕期区间内
     */
    public boolean isWeightEntityInPregnantPeriod() {
        // Takes no weight record. It is true only when isMainRolePregnant is true and the latest
        // unfinished record has a start date but no end date.
        PregnantEntity entity = getRolePregnantEntity(null);
        boolean isMainRolePregnant = mDataEngine.isMainRolePregnant();
        boolean result = false;
        if (isMainRolePregnant && entity != null && entity.getPregnancyStartDate() != null) {
            if (entity.getPregnancyEndDate() == null) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 判断体重数据在某个孕期区间内
     */
    public boolean isWeightEntityInPregnancy(WeightEntity weightEntity) {
        // A null weight, or a weight that belongs to a role other than the main one, is never
        // inside a pregnancy.
        if (weightEntity == null) {
            return false;
        }

        RoleInfo currentRole = mDataEngine.getMainRole();
        if (currentRole == null || currentRole.getId() != weightEntity.getRole_id()) {
            return false;
        }

        boolean result = false;
        Long weightDate = 0L;
        Long beginDate = 0L;
        Long endDate = 0L;

        List<PregnantEntity> list = getRolePregnantEntityList();
        if (list == null || list.isEmpty()) {
            return false;
        }

        for (int i = 0; i < list.size(); i++) {
            PregnantEntity entity = list.get(i);
            // Records without a positive id or without an expected delivery date are skipped, even
            // when their dates would match.
            if (entity.getId() <= 0 || entity.getExpectedDeliveryDate() == null) {
                continue;
            }

            // Uses the same inclusive window test as getRolePregnantEntity: an open record matches
            // any time at or after its start, and a closed one matches only between start and end.
            weightDate = TimeUtil.getStringToDate(weightEntity.getWeight_time(), "yyyy-MM-dd HH:mm:ss");
            beginDate = TimeUtil.getStringToDate(entity.getPregnancyStartDate(), "yyyy-MM-dd HH:mm:ss");
            if (entity.getPregnancyEndDate() == null) {
                if (weightDate < beginDate) {
                    continue;
                }
            } else {
                endDate = TimeUtil.getStringToDate(entity.getPregnancyEndDate(), "yyyy-MM-dd HH:mm:ss");
                if (weightDate < beginDate || weightDate > endDate) {
                    continue;
                }
            }

            result = true;
            break;
        }

        return result;
    }

    /**
     * 返回孕期体重建议范围的标题（仅中间一项有值）
     */
    public int[] getNamesArray(WeightEntity weightEntity) {
        // Only index 1 gets a string resource, chosen by stage; indices 0 and 2 stay 0. The splits
        // (up to 12, 13 to 27, 28 on) follow getRecommendAddCalories rather than the four-band
        // split of getPregnantWeightRange.
        int[] names = new int[3];
        names[0] = 0;
        names[2] = 0;
        int cycle = getPregnantCycle(weightEntity);
        if (cycle <= 12) {
            names[1] = R.string.pregnancy_early_sugg_range;
        } else if (cycle <= 27) {
            names[1] = R.string.pregnancy_mid_sugg_range;
        } else {
            names[1] = R.string.pregnancy_late_sugg_range;
        }
        return names;
    }


    /**
     * 妊娠模式专用颜色
     */
    public static int getCurThemeColor() {
        // Reads the skin's main color. When its RGB part, ignoring alpha, equals the one value
        // tested below, a fixed opaque color is returned instead; otherwise the skin color passes
        // through unchanged.
        int bingThemeColor = SkinManager.getInstance().getColor("main_color_blue");
        if ((bingThemeColor & 0xffffff) == 0x649CFD) {
            bingThemeColor = 0xffff96ba;
        }
        return bingThemeColor;
    }

    /**
     * 按错误码提示错误信息
     */
    private void handleErrorMsg(int code) {
        // Codes 151 to 155 each map to their own message. Any other code, including 0, shows one
        // shared fallback message.
        switch (code) {
            case 151:
                ToastUtil.INSTANCE.longShow(mCtx.getString(R.string.error_msg_151));
                break;

            case 152:
                ToastUtil.INSTANCE.longShow(mCtx.getString(R.string.error_msg_152));
                break;

            case 153:
                ToastUtil.INSTANCE.longShow(mCtx.getString(R.string.error_msg_153));
                break;

            case 154:
                ToastUtil.INSTANCE.longShow(mCtx.getString(R.string.error_msg_154));
                break;

            case 155:
                ToastUtil.INSTANCE.longShow(mCtx.getString(R.string.error_msg_155));
                break;

            default:
                ToastUtil.INSTANCE.longShow(mCtx.getString(R.string.error_msg_302_303_304_305_310_314));
                break;

        }
    }
}
