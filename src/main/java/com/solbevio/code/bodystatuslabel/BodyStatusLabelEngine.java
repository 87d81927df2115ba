/*
 * Turns a BodyStatusLabel (feelings, exercise intensity, defecation status, special cases and a
 * remark) into a WeightStatusEntity with integer codes, sends it to the server through ApiImpl,
 * and mirrors the server's reply in the local WeightStatusDBUtil store. Replies arrive through an
 * ApiImplListener. A non-null result is passed through Gson into a WeightStatusEntity, marked with
 * sync flag 1, and upserted on a ThreadUtil worker thread, after which the caller's callback runs
 * on the main looper. The read methods consult only the local store and decode the stored codes
 * back into a label with genBodyStatusLabel.
 */
package com.solbevio.code.bodystatuslabel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.WeightStatusDBUtil;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.AsyncNetworkCallback;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.WeightEntity;
import com.solbevio.mode.WeightStatusEntity;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Process-wide singleton. Every caller shares one application context, one main-thread Handler and
 * one WeightStatusDBUtil.
 */
public class BodyStatusLabelEngine {
    private static final String TAG = BodyStatusLabelEngine.class.getSimpleName();
    private static BodyStatusLabelEngine sInstance;
    private Context mCtx;
    /**
     * Bound to the main looper, so any work posted here from a ThreadUtil worker runs on the UI
     * thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Locks on the class, so two threads cannot create two instances. Only the first caller's
     * context is used; contexts passed in later calls are ignored.
     */
    public static BodyStatusLabelEngine getInstance(Context mCtx){
        synchronized (BodyStatusLabelEngine.class){
            if (sInstance == null){
                sInstance = new BodyStatusLabelEngine(mCtx);
            }
        }
        return sInstance;
    }

    private WeightStatusDBUtil mWeightStatusDBUtil;

    private BodyStatusLabelEngine(Context mCtx) {
        // Keeps the application context, so the singleton never holds the caller's Activity or any
        // other short-lived context.
        this.mCtx = mCtx.getApplicationContext();
        mWeightStatusDBUtil = WeightStatusDBUtil.getInstance(this.mCtx);
    }

    /**
     * A label with at least one status set is sent as a create request, and the reply is upserted
     * locally. An empty label deletes the server status for this weight record and then removes
     * the local rows. A null label or a null weight entity fails at once, on the calling thread,
     * with onFail("", 0).
     */
    public void createOrModifyBodyStatusLabel(final BodyStatusLabel bodyStatusLabel, final AsyncNetworkCallback callback){
        if (bodyStatusLabel == null){
            if (callback != null){
                callback.onFail("", 0);
            }
            return;
        }
        final WeightEntity weightEntity = bodyStatusLabel.getWeightEntity();
        if (weightEntity == null){
            if (callback != null){
                callback.onFail("", 0);
            }
            return;
        }
        ApiImpl apiImpl = new ApiImpl(mCtx);
        if (!bodyStatusLabel.isStatusEmpty()){
            //新建
            String createTime = TimeUtil.formatDateTime(new Date(),"yyyy-MM-dd HH:mm:ss");
            // The id starts at 0L. The local row id is set only when the reply is stored, where an
            // existing row's id is reused.
            WeightStatusEntity weightStatusEntity = new WeightStatusEntity(0L, weightEntity.getId(),
                    weightEntity.getAccount_id(), weightEntity.getRole_id(),
                    0, genMoodBeanValue(bodyStatusLabel),
                    genExerciseIntensityBeanValue(bodyStatusLabel),
                    genDefecationNumBeanValue(bodyStatusLabel),
                    genSpecialCaseBeanValue(bodyStatusLabel),
                    bodyStatusLabel.getLabelMsg(),
                    createTime, createTime);
            apiImpl.setApiImplListener(new ApiImplListener(){
                @Override
                public void onSuccess(Object reslut, Type type) {
                    try {
                        if (reslut != null){
                            // The result is typed only as Object, so it is serialized and parsed
                            // again to get a typed WeightStatusEntity. This also works when the
                            // result holds the fields in a map.
                            Gson gson = new Gson();
                            String json = gson.toJson(reslut);
                            if (TextUtils.isEmpty(json)){
                                this.onFailure("", 0);
                                return;
                            }
                            WeightStatusEntity respEntity = gson.fromJson(json, WeightStatusEntity.class);
                            if (respEntity != null){
                                // A sync flag of 1 marks the local copy as matching the server's
                                // copy.
                                respEntity.setSyncFlag(1);
                                ThreadUtil.executeThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The lookup uses role, account and weight id. When a row
                                        // already exists, its id is copied into the reply, so
                                        // updateEntity overwrites that row instead of adding a
                                        // second status for the same weight.
                                        List<WeightStatusEntity> entities = mWeightStatusDBUtil.getEntitiesByWeightId(respEntity.getRoleId(), respEntity.getAccountId(), respEntity.getWeightId());
                                        if (entities == null || entities.isEmpty()){
                                            mWeightStatusDBUtil.createWeightStatus(respEntity);
                                        }else {
                                            respEntity.setId(entities.get(0).getId());
                                            mWeightStatusDBUtil.updateEntity(respEntity);
                                        }
                                        // The database work stays on the worker thread. Only the
                                        // callback and the broadcast are posted back to the main
                                        // thread.
                                        mMainHandler.post(()->{
                                            if (callback != null){
                                                callback.onSuccess(respEntity);
                                                // The broadcast is inside the null check, so other
                                                // listeners are told about the change only when a
                                                // callback was supplied.
                                                LiveDataBus.get().with("WEIGHT_STATUS_LABEL_UPDATE_ACTION").postValue(weightEntity);
                                            }
                                        });
                                    }
                                });
                            }else {
                                this.onFailure("", 0);
                            }
                        }else {
                            this.onFailure("", 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.onFailure("", 0);
                    }
                }

                @Override
                public void onFailure(String msg, int code) {
                    if (callback != null){
                        callback.onFail(msg, code);
                    }
                }
            });
            apiImpl.createWeightStatus(weightStatusEntity);
        }else {
            //删除
            apiImpl.setApiImplListener(new ApiImplListener() {
                @Override
                public void onSuccess(Object reslut, Type type) {
                    if (reslut != null){
                        // The worker only posts to the main handler, so deleteByWeightId and the
                        // callback both run on the main thread, after the server has confirmed the
                        // delete with a non-null result.
                        ThreadUtil.executeThread(()-> mMainHandler.post(()->{
                            mWeightStatusDBUtil.deleteByWeightId(weightEntity.getAccount_id(), weightEntity.getRole_id(), weightEntity.getId());
                            if (callback != null){
                                callback.onSuccess("");
                                LiveDataBus.get().with("WEIGHT_STATUS_LABEL_UPDATE_ACTION").postValue(weightEntity);
                            }
                        }));
                    }else {
                        this.onFailure("", 0);
                    }
                }

                @Override
                public void onFailure(String msg, int code) {
                    if (callback != null){
                        callback.onFail(msg, code);
                    }
                }
            });
            // The batch delete API takes a list, so it is given a one-element list holding the
            // weight record's id.
            List<Long> ids = new LinkedList<>();
            ids.add(weightEntity.getId());
            apiImpl.deleteWeightStatusBatch(ids);
        }
    }

    /**
     * Builds a bitmask with WomanPeriod as 1, Medicine as 2 and Sleep as 4. For example,
     * [WomanPeriod, Sleep] gives 1 + 4 = 5. The bits are added, not ORed, so a repeated entry adds
     * again: [Medicine, Medicine] gives 4, which is the Sleep bit. A null or empty list gives 0.
     */
    private int genSpecialCaseBeanValue(BodyStatusLabel bodyStatusLabel) {
        List<SpecialCase> specialCases = bodyStatusLabel.getSpecialCases();
        int value = 0;
        if (specialCases != null && !specialCases.isEmpty()){
            for (SpecialCase specialCase : specialCases){
                switch (specialCase){
                    case WomanPeriod:
                        value += 0x1;
                        break;
                    case Medicine:
                        value += 0x2;
                        break;
                    case Sleep:
                        value += 0x4;
                        break;
                }
            }
        }
        return value;
    }

    /**
     * Only the first entry is used, and its ordinal is stored as is, so Shit_0 gives 0 and Shit_4
     * gives 4. No entry returns -1, which keeps "not recorded" separate from "zero times".
     */
    private int genDefecationNumBeanValue(BodyStatusLabel bodyStatusLabel){
        List<DefecationStatus> defecationStatuses = bodyStatusLabel.getDefecationStatus();
        int value = -1;
        if (defecationStatuses != null && !defecationStatuses.isEmpty()){
            DefecationStatus defecationStatus = defecationStatuses.get(0);
            if (defecationStatus != null){
                return defecationStatus.ordinal();
            }
        }
        return value;
    }

    /**
     * Only the first entry is used, offset by one: Easy is 1, Soft is 2 and Fierce is 3. The value
     * 0 means none was chosen, and genBodyStatusLabel's switch expects exactly this coding.
     */
    private int genExerciseIntensityBeanValue(BodyStatusLabel bodyStatusLabel){
        List<ExerciseIntensity> exerciseIntensities = bodyStatusLabel.getExerciseIntensites();
        int value = 0;
        if (exerciseIntensities != null && !exerciseIntensities.isEmpty()){
            ExerciseIntensity exerciseIntensity = exerciseIntensities.get(0);
            if (exerciseIntensity != null){
                value = exerciseIntensity.ordinal() + 1;
            }
        }
        return value;
    }

    /**
     * Only the first entry is used, offset by one: Happy is 1 and Angry is 5. The value 0 means no
     * mood, matching the cases 1 to 5 in genBodyStatusLabel.
     */
    private int genMoodBeanValue(BodyStatusLabel bodyStatusLabel){
        List<Feeling> feelings = bodyStatusLabel.getFeelings();
        int value = 0;
        if (feelings != null && !feelings.isEmpty()){
            Feeling feeling = feelings.get(0);
            if (feeling != null){
                value = feeling.ordinal() + 1;
            }
        }
        return value;
    }

    /**
     * Pulls the server's status records with a synchronous call that returns its result directly,
     * so it blocks the calling thread. The start time is the epoch and the count is
     * Integer.MAX_VALUE, so the request covers every record. Each record is inserted with
     * createWeightStatus, without the existing-row lookup that the other paths use.
     */
    public void syncDatas(){
        ApiImpl apiImpl = new ApiImpl(mCtx);
        Object result = apiImpl.getWeightStatusSync(TimeUtil.formatDateTime(new Date(0), "yyyy-MM-dd HH:mm:ss"), Integer.MAX_VALUE);
        if (result != null){
            Gson gson = new Gson();
            try {
                String json = gson.toJson(result);
                if (TextUtils.isEmpty(json)){
                    return;
                }
                // The anonymous TypeToken subclass captures the generic List<WeightStatusEntity>
                // type, which Gson needs in order to build typed list elements.
                List<WeightStatusEntity> weightStatusEntities = gson.fromJson(json, new TypeToken<List<WeightStatusEntity>>(){}.getType());
                if (weightStatusEntities != null){
                    for (WeightStatusEntity statusEntity : weightStatusEntities){
                        statusEntity.setSyncFlag(1);
                        mWeightStatusDBUtil.createWeightStatus(statusEntity);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads only the local store. It returns null for a null weight entity or when no row exists.
     * Otherwise it decodes the first matching row and attaches the given weight entity to it.
     */
    public BodyStatusLabel getWeightStatusByWeightId(WeightEntity weightEntity){
        if (weightEntity == null){
            return null;
        }
        BodyStatusLabel bodyStatusLabel = null;
        List<WeightStatusEntity> weightStatusEntities = mWeightStatusDBUtil.getEntitiesByWeightId(weightEntity.getRole_id(), weightEntity.getAccount_id(), weightEntity.getId());
        if (weightStatusEntities != null && !weightStatusEntities.isEmpty()){
            bodyStatusLabel = genBodyStatusLabel(weightStatusEntities.get(0));
            bodyStatusLabel.setWeightEntity(weightEntity);
        }
        return bodyStatusLabel;
    }

    /**
     * Returns true when the first local row has any positive code or a non-empty remark. A
     * defecation code of 0 (Shit_0) or -1 (not recorded), with every other field empty, counts as
     * no label. For example, mood 0, defecation 0, intensity 0, special case 0 and remark "" gives
     * false.
     */
    public boolean isWeightEntityHasStatusLabel(WeightEntity weightEntity){
        if (weightEntity == null){
            return false;
        }
        List<WeightStatusEntity> weightStatusEntities = mWeightStatusDBUtil.getEntitiesByWeightId(weightEntity.getRole_id(), weightEntity.getAccount_id(), weightEntity.getId());
        if (weightStatusEntities != null && !weightStatusEntities.isEmpty()){
            WeightStatusEntity statusEntity = weightStatusEntities.get(0);
            if (statusEntity == null){
                return false;
            }
            if (statusEntity != null){
                return statusEntity.getMood() > 0
                        || statusEntity.getDefecationNum() > 0
                        || statusEntity.getExerciseIntensity() > 0
                        || statusEntity.getSpecialCase() > 0
                        || !TextUtils.isEmpty(statusEntity.getRemark());
            }
        }
        return false;
    }

    /**
     * Reverses the encoders. Codes outside their known ranges, such as mood 0 or defecation -1,
     * add nothing, so those lists stay empty. The source entity is kept on the label.
     */
    private BodyStatusLabel genBodyStatusLabel(WeightStatusEntity weightStatusEntity) {
        if (weightStatusEntity == null){
            return null;
        }
        BodyStatusLabel bodyStatusLabel = new BodyStatusLabel();
        bodyStatusLabel.setLabelMsg(weightStatusEntity.getRemark());
        int specialCase = weightStatusEntity.getSpecialCase();
        // Each bit is tested on its own, so a mask of 5 restores both WomanPeriod and Sleep.
        if ((specialCase & 0x1)==0x1){
            bodyStatusLabel.addSpecialCase(SpecialCase.WomanPeriod);
        }
        if ((specialCase & 0x2)==0x2){
            bodyStatusLabel.addSpecialCase(SpecialCase.Medicine);
        }
        if ((specialCase & 0x4)==0x4){
            bodyStatusLabel.addSpecialCase(SpecialCase.Sleep);
        }
        switch (weightStatusEntity.getMood()){
            case 1:
                bodyStatusLabel.addFeeling(Feeling.Happy);
                break;
            case 2:
                bodyStatusLabel.addFeeling(Feeling.Excited);
                break;
            case 3:
                bodyStatusLabel.addFeeling(Feeling.Relax);
                break;
            case 4:
                bodyStatusLabel.addFeeling(Feeling.Tired);
                break;
            case 5:
                bodyStatusLabel.addFeeling(Feeling.Angry);
                break;
        }

        switch (weightStatusEntity.getExerciseIntensity()){
            case 1:
                bodyStatusLabel.addExerciseIntensity(ExerciseIntensity.Easy);
                break;
            case 2:
                bodyStatusLabel.addExerciseIntensity(ExerciseIntensity.Soft);
                break;
            case 3:
                bodyStatusLabel.addExerciseIntensity(ExerciseIntensity.Fierce);
                break;
        }
        // Unlike mood and intensity, 0 is a real value here (Shit_0). Only the stored -1, or any
        // code above 4, leaves the list empty.
        switch (weightStatusEntity.getDefecationNum()){
            case 0:
                bodyStatusLabel.addDefecationStatus(DefecationStatus.Shit_0);
                break;
            case 1:
                bodyStatusLabel.addDefecationStatus(DefecationStatus.Shit_1);
                break;
            case 2:
                bodyStatusLabel.addDefecationStatus(DefecationStatus.Shit_2);
                break;
            case 3:
                bodyStatusLabel.addDefecationStatus(DefecationStatus.Shit_3);
                break;
            case 4:
                bodyStatusLabel.addDefecationStatus(DefecationStatus.Shit_4);
                break;
        }
        bodyStatusLabel.setWeightStatusEntity(weightStatusEntity);
        return bodyStatusLabel;
    }

    /**
     * Fetches a single status from the server by weight id and upserts it locally in the same way
     * createOrModifyBodyStatusLabel does. This path does not post the LiveDataBus update.
     */
    public void syncWeightStatusByWeightId(final long weightId, final AsyncNetworkCallback callback){
        ApiImpl apiImpl = new ApiImpl(mCtx);
        apiImpl.setApiImplListener(new ApiImplListener(){
            @Override
            public void onSuccess(Object reslut, Type type) {
                try {
                    if (reslut != null){
                        Gson gson = new Gson();
                        String json = gson.toJson(reslut);
                        if (TextUtils.isEmpty(json)){
                            this.onFailure("", 0);
                            return;
                        }
                        WeightStatusEntity respEntity = gson.fromJson(json, WeightStatusEntity.class);
                        if (respEntity != null){
                            respEntity.setSyncFlag(1);
                            ThreadUtil.executeThread(new Runnable() {
                                @Override
                                public void run() {
                                    List<WeightStatusEntity> entities = mWeightStatusDBUtil.getEntitiesByWeightId(respEntity.getRoleId(), respEntity.getAccountId(), respEntity.getWeightId());
                                    if (entities == null || entities.isEmpty()){
                                        mWeightStatusDBUtil.createWeightStatus(respEntity);
                                    }else {
                                        respEntity.setId(entities.get(0).getId());
                                        mWeightStatusDBUtil.updateEntity(respEntity);
                                    }
                                    mMainHandler.post(()->{
                                        if (callback != null){
                                            callback.onSuccess(respEntity);
                                        }
                                    });
                                }
                            });
                        }else {
                            this.onFailure("", 0);
                        }
                    }else {
                        this.onFailure("", 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.onFailure("", 0);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (callback != null){
                    callback.onFail(msg, code);
                }
            }
        });
        // The listener is installed before the request is sent, so the reply has a listener to
        // reach.
        apiImpl.getWeightStatusByWeightId(weightId);
    }
}
