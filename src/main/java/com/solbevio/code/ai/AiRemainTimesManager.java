/*
 * Fetches from the backend how many AI uses remain for named features. It is a singleton that
 * keeps only the application context. The string constants are the feature names a caller puts in
 * the list passed to getRemainUsages, which calls ApiImpl synchronously and converts the reply
 * through a JSON round trip into AiRemainUsageBean.
 */
package com.solbevio.code.ai;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.code.ai.bean.AiRemainUsageBean;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.util.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AiRemainTimesManager {
    public static final String TAG = "AiRemainTimesManager";
    private static AiRemainTimesManager sInstance;

    /**
     * The class lock ensures a single instance; later calls ignore ctx.
     */
    public static AiRemainTimesManager getInstance(Context ctx) {
        synchronized (AiRemainTimesManager.class) {
            if (sInstance == null) {
                sInstance = new AiRemainTimesManager(ctx);
            }
        }
        return sInstance;
    }

    //通用问答
    public static final String GENERAL_QA = "general_qa";
    //体测报告解读
    public static final String BODY_TEST_ANALYSIS = "body_test_analysis";
    //营养标签
    public static final String NUTRITION_LABEL = "nutrition_label";
    //照片识别
    public static final String PHOTO_RECOGNITION = "photo_recognition";
    //饮食分析
    public static final String DIET_ANALYSIS = "diet_analysis";
    //运动评估
    public static final String EXERCISE_ESTIMATION = "exercise_estimation";
    //热量评估
    public static final String CALORIE_ESTIMATION = "calorie_estimation";


    private Context mCtx;

    private AiRemainTimesManager(Context ctx) {
        mCtx = ctx.getApplicationContext();
    }


    //同步获取剩余的次数 请勿在主线程调用
    public List<AiRemainUsageBean.UsageItemBean> getRemainUsages(List<String> usageNames) {
        // A failure object or null reply gives an empty list. A conversion error is logged and
        // returns the list as it stood, so no exception reaches the caller. On success the bean's
        // own usage list is returned as is.
        List<AiRemainUsageBean.UsageItemBean> result = new ArrayList<>();
        Object respObj = new ApiImpl(mCtx).getAIRemainTimes(usageNames);
        if ((respObj instanceof ApiImpl.ApiCallFailInfo) || null == respObj) {
            return result;
        }
        //处理正确返回
        Gson gson = new Gson();
        try {
            String jsonbean = gson.toJson(respObj);
            if (TextUtils.isEmpty(jsonbean)) {
                return result;
            }
            AiRemainUsageBean bean = gson.fromJson(jsonbean, AiRemainUsageBean.class);
            if (null != bean) {
                result = bean.getUsages();
            }
        } catch (Exception e) {
            LogUtil.i(TAG, e.toString());
            e.printStackTrace();
        }
        return result;
    }
}
