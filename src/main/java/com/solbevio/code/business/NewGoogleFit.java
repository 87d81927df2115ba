/*
 * Pushes weight, body-fat and hydration readings into Google Fit's history store for the signed-in
 * account, and keeps the user's opt-in flag and the permission request behind it. One process-wide
 * instance, built on the application context, owns the fitness options that both the permission
 * check and the consent request use, so the scopes requested always match the scopes checked. The
 * two buildFitness methods are the entry points. Each either starts the consent flow or, once
 * access is held, builds a one-point data set and inserts it asynchronously, only logging the
 * outcome.
 */
package com.solbevio.code.business;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.solbevio.code.util.PrefsUtil;
import com.solbevio.mode.WaterBean;
import com.solbevio.mode.WeightEntity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewGoogleFit {


    /**
     * Masked to the low 16 bits because activity request codes must fit there: an identity hash of
     * 0x1234ABCD gives 0xABCD (43981). The value differs between process starts, so the activity's
     * result handler must compare against this field rather than a fixed number.
     */
    public final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = System.identityHashCode(this) & 0xFFFF;

    private static final String LOG_TAG = "NewGoogleFit";
    /**
     * Write access to the three data types. It is shared by the permission check, the account
     * lookup and the consent request, so adding a type here widens all three at once.
     */
    private FitnessOptions fitnessOptions;
    private Context context;
    private static NewGoogleFit sInstance;
    private PrefsUtil mPrefsUtil;

    /**
     * Keeps the application context rather than the caller's, so an Activity passed in is not held
     * by the singleton. Once the instance exists, later calls ignore their argument.
     */
    public static NewGoogleFit getInstance(Context context) {
        synchronized (NewGoogleFit.class) {
            if (sInstance == null) {
                sInstance = new NewGoogleFit(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    private NewGoogleFit(Context context) {
        this.context = context;
        mPrefsUtil = PrefsUtil.getInstance(context);
        fitnessOptions = FitnessOptions.builder()
                .addDataType(com.google.android.gms.fitness.data.DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
                .addDataType(com.google.android.gms.fitness.data.DataType.TYPE_BODY_FAT_PERCENTAGE, FitnessOptions.ACCESS_WRITE)
                .addDataType(com.google.android.gms.fitness.data.DataType.TYPE_HYDRATION, FitnessOptions.ACCESS_WRITE)
                .build();
    }


    /**
     * True only when the last signed-in account holds write access to weight, body fat and hydration.
     */
    public boolean isGooglePlayOK() {
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        return GoogleSignIn.hasPermissions(lastSignedInAccount, fitnessOptions);
    }

    /**
     * Scans every installed package for the Google Fit app's package name. It returns false when
     * the package manager yields no list.
     */
    public boolean isGoogleFitInstall() {
        PackageInfo pi;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageList = pm.getInstalledPackages(0);
        if (packageList == null) {
            return false;
        }
        for (int i = 0; i < packageList.size(); i++) {
            pi = packageList.get(i);
            if (pi.packageName.equals("com.google.android.apps.fitness")) {
                return true;
            }
        }
        return false;
    }

    public boolean isGoogleFitEnable() {
        // The flag is stored as text. parseBoolean gives true only for "true" in any letter case,
        // so a missing key (default "false") or any other stored text reads as disabled.
        return Boolean.parseBoolean(mPrefsUtil.getValue("cur_google_fit","false"));
    }

    public void setGoogleFitEnable(boolean enable) {
        // Stores "true" or "false" through string concatenation, the form isGoogleFitEnable reads
        // back.
        mPrefsUtil.setValue("cur_google_fit",""+enable);
    }

    /**
     * Either asks for consent or uploads, never both. Without access the reading is not uploaded
     * on this call and nothing holds it for after the grant, so the caller has to send it again.
     */
    public void buildFitnessBody(Activity ac, WeightEntity weightEntity) {
        if (!isGooglePlayOK()) {
            connect(ac);
        }else {
            insertBodyData(weightEntity);
        }
    }

    /**
     * Works like buildFitnessBody, but a context that is not an Activity cannot show the consent
     * screen. Without access, such a call does nothing at all.
     */
    public void buildFitnessWater(Context context, WaterBean waterBean) {
        if (!isGooglePlayOK()) {
            if (context instanceof Activity) {
                connect((Activity) context);
            }
        } else {
            insertHydration(waterBean);
        }
    }

    //上传饮水
    private void insertHydration(WaterBean waterBean) {
        if(waterBean == null) return;
        // The single data point is stamped with the current time, not with any time held by the
        // bean.
        long timeMillis = new Date().getTime();
        DataSet dataSet = DataSet.create(new DataSource.Builder()
                .setAppPackageName(context)
                .setDataType(com.google.android.gms.fitness.data.DataType.TYPE_HYDRATION)
                .setStreamName("NewGoogleFit - hydration")
                .setType(DataSource.TYPE_RAW)
                .build());
        DataPoint dataPoint = dataSet
                .createDataPoint()
                .setTimestamp(timeMillis, TimeUnit.MILLISECONDS);
        // The float cast comes before the division so the fraction survives: an inflow of 250
        // gives 0.25, where integer division would give 0. The hydration type reads this field as
        // litres.
        dataPoint.getValue(Field.FIELD_VOLUME).setFloat(((float)waterBean.getWaterInflow())/1000);
        dataSet.add(dataPoint);

        // The insert runs asynchronously and its outcome is only logged; the caller is never told
        // whether it succeeded.
        Fitness.getHistoryClient(context, GoogleSignIn.getLastSignedInAccount(context))
                .insertData(dataSet)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.i(LOG_TAG, "+++上传喝水成功！+++");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.i(LOG_TAG,"+++上传喝水失败！+++"+e.toString());
                    }
                });
    }

    //连接google_fit
    public void connect(Activity ac) {
        // The consent screen needs an activity to start from, so a null one ends the call.
        if (ac == null) {
            return;
        }
       GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(context, fitnessOptions);
        // The consent screen's result is delivered to the given activity's onActivityResult under
        // GOOGLE_FIT_PERMISSIONS_REQUEST_CODE.
        GoogleSignIn.requestPermissions(ac,GOOGLE_FIT_PERMISSIONS_REQUEST_CODE,account,fitnessOptions);
    }

    //停止同步
    public void disConnect() {
        try {
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
            // disableFit returns a task that is not awaited here, so only exceptions thrown while
            // starting it are caught. The enable flag in preferences is left unchanged.
            Fitness.getConfigClient(context,account).disableFit();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Creates a {@link DataSet}
     */
    private void insertBodyData(WeightEntity weightEntity) {

// Create a new dataset and insertion request.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        long endTime = cal.getTimeInMillis();
        cal.add(Calendar.HOUR_OF_DAY, -1);
        long startTime = cal.getTimeInMillis();

//steady weight
        DataSet weightDataSet = DataSet.create(new DataSource.Builder()
                .setAppPackageName(context)
                .setDataType(com.google.android.gms.fitness.data.DataType.TYPE_WEIGHT)
                .setStreamName("NewGoogleFit - weight")
                .setType(DataSource.TYPE_RAW)
                .build());
        DataPoint instantWeightDataPoint = weightDataSet
                .createDataPoint()
                .setTimestamp(endTime, TimeUnit.MILLISECONDS);
        // The weight is copied as the entity holds it, with no unit conversion.
        instantWeightDataPoint.getValue(Field.FIELD_WEIGHT).setFloat(weightEntity.getWeight());
        weightDataSet.add(instantWeightDataPoint);

        Fitness.getHistoryClient(context, GoogleSignIn.getLastSignedInAccount(context))
                .insertData(weightDataSet)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.i(LOG_TAG, "+++上传成功体重！+++");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.i(LOG_TAG,"+++上传成功失败！+++"+e.toString());
                    }
                });

        // Body fat is sent only when positive, so a reading without a fat value (0) uploads weight
        // alone.
        if(weightEntity.getAxunge() > 0) {
//body fat data
            DataSet bodyFatDataSet = DataSet.create(new DataSource.Builder()
                    .setAppPackageName(context)
                    .setDataType(com.google.android.gms.fitness.data.DataType.TYPE_BODY_FAT_PERCENTAGE)
                    .setStreamName("NewGoogleFit - body_fat_percentage")
                    .setType(DataSource.TYPE_RAW)
                    .build());
            DataPoint bodyFatDataPoint = bodyFatDataSet
                    .createDataPoint()
                    .setTimestamp(endTime, TimeUnit.MILLISECONDS);
            bodyFatDataPoint.getValue(Field.FIELD_PERCENTAGE).setFloat(weightEntity.getAxunge());
            bodyFatDataSet.add(bodyFatDataPoint);

            Fitness.getHistoryClient(context, GoogleSignIn.getLastSignedInAccount(context))
                    .insertData(bodyFatDataSet)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.i(LOG_TAG, "+++上传体脂率成功！+++");
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.i(LOG_TAG,"+++上传体脂率失败！+++"+e.toString());
                        }
                    });
        }
    }


}
