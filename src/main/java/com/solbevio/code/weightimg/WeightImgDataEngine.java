/*
 * Manages photos attached to weight records. An image is copied into a private WeightImgs folder
 * under the app's files directory, and a database row links that file name to a weight record by
 * role, account and weight id. Callers first call insertImg to copy the file and get its generated
 * name, then pass that name to createEntity to store or update the link. Lookups use only the
 * first matching row, and after createEntity or delete a WEIGHT_IMG_UPDATE_ACTION message is
 * posted on LiveDataBus.
 */
package com.solbevio.code.weightimg;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.code.db.WeightImgDBUtil;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.FileUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.WeightEntity;
import com.solbevio.mode.WeightImgEntity;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

public class WeightImgDataEngine {
    private static final String TAG = "WeightImgDataEngine";
    private static final String LOCAL_IMG_DIR = "WeightImgs";

    private static WeightImgDataEngine sInstance;

    private Context mCtx;
    private WeightImgDBUtil mWeightImgDBUtil;

    /**
     * Creation is synchronized on the class so two threads can't each build the shared instance;
     * the application context is kept rather than the caller's context.
     */
    public static WeightImgDataEngine getInstance(Context context) {
        synchronized (WeightImgDataEngine.class) {
            if (sInstance == null) {
                sInstance = new WeightImgDataEngine(context.getApplicationContext());
            }
        }
        return sInstance;
    }

    public WeightImgDataEngine(Context ctx) {
        mCtx = ctx;
        mWeightImgDBUtil = WeightImgDBUtil.getInstance(ctx);
    }

    /**
     * Resolves a stored file name to its canonical absolute path inside WeightImgs. It returns an
     * empty string for a null context, for an empty name, or when getCanonicalPath throws.
     */
    public static String getImgUrl(Context context, String img) {
        if (context == null || TextUtils.isEmpty(img)) return "";
        File imgDir = new File(context.getFilesDir(), LOCAL_IMG_DIR);
        try {
            String url = new File(imgDir, img).getCanonicalPath();
            LogUtil.i(TAG, "getImgUrl : " + url);
            return url;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public WeightImgEntity getWeightImgByWeightId(WeightEntity weightEntity) {
        if (weightEntity == null) return null;
        List<WeightImgEntity> entityList = mWeightImgDBUtil.getEntitiesByWeightId(
                weightEntity.getRole_id(), weightEntity.getAccount_id(), weightEntity.getId());
        // A null or empty result gives null; with several rows for one weight record, only the
        // first is returned.
        if (entityList != null && !entityList.isEmpty()) {
            return entityList.get(0);
        }
        return null;
    }

    public WeightImgEntity getWeightImgById(long id) {
        List<WeightImgEntity> entityList = mWeightImgDBUtil.getEntitiesById(id);
        if (entityList != null && !entityList.isEmpty()) {
            return entityList.get(0);
        }
        return null;
    }

    /**
     * True only when the first matching row exists and has a non-empty image name; rows after the
     * first are never checked.
     */
    public boolean isWeightEntityHasImg(WeightEntity weightEntity) {
        if (weightEntity == null) return false;
        List<WeightImgEntity> entityList = mWeightImgDBUtil.getEntitiesByWeightId(
                weightEntity.getRole_id(), weightEntity.getAccount_id(), weightEntity.getId());
        if (entityList != null && !entityList.isEmpty()) {
            WeightImgEntity weightImgEntity = entityList.get(0);
            if (weightImgEntity == null) return false;
            if (weightImgEntity != null && !TextUtils.isEmpty(weightImgEntity.getImg())) return true;
        }
        return false;
    }

    public String insertImg(File img) {
        if (img == null) return null;
        if (!img.exists()) return null;
        File imgDir = new File(mCtx.getFilesDir(), LOCAL_IMG_DIR);
        // mkdirs creates the folder, and any missing parents, the first time an image is stored.
        if (!imgDir.exists()) imgDir.mkdirs();
        // The name is weight_img_ followed by the millisecond clock value, with no extension; this
        // name, not a path, is what gets stored and later resolved by getImgUrl.
        String imgFileName = "weight_img_" + System.currentTimeMillis();
        FileUtil.copyFile(img, new File(imgDir, imgFileName));
        return imgFileName;
    }

    public void createEntity(WeightEntity weightEntity, String imgFileName) {
        if (weightEntity == null) return;
        if (TextUtils.isEmpty(imgFileName)) return;
        // The same local timestamp string is used for both time fields of a new row.
        String dateTimeStr = TimeUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss");
        //保存到数据库
        WeightImgEntity imgEntity = new WeightImgEntity(0L, weightEntity.getId(),
                weightEntity.getAccount_id(), weightEntity.getRole_id(), 0, imgFileName,
                dateTimeStr, dateTimeStr);
        // An existing row for the same role, account and weight is reused, and only its image name
        // is replaced. A new row is created only when none is found.
        List<WeightImgEntity> entityList = mWeightImgDBUtil.getEntitiesByWeightId(
                imgEntity.getRoleId(), imgEntity.getAccountId(), imgEntity.getWeightId());
        if (entityList != null && !entityList.isEmpty()) {
            WeightImgEntity dbWeightImgEntity = entityList.get(0);
            dbWeightImgEntity.setImg(imgFileName);
            mWeightImgDBUtil.updateEntity(dbWeightImgEntity);
        } else {
            mWeightImgDBUtil.createWeightImg(imgEntity);
        }
        //通知
        LiveDataBus.get().with("WEIGHT_IMG_UPDATE_ACTION").postValue(weightEntity);
    }

    /**
     * Removes the row by its id and then posts null rather than a weight record, so observers of
     * this action must accept a null value.
     */
    public void delete(WeightImgEntity entity) {
        if (entity == null) return;
        mWeightImgDBUtil.deleteById(entity.getId());
        //通知
        LiveDataBus.get().with("WEIGHT_IMG_UPDATE_ACTION").postValue(null);
    }
}
