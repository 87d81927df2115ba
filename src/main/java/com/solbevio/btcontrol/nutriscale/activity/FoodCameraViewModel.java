/*
 * Drives a food camera screen that recognises food photos, nutrition labels and barcodes, and
 * publishes its progress as LiveData. The UI picks a tab and supplies an image path or camera
 * frames; toIdentify then uploads the image and calls a recognition API, while barcode frames go
 * through a ZXing analyzer into scanResult and then toGetScanResult. All network and database work
 * runs in order on one private HandlerThread and reports back through postValue, so the UI sees
 * the CaptureState move from Capturing to Done or a failure. The recognised results and
 * remaining-usage counters are kept on the ViewModel for the screen to read after Done.
 */
package com.solbevio.btcontrol.nutriscale.activity;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.nutriscale.bean.NutritionTagBean;
import com.solbevio.btcontrol.nutriscale.bean.NutritionTagItemBean;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.code.ai.AiRemainTimesManager;
import com.solbevio.code.ai.bean.AiChatResponseBean;
import com.solbevio.code.ai.bean.AiRemainUsageBean;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.engine.HttpsEngine;
import com.solbevio.code.food.bean.SharedFoodEntity;
import com.solbevio.code.food.utils.SharedFoodUtils;
import com.solbevio.code.util.ImageLoad;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.NetWorkUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.QnUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.analyze.ImageAnalyzer;
import com.king.zxing.analyze.MultiFormatAnalyzer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lives as long as its owner's ViewModel scope, so one background thread and one set of results
 * are shared across configuration changes and released in onCleared.
 */
public class FoodCameraViewModel extends AndroidViewModel {
    private static final String TAG = "FoodCameraViewModel";


    /**
     * Steps of one recognition round: images pass Captured, Uploading and Identifying; barcode
     * lookups skip the upload and go straight to Identifying; each round ends in Done or one of
     * the Failed states.
     */
    public enum CaptureState {
        Capturing,
        Captured,
        Uploading,
        UploadFailed,
        Identifying,
        IdentifyFailed,
        Done
    }
    /**
     * Selects which recognition path toIdentify or startAnalyzeBarcode takes; BARCODE is never
     * handled by toIdentify.
     */
    public enum IdentifyType {
        FOOD,
        BARCODE,
        NUTRITIONTAG
    }

    /**
     * Written only through postValue, so a read with getValue right after a set may still return
     * the previous state until the main thread applies it.
     */
    private MutableLiveData<CaptureState> mCaptureState;
    private String mImgUrl;
    /**
     * Read from both the main thread and the background handler, which is why toIdentify and
     * startAnalyzeBarcode compare against getValue at call time.
     */
    private volatile MutableLiveData<IdentifyType> mCurrentTab;
    private String foodDataJson;//食物识别结果
    private SharedFoodEntity sharedFoodEntity;//条形码识别结果
    private MutableLiveData<String> scanResult;
    /**
     * Starts at 0 so the unboxing in getRemainFoodUsages and the decrement after a recognition
     * have a value before reloadRemainUsages posts the server count.
     */
    private MutableLiveData<Integer> remainFoodRecognizeTimes = new MutableLiveData<>(0);//剩余食物识别次数
    private MutableLiveData<Integer> remainTagRecognizeTimes = new MutableLiveData<>(0);//剩余营养标签识别次数
    /**
     * A plain flag with no LiveData, so the UI must query isShowTips after toggling to redraw.
     */
    private boolean showTips = false;
    /**
     * Single worker thread: every posted task runs in submission order, so a reload of usages
     * queued in the constructor finishes before a later recognition task starts.
     */
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    private DataEngine dataEngine;
    private AiRemainTimesManager aiRemainTimesManager;
    /**
     * Only stored here; the UI is expected to check it before calling setTab.
     */
    private boolean enableSetTab = true;//是否允许切换tab
    private RoleInfo mRoleInfo;
    private FoodEntity nutritionTagEntity;//营养标签识别结果
    public FoodCameraViewModel(@NonNull Application application) {
        super(application);
        // Initial values make the screen start in capture mode on the food tab with an empty scan
        // text, which toGetScanResult treats as nothing to look up.
        mCaptureState = new MutableLiveData<>(CaptureState.Capturing);
        mCurrentTab = new MutableLiveData<>(IdentifyType.FOOD);//默认为食物识别
        scanResult = new MutableLiveData<>("");
        // The thread must be started before getLooper is called, otherwise no handler could be
        // built on it.
        mAsyncThread = new HandlerThread("FoodCameraViewModel-Async");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
        dataEngine = DataEngine.getInstance(getApplication());
        mRoleInfo = dataEngine.getCurRole();
        aiRemainTimesManager = AiRemainTimesManager.getInstance(getApplication());
        // Queued on the worker thread, so the counters keep their 0 defaults until the server
        // answer is posted.
        reloadRemainUsages();
    }
    public void observeCaptureState(LifecycleOwner owner, Observer<CaptureState> observer) {
        mCaptureState.observe(owner, observer);
    }

    public void observeCurrentTab(LifecycleOwner owner, Observer<IdentifyType> observer) {
        mCurrentTab.observe(owner, observer);
    }
    public void observeScanResult(LifecycleOwner owner, Observer<String> observer) {
        scanResult.observe(owner, observer);
    }


    public void observeFoodUsages(LifecycleOwner owner, Observer<Integer> observer) {
        remainFoodRecognizeTimes.observe(owner, observer);
    }

    public void observTagUsages(LifecycleOwner owner, Observer<Integer> observer) {
        remainTagRecognizeTimes.observe(owner, observer);
    }
    
    public CaptureState getCaptureState() {
        return mCaptureState.getValue();
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    /**
     * Copies the picked image into the app's external cache as "<current millis>.jpg" and keeps
     * that path for upload; a null Uri leaves the previous path untouched.
     */
    public void setImgCaptured(Uri newUri) {
        if(newUri != null) {
            Context context = getApplication();
            File internalStorage = context.getExternalCacheDir();
            String currentTimeMillis = String.valueOf(System.currentTimeMillis());
            File goalFile = new File(internalStorage, currentTimeMillis + ".jpg");
            String goalFileName = goalFile.getPath();
            // The copy runs on the calling thread before mImgUrl is set, so toIdentify only sees
            // the new path once this call has returned.
            ImageLoad.prepareDemo(context, newUri, goalFileName);
            mImgUrl = goalFileName;
        }
    }

    /**
     * Accepts a path that is already on disk; an empty or null string is ignored instead of
     * clearing the current image.
     */
    public void setImgCaptured(String imgUrl) {
        if(!TextUtils.isEmpty(imgUrl)) {
            this.mImgUrl = imgUrl;
        }
    }

    /**
     * Uses postValue so it can be called from any thread; null is ignored.
     */
    public void setCaptureState(CaptureState captureState) {
        if(captureState != null) {
            mCaptureState.postValue(captureState);
        }
    }
    /**
     * Posted rather than set, so getTab may still return the old tab until the main thread applies
     * the change.
     */
    public void setTab(IdentifyType identifyType) {
        if(identifyType != null) {
            this.mCurrentTab.postValue(identifyType);
        }
    }
    public IdentifyType getTab() {
        return mCurrentTab.getValue();
    }
    public String getFoodDataJson() {
        return foodDataJson;
    }
    public boolean isShowTips() {
        return showTips;
    }
    public void toggleShowTips() {
        showTips = !showTips;
    }
    public void hideShowTips() {
        showTips = false;
    }

    public boolean isEnableSetTab() {
        return enableSetTab;
    }

    public void setEnableSetTab(boolean enableSetTab) {
        this.enableSetTab = enableSetTab;
    }

    /**
     * Without an image the screen is sent back to Capturing; with one, the current tab decides
     * between food and label recognition, and the BARCODE tab does nothing here.
     */
    public void toIdentify() {
        if(TextUtils.isEmpty(mImgUrl)) {
            LogUtil.i(TAG, "未选择图片，无法进行识别");
            this.mCaptureState.postValue(CaptureState.Capturing);
            return;
        }
        if(mCurrentTab.getValue() == IdentifyType.FOOD) {//食物识别
            toRecognizeFood();
        }
        else if(mCurrentTab.getValue() == IdentifyType.NUTRITIONTAG) {//营养标签识别
            toRecognizeTag();
        }
    }
    /**
     * Two-stage task: uploads the image on the worker thread, then when the upload callback
     * succeeds queues the recognition call back onto the same thread so the blocking API call
     * never runs on the callback's thread.
     */
    private void toRecognizeFood() {
        LogUtil.i(TAG, "begin to identify");
        mAsyncHandler.post(() -> {
            if (mRoleInfo == null) {
                mCaptureState.postValue(CaptureState.IdentifyFailed);
                return;
            }
            LogUtil.i(TAG, "mCaptureState: uploading");
            mCaptureState.postValue(CaptureState.Uploading);
            String currentTimeMillis = System.currentTimeMillis()+"";

            // The remote name combines account id and timestamp, so repeated shots by one account
            // get distinct upload paths; the same path is later passed to the API under a fixed
            // URL prefix.
            String localpath = "user/ai_" +mRoleInfo.getAccount_id() +"_"+ currentTimeMillis + ".jpg";

            QnUtils.upFoodDataFile(getApplication(), mImgUrl, localpath, new HttpsEngine.HttpsCallback() {
                @Override
                public void onSuccess(Object result) {
                    mCaptureState.postValue(CaptureState.Identifying);
                    // Re-posting to mAsyncHandler keeps the synchronous ApiImpl call and database
                    // read off whatever thread delivers the upload result.
                    mAsyncHandler.post(()->{
                        String appLang = getLanguage();

                        // Profile values fall back to "男", age 18 and 170 cm when no role is
                        // loaded, so the request still has body data to send.
                        String display_sex = mRoleInfo != null ? mRoleInfo.getSex() : "男";
                        int age = mRoleInfo != null ? TimeUtil.getAgeThroughBirthday(mRoleInfo.getBirthday()) : 18;
                        int height_c = mRoleInfo != null ? mRoleInfo.getHeight() : 170;
                        WeightEntity weightEntity = null;
                        float weight_kg = 60.0f;
                        // The latest stored weight of the role replaces the 60 kg default only
                        // when a record exists.
                        if(mRoleInfo != null && (weightEntity = RoleDataDBUtil.getInstance(getApplication()).findLastRoleDataByRoleId(mRoleInfo)) != null) {
                            weight_kg = weightEntity.getWeight();
                        }
                        // The call blocks and returns either a parsed body or an
                        // ApiImpl.ApiCallFailInfo; the failure type is checked before any JSON
                        // handling.
                        Object data = new ApiImpl(getApplication()).recoginzeImage(display_sex,age,height_c,weight_kg, "https://media.example/" + localpath, appLang,mRoleInfo.getId());
                        if(data instanceof ApiImpl.ApiCallFailInfo) {
                            mCaptureState.postValue(CaptureState.IdentifyFailed);
                        }
                        else {
                            try {
                                Gson gson = new Gson();
                                // The result object is serialised and parsed again into
                                // AiChatResponseBean, so any shape Gson can map is accepted.
                                String json = gson.toJson(data);
                                if (TextUtils.isEmpty(json)) {
                                    mCaptureState.postValue(CaptureState.IdentifyFailed);
                                } else {
                                    AiChatResponseBean aiFoodResponseBean = gson.fromJson(json, AiChatResponseBean.class);
                                    // Recognition counts as failed unless the first record holds
                                    // at least one food; e.g. a response with records present but
                                    // an empty foods list ends in IdentifyFailed.
                                    if(aiFoodResponseBean==null || aiFoodResponseBean.getDietData() == null || aiFoodResponseBean.getDietData().getRecords()==null || aiFoodResponseBean.getDietData().getRecords().isEmpty()
                                    || aiFoodResponseBean.getDietData().getRecords().get(0).getFoods()==null || aiFoodResponseBean.getDietData().getRecords().get(0).getFoods().isEmpty()) {
                                        mCaptureState.postValue(CaptureState.IdentifyFailed);
                                    }
                                    else {
                                        // The raw JSON is kept, not the bean, so the result screen
                                        // can parse it again via getFoodDataJson.
                                        foodDataJson = json;
                                        mCaptureState.postValue(CaptureState.Done);
                                    }
                                }
                            } catch (Exception e) {
                                mCaptureState.postValue(CaptureState.IdentifyFailed);
                                e.printStackTrace();
                                LogUtil.i(TAG, e.toString());
                            }
                        }
                        // The local counter is decremented after every identify attempt, whatever
                        // its outcome; e.g. 5 becomes 4 until the next reloadRemainUsages replaces
                        // it with the server value.
                        int currentValue = remainFoodRecognizeTimes.getValue();
                        remainFoodRecognizeTimes.postValue(--currentValue);
                    });
                }

                @Override
                public void onFailure(String msg, int code) {
                    // An upload failure skips the recognition call and leaves both foodDataJson
                    // and the food usage counter unchanged.
                    mCaptureState.postValue(CaptureState.UploadFailed);
                }
            });
        });
    }
    /**
     * Same upload-then-recognise sequence as food recognition, but the result is turned into a
     * FoodEntity and every failure path clears nutritionTagEntity so a stale label is never shown.
     */
    private void toRecognizeTag() {
        LogUtil.i(TAG, "begin to recognize Tag");
        mAsyncHandler.post(() -> {
            if (mRoleInfo == null) {
                nutritionTagEntity = null;
                mCaptureState.postValue(CaptureState.IdentifyFailed);
                return;
            }
            LogUtil.i(TAG, "mCaptureState: uploading");
            mCaptureState.postValue(CaptureState.Uploading);
            String currentTimeMillis = System.currentTimeMillis()+"";

            String localpath = "user/ai_" +mRoleInfo.getAccount_id() +"_"+ currentTimeMillis + ".jpg";

            QnUtils.upFoodDataFile(getApplication(), mImgUrl, localpath, new HttpsEngine.HttpsCallback() {
                @Override
                public void onSuccess(Object result) {
                    mCaptureState.postValue(CaptureState.Identifying);
                    mAsyncHandler.post(()->{
                        String appLang = getLanguage();
                        // Unlike the food path, only the role id, language and image URL are sent.
                        Object data = new ApiImpl(getApplication()).recognizeNutritionTag(mRoleInfo.getId(), appLang, "https://media.example/" + localpath);
                        if(data instanceof ApiImpl.ApiCallFailInfo) {
                            mCaptureState.postValue(CaptureState.IdentifyFailed);
                        }
                        else {
                            try {
                                Gson gson = new Gson();
                                String json = gson.toJson(data);
                                if (TextUtils.isEmpty(json)) {
                                    nutritionTagEntity = null;
                                    mCaptureState.postValue(CaptureState.IdentifyFailed);
                                } else {
                                    NutritionTagBean nutritionTagBean = gson.fromJson(json, NutritionTagBean.class);
                                    if(nutritionTagBean==null || nutritionTagBean.getNutritionInfo()==null ) {
                                        nutritionTagEntity = null;
                                        mCaptureState.postValue(CaptureState.IdentifyFailed);
                                    }
                                    else {
                                        NutritionTagItemBean nutritionInfo = nutritionTagBean.getNutritionInfo();
                                        // Builds a FoodEntity from the label fields; the calories
                                        // are converted with FoodDataEngine.kJToKcal when the
                                        // label gives kJ, so the entity always carries the value
                                        // in the unit used for the other case, and unused columns
                                        // are filled with 0 or empty strings.
                                        nutritionTagEntity = new FoodEntity(
                                                0,
                                                0,
                                                mRoleInfo.getId(),
                                                mRoleInfo.getAccount_id(),
                                                nutritionInfo.getName(),
                                                nutritionInfo.getQuantity(),
                                                nutritionInfo.getUnit(),
                                                "kJ".equals(nutritionInfo.getCalorieUnit()) ?
                                                        FoodDataEngine.kJToKcal(nutritionInfo.getCalorie()) : nutritionInfo.getCalorie(),
                                                nutritionInfo.getCarbohydrate(),
                                                nutritionInfo.getFat(),
                                                nutritionInfo.getProtein()
                                                ,0, "", "", "", "", 0,
                                                nutritionInfo.getDietaryFiber(),
                                                nutritionInfo.getAddedSugar(),
                                                nutritionInfo.getSugarAlcohol(),
                                                nutritionInfo.getSaturatedFat(),
                                                nutritionInfo.getTransFat(),
                                                nutritionInfo.getPolyunsaturatedFat(),
                                                nutritionInfo.getMonounsaturatedFat(),
                                                nutritionInfo.getCholesterol(),
                                                nutritionInfo.getSodium(),
                                                nutritionInfo.getPotassium(),
                                                nutritionInfo.getIron(),
                                                nutritionInfo.getCalcium(),
                                                nutritionInfo.getVitaminA(),
                                                nutritionInfo.getVitaminC(),
                                                nutritionInfo.getVitaminD(),
                                                nutritionInfo.getNiacin(),
                                                "",
                                                1,
                                                0
                                        );
                                        // Done is posted only after nutritionTagEntity is
                                        // assigned, so an observer reacting to Done reads the new
                                        // entity.
                                        mCaptureState.postValue(CaptureState.Done);
                                    }
                                }
                            } catch (Exception e) {
                                nutritionTagEntity = null;
                                mCaptureState.postValue(CaptureState.IdentifyFailed);
                                e.printStackTrace();
                                LogUtil.i(TAG, e.toString());
                            }
                        }
                        // Decremented on both success and recognition failure, but not on upload
                        // failure, which returns earlier through onFailure.
                        int currentValue = remainTagRecognizeTimes.getValue();
                        remainTagRecognizeTimes.postValue(--currentValue);
                    });
                }

                @Override
                public void onFailure(String msg, int code) {
                    // Clearing here keeps getNutritionTagEntity from returning a label recognised
                    // in an earlier round.
                    nutritionTagEntity = null;
                    mCaptureState.postValue(CaptureState.UploadFailed);
                }
            });
        });
    }
    /**
     * Looks up the last scanned barcode text; an empty or null scan returns without changing any
     * state.
     */
    public void toGetScanResult() {
        if (scanResult.getValue() == null || scanResult.getValue().isEmpty()) {
            return;
        }
        LogUtil.i(TAG, "begin to getScanResult");
        // Posted before the lookup is queued, so startAnalyzeBarcode stops feeding frames while
        // the request runs.
        mCaptureState.postValue(CaptureState.Identifying);
        mAsyncHandler.post(() -> {
            SharedFoodEntity resultEntity = null;
            // The barcode is read again on the worker thread, so a scan posted after this call but
            // applied before the task runs would be the one searched.
            Object data = new ApiImpl(getApplication()).foodBarcodeSearch(scanResult.getValue());
            if(data instanceof ApiImpl.ApiCallFailInfo) {
                mCaptureState.postValue(CaptureState.IdentifyFailed);
            }
            else {
                try {
                    if (data != null) {
                        Gson gson = new Gson();
                        String json = gson.toJson(data);
                        if (!TextUtils.isEmpty(json)) {
                            resultEntity = gson.fromJson(json, SharedFoodEntity.class);
                            if(resultEntity != null) {
                                // Expands the entity's unit JSON into its list form so callers get
                                // usable units.
                                SharedFoodUtils.convertUnitJsonToList(resultEntity, gson);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i(TAG, e.toString());
                }
            }
            // Assigned even when null, so a failed lookup clears the previous barcode result
            // before IdentifyFailed is posted.
            sharedFoodEntity = resultEntity;
            if(sharedFoodEntity==null) {
                mCaptureState.postValue(CaptureState.IdentifyFailed);
            }
            else {
                mCaptureState.postValue(CaptureState.Done);
            }
        });
    }

    public SharedFoodEntity getSharedFoodEntity() {
        return sharedFoodEntity;
    }
    public FoodEntity getNutritionTagEntity() {
        return nutritionTagEntity;
    }
    public boolean isNetworkConnected() {
        return NetWorkUtil.isNetworkConnected(getApplication());
    }
    /**
     * Receives ZXing decode results from mAnalyzer; decode failures are ignored so analysis simply
     * continues on the next frame.
     */
    private final Analyzer.OnAnalyzeListener<Result> onAnalyzeListener = new Analyzer.OnAnalyzeListener<Result>() {
        @Override
        public void onSuccess(@NonNull AnalyzeResult<Result> result) {
            // Null results and null text both collapse to an empty string, which the check below
            // treats as no barcode.
            Result input = result != null ? result.getResult() : null;
            String text = input != null ? input.getText() : "";
            LogUtil.i(TAG, "onScanResultCallback text : " + text);
            // Identifying is posted before the text, which blocks further analysis in
            // startAnalyzeBarcode; the UI is expected to observe scanResult and then call
            // toGetScanResult.
            if (!text.isEmpty()) {//扫描结果不为空的情况下才更新UI
                mCaptureState.postValue(CaptureState.Identifying);
                scanResult.postValue(text);
            }
        }

        @Override
        public void onFailure(@NonNull Exception e) {

        }
    };
    /**
     * MultiFormatAnalyzer accepts any barcode format ZXing supports, not just product codes.
     */
    private ImageAnalyzer mAnalyzer = new MultiFormatAnalyzer();
    /**
     * Frames are decoded only on the BARCODE tab and only while no lookup is running or waiting to
     * be dismissed; callers reset the state to Capturing to resume scanning.
     */
    public void startAnalyzeBarcode(ImageProxy imageProxy) {
        if (mCurrentTab.getValue() == IdentifyType.BARCODE
                && mCaptureState.getValue() != CaptureState.Identifying
                && mCaptureState.getValue() != CaptureState.IdentifyFailed
                && mCaptureState.getValue() != CaptureState.Done
        ) {
            if (mAnalyzer != null && imageProxy != null) {
                mAnalyzer.analyze(imageProxy, onAnalyzeListener);
            }
        }
    }

    /**
     * Resolves the language code sent to the recognition APIs, preferring the language saved in
     * app settings over the system locale.
     */
    private String getLanguage() {
        String language;
        String saveLan = PrefsUtil.getInstance(getApplication()).getAppLangType();
        LogUtil.i(TAG, "getLanguage saved lan : " + saveLan);
        // With nothing saved, system Chinese is narrowed by region and script: a "zh" locale in
        // country "TW", or any locale with script "Hant", becomes "zh_Hant", while "zh" in "CN"
        // with a non-Hant script stays "zh".
        if (TextUtils.isEmpty(saveLan)) {
            language = LanguageUIUtil.getSystemLocale();
            if (TextUtils.equals(language, "zh")) {
                String contry = LanguageUIUtil.getSystemContryCode();
                String script = LanguageUIUtil.getSystemLocaleScript();

                LogUtil.i(TAG, "getLanguage script : " + script);
                // Any Chinese locale outside CN is mapped to traditional Chinese, even without a
                // Hant script.
                if (!TextUtils.equals("CN", contry) || TextUtils.equals("Hant", script)) {
                    language = "zh_Hant";
                }
            }
        } else if (saveLan.equalsIgnoreCase("Tw")) {
            language = "zh_Hant";
        } else {
            language = saveLan;
        }
        // Falls back to "en" when neither the saved setting nor the system locale gives a value.
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }

        // Maps the legacy Java code "iw" for Hebrew to "he"; e.g. a device set to Hebrew with
        // nothing saved returns "he".
        if (TextUtils.equals("iw", language)) {
            language = "he";
        }
        LogUtil.i(TAG, "getLanguage lan final : " + language);
        return language;
    }
    /**
     * Fetches the remaining counts of both AI features in one request on the worker thread and
     * posts each to its own LiveData.
     */
    public void reloadRemainUsages() {//重新获取拍摄剩余次数
        mAsyncHandler.post(()->{
            List<String> filterTypes = new ArrayList<>();
            filterTypes.add("photo_recognition");
            filterTypes.add("nutrition_label");
            // Only the two feature types listed are requested; a null or empty answer leaves both
            // counters at their current values.
            List<AiRemainUsageBean.UsageItemBean> usages = aiRemainTimesManager.getRemainUsages(filterTypes);
            if(usages!=null && !usages.isEmpty()) {
                for(AiRemainUsageBean.UsageItemBean itemBean: usages) {
                    if(itemBean.getFeatureType().equals("photo_recognition")) {
                        remainFoodRecognizeTimes.postValue(itemBean.getRemainingCount());
                    }
                    if(itemBean.getFeatureType().equals("nutrition_label")) {
                        remainTagRecognizeTimes.postValue(itemBean.getRemainingCount());
                    }
                }
            }
        });
    }
    /**
     * Unboxes the current LiveData value, which starts at 0 and may lag a pending postValue from
     * the worker thread.
     */
    public int getRemainFoodUsages() {
        return remainFoodRecognizeTimes.getValue();
    }

    public int getRemainNutritionUsages() {
        return remainTagRecognizeTimes.getValue();
    }
    public boolean isVipValid() {
        return dataEngine.isVipValid(mRoleInfo);
    }
    /**
     * quitSafely lets tasks already due in the queue finish before the thread stops, and any task
     * posted afterwards is dropped.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        mAsyncThread.quitSafely();
    }
}
