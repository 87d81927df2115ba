/*
 * Holds, in one interface, the relative server paths, the HTTP verb names and a not-found status
 * code used to build server requests, plus the set of calls the app makes for accounts, roles,
 * weight data, devices, water, food, wearables, VIP and AI features. Each path is a plain String
 * that starts with '/', so it reads as the path after a host. Many paths are the same string and
 * differ only by the METHOD_* verb sent with them. Methods returning void give the caller nothing
 * back, while the methods ending in Sync return an untyped Object that callers must cast.
 * ImageBusiness reads ERROR to decide when cached images are stale.
 */
package com.solbevio.code.business;

import com.solbevio.code.bodymeasurement.bean.BodyMeasurementBean;
import com.solbevio.code.goal.bean.WeightGoalAddBean;
import com.solbevio.code.vip.bean.GooglePlayOrdeSubmitInfo;
import com.solbevio.code.wearable.bean.AddBloodOxBean;
import com.solbevio.code.wearable.bean.AddBloodPressureBean;
import com.solbevio.code.wearable.bean.AddBloodSugarBean;
import com.solbevio.code.wearable.bean.AddHeartRateBean;
import com.solbevio.code.wearable.bean.AddSleepBean;
import com.solbevio.code.wearable.bean.AddSportDataBean;
import com.solbevio.code.wearable.bean.AddStepBean;
import com.solbevio.mode.RemindeWeightTimeInfo;
import com.solbevio.mode.RopeSkipDataEntity;
import com.solbevio.mode.WeightEntity;
import com.solbevio.mode.WeightStatusEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fields in an interface are implicitly public static final and methods implicitly public
 * abstract, so a class can read these constants as Api.X without implementing Api, as
 * ImageBusiness does with Api.ERROR.
 */
public interface Api {
    String GET_AD_LIMIT_CONFIG = "/ad-config";

    String POST_APP_LOG = "/app/log";

    //login
    String GOOGLE_LOGIN_SIGIN = "/google/auth";

    //VIP
    String VIP_CHECK = "/apple/isMember";
    /**
     * Sits under '/account/vip', the same root as the VIP subscription and discount paths further
     * down.
     */
    String VIP_CONFIG = "/account/vip/config/list";
    String VIP_PURCHASE_SUBMIT = "/google/create/order";
    /**
     * These three device-check paths differ only in their last segment ('checkscale', 'check',
     * 'checkp23'), so a typo silently sends a request to a different check.
     */
    String VER_INSTALL_DEVICE = "/device/checkscale";
    String BIND_VER_INSTALL_DEVICE = "/device/check";
    String BIND_VER_INSTALL_DEVICE_P23 = "/device/checkp23";
    /**
     * The same string as DEL_TARGET_WEIGHT; only the HTTP verb sent with it tells the server which
     * of the two is meant.
     */
    String GET_TARGET_WEIGHT_HIS = "/account/target/weight/history";
    String ADD_TARGET_WEIGHT = "/account/target/weight";
    String DEL_TARGET_WEIGHT = "/account/target/weight/history";
    /**
     * Equals ADD_TARGET_WEIGHT plus a trailing '/', so a segment appended here becomes the next
     * path level; a leading '/' on that segment would give a double slash.
     */
    String MODIFY_TARGET_WEIGHT = "/account/target/weight/";

    /**
     * Shares the '/account' root with many paths above and differs from SYNCH_STATE_PATH only by
     * that path's trailing slash, so the two must not be swapped.
     */
    String ACTION_ACCOUNT_DELETE = "/account";

    //用户信息
    String ACCOUNT_CHECK_CODE = "/account/checkCode";
    String ACCOUNT_FORGOT_PASSWORD = "/account/forgotPassword";
    String ACTION_PWD_UPDATE = "/account/pwd/update";
    String ACTION_PWD_RESET = "/pwdreset";
    String ACTION_BIND_DEVICE = "/binding/device";
    /**
     * ACTION_ROLEDATA_Ex only adds the '_ex' suffix, and ACTION_ROLE_DATA_STATS extends this same
     * '/mdata' root.
     */
    String ACTION_ROLEDATA = "/mdata";
    String ACTION_ROLEDATA_Ex = "/mdata_ex";
    /**
     * Ends in '/', unlike ACTION_ROLES, so the appended text forms a sub-path of '/role'.
     */
    String ACTION_ROLE = "/role/";
    String ACTION_ROLES = "/roles";
    String ACTION_ROLE_DATA_STATS = "/mdata/stats";
    String ACTION_CONFIG_REMINDER = "/config/reminder";
    String ACTION_CONFIG_ADD = "/config/reminder/add";
    /**
     * Ends in '?', so query parameters are written straight after it; prefixing them with another
     * '?' or with '&' would give a malformed query string.
     */
    String ACTION_CONFIG_DELETE = "/config/reminder/delete?";
    String ACTION_UNIT = "/config/unit";

    //record
    String ACTION_FOOD_UPDATE = "/foodintel/update";
    /**
     * Ends in '/', unlike ACTION_MY_FOOD_ADD, which is the same path without the slash; the two
     * must not be mixed up when text is appended.
     */
    String ACTION_MY_FOOD_UPDATE = "/my/food/inter/";
    String ACTION_MY_FOOD_LIST_GET = "/my/food/inter/list";
    String ACTION_MY_FOOD_LIST_DELETE = "/my/food/inter/delete";
    /**
     * '/foodintel' is also the root of the update, list, add and delete paths, so those requests
     * are told apart by their last segment.
     */
    String ACTION_FOOD_DETAIL_GET = "/foodintel";
    String ACTION_MY_FOOD_ADD = "/my/food/inter";

    //获取大数据设备id
    String ACTION_DBCATEGORIES = "/public/bdcategories";

    //获取获取运动历史
    String ACTION_GET_ROPE_SKIP_DATA = "/interJumpRope";
    //上传跳完绳数据
    String ACTION_ROPE_SKIP_DATA_ADD = "/interJumpRope";
    //获取跳绳数据sn
    String ACTION_ROPE_SN = "/device/rope/sn";
    /**
     * Extends the '/interJumpRope' root that both the rope history and rope upload paths use as
     * is.
     */
    String ACTION_BIND_ROPE_LOG = "/interJumpRope/bindDeviceHistoryLog";

    //获取喝水设置
    String ACTION_WATER_TARGET = "/drinkTargets";
    //  获取今日喝水目标
    String ACTION_GET_CUR_WATER_TARGET = "/drinkTargets/today";

    //添加喝水记录
    String ACTION_ADD_WATER = "/drink/history/add";
    //获取喝水记录
    String ACTION_GET_WATER = "/drink/history/list";

    //删除喝水
    String ACTION_DELETE_WATER = "/drink/history/delete";

    /**
     * Like ACTION_PRODUCT and ACTION_THIRD below, this ends in '/', so the value appended to it
     * must not start with one.
     */
    String ACTION_LATEESTAPP = "/latestapp/";
    String ACTION_FEEDBACK = "/feedback";
    String ACTION_FEEDBACK_REPLY = "/feedback/reply";
    String ACTION_LOGIN = "/account/login";
    String ACTION_LOGIN_TEMP = "/account/login/temp";
    String ACTION_FOOD_RECORD_GET = "/foodintel/list";
    String ACTION_FOOD_RECORD_ADD = "/foodintel/add";
    String ACTION_FOOD_RECORD_DELETE = "/foodintel/delete";
    String ACTION_REGIST = "/account/regist";
    String ACTION_VERICODE = "/vericode";
    String ACTION_CHANGE_EMAIL = "/account/changemail";
    String ACTION_PRODUCT = "/product/";
    String ACTION_THIRD = "/third/";

    //体成比
    String ACTION_BODY_MEASUREMENTS_GET = "/body-measurements";
    /**
     * All three body-measurement paths are the same string as ACTION_BODY_MEASUREMENTS_GET, so
     * only the HTTP verb tells get, modify and add apart.
     */
    String ACTION_BODY_MEASUREMENT_MODIFY = "/body-measurements";
    String ACTION_BODY_MEASUREMENT_ADD = "/body-measurements";

    /**
     * 体重状态
     */
    //添加或修改体重状态
    String ACTION_CREATE_MODIFY_WEIGHT_STATUS = "/weight-status";
    //获取体重状态
    String ACTION_GET_WEIGHT_STATUS_ALL = "/weight-status";
    //通过weight获取体重状态
    String ACTION_GET_WEIGHT_STATUS_BY_WEIGHT_ID = "/weight-status/";
    //批量删除体重状态
    String ACTION_DELETE_WEIGHT_STATUS_BATCH = "/weight-status/batch";
    /**
     * 体重状态 end
     */

    String SYNCH_SETTING_PATH = "/account/setting";
    /**
     * Equals '/account' plus a trailing '/', so the appended segment lands directly under
     * '/account'.
     */
    String SYNCH_STATE_PATH = "/account/";

    /**
     * 头条号数据
     */
    String ACTION_BROADCAST_LIST = "/broadcastlist/";
    /**
     * 头条号数据结束
     */

    /**
     * 空腹记录
     */
    String ACTION_ADD_FASTING_RECORD = "/fastingRecord";
    /**
     * Batch deletion uses its own '/batch' sub-path, while adding and querying share
     * '/fastingRecord'.
     */
    String ACTION_DELETE_FASTING_RECORD = "/fastingRecord/batch";
    String ACTION_QUERY_FASTING_RECORD = "/fastingRecord";

    /**
     * pomelo连接参数 Start
     */
    String ACTION_POMELO_BODY_MEASURE_LIST_GET = "/xappMemberWeight/list";
    /**
     * Ends in '/' for an appended segment, unlike the list and bind paths, which end in fixed
     * words.
     */
    String ACTION_POMELO_BODY_MEASURE_QUERY = "/xappMemberWeight/";
    String ACTION_POMELO_BODY_MEASURE_BIND = "/xappMemberWeight/bind";

    /**
     * pomelo连接参数 END
     */

    String ACTION_OPERATIONS_MANAGE_CONFIG = "/operations/manage/list";
    //新增运营弹窗计数数据
    String ACTION_ADD_OPERATIONS_MANAGE_POPUP_COUNT = "/operations/manage/refreshPopupCount";
    /**
     * Together with the popup-count and deal-volume paths, this extends '/operations/manage', the
     * root of ACTION_OPERATIONS_MANAGE_CONFIG.
     */
    String ACTION_DEAL_USER_BEHAVIOR = "/operations/manage/user-behavior";
    String ACTION_DEAL_VOLUME = "/operations/manage/dealVolume";


    /**
     * 七牛获取token接口
     */
    String GET_RUN_CLOUD_TOKEN = "/qn/";

    /**
     * 手表
     */
    String ACTION_WATCH_BIND = "/wristband/bind";
    String ACTION_WATCH_UNBIND = "/wristband/unbind";
    //    睡眠
    String ACTION_WATCH_GET_SLEEP_DATA = "/wristband/sleep/history";
    /**
     * Add and delete share one path, and only reading uses a '/history' sub-path; the same pattern
     * repeats for every wristband metric below.
     */
    String ACTION_WATCH_ADD_SLEEP = "/wristband/sleep";
    String ACTION_WATCH_DELETE_SLEEP = "/wristband/sleep";
    //步频
    String ACTION_WATCH_GET_STEP = "/wristband/step/history";
    /**
     * Written as plural 'steps', while the read path uses singular 'step', so the two strings are
     * not interchangeable.
     */
    String ACTION_WATCH_ADD_STEP = "/wristband/steps";
    String ACTION_WATCH_DELETE_STEP = "/wristband/steps";
    //    运动记录
    String ACTION_WATCH_GET_SPORT_DATA = "/wristband/sports_data/history";
    /**
     * Uses an underscore in 'sports_data', while the other wristband metrics use hyphens, as in
     * 'heart-rate' and 'blood-oxygen'.
     */
    String ACTION_WATCH_ADD_SPORT_DATA = "/wristband/sports_data";
    String ACTION_WATCH_DELETE_SPORT_DATA = "/wristband/sports_data";

    //    心率
    String ACTION_WATCH_GET_HEART_RATE = "/wristband/heart-rate/history";
    String ACTION_WATCH_ADD_HEART_RATE = "/wristband/heart-rate";
    String ACTION_WATCH_DELETE_HEART_RATE = "/wristband/heart-rate";

    //    血糖
    String ACTION_WATCH_GET_BLOOD_SUGAR = "/wristband/blood-sugar/history";
    String ACTION_WATCH_ADD_BLOOD_SUGAR = "/wristband/blood-sugar";
    String ACTION_WATCH_DELETE_BLOOD_SUGAR = "/wristband/blood-sugar";

    //    血氧
    String ACTION_WATCH_GET_BLOOD_OX = "/wristband/blood-oxygen/history";
    String ACTION_WATCH_ADD_BLOOD_OX = "/wristband/blood-oxygen";
    String ACTION_WATCH_DELETE_BLOOD_OX = "/wristband/blood-oxygen";

    //    血圧
    String ACTION_WATCH_GET_BLOOD_PRESSURE = "/wristband/blood-pressure/history";
    String ACTION_WATCH_ADD_BLOOD_PRESSURE = "/wristband/blood-pressure";
    String ACTION_WATCH_DELETE_BLOOD_PRESSURE = "/wristband/blood-pressure";

    /**
     * 表盘数据
     */
    String ACTION_WATCH_PAN_GET = "/dial/info/list";
    /**
     * Theme skins are listed and applied through two sibling paths under '/skin'.
     */
    String ACTION_THEME_SKIN_CONFIG = "/skin/list";
    String ACTION_APPLY_THEME_SKIN = "/skin/apply";

    //AI 聊天
    String ACTION_AI_CHAT_TEXT = "/ai/chat/text";
    /**
     * Text, image, food-analysis and feedback chat requests each have their own path under
     * '/ai/chat'.
     */
    String ACTION_AI_CHAT_IMAGE = "/ai/chat/image";
    String ACTION_AI_CHAT_FOOD_ANALYSIS = "/ai/chat/food-analysis";
    String ACTION_AI_CHAT_FEEDBACK = "/ai/chat/feedback";
    //AI 剩余次数
    String ACTION_AI_REMAIN_TIMES = "/ai/usage/remaining";
    //AI 食物识别
    String ACTION_AI_FOOD_RECOGNIZE_IMAGE = "/ai/food/recognize/image";
    /**
     * Food recognition from an image and from text use separate endpoints under
     * '/ai/food/recognize'.
     */
    String ACTION_AI_FOOD_RECOGNIZE_TEXT = "/ai/food/recognize/text";
    String ACTION_AI_FOOD_ESTIMATE = "/ai/food/estimate";
    String ACTION_AI_NUTRITION_TAG = "/ai/food/nutrition-tag";
    //AI 运动热量
    String ACTION_AI_SPORT_CALORY = "/ai/sport/calory";

    //食物库
    String ACTION_FOOD_SEARCH = "/food/search";
    String ACTION_FOOD_BARCODE = "/food/barcode";
    String ACTION_FOOD_LIST = "/food/list";

    //AI 定制计划
    String ACTION_AI_PLAN_QUESTIONNAIRE = "/ai/plan/questionnaire";
    /**
     * Status and latest are sub-paths of ACTION_AI_PLAN_QUESTIONNAIRE, so the base path must keep
     * its exact form.
     */
    String ACTION_AI_PLAN_QUESTIONNAIRE_STATUS = "/ai/plan/questionnaire/status";
    String ACTION_AI_PLAN_QUESTIONNAIRE_LATEST = "/ai/plan/questionnaire/latest";
    String ACTION_AI_PLAN_GEN = "/ai/plan/generate";
    String ACTION_AI_PLAN_QUERY = "/ai/plan";
    String ACTION_AI_PLAN_STATUS = "/ai/plan/status";
    /**
     * Ends in "/", the goal id is appended.
     */
    String ACTION_AI_PLAN_GOAL_TOGGLE = "/ai/plan/goal/toggle/";
    String ACTION_AI_PLAN_FEEDBACK = "/ai/plan/feedback";

    //运动
    String ACTION_SPORT_SHARED_LIST = "/sport/shared/list";
    String ACTION_SPORT_SEARCH = "/sport/search";
    String ACTION_SPORT_LIST = "/sport/list";
    /**
     * GET (list, query roleId/page/size), POST (batch add, JSON array body, query roleId); with
     * "/" + id appended PUT (update).
     */
    String ACTION_SPORT_CUSTOM = "/sport/custom";
    /**
     * Deleting custom sports goes through a separate '/batch' path, not through
     * ACTION_SPORT_CUSTOM with the DELETE verb.
     */
    String ACTION_SPORT_CUSTOM_DELETE = "/sport/custom/batch";
    /**
     * GET (list, query roleId/size/from), POST (batch add, JSON array body, query roleId); with
     * "/" + id appended PUT (update).
     */
    String ACTION_SPORT_RECORD = "/sport/record";
    /**
     * Batch deletion of sport records likewise uses a '/batch' path rather than the record path
     * itself.
     */
    String ACTION_SPORT_RECORD_DELETE = "/sport/record/batch";

    //孕期
    /**
     * POST (add), GET (list, query roleId); with "/" + id appended PUT (update).
     */
    String ACTION_PREGNANCY = "/pregnancy";

    //角色数据迁移
    String ACTION_ROLE_DATA_MIGRATION_TOKEN = "/migration/token";

    //VIP 订阅
    String VIP_SUBSCRIPTION_INFO = "/account/vip/subscription";
    String VIP_SUBSCRIPTION_HISTORY = "/account/vip/subscription/history";
    String VIP_ONLINE_DISCOUNT_LIST = "/account/vip/discount/list";
    /**
     * The preview and track paths are siblings under '/purchase/exit-strategy'.
     */
    String PURCHASE_EXIT_STRATEGY_PREVIEW = "/purchase/exit-strategy/preview";
    String PURCHASE_EXIT_STRATEGY_TRACK = "/purchase/exit-strategy/track";

    /**
     * Verb names are upper case, as HTTP method tokens are written, and are paired with the shared
     * paths above to pick an operation.
     */
    String METHOD_DELETE = "DELETE";
    String METHOD_GET = "GET";
    String METHOD_POST = "POST";
    String METHOD_PUT = "PUT";

    /**
     * HTTP 404 Not Found; ImageBusiness compares a download's response code with this value to
     * drop stale cached images.
     */
    int ERROR = 404;

    void regist(String account, String password, String code);

    /**
     * Takes four String arguments, so argument order at call sites is not checked by type.
     */
    void login(String uid, String googleSub, String pwd, String wdata);

    /**
     * The time stamp is passed as a long, separately from the security code.
     */
    void loginTemp(String securityCode, long timeStamp);

    /**
     * Takes the same arguments as uploadLogZip plus a leading token.
     */
    void uploadLogZipWithToken(String token, String remark, String date, String log);

    void uploadLogZip(String remark, String date, String log);

    /**
     * Takes a list of category strings together with a device number, a language key and a count.
     */
    void getBroadcastlist(long end, ArrayList<String> categories, int device, String lanKey, int cnt);

    void verInstallDevice(String mac, int productId);

    void bindVerInstallDevice(String mac, int productId);

    void bindP23VerInstallDevice(String mac, int productId);

    void forgotPassword(String newpwd, String email, String code);

    void bindDevice(String mac, int manual, int productId);

    void getRoles();

    /**
     * getRoleDataSync takes the same arguments but returns an Object instead of void.
     */
    void getRoleData(int roleid, int cnt, long start, long end);

    Object getRoleDataSync(int roleid, int cnt, long start, long end);

    void passwordChange(String oldpwd, String newpwd, int flag, int aid);

    void getProfile(long id, String compare, String start, String end, int offset);

    /**
     * Besides the start/end range, this takes a lastsync value, the same field JsonBusiness copies
     * into SyncDataInfo.
     */
    void syncRoleData(long role_id, long start, long end, long lastsync);

    void getSyncState(long id);

    void setSyncState(int synchSetting);

    /**
     * Takes the goal id separately from the bean, which fits MODIFY_TARGET_WEIGHT ending in '/'.
     */
    void modifyWeightGoal(int id, WeightGoalAddBean weightGoalAddBean);

    void deleteWeightGoal(int id);

    void getWeightGoalHis(int page, int size, long roleId);

    void addWeightGoal(WeightGoalAddBean weightGoalAddBean);

    /**
     * The height is passed as an int and the weight goal as a float.
     */
    void createRole(String name, String sex, String birthday, int height, String icon, float weightGoal);

    /**
     * One of three updateRole overloads: fixed profile fields here, one key/value pair, or a map
     * of several fields.
     */
    void updateRole(String name, String sex, String birthday, int height, int roleId);

    void updateRole(String key, String value, int roleId);

    void updateRole(Map<String, Object> map, int roleId);

    void deleteRole(int roleId);

    void unbindDevice(String bleMac);

    void getVipConfig();

    void onVerifyCode(String email, String vcCode, int type);

    /**
     * Overloaded for one reminder or a list of reminders.
     */
    void updateRemind(RemindeWeightTimeInfo remindeWeightTimeInfo);

    void updateRemind(List<RemindeWeightTimeInfo> remindeWeightTimeInfos);

    void createRemind(RemindeWeightTimeInfo remindeWeightTimeInfo);

    void deleteRemind(int remindeId);

    void getAdConfig();

    void updateUnit(int length, int weight);

    void accountUnbound(String type);

    void accountBound(String type, String vc, String pwd, String openId, String token);

    void getFeedback(String type);

    void feedBackReply(long fid, String replyImage, String replyContent);

    void onGoogleLoginSign(String idToken);

    void getCurWaterTarget(String curDate);

    /**
     * Takes one String, like getCurWaterTarget, but returns an Object.
     */
    Object getCurWaterTargetSync(String time);

    void modifyWaterTarget(long id, long accountId, long roleId, String date, int targetValue);

    /**
     * Water intake, inflow and drink type are passed as separate values along with the record and
     * role ids.
     */
    void addWaterData(long id, long roleId, String date, String time, int waterIntake, int waterInflow, long drinkTypeId);

    void getWaterData(long roleId, int page, int limit, String startTime, String endTime);

    Object getWaterDataSync(long roleId, int page, int limit, String startTime, String endTime);

    /**
     * Deletes by a list of record ids, which fits the batch-style '/drink/history/delete' path.
     */
    void deleteWaterData(List<Long> recordIds);

    void vipCheck();

    Object vipCheckSync();

    void vipPurchaseSubmit(GooglePlayOrdeSubmitInfo googleSubmitResultInfo);

    void getRunCloudToken(String bucket, String key);

    /**
     * Takes the same bucket and key as getRunCloudToken, plus a leading token.
     */
    void getRunCloudTokenWithToken(String token, String bucket, String key);

    void getAllData(long role_id, long start, long end);

    //获取表盘参数
    Object getWatchPanSync(int page, int size, String model);

    void bindWatch(String deviceId, String platform_type, String model);

    void unbindWatch(String deviceId, String platform_type, String model);

    /**
     * Each wearable reader takes no arguments and returns an Object, while the matching add method
     * takes a typed bean.
     */
    Object getBloodPressureSync();

    void addBloodPressure(AddBloodPressureBean addBloodPressureBean);

    Object getBloodOxSync();

    void addBloodOx(AddBloodOxBean addBloodOxBean);

    Object getHeartRateSync();

    void addHeart(AddHeartRateBean addHeartRateBean);

    Object getBloodSugarSync();

    void addBloodSugar(AddBloodSugarBean addBloodSugarBean);

    Object getSleepDataSync();

    void addSleep(AddSleepBean addSleepBean);

    Object getStepSync();

    void addStep(AddStepBean addStepBean);

    Object getSportDataSync();

    void addSportData(AddSportDataBean addSportDataBean);

    Object getAllWaterTargetSync(int roleId);

    void getBdcategories();

    /**
     * The Sync form takes a List and returns an Object, while updateRoleData takes an ArrayList
     * and returns nothing.
     */
    Object updateRoleDataSync(List<WeightEntity> weightEntity);

    void updateRoleData(ArrayList<WeightEntity> weightEntity);

    void getProductInfo(int productId, String region);

    Object getOperationManageList(String lan, String topicTyp);

    //设备添加数据次数统计接口
    void addOperationManagePopupCount(int id);

    //用户操作统计接口
    void sendOperationUserBehavior(int operationsManageId);

    //用户额外操作统计数据
    void sendOperationDealVolume(int operationsManageId);

    void sendBindRopeLog(String mac, String manufacturer);

    void getRopeSn(String mac);

    /**
     * The range is given as strings here, unlike the long start/end used by the role-data calls.
     */
    Object getRopeSKipDataSync(String start, String end, int roleId);

    void addRopeSKipData(RopeSkipDataEntity ropeSkipDataEntity);

    void updateIcon(int roleId, String iconPath);

    Object getThemeSkinSync(int page, int pageSize, String lan);

    void applyThemeSkin(int skinId, String startTime, String endTime);

    void downloadRoleData(List<Long> data);

    Object getWeightStatusSync(String timestamp, int pageSize);

    void createWeightStatus(WeightStatusEntity weightStatusEntity);

    void getWeightStatusByWeightId(long weightId);

    /**
     * Deletion works on weight ids, matching ACTION_DELETE_WEIGHT_STATUS_BATCH.
     */
    void deleteWeightStatusBatch(List<Long> weightIds);

    /**
     * Takes a primitive long array, while other batch deletes here take List<Long>.
     */
    void deleteRoleData(long[] ids);

    void deleteFoodData(long id);

    void modifyBodyMeasurement(BodyMeasurementBean measurement);

    //体成比参数获取
    Object getBodyMeasurementsSync();

    void addBodyMeasurement(BodyMeasurementBean bodyMeasurementBean);

    void deleteAccount();

    void getVericode(String uid, int regTyp);

    void changeEmail(String email, String vericode);

    void softUpdateCheck(String appId, String ver, String region, String sdk);

    void feedback(String data, String comment, String contact, String type);

    /**
     * Takes the same arguments as feedback plus a leading token.
     */
    void feedbackWithToken(String token, String data, String comment, String contact, String type);

    /**
     * Takes the user id, the new password and a verification code.
     */
    void passwordReset(String uid, String pw, String vc);
}
