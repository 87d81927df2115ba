/*
 * Stores, averages and syncs body-circumference measurements for a role, and keeps each account's
 * display settings for them. Reads go through BodyCircumDBUtil by role id and account id. Each new
 * entity is saved locally first, then uploaded through ApiImpl, and the local row is marked synced
 * when the server answers. syncData pulls the server's list into the local database. The
 * per-account settings are the home-card type, the order of the parameter types and which types
 * are disabled. They live in PrefsUtil as an ordinal or as comma-separated enum ordinals.
 */
package com.solbevio.btcontrol.bodycircumference;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.code.bodymeasurement.bean.BodyMeasurementBean;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.BodyCircumDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.BodyCircumEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.view.utils.Unit;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BodyCircumferenceDataEngine
{
    /**
     * Key prefix; the account id is appended so each account keeps its own home-card circumference
     * type.
     */
    private static String KEY_MAIN_CARD_BODY_CIRCUM_TYPE = "home_card_body_circum_type_";
    private static final String TAG = "BodyCircumferenceDataEngine";
    /**
     * Shared instance created lazily by getInstance under the class lock.
     */
    private static BodyCircumferenceDataEngine sInstance = null;
    private Context mCtx;
    /**
     * Key prefix for the comma-separated ordinals of disabled parameter types, one entry per
     * account id.
     */
    private static String KEY_BODY_CIRCUMFERENCE_PARAM_DISABLE_LIST = "body_circumference_param_disable_list_";
    /**
     * Key prefix for the comma-separated ordinals giving the user's display order of parameter
     * types, one entry per account id.
     */
    private static String KEY_BODY_CIRCUMFERENCE_SORT_LIST = "body_circumference_sort_list_";


    public BodyCircumferenceDataEngine(Context ctx)
    {
        // Keeps the application context, so the long-lived shared instance does not hold on to the
        // Context passed in.
        mCtx = ctx.getApplicationContext();
    }

    public List<BodyCircumferenceParamType> getParamTypeList()
    {
        // Yields the stored display order with disabled types removed.
        return getBodyCircumferenceParamsSortList();
    }

    /**
     * Returns the stored ordinal of BodyCircumferenceParamType, defaulting to Waist's ordinal when
     * nothing is stored for the account; a null role gives 0.
     */
    public int getHomeCardBodyCircumType(RoleInfo roleInfo)
    {
        if (roleInfo == null)
        {
            return 0;
        }

        return PrefsUtil.getInstance(mCtx).getValue(
                KEY_MAIN_CARD_BODY_CIRCUM_TYPE + roleInfo.getAccount_id(), BodyCircumferenceParamType.Waist.ordinal());
    }

    public void setHomeCardBodyCircumType(RoleInfo roleInfo, int circumType)
    {
        if (roleInfo == null)
        {
            return;
        }

        // Stores the raw int as given; callers pass an enum ordinal so the getter can map it back.
        PrefsUtil.getInstance(mCtx).setValue(KEY_MAIN_CARD_BODY_CIRCUM_TYPE + roleInfo.getAccount_id(), circumType);
    }

    /**
     * 获取指定时间内的身体围度
     * @param roleInfo
     * @param beginTimeStr
     * @param endTimeStr
     * @return
     */
    public List<BodyCircumEntity> getEntitiesByTime(RoleInfo roleInfo, String beginTimeStr, String endTimeStr)
    {
        // Both time bounds must be non-empty; otherwise null is returned rather than an empty
        // list.
        if (roleInfo == null || TextUtils.isEmpty(beginTimeStr) || TextUtils.isEmpty(endTimeStr))
        {
            return null;
        }

        return BodyCircumDBUtil.getInstance(mCtx).getEntitiesByTime(roleInfo.getId(), roleInfo.getAccount_id(),
                beginTimeStr, endTimeStr);
    }

    /**
     * 获取指定时间内的身体围度，并且每天只显示一个
     * @param roleInfo
     * @param beginTimeStr
     * @param endTimeStr
     * @return
     */
    public List<BodyCircumEntity> getDayAvgEntitiesByTime(RoleInfo roleInfo, String beginTimeStr, String endTimeStr)
    {
        if (roleInfo == null || TextUtils.isEmpty(beginTimeStr) || TextUtils.isEmpty(endTimeStr))
        {
            return null;
        }

        // Entities come straight from the database and are mutated below: the first entity of each
        // day becomes that day's average.
        List<BodyCircumEntity> entities = BodyCircumDBUtil.getInstance(mCtx).getEntitiesByTime(roleInfo.getId(),
                roleInfo.getAccount_id(), beginTimeStr, endTimeStr);
        // No rows in range gives null, not an empty list, so callers must check for null.
        if (entities == null || entities.isEmpty())
        {
            return null;
        }

        List<BodyCircumEntity> resultList = new LinkedList<>();
        // Groups entities by their measurement-date string, so entries on the same day share one
        // accumulator.
        Map<String, BodyCircumEntity> dayEntityMap = new HashMap<>();
        for (BodyCircumEntity bodyCircumEntity : entities)
        {
            String key = bodyCircumEntity.getMeasurementDate();
            BodyCircumEntity destEntity = dayEntityMap.get(key);
            // The first entity seen for a day is reused as the accumulator, and its sync flag
            // starts counting at 1.
            if (null == destEntity)
            {
                dayEntityMap.put(key, bodyCircumEntity);
                bodyCircumEntity.setSyncFlag(1);

            } else
            {
                destEntity.setSyncFlag(destEntity.getSyncFlag() + 1); // 使用Flag值来存放avg系数

                // Every measurement field of a later same-day entity is added into the
                // accumulator, zeros included, so empty fields still pull the average down.
                destEntity.setNeck(destEntity.getNeck() + bodyCircumEntity.getNeck());
                destEntity.setShoulder(destEntity.getShoulder() + bodyCircumEntity.getShoulder());
                destEntity.setChest(destEntity.getChest() + bodyCircumEntity.getChest());
                destEntity.setWaistline(destEntity.getWaistline() + bodyCircumEntity.getWaistline());
                destEntity.setLeftArm(destEntity.getLeftArm() + bodyCircumEntity.getLeftArm());
                destEntity.setRightArm(destEntity.getRightArm() + bodyCircumEntity.getRightArm());
                destEntity.setLeftThigh(destEntity.getLeftThigh() + bodyCircumEntity.getLeftThigh());
                destEntity.setRightThigh(destEntity.getRightThigh() + bodyCircumEntity.getRightThigh());
                destEntity.setLeftCalf(destEntity.getLeftCalf() + bodyCircumEntity.getLeftCalf());
                destEntity.setRightCalf(destEntity.getRightCalf() + bodyCircumEntity.getRightCalf());
                destEntity.setHips(destEntity.getHips() + bodyCircumEntity.getHips());
                destEntity.setLeftDownArm(destEntity.getLeftDownArm() + bodyCircumEntity.getLeftDownArm());
                destEntity.setRightDownArm(destEntity.getRightDownArm() + bodyCircumEntity.getRightDownArm());
                destEntity.setUpAbdomen(destEntity.getUpAbdomen() + bodyCircumEntity.getUpAbdomen());
                destEntity.setDownAbdomen(destEntity.getDownAbdomen() + bodyCircumEntity.getDownAbdomen());
            }
        }

        for (BodyCircumEntity bodyCircumEntity : dayEntityMap.values())
        {
            // Example: two entries on one day with neck 30 and 32 leave neck 62 and flag 2, giving
            // 62 / 2 = 31.
            int avg = bodyCircumEntity.getSyncFlag();
            // Every map entry has a count of at least 1, so this division never sees zero.
            if (avg > 0)
            {
                // The borrowed sync flag is reset to 0 so the count does not remain on the
                // returned entities.
                bodyCircumEntity.setSyncFlag(0);
                bodyCircumEntity.setNeck(bodyCircumEntity.getNeck() / avg);
                bodyCircumEntity.setShoulder(bodyCircumEntity.getShoulder() / avg);
                bodyCircumEntity.setChest(bodyCircumEntity.getChest() / avg);
                bodyCircumEntity.setWaistline(bodyCircumEntity.getWaistline() / avg);
                bodyCircumEntity.setLeftArm(bodyCircumEntity.getLeftArm() / avg);
                bodyCircumEntity.setRightArm(bodyCircumEntity.getRightArm() / avg);
                bodyCircumEntity.setLeftThigh(bodyCircumEntity.getLeftThigh() / avg);
                bodyCircumEntity.setRightThigh(bodyCircumEntity.getRightThigh() / avg);
                bodyCircumEntity.setLeftCalf(bodyCircumEntity.getLeftCalf() / avg);
                bodyCircumEntity.setRightCalf(bodyCircumEntity.getRightCalf() / avg);
                bodyCircumEntity.setHips(bodyCircumEntity.getHips() / avg);
                bodyCircumEntity.setLeftDownArm(bodyCircumEntity.getLeftDownArm() / avg);
                bodyCircumEntity.setRightDownArm(bodyCircumEntity.getRightDownArm() / avg);
                bodyCircumEntity.setUpAbdomen(bodyCircumEntity.getUpAbdomen() / avg);
                bodyCircumEntity.setDownAbdomen(bodyCircumEntity.getDownAbdomen() / avg);
            }
        }

        // HashMap values have no defined order, so the daily averages must be sorted by date
        // afterwards.
        resultList.addAll(dayEntityMap.values());
        Collections.sort(resultList, new Comparator<BodyCircumEntity>()
        {
            @Override
            public int compare(BodyCircumEntity e1, BodyCircumEntity e2)
            {
                // Null entries sort before all others.
                if (null == e1)
                {
                    return -1;

                } else if (null == e2)
                {
                    return 1;
                }

                // Dates are parsed with the yyyy-MM-dd pattern and ordered oldest first; after
                // grouping, each date string appears at most once, so equal dates do not arise
                // from this list.
                return TimeUtil.getTimestamp(e1.getMeasurementDate(), "yyyy-MM-dd") <= TimeUtil.getTimestamp(
                        e2.getMeasurementDate(), "yyyy-MM-dd") ? -1 : 1;
            }
        });
        return resultList;
    }


    /**
     * 验证这条身体围度数据是否为空。
     * 这里只检测项目，不检测日期
     * @param ctx
     * @param bodyCircumEntity
     * @return
     */
    public static boolean isEmptyData(Context ctx, BodyCircumEntity bodyCircumEntity)
    {
        // A null context or entity counts as empty.
        if (ctx == null || bodyCircumEntity == null)
        {
            return true;
        }

        // Empty means every measurement field is zero or negative; the measurement date is not
        // examined.
        return bodyCircumEntity.getNeck() <= 0 && bodyCircumEntity.getShoulder() <= 0
                && bodyCircumEntity.getChest() <= 0 && bodyCircumEntity.getWaistline() <= 0
                && bodyCircumEntity.getLeftArm() <= 0 && bodyCircumEntity.getRightArm() <= 0
                && bodyCircumEntity.getLeftThigh() <= 0 && bodyCircumEntity.getRightThigh() <= 0
                && bodyCircumEntity.getLeftCalf() <= 0 && bodyCircumEntity.getRightCalf() <= 0
                && bodyCircumEntity.getHips() <= 0 && bodyCircumEntity.getLeftDownArm() <= 0
                && bodyCircumEntity.getRightDownArm() <= 0 && bodyCircumEntity.getUpAbdomen() <= 0
                && bodyCircumEntity.getDownAbdomen() <= 0;
    }

    /**
     * 根据参数类型，筛选出该类型的值
     * @param ctx
     * @param bodyCircumEntity
     * @param paramType
     * @return 该类型下的筛选值
     */
    public static Unit genTypeValuePoint(Context ctx, BodyCircumEntity bodyCircumEntity,
            BodyCircumferenceParamType paramType)
    {
        if (bodyCircumEntity == null || ctx == null)
        {
            return null;
        }

        // Neck is the fallback when paramType is null.
        float value = bodyCircumEntity.getNeck();
        if (null != paramType)
        {
            switch (paramType)
            {
            case Neck:
                value = bodyCircumEntity.getNeck();
                break;
            case Shoulder:
                value = bodyCircumEntity.getShoulder();
                break;
            case Chest:
                value = bodyCircumEntity.getChest();
                break;
            case Waist:
                value = bodyCircumEntity.getWaistline();
                break;
            case LeftUpArm:
                value = bodyCircumEntity.getLeftUpArm();
                break;
            case LeftDownArm:
                value = bodyCircumEntity.getLeftDownArm();
                break;
            case RightUpArm:
                value = bodyCircumEntity.getRightUpArm();
                break;
            case RightDownArm:
                value = bodyCircumEntity.getRightDownArm();
                break;
            case LeftThigh:
                value = bodyCircumEntity.getLeftThigh();
                break;
            case RightThigh:
                value = bodyCircumEntity.getRightThigh();
                break;
            case LeftCalf:
                value = bodyCircumEntity.getLeftCalf();
                break;
            case RightCalf:
                value = bodyCircumEntity.getRightCalf();
                break;
            case Buttocks:
                value = bodyCircumEntity.getHips();
                break;
            case UpAbdomen:
                value = bodyCircumEntity.getUpAbdomen();
                break;
            case DownAbdomen:
                value = bodyCircumEntity.getDownAbdomen();
                break;
            }
        }

        // Wraps the raw value, its date and the length text formatted by DataEngine for display.
        Unit unit = new Unit(value, bodyCircumEntity.getMeasurementDate(),
                DataEngine.getInstance(ctx).getLengthStr(value));
        return unit;
    }



    /**
     * 循环整个BodyCircumEntity列表，提取其中最后两条有数据的值
     * @param ctx
     * @param list
     * @return
     */
    public static Map<BodyCircumferenceParamType, Unit[]> getRecentValuePoints(Context ctx,
            List<BodyCircumEntity> list)
    {
        // Returns an empty map, never null, when the context or list is missing.
        Map<BodyCircumferenceParamType, Unit[]> resultMap = new HashMap<>();
        BodyCircumferenceParamType[] paramTypeArr = BodyCircumferenceParamType.values();
        if (ctx == null || list == null)
        {
            return resultMap;
        }

        // 找到每种围度的最后两条不为空的数据
        int resultPointCount = 0;
        // Walks from the last entry backwards, so with an oldest-first list like
        // getDayAvgEntitiesByTime's, slot 0 gets the newest value and slot 1 the one before it.
        // The loop ends early once every type has both slots filled.
        for (int i = list.size() - 1; i >= 0 && resultPointCount < paramTypeArr.length; i--)
        {
            BodyCircumEntity bodyCircumEntity = list.get(i);
            for (int j = 0; j < paramTypeArr.length; j++)
            {
                BodyCircumferenceParamType type = paramTypeArr[j];
                // The two-slot array is created on first visit; types already holding two values
                // are skipped.
                Unit[] destArr = resultMap.get(type);
                if (destArr == null)
                {
                    destArr = new Unit[2];
                    resultMap.put(type, destArr);

                } else if (destArr[0] != null && destArr[1] != null)
                {
                    continue;
                }

                Unit unit = BodyCircumferenceDataEngine.genTypeValuePoint(ctx, bodyCircumEntity, type);
                unit.setExtraData(bodyCircumEntity);
                // Only positive values count, so an entity missing a type is passed over and an
                // older entity fills that slot. Example: waist values 0, 70, 72 from newest to
                // oldest give slot 0 = 70 and slot 1 = 72.
                if (unit != null && unit.getValue() > 0)
                {
                    if (destArr[0] == null)
                    {
                        destArr[0] = unit;

                    } else
                    {
                        destArr[1] = unit;
                        // Counts types that now have both values; this count is compared with the
                        // number of types in the loop condition.
                        resultPointCount++;
                    }
                }
            }
        }

        // Types with fewer than two positive values keep null slots in their array.
        return resultMap;
    }

    /**
     * 创建身体围度
     * @param bodyCircumEntity
     */
    public void createBodyCircumEntity(final BodyCircumEntity bodyCircumEntity)
    {
        if (null == bodyCircumEntity)
        {
            return;
        }

        // The entity is written to the local database before any network call, so it is stored
        // even if the upload fails.
        BodyCircumDBUtil.getInstance(mCtx).createBodyCircum(bodyCircumEntity);

        // 网络
        ApiImpl apiImpl = new ApiImpl(mCtx);
        // Copies the role, dates and every measurement field into the request bean.
        BodyMeasurementBean bean = new BodyMeasurementBean(bodyCircumEntity.getRoleId(),
                bodyCircumEntity.getUploadDate(), bodyCircumEntity.getMeasurementDate(), bodyCircumEntity.getNeck(),
                bodyCircumEntity.getShoulder(), bodyCircumEntity.getChest(), bodyCircumEntity.getWaistline(),
                bodyCircumEntity.getLeftArm(), bodyCircumEntity.getRightArm(), bodyCircumEntity.getLeftThigh(),
                bodyCircumEntity.getRightThigh(), bodyCircumEntity.getLeftCalf(), bodyCircumEntity.getRightCalf(),
                bodyCircumEntity.getHips(), bodyCircumEntity.getLeftDownArm(), bodyCircumEntity.getRightDownArm(),
                bodyCircumEntity.getUpAbdomen(), bodyCircumEntity.getDownAbdomen());
        // The entity id decides below whether the server is asked to add or to modify.
        bean.setId(bodyCircumEntity.getId());
        apiImpl.setApiImplListener(new ApiImplListener()
        {
            @Override
            public void onSuccess(Object obj, Type type)
            {
                // A null response changes nothing; the local row keeps its current sync flag.
                if (obj == null)
                {
                    return;
                }

                try
                {
                    // Serialising the untyped response and parsing it again converts it into a
                    // BodyMeasurementBean.
                    Gson gson = new Gson();
                    String jsonStr = gson.toJson(obj);
                    if (!TextUtils.isEmpty(jsonStr))
                    {
                        BodyMeasurementBean resultBean = gson.fromJson(jsonStr, BodyMeasurementBean.class);
                        if (resultBean != null)
                        {
                            // The server's id replaces the local one and the row is flagged as
                            // synced (1) in the database.
                            bodyCircumEntity.setId(resultBean.getId());
                            bodyCircumEntity.setSyncFlag(1);
                            BodyCircumDBUtil.getInstance(mCtx).updateSyncFlag(bodyCircumEntity);
                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // Failures are ignored; the row stays unsynced locally.
            @Override
            public void onFailure(String msgCode, int type)
            {

            }
        });
        // An id of zero or less means a new record, so it is added; a positive id modifies the
        // existing server record.
        if (bean.getId() <= 0)
        {
            apiImpl.addBodyMeasurement(bean);

        } else
        {
            apiImpl.modifyBodyMeasurement(bean);
        }
    }

    /**
     * 同步服务端身体围度数据
     */
    public void syncData()
    {
        ApiImpl apiImpl = new ApiImpl(mCtx);
        // The result is used directly as the response, with no listener involved.
        Object obj = apiImpl.getBodyMeasurementsSync();
        if (obj == null)
        {
            return;
        }

        try
        {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(obj);
            if (TextUtils.isEmpty(jsonStr))
            {
                return;
            }
            // Guava's TypeToken captures the generic List type so Gson can build a typed list.
            Type type = new TypeToken<List<BodyMeasurementBean>>()
            {
            }.getType();
            List<BodyMeasurementBean> bodyMeasurementBeanList = gson.fromJson(jsonStr, type);
            if (bodyMeasurementBeanList == null)
            {
                return;
            }

            for (BodyMeasurementBean bean : bodyMeasurementBeanList)
            {
                // Each server bean becomes a local entity carrying the server's id, account id and
                // role id.
                BodyCircumEntity entity = new BodyCircumEntity(bean.getId(), bean.getAccountId(), bean.getRoleId(),
                        1, bean.getUploadDate(), bean.getMeasurementDate(),
                        bean.getNeckGirth(), bean.getShoulder(), bean.getChest(), bean.getWaistline(), bean.getLeftArm(), bean.getRightArm(),
                        bean.getLeftThigh(), bean.getRightThigh(), bean.getLeftCalf(), bean.getRightCalf(),
                        bean.getHips(), bean.getLeftDownArm(), bean.getRightDownArm(), bean.getUpAbdomen(), bean.getDownAbdomen());
                BodyCircumDBUtil.getInstance(mCtx).createBodyCircum(entity);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Synchronising on the class means concurrent first calls create only one instance; the ctx
     * from later calls is ignored.
     */
    public static BodyCircumferenceDataEngine getInstance(Context ctx)
    {
        synchronized (BodyCircumferenceDataEngine.class)
        {
            if (sInstance == null)
            {
                sInstance = new BodyCircumferenceDataEngine(ctx);
            }
            return sInstance;
        }
    }

    public List<BodyCircumferenceParamType> getBodyCircumferenceParamsSortList()
    {
        // The order comes from the current role, while the disable list is read for DataEngine's
        // main role.
        List<BodyCircumferenceParamType> sortList = getBodyCircumferenceParamsSortListAll();
        List<BodyCircumferenceParamType> disableList = getBodyCircumferenceParamsDisableList(DataEngine
                .getInstance(mCtx).getMainRole());

        if (disableList != null)
        {
            for (BodyCircumferenceParamType paramType : disableList)
            {
                // Each disabled type is removed from the ordered list, so the result keeps the
                // user's order minus the disabled entries.
                if (sortList.contains(paramType))
                {
                    sortList.remove(paramType);
                }
            }
        }

        return sortList;
    }

    public List<BodyCircumferenceParamType> getBodyCircumferenceParamsSortListAll()
    {
        // The order is stored per account of the current role; with no current role the default
        // order is used.
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getCurRole();
        List<BodyCircumferenceParamType> paramTypes = new ArrayList<>();
        BodyCircumferenceParamType[] allTypeArray = BodyCircumferenceParamType.values();

        if (roleInfo != null)
        {
            String ordinalStr = PrefsUtil.getInstance(mCtx).getValue(
                    KEY_BODY_CIRCUMFERENCE_SORT_LIST + roleInfo.getAccount_id(), null);
            if (!TextUtils.isEmpty(ordinalStr))
            {
                // The stored value is comma-separated ordinals, for example "2,0,5".
                String[] ordinalArr = ordinalStr.split(",");
                if (ordinalArr != null && ordinalArr.length > 0)
                {
                    for (String str : ordinalArr)
                    {
                        int index = -1;
                        try
                        {
                            // Entries that are not integers are skipped after printing the stack
                            // trace, and out-of-range indices are dropped.
                            index = Integer.parseInt(str);

                            if (index >= 0 && index < allTypeArray.length)
                            {
                                BodyCircumferenceParamType type = allTypeArray[index];
                                paramTypes.add(type);
                            }

                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Only the count is compared: if fewer or more entries were parsed than the enum has
        // values, including when nothing is stored, the declaration order of all values is used
        // instead.
        if (paramTypes.size() != allTypeArray.length)
        {
            paramTypes.clear();
            paramTypes.addAll(Arrays.asList(allTypeArray));
        }

        return paramTypes;
    }

    public void setBodyCircumferenceParamsSortList(List<BodyCircumferenceParamType> list)
    {
        if (list == null)
        {
            return;
        }

        StringBuilder sb = new StringBuilder();
        // Joins the ordinals with commas and no trailing comma, so ordinals 2, 0 and 5 become
        // "2,0,5".
        for (int i = 0; i < list.size(); i++)
        {
            BodyCircumferenceParamType type = list.get(i);
            sb.append(String.valueOf(type.ordinal()));

            if (i < list.size() - 1)
                sb.append(",");
        }
        // Nothing is saved when there is no current role; the list is encoded first either way.
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getCurRole();

        if (roleInfo != null)
        {
            PrefsUtil.getInstance(mCtx).setValue(
                    KEY_BODY_CIRCUMFERENCE_SORT_LIST + roleInfo.getAccount_id(), sb.toString());
        }
    }

    public void setBodyCircumferenceParamEnableState(BodyCircumferenceParamType paramType, boolean enable)
    {
        if (paramType == null)
        {
            return;
        }

        // The change is a read-modify-write of the stored list for the current role's account.
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getCurRole();
        if (roleInfo != null)
        {
            List<BodyCircumferenceParamType> disableList = getBodyCircumferenceParamsDisableList(roleInfo);
            if (disableList == null)
            {
                disableList = new ArrayList<>();
            }

            // The contains checks keep the list free of duplicates when enabling or disabling
            // twice.
            if (enable)
            {
                if (disableList.contains(paramType))
                {
                    disableList.remove(paramType);
                }

            } else
            {
                if (!disableList.contains(paramType))
                {
                    disableList.add(paramType);
                }
            }

            // Writes the whole updated list back; an empty list is stored as an empty string.
            setBodyCircumferenceParamsDisableList(roleInfo, disableList);
        }
    }

    public List<BodyCircumferenceParamType> getBodyCircumferenceParamsDisableList(RoleInfo roleInfo)
    {
        if (roleInfo == null)
        {
            return null;
        }

        // Missing or empty values come back as null, which callers treat as nothing disabled.
        String disableListStr = PrefsUtil.getInstance(mCtx).getValue(
                KEY_BODY_CIRCUMFERENCE_PARAM_DISABLE_LIST + roleInfo.getAccount_id(), "");
        if (TextUtils.isEmpty(disableListStr))
        {
            return null;
        }

        String[] array = disableListStr.split(",");
        if (array == null || array.length == 0)
        {
            return null;
        }

        List<BodyCircumferenceParamType> list = new ArrayList<>();
        BodyCircumferenceParamType[] allParamTypeArray = BodyCircumferenceParamType.values();

        for (String str : array)
        {
            try
            {
                int index = Integer.parseInt(str);

                // Unparsable or out-of-range entries are skipped, so a partly corrupted value
                // still yields its valid types.
                if (index >= 0 && index < allParamTypeArray.length)
                {
                    list.add(allParamTypeArray[index]);
                }

            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return list;
    }

    private void setBodyCircumferenceParamsDisableList(RoleInfo roleInfo, List<BodyCircumferenceParamType> list)
    {
        if (list == null || roleInfo == null)
        {
            return;
        }

        // Uses the same comma-separated ordinal format that getBodyCircumferenceParamsDisableList
        // parses.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++)
        {
            BodyCircumferenceParamType type = list.get(i);
            sb.append(type.ordinal());

            if (i < list.size() - 1)
            {
                sb.append(",");
            }
        }

        // Stores under the disable-list key for the given role's account, replacing any earlier
        // value.
        PrefsUtil.getInstance(mCtx).setValue(
                KEY_BODY_CIRCUMFERENCE_PARAM_DISABLE_LIST + roleInfo.getAccount_id(), sb.toString());
    }

}
