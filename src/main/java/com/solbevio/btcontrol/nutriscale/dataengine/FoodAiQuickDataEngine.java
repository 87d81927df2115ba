/*
 * Sends either a free-text food description or a named food with a weight to the server and reads
 * the reply as a RecognizeFoodBean; for descriptions it also saves each recognised food as a diet
 * record. One shared instance holds the meal type and date set by setFoodType and setDate, which
 * recognizeFood and toSubmitFood read, so these setters must be called first. The server calls
 * return their result directly, so the request methods run on the caller's thread. getLanguage
 * picks the language code sent with every request.
 */
package com.solbevio.btcontrol.nutriscale.dataengine;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.btcontrol.nutriscale.bean.RecognizeFoodBean;
import com.solbevio.btcontrol.nutriscale.bean.RecognizeFoodItemBean;
import com.solbevio.btlib.util.LogUtil;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.food.SharedFoodDataEngine;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.NetWorkUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.RoleInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 饮食相关数据管理类
 * <p>
 * 1、饮食AI快速输入类
 */
public class FoodAiQuickDataEngine {
    private static final String TAG = "FoodAiQuickDataEngine";
    private Context mCtx;
    private static FoodAiQuickDataEngine sInstance;
    /**
     * Meal type sent with recognizeFood; when it is null, FoodType.getValue sends an empty string.
     */
    private FoodType foodType;
    /**
     * Date stamped on every saved record; it stays null until setDate is called.
     */
    private String date;

    /**
     * The instance is created once under a class lock and keeps only the application context.
     */
    public static FoodAiQuickDataEngine getInstance(Context context) {
        synchronized (FoodAiQuickDataEngine.class) {
            if (sInstance == null) {
                sInstance = new FoodAiQuickDataEngine(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    public FoodAiQuickDataEngine(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void setFoodType(FoodType type) {
        foodType = type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 用户通过自然语言描述饮食，识别后计算热量，并保存识别出的食物
     *
     * @param text
     * @param listener
     */
    public void recognizeFood(String text, final ApiImplListener listener) {
        // Empty text, like a missing current role below, returns without calling the listener, so
        // callers get no reply in those cases.
        if (text == null || text.isEmpty()) {
            return;
        }

        ApiImpl apiImpl = new ApiImpl(mCtx.getApplicationContext());
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getCurRole();
        if (roleInfo == null) {
            return;
        }

        String language = getLanguage();
        // A failure comes back as an ApiCallFailInfo rather than an exception and is passed on
        // with code -1; the listener is used here without a null check.
        Object object = apiImpl.recognizeFood(roleInfo.getId(), language, text, FoodType.getValue(mCtx.getApplicationContext(), foodType));
        if (object instanceof ApiImpl.ApiCallFailInfo) {
            listener.onFailure(((ApiImpl.ApiCallFailInfo) object).getMsg(), -1);
            return;
        }

        try {
            Gson gson = new Gson();
            // The returned object is written to JSON and read back with Gson so it can be typed as
            // RecognizeFoodBean.
            String json = gson.toJson(object);
            LogUtil.i(TAG, "receive" + json);
            RecognizeFoodBean mRecognizeFoodBean = gson.fromJson(json, RecognizeFoodBean.class);
            // An empty food list counts as a failure with an empty message, and nothing is saved.
            if (mRecognizeFoodBean == null || mRecognizeFoodBean.getFoods() == null || mRecognizeFoodBean.getFoods().isEmpty()) {
                listener.onFailure("", -1);
                return;
            }

            // 提交到数据库
            toSubmitFood(mRecognizeFoodBean);

            listener.onSuccess(mRecognizeFoodBean.getFoods(), null);
        } catch (Exception e) {
            // Parse or save errors are printed and reported as a failure with an empty message.
            e.printStackTrace();
            listener.onFailure("", -1);
        }
    }

    /**
     * Builds one FoodEntity for each recognised item and saves them all with a single
     * createFoodData call. It returns without saving if there is no current role.
     */
    private void toSubmitFood(RecognizeFoodBean bean) {
        List<FoodEntity> entities = new ArrayList<>();
        RoleInfo userRole = DataEngine.getInstance(mCtx).getCurRole();
        if (userRole == null) {
            return;
        }

        FoodDataEngine foodDataEngine = FoodDataEngine.getInstance(mCtx);
        for (RecognizeFoodItemBean itemBean : bean.getFoods()) {
            FoodEntity entity = new FoodEntity();

            // Only sources 1 and 2 are kept and any other value is stored as 0. A source food id
            // is linked only when the source is nonzero and the id is positive.
            int soure = 0;
            if (itemBean.getSource() == 1 || itemBean.getSource() == 2) {
                soure = itemBean.getSource();
            }

            //饮食目标卡路里
            boolean isCustomGoal = foodDataEngine.getCaloriesTargetCustom(userRole);
            // Each record stores the role's calorie target at save time. When there is no custom
            // goal and the target is zero, the recommended calories are used instead.
            int caloriesTarget = (int) foodDataEngine.getCaloriesTarget(userRole);
            // 非自定义目标且目标卡路里为0时，使用推荐卡路里
            if (!isCustomGoal && caloriesTarget == 0) {
                caloriesTarget = foodDataEngine.getRecommendCalories(userRole);
            }

            entity.setDate(date);
            entity.setRoleId(userRole.getId());
            entity.setAccountId(userRole.getAccount_id());
            entity.setFtype(itemBean.getMealType());
            entity.setName(itemBean.getName());

            entity.setUnit(itemBean.getUnit());
            entity.setCalory(itemBean.getCalorie());
            entity.setCarbohydrate(itemBean.getCarbohydrate());
            entity.setProtein(itemBean.getProtein());
            entity.setFat(itemBean.getFat());
            entity.setQuantity(itemBean.getQuantity());
            entity.setUploadTime(TimeUtil.getCurDateAndTime());

            entity.setSource(soure);
            entity.setTargetValue(caloriesTarget);

            if (soure > 0 && itemBean.getId() > 0) {
                long id = itemBean.getId();
                entity.setSourceFoodId(id);
                if (soure == 2) {
                    // For source 2 the shared food is fetched by id on a ThreadUtil worker thread,
                    // so the loop does not wait for it.
                    ThreadUtil.executeThread(new Runnable() {
                        @Override
                        public void run() {
                            SharedFoodDataEngine.getInstance(mCtx).getFoodEntityByIdSync(id);
                        }
                    });
                }
            }

            entities.add(entity);
        }

        // 保存到数据库
        foodDataEngine.createFoodData(entities);
    }

    /**
     * 接口调用，计算食物热量
     *
     * @param foodName
     * @param weight
     * @param unit
     * @param listener
     */
    public void estimateFood(String foodName, float weight, String unit, final ApiImplListener listener) {
        // Invalid input or no current role returns without calling the listener. Unlike
        // recognizeFood, this method saves nothing, checks the listener for null, and passes only
        // the first food item to onSuccess.
        if (foodName == null || foodName.isEmpty() || weight <= 0 || unit == null || unit.isEmpty()) {
            return;
        }

        ApiImpl apiImpl = new ApiImpl(mCtx.getApplicationContext());
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).getCurRole();
        if (roleInfo == null) {
            return;
        }

        String language = getLanguage();
        Object object = apiImpl.estimateFood(roleInfo.getId(), language, foodName, weight, unit);
        if (object instanceof ApiImpl.ApiCallFailInfo) {
            listener.onFailure(((ApiImpl.ApiCallFailInfo) object).getMsg(), -1);
            return;
        }

        try {
            Gson gson = new Gson();
            String json = gson.toJson(object);
            LogUtil.i(TAG, "receive" + json);
            RecognizeFoodBean mRecognizeFoodBean = gson.fromJson(json, RecognizeFoodBean.class);
            if (mRecognizeFoodBean == null || mRecognizeFoodBean.getFoods() == null || mRecognizeFoodBean.getFoods().isEmpty()) {
                if (listener != null) {
                    listener.onFailure("", -1);
                }
                return;
            }

            if (listener != null) {
                listener.onSuccess(mRecognizeFoodBean.getFoods().get(0), null);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure("", -1);
            }
        }

    }

    /**
     * 获取接口请求使用的语言参数：优先使用已保存的应用语言，否则使用系统语言，默认英文
     */
    private String getLanguage() {
        // With no saved language, system language zh with country TW gives zh_Hant, while zh with
        // CN and a Hans script stays zh. A saved value of tw in any case gives zh_Hant, an empty
        // result becomes en, and the legacy Java Hebrew code iw is sent as he.
        String lanSaved = PrefsUtil.getInstance(mCtx).getAppLangType();
        com.solbevio.code.util.LogUtil.i(TAG, "getLanguage saved lan : " + lanSaved);
        String str;
        if (TextUtils.isEmpty(lanSaved)) {
            str = LanguageUIUtil.getSystemLocale();
            // 中文：非大陆地区或繁体脚本时使用繁体
            if (TextUtils.equals(str, "zh")) {
                String nation = LanguageUIUtil.getSystemContryCode();
                String script = LanguageUIUtil.getSystemLocaleScript();
                com.solbevio.code.util.LogUtil.i(TAG, "getLanguage script : " + script);
                if (!TextUtils.equals("CN", nation) || TextUtils.equals("Hant", script)) {
                    str = "zh_Hant";
                }
            }
        } else {
            if (lanSaved.equalsIgnoreCase("Tw")) {
                str = "zh_Hant";
            } else {
                str = lanSaved;
            }
        }
        if (TextUtils.isEmpty(str)) {
            str = "en";
        }
        if (TextUtils.equals("iw", str)) {
            str = "he";
        }
        com.solbevio.code.util.LogUtil.i(TAG, "getLanguage lan final : " + str);
        return str;
    }

    public boolean isNetworkConnected() {
        return NetWorkUtil.isNetworkConnected(mCtx.getApplicationContext());
    }

    public boolean isVipValid() {
        // Checks the VIP status of the main role, not the current role that the requests use.
        return DataEngine.getInstance(mCtx).isVipValid(DataEngine.getInstance(mCtx).getMainRole());
    }
}
