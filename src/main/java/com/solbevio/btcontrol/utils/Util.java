package com.solbevio.btcontrol.utils;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.WeightEntity;

import java.io.IOException;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Helpers of the weighing screens.
 */
public class Util {

    private static final String TAG = "Util";
    /**
     * Fitbit Web API: logs a body weight for the signed-in user.
     */
    private static final String FITBIT_WEIGHT_LOG_URL = "https://api.fitbit.com/1/user/-/body/log/weight.json";

    /**
     * Sends the record's weight (kg; without an Accept-Language header Fitbit reads metric units)
     * with its date and time to the linked Fitbit account, on a
     * background thread, with the access token stored when the account was linked. Nothing is
     * sent without a token; a failure is logged.
     */
    public static void uploadDataToBitfit(WeightEntity entity, Context context) {
        final String token = PrefsUtil.getInstance(context).getFitBitAccessToken();
        if (entity == null || TextUtils.isEmpty(token) || TextUtils.isEmpty(entity.getWeight_time())) {
            return;
        }
        String weightTime = entity.getWeight_time().trim();
        final String date = weightTime.length() >= 10 ? weightTime.substring(0, 10) : weightTime;
        String time = weightTime.length() > 11 ? weightTime.substring(11) : "00:00:00";
        if (time.length() == 5) {
            time = time + ":00";
        }
        final String finalTime = time;
        final String weight = String.format(Locale.ENGLISH, "%.2f", entity.getWeight());
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder()
                        .url(FITBIT_WEIGHT_LOG_URL)
                        .header("Authorization", "Bearer " + token)
                        .post(new FormBody.Builder()
                                .add("weight", weight)
                                .add("date", date)
                                .add("time", finalTime)
                                .build())
                        .build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    LogUtil.i(TAG, "fitbit weight upload: " + response.code());
                } catch (IOException e) {
                    LogUtil.e(TAG, "fitbit weight upload failed: " + e.getMessage());
                }
            }
        });
    }
}
