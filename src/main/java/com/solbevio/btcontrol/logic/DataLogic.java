/*
 * Reads a role's weight records through RoleDataDBUtil and turns them into per-day averages for
 * trend charts. It also uploads weight records to the server and writes the returned ids back into
 * the local database. Every averaging method follows the same path: query records for a role,
 * group them in a map keyed by the date part of weight_time, then pass the map to calMapAvg, which
 * averages each metric per day and sorts the result. getRecent7DaysWeightDataOfRole builds on
 * those daily averages to keep seven days. The instance must be created through init, since it
 * holds the context, API client and database helper.
 */
package com.solbevio.btcontrol.logic;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.WeightTimeFilterUtils;
import com.solbevio.code.view.HeaderTimeScaleSelectViewManager;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.view.utils.HttpsBusiness;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataLogic {
    /**
     * Shared instance; volatile so the double-checked locking in init publishes a fully
     * constructed object to other threads.
     */
    private static volatile DataLogic instance = null;
    private Context context;
    private HttpsBusiness mApi = null;
    private RoleDataDBUtil mRoleDataDBUtil = null;

    private DataLogic(Context context) {
        this.context = context;
        mApi = new HttpsBusiness(context);
        mRoleDataDBUtil = RoleDataDBUtil.getInstance(context);
    }

    /**
     * 创建Logic实例
     *
     * @param context
     * @return
     */
    public static DataLogic init(Context context) {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from building two instances. The
        // application context is kept rather than the caller's, so a passed Activity is not held
        // for the process lifetime. Later calls ignore their context argument.
        if (instance == null) {
            synchronized (DataLogic.class) {
                if (instance == null) {
                    instance = new DataLogic(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 上传体重数据
     *
     * @param entities
     */
    public void upLoadData(final ArrayList<WeightEntity> entities) {
        // The listener is installed before updateRoleData is called, so the response of this
        // request is handled by it.
        mApi.setApiImplListener(new ApiImplListener() {


            @Override
            public void onSuccess(Object result, Type type) {

                // The result is re-serialised with Gson and parsed as a WeightEntity array,
                // turning whatever object the API returned into typed entities. Response items are
                // paired with the uploaded entities by position: the i-th returned id, role id and
                // weight_time are copied onto entities.get(i), which is then updated in the local
                // database by its time.
                if (result != null) {
                    Gson gson = new Gson();
                    WeightEntity[] resultArr = gson.fromJson(gson.toJson(result), WeightEntity[].class);

                    for (int i = 0; i < resultArr.length; i++) {
                        entities.get(i).setId(resultArr[i].getId());
                        entities.get(i).setRole_id(resultArr[i].getRole_id());
                        entities.get(i).setWeight_time(resultArr[i].getWeight_time());
                        mRoleDataDBUtil.modifyRoleDataByTime(entities.get(i));
                    }


                }
            }

            // Failures are ignored, so local records keep the values they had before the upload.
            @Override
            public void onFailure(String msg, int errorCode) {

            }

        });
        mApi.updateRoleData(entities);
    }

    /**
     * 查找历史体重数据
     *
     * @param roleInfo
     * @return
     */
    public Object findHistoryWeightByEndTime(RoleInfo roleInfo, int start, int limit) {
        // A null role yields an empty list instead of a query. Otherwise records are looked up by
        // the role's account id and role id, with start and limit passed straight through for
        // paging.
        if (roleInfo == null) {
            return new LinkedList<WeightEntity>();
        }
        return RoleDataDBUtil.getInstance(context).find(roleInfo.getAccount_id(), roleInfo.getId(), start, limit);
    }

    /**
     * 根据时间区间计算数据
     *
     * @param dateScale
     * @return
     */
    public List<WeightEntity> getTrendWeightData(HeaderTimeScaleSelectViewManager.DateScale dateScale) {
        //1.查询数据
        List<WeightEntity> list = RoleDataDBUtil.getInstance(context).findRoleData(DataEngine.getInstance(context).getCurRole());
        //2.同一天的数据整理在一起
        String dayKey = null;
        // ArrayMap keeps no insertion order, so day order here does not matter; calMapAvg sorts
        // the averaged result.
        Map<String, List<WeightEntity>> map = new ArrayMap<>();
        for (WeightEntity w : list) {
            // The first record with an empty weight_time ends the loop, so it and every record
            // after it are left out of the averages.
            if (TextUtils.isEmpty(w.getWeight_time())) {
                break;
            }
            // The day key is the text before the first space. For example, a time of the form
            // yyyy-MM-dd HH:mm:ss gives yyyy-MM-dd, so all readings of one day share a bucket.
            dayKey = w.getWeight_time().split(" ")[0];
            // Records outside the selected date scale are dropped after the key is computed and
            // before they are grouped.
            if (!WeightTimeFilterUtils.isMatchFilter(w, dateScale)) {
                continue;
            }
            if (map.containsKey(dayKey)) {
                map.get(dayKey).add(w);
            } else {
                List<WeightEntity> tempList = new ArrayList();
                tempList.add(w);
                map.put(dayKey, tempList);
            }
        }
        //3.计算均值
        return calMapAvg(map);
    }

    /**
     * 计算角色每天的均值数据
     *
     * @param role
     * @return
     */
    public List<WeightEntity> getTrendWeightDataOfRole(RoleInfo role) {
        //1.查询数据
        List<WeightEntity> list = RoleDataDBUtil.getInstance(context).findRoleData(role);
        //2.同一天的数据整理在一起
        String dayKey = null;
        // Same grouping as getTrendWeightData, but over all of the given role's records with no
        // date-scale filter.
        Map<String, List<WeightEntity>> map = new ArrayMap<>();
        for (WeightEntity w : list) {
            if (TextUtils.isEmpty(w.getWeight_time())) {
                break;
            }
            dayKey = w.getWeight_time().split(" ")[0];
            if (map.containsKey(dayKey)) {
                map.get(dayKey).add(w);
            } else {
                List<WeightEntity> tempList = new ArrayList();
                tempList.add(w);
                map.put(dayKey, tempList);
            }
        }
        //3.计算均值
        return calMapAvg(map);
    }

    /**
     * Sorts the role's daily averages newest first, keeps at most seven, then sorts those oldest
     * first. For ten days of data this returns the seven most recent days in ascending date order.
     * Parsing weight_time with yyyy-MM-dd works because calMapAvg sets it to the day key.
     */
    public List<WeightEntity> getRecent7DaysWeightDataOfRole(RoleInfo role) {
        List<WeightEntity> firstList = getTrendWeightDataOfRole(role);
        List<WeightEntity> temp = new LinkedList<>();
        if (firstList != null) {
            Collections.sort(firstList, new Comparator<WeightEntity>() {
                @Override
                public int compare(WeightEntity o1, WeightEntity o2) {
                    // Descending order: null entries go to the end, and a later day sorts before
                    // an earlier one.
                    if (o1 == null) {
                        return 1;
                    }
                    if (o2 == null) {
                        return -1;
                    }
                    long t1 = TimeUtil.getTimestamp(o1.getWeight_time(), "yyyy-MM-dd");
                    long t2 = TimeUtil.getTimestamp(o2.getWeight_time(), "yyyy-MM-dd");
                    return t1 < t2 ? 1 : -1;
                }
            });
            // Takes the first seven items of the newest-first list, or all of them when fewer
            // exist.
            for (int i = 0; i < firstList.size(); i++) {
                if (i >= 7) {
                    break;
                }
                temp.add(firstList.get(i));
            }
        }
        // The second sort restores ascending order with nulls placed first, so the returned list
        // reads from oldest to newest.
        Collections.sort(temp, new Comparator<WeightEntity>() {
            @Override
            public int compare(WeightEntity o1, WeightEntity o2) {
                if (o1 == null) {
                    return -1;
                }
                if (o2 == null) {
                    return 1;
                }
                long t1 = TimeUtil.getTimestamp(o1.getWeight_time(), "yyyy-MM-dd");
                long t2 = TimeUtil.getTimestamp(o2.getWeight_time(), "yyyy-MM-dd");
                return t1 <= t2 ? -1 : 1;
            }
        });
        return temp;
    }

    /**
     * 根据时间区间计算数据
     *
     * @param start
     * @param end
     * @return
     */
    public List<WeightEntity> getTrendWeightDataByTime(String start, String end) {
        //1.查询数据
        List<WeightEntity> list = RoleDataDBUtil.getInstance(context).findRoleDataByTime(DataEngine.getInstance(context).getCurRole(), start, end);
        //2.同一天的数据整理在一起
        String dayKey = null;
        // The database query limits records to the start..end range for the current role; they are
        // then grouped and averaged exactly as in getTrendWeightDataOfRole.
        Map<String, List<WeightEntity>> map = new ArrayMap<>();
        for (WeightEntity w : list) {
            if (TextUtils.isEmpty(w.getWeight_time())) {
                break;
            }
            dayKey = w.getWeight_time().split(" ")[0];
            if (map.containsKey(dayKey)) {
                map.get(dayKey).add(w);
            } else {
                List<WeightEntity> tempList = new ArrayList();
                tempList.add(w);
                map.put(dayKey, tempList);
            }
        }
        //3.计算均值
        return calMapAvg(map);
    }

    /**
     * 根据时间区间查询数据
     *
     * @param start
     * @param end
     * @return
     */
    public List<WeightEntity> getTrendWeightDataByTimeNoAvg(String start, String end) {
        // Returns the raw records in the range for the current role, one entry per measurement,
        // without grouping by day.
        return RoleDataDBUtil.getInstance(context).findRoleDataByTime(DataEngine.getInstance(context).getCurRole(), start, end);
    }

    /**
     * 根据时间区间查询数据
     *
     * @param start
     * @param end
     * @return
     */
    public List<WeightEntity> getTrendWeightDataByTimeNoAvgOfRole(String start, String end, RoleInfo roleInfo) {
        return RoleDataDBUtil.getInstance(context).findRoleDataByTime(roleInfo, start, end);
    }

    /**
     * 计算均值
     *
     * @param map
     * @return
     */
    public List<WeightEntity> calMapAvg(Map<String, List<WeightEntity>> map) {
        // Each map entry becomes one averaged WeightEntity whose weight_time is the day key.
        List<WeightEntity> list = new ArrayList<>();
        Set<Map.Entry<String, List<WeightEntity>>> entrys = map.entrySet();
        // Each temp counter counts one metric's readings above zero, and the matching sum adds
        // them up. Both are reset for each day so days do not mix.
        int tempWeight = 0;//有效的体重数
        int tempBmi = 0;
        int tempZhifang = 0;
        int tempShuifen = 0;
        int tempneizaizhifang = 0;
        int tempji = 0;
        int tempgu = 0;
        int tempdaixie = 0;
        int proteinCount = 0;
        // age is never changed, so every daily average carries -1.
        int age = -1;
        // roleId ends up as the role id of the last record of each day and is stored on that day's
        // average.
        int roleId = 0;
        float sumWeight = 0;
        float sumBmi = 0;
        float sumZhifang = 0;
        float sumShuifen = 0;
        float sumneizaizhifang = 0;
        float sumji = 0;
        float sumgu = 0;
        float sumdaixie = 0;
        float sumProtein = 0;

        RoleInfo role;
        for (Map.Entry<String, List<WeightEntity>> entry : entrys) {
            tempWeight = tempBmi = tempZhifang = tempShuifen = tempneizaizhifang = tempji = tempgu = tempdaixie = proteinCount = 0;
            sumWeight = sumBmi = sumZhifang = sumShuifen = sumneizaizhifang = sumji = sumgu = sumdaixie = sumProtein = 0;
            for (WeightEntity entity : entry.getValue()) {
                roleId = entity.getRole_id();
                // Only positive values count, so a value stored as 0 does not pull the average
                // down. For example, weights 60.0, 0 and 61.0 give a count of 2, a sum of 121 and
                // an average of 60.5.
                if (entity.getWeight() > 0) {
                    tempWeight++;
                    sumWeight += entity.getWeight();
                }
                if (entity.getBmi() > 0) {
                    tempBmi++;
                    sumBmi += entity.getBmi();
                }
                if (entity.getAxunge() > 0) {
                    tempZhifang++;
                    sumZhifang += entity.getAxunge();
                }
                if (entity.getWater() > 0) {
                    tempShuifen++;
                    sumShuifen += entity.getWater();
                }
                if (entity.getViscera() > 0) {
                    tempneizaizhifang++;
                    sumneizaizhifang += entity.getViscera();
                }

                if (entity.getMuscle() > 0) {
                    tempji++;
                    sumji += entity.getMuscle();
                }
                if (entity.getBone() > 0) {
                    tempgu++;
                    sumgu += entity.getBone();
                }
                if (entity.getMetabolism() > 0) {
                    tempdaixie++;
                    sumdaixie += entity.getMetabolism();
                }
                // Protein is derived per record from the record's own role, falling back to the
                // current role when that role is not found.
                role = DataEngine.getInstance(context).findRole(roleId);
                if (role == null) {
                    role = DataEngine.getInstance(context).getCurRole();
                }
                //计算出蛋白质
                float protein = DataEngine.getProtein(entity, role);
                if (protein > 0) {
                    sumProtein += protein;
                    proteinCount++;
                }
            }
            float avgWeight = 0;
            // A positive sum implies at least one positive reading, so the division never divides
            // by zero, and a metric with no positive readings stays 0. Each average is passed
            // through DecimalFormatUtils.getOne and parsed back to float.
            if (sumWeight > 0) {
                avgWeight = Float.parseFloat(DecimalFormatUtils.getOne(sumWeight / tempWeight));
            }
            float avgBmi = 0;
            if (sumBmi > 0) {
                avgBmi = Float.parseFloat(DecimalFormatUtils.getOne(sumBmi / tempBmi));
            }
            float avgZhifang = 0;
            if (sumZhifang > 0) {
                avgZhifang = Float.parseFloat(DecimalFormatUtils.getOne((sumZhifang / tempZhifang)));
            }
            float avgji = 0;
            if (sumji > 0) {
                avgji = Float.parseFloat(DecimalFormatUtils.getOne(sumji / tempji));
            }
            float avgShuifen = 0;
            if (sumShuifen > 0) {
                avgShuifen = Float.parseFloat(DecimalFormatUtils.getOne(sumShuifen / tempShuifen));
            }
            float avgneizaizhifang = 0;
            if (sumneizaizhifang > 0) {
                avgneizaizhifang = Float.parseFloat(DecimalFormatUtils.getOne(sumneizaizhifang / tempneizaizhifang));
            }

            float avgdaixie = 0;
            if (sumdaixie > 0) {
                avgdaixie = Float.parseFloat(DecimalFormatUtils.getOne(sumdaixie / tempdaixie));
            }

            float avggu = 0;
            if (sumgu > 0) {
                avggu = Float.parseFloat(DecimalFormatUtils.getOne(sumgu / tempgu));
            }

            float avgProtein = 0;
            // Protein is averaged over positive values only and, unlike the other metrics, is not
            // passed through DecimalFormatUtils.
            if (sumProtein > 0 && proteinCount > 0) {
                avgProtein = sumProtein / proteinCount;
            }

            WeightEntity dayAverage = new WeightEntity();
            dayAverage.setWeight_time(entry.getKey());
            dayAverage.setWeight(avgWeight);
            dayAverage.setBmi(avgBmi);
            dayAverage.setAxunge(avgZhifang);
            dayAverage.setMuscle(avgji);
            dayAverage.setWater(avgShuifen);
            dayAverage.setViscera(avgneizaizhifang);
            dayAverage.setBone(avggu);
            dayAverage.setMetabolism(avgdaixie);
            dayAverage.setRole_id(roleId);
            dayAverage.setAge(age);
            // The protein average is stored in the bw field.
            dayAverage.setBw(avgProtein);

            list.add(dayAverage);
        }
        // Sorted by WeightEntity's natural ordering, since the map's iteration order is not by
        // date.
        Collections.sort(list);
        return list;
    }
}
