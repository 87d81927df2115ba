/*
 * Keeps one shared instance that stores third-party food entities through SharedFoodDBUtil and
 * looks them up by id. The save methods hand database writes to ThreadUtil.executeThread.
 * getFoodEntityByIdSync reads the database first and falls back to ApiImpl on a miss, then stores
 * what it fetched through the single-entity save. Both lookup paths run convertUnitJsonToList, so
 * the returned entity carries its parsed unit list.
 */
package com.solbevio.code.food;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.SharedFoodDBUtil;
import com.solbevio.code.food.bean.SharedFoodEntity;
import com.solbevio.code.food.utils.SharedFoodUtils;
import com.solbevio.code.util.LogUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;

/**
 * 第三方食物库数据获取引擎<br/>
 * 包括保存和查询食物数据到数据库，从api获取数据保存到数据库等<br/>
 */
public class SharedFoodDataEngine {
    private static final String TAG = "SharedFoodDataEngine";
    private Context mCtx;
    private static SharedFoodDataEngine sInstance;

    /**
     * Creation is guarded by a lock on the class, so concurrent first calls still build one
     * instance. Only the application context is kept, and a ctx passed on later calls is ignored.
     */
    public static SharedFoodDataEngine getInstance(Context ctx) {
        synchronized (SharedFoodDataEngine.class) {
            if(sInstance == null) {
                sInstance = new SharedFoodDataEngine(ctx.getApplicationContext());
            }
        }
        return sInstance;
    }

    private SharedFoodDataEngine(Context ctx) {
        mCtx = ctx;
    }

    /**
     * 保存第三方食物数据，默认在子线程中执行
     * @param list
     */
    public void saveSharedFoodEntity(List<SharedFoodEntity> list) {

        // A null or empty list returns at once and schedules nothing.
        if (list == null || list.isEmpty()) {
            return;
        }

        // Copies the caller's list before the background task iterates it, so later adds or
        // removes on the caller's list don't reach the loop; the entity objects themselves are
        // still shared.
        List<SharedFoodEntity> newList = new LinkedList<SharedFoodEntity>();
        newList.addAll(list);

        ThreadUtil.executeThread(() -> {
            for(SharedFoodEntity foodEntity : newList) {
                SharedFoodDBUtil.getInstance(mCtx).createEntity(foodEntity);
            }
        });
    }


    /**
     * 保存第三方食物数据，默认在子线程中执行
     * @param foodEntity
     */
    public void saveSharedFoodEntity(SharedFoodEntity foodEntity) {

        if(foodEntity == null) {
            return;
        }

        ThreadUtil.executeThread(() -> {
            SharedFoodDBUtil.getInstance(mCtx).createEntity(foodEntity);
        });
    }

    /**
     * Runs on the caller's thread, including the ApiImpl request on a database miss. Returns null
     * when the database has no row and the request fails, returns null, or yields no entries.
     */
    public SharedFoodEntity getFoodEntityByIdSync(long foodId) {
        //先从数据库中获取，
        SharedFoodEntity foodEntity = SharedFoodDBUtil.getInstance(mCtx).getEntity(foodId);
        if(foodEntity != null) {
            //把数据库中的单位字符串转为解析转为list
            SharedFoodUtils.convertUnitJsonToList(foodEntity, null);
            return foodEntity;
        }

        Object res = new ApiImpl(mCtx).getFoodSync(foodId);
        // A result that is an ApiCallFailInfo or null counts as a miss and falls through to the
        // final return.
        if(!(res instanceof ApiImpl.ApiCallFailInfo) && res != null) {
            try {
                //从服务器获取数据，主动保存到数据库
                Gson gson = new Gson();
                // The response is turned back into JSON and read as a list of SharedFoodEntity, so
                // only its shape matters, not its Java type; only the first element is used.
                String json = gson.toJson(res);
                if (!TextUtils.isEmpty(json)) {
                    List<SharedFoodEntity> searchList = gson.fromJson(json, new TypeToken<List<SharedFoodEntity>>() {
                    }.getType());
                    if (searchList != null && !searchList.isEmpty()) {
                        // The unit list is parsed before returning, reusing this Gson, and the
                        // write goes through saveSharedFoodEntity rather than being done here.
                        foodEntity = searchList.get(0);
                        //把数据库中的单位字符串转为解析转为list
                        SharedFoodUtils.convertUnitJsonToList(foodEntity, gson);
                        //数据保存到数据库
                        saveSharedFoodEntity(foodEntity);
                        return foodEntity;
                    }
                }
            } catch (Exception e) {
                // Any exception here is logged and swallowed rather than passed to the caller.
                e.printStackTrace();
                LogUtil.i(TAG, e.toString());
            }

        }

        // Reached on every miss, where foodEntity still holds the null database result unless an
        // exception followed the assignment above.
        return foodEntity;
    }

}
