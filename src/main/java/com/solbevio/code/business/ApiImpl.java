/*
 * Turns app calls for accounts, roles, measurements, wearables, food, sport, AI and subscription
 * features into HTTP requests on the shared HttpsEngine singleton. Each public method first builds
 * its request data: a parameter map, a query string made by joinParams, or a JSON array or object
 * made with Gson. It then hands that data to one of two helper families. The async helpers
 * (syncGet, syncPost and their token and array variants) run the engine call in an AsyncTask and
 * report to the single ApiImplListener held by the instance. The blocking helpers (get, post and
 * postV2) wait on the caller's thread and return either the response data or an ApiCallFailInfo.
 * Both families treat a null engine result as code 404 and turn failure codes into localized
 * messages through resolveCode.
 */
package com.solbevio.code.business;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.solbevio.code.MyAplication;
import com.solbevio.code.R;
import com.solbevio.code.ai.bean.AiChatFoodAnalysisFoodBean;
import com.solbevio.code.bodymeasurement.bean.BodyMeasurementBean;
import com.solbevio.code.engine.HttpsEngine;
import com.solbevio.code.food.bean.FoodAddBean;
import com.solbevio.code.food.bean.LocalFoodAddBean;
import com.solbevio.code.goal.bean.WeightGoalAddBean;
import com.solbevio.code.intermittentfasting.FastingRecordEntity;
import com.solbevio.code.listener.ApiImplListener;
import com.solbevio.code.solution.bean.AiCustomDislikeReasonBean;
import com.solbevio.code.solution.bean.QuestionnaireEntity;
import com.solbevio.code.sport.bean.CustomSportEntity;
import com.solbevio.code.sport.bean.SportRecordEntity;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.vip.bean.GooglePlayOrdeSubmitInfo;
import com.solbevio.code.wearable.bean.AddBloodOxBean;
import com.solbevio.code.wearable.bean.AddBloodPressureBean;
import com.solbevio.code.wearable.bean.AddBloodSugarBean;
import com.solbevio.code.wearable.bean.AddHeartRateBean;
import com.solbevio.code.wearable.bean.AddSleepBean;
import com.solbevio.code.wearable.bean.AddSportDataBean;
import com.solbevio.code.wearable.bean.AddStepBean;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.LocalFoodEntity;
import com.solbevio.mode.PregnantEntity;
import com.solbevio.mode.RemindeWeightTimeInfo;
import com.solbevio.mode.RopeSkipDataEntity;
import com.solbevio.mode.WeightEntity;
import com.solbevio.mode.WeightStatusEntity;
import com.solbevio.mode.json.JsonAccountProfileInfo;
import com.solbevio.mode.json.JsonAppUpdateInfo;
import com.solbevio.mode.json.JsonCategoryInfo;
import com.solbevio.mode.json.JsonCommonInfo;
import com.solbevio.mode.json.JsonLoginInfo;
import com.solbevio.mode.json.JsonProductInfo;
import com.solbevio.mode.json.JsonPushInfo;
import com.solbevio.mode.json.JsonRoleDataDayInfo;
import com.solbevio.mode.json.JsonRoleDataIdInfo;
import com.solbevio.mode.json.JsonRoleDataInfo;
import com.solbevio.mode.json.JsonRoleDataWeekInfo;
import com.solbevio.mode.json.JsonRoleInfo;
import com.solbevio.mode.json.JsonRolesInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One listener serves every asynchronous request this instance issues. Callers that fire several
 * requests at once therefore share the same onSuccess and onFailure callbacks. They must tell
 * results apart by the Type argument, which many methods pass as null. Subclasses can override
 * onTokenOver to react when a response carries code 2.
 */
public class ApiImpl implements Api {

    /**
     * Used by the POST helpers for iniHead and for the andkey_err404 text, and by resolveCode for
     * every message lookup. When it is null, resolveCode returns an empty message for every code.
     */
    private Context context;
    /**
     * Obtained from HttpsEngine.getInstance(), so iniHead calls made here act on the same engine
     * object that every other user of getInstance receives.
     */
    private HttpsEngine httpsEngine;
    /**
     * Read when each async request finishes, not when it starts. Replacing or clearing it while a
     * request is in flight sends that request's result to the new listener or drops it. A null
     * listener means results are discarded silently.
     */
    private ApiImplListener listener;

    public ApiImpl(Context context) {
        // Only stores the context and fetches the engine. No headers are prepared until a request
        // helper calls iniHead.
        this.context = context;
        httpsEngine = HttpsEngine.getInstance();
    }

    public void setApiImplListener(ApiImplListener listener) {
        this.listener = listener;
    }

    public ApiImplListener getApiImplListener() {
        return listener;
    }

    //用户登陆
    @Override
    public void login(String uid, String googleSub, String pwd, String wdata) {
        // With a non-empty googleSub, the account identifier is sent under the email key together
        // with googleSub; otherwise it goes under uid. For example, login("u1", null, "x", w)
        // sends uid, password, company_id and wdata. The password is put in exactly as passed; no
        // md5 is applied here, unlike regist and passwordReset.
        Map<String, Object> map = new HashMap();
        if (!TextUtils.isEmpty(googleSub)) {
            map.put("email", uid);
            map.put("googleSub", googleSub);
        } else {
            map.put("uid", uid);
        }
        if (!TextUtils.isEmpty(pwd)) {
            map.put("password", pwd);
        }
        // company_id is the fixed value 1 here and also in getVericode, regist, passwordReset,
        // forgotPassword and onVerifyCode.
        map.put("company_id", 1);
        map.put("wdata", wdata);
        syncPost("/account/login", map, JsonLoginInfo.getType(), "POST");
    }

    //获取验证码
    @Override
    public void getVericode(String uid, int regTyp) {
        // regTyp is forwarded unchecked as the flag field. The null Type means a success reaches
        // onSuccess with a null type argument.
        Map<String, Object> map = new HashMap();
        map.put("uid", uid);
        map.put("flag", regTyp);
        map.put("company_id", 1);
        syncPost("/vericode", map, null, "POST");
    }

    //用户注册
    @Override
    public void regist(String uid, String pwd, String vc) {
        Map<String, Object> map = new HashMap();

        map.put("uid", uid);
        // vericode is left out only when vc is null; an empty string is still sent. The password
        // is hashed with StandardUtil.md5 before sending, so pwd must be the plain value.
        if (vc != null) {
            map.put("vericode", vc);
        }
        map.put("password", StandardUtil.md5(pwd));
        map.put("company_id", 1);
        syncPost("/account/regist", map, JsonLoginInfo.getType(), "POST");
    }

    /**
     * 更改邮箱
     *
     * @param email
     * @param vericode
     */
    @Override
    public void changeEmail(String email, String vericode) {
        // Both values are URL-encoded and put in the query string, while the POST body map is
        // null. A null email or code makes encode return null, and joinParams then leaves that key
        // out entirely.
        Map map = new HashMap();
        map.put("email", encode(email));
        map.put("vericode", encode(vericode));
        syncPost("/account/changemail?" + joinParams(map), null, JsonLoginInfo.getType(), "POST");
    }

    /**
     * 注销用户/删除用户
     */
    @Override
    public void deleteAccount() {
        // The DELETE verb goes through syncGet, which passes it to getHandle, so no body map is
        // sent.
        syncGet("/account", null, "DELETE");
    }

    /**
     * 第三方账号绑定
     *
     * @param type
     * @param vc       验证码
     * @param pwd      如果没有密码可传null
     * @param openId
     * @param token
     */
    @Override
    public void accountBound(String type, String vc, String pwd, String openId, String token) {
        Map map = new HashMap();
        // vericode and access_token are put in even when null. The password is added only when pwd
        // is non-null, and then hashed with md5. The type and openId form the path: type "x" and
        // openId "42" give /third/x/42, sent with PUT.
        map.put("vericode", vc);
        if (pwd != null) {
            map.put("password", StandardUtil.md5(pwd));
        }
        map.put("access_token", token);
        syncPost("/third/" + type + "/" + openId, map, JsonLoginInfo.getType(), "PUT");
    }

    /**
     * 第三方账号解绑
     *
     * @param type
     */
    @Override
    public void accountUnbound(String type) {
        syncGet("/third/" + type, null, "DELETE");
    }

    //重置密码
    @Override
    public void passwordReset(String uid, String pw, String vc) {
        // The new password is hashed here, as in regist, so pass the plain text.
        Map<String, Object> map = new HashMap();
        map.put("uid", uid);
        map.put("vericode", vc);
        map.put("password", StandardUtil.md5(pw));
        map.put("company_id", 1);
        syncPost("/pwdreset", map, JsonLoginInfo.getType(), "POST");
    }

    /**
     * 修改密码
     *
     * @param oldpwd
     * @param newpwd
     * @param flag
     * @param aid
     */
    @Override
    public void passwordChange(String oldpwd, String newpwd, int flag, int aid) {
        // oldpwd is hashed and sent only when non-empty, and aid only when positive. So
        // passwordChange(null, "n", 1, 0) sends just the hashed newpwd and the flag.
        Map<String, Object> map = new HashMap();
        if (!TextUtils.isEmpty(oldpwd)) {
            map.put("oldpwd", StandardUtil.md5(oldpwd));
        }
        map.put("newpwd", StandardUtil.md5(newpwd));
        map.put("flag", flag);
        if (aid > 0) {
            map.put("aid", aid);
        }
        syncPost("/account/pwd/update", map, JsonLoginInfo.getType(), "POST");
    }

    @Override
    public void forgotPassword(String newpwd, String email, String code) {
        // Uses the same hashing as passwordReset. Here the verification value is sent as code next
        // to an email key, instead of as vericode next to uid.
        Map<String, Object> map = new HashMap();
        map.put("newpwd", StandardUtil.md5(newpwd));
        map.put("email", email);
        map.put("company_id", 1);
        map.put("code", code);
        syncPost("/account/forgotPassword", map, JsonLoginInfo.getType(), "POST");
    }

    //更新角色信息
    @Override
    public void updateRole(String key, String value, int roleId) {
        // Sends a single field whose value is always a String, so numeric fields reach the server
        // as text.
        Map map = new HashMap();
        map.put(key, value);
        syncPost("/role/" + roleId, map, JsonRoleInfo.getType(), "POST");
    }

    //更新角色信息
    @Override
    public void updateRole(Map<String, Object> parmap, int roleId) {
        // The caller's map becomes the body as it is; this method adds no keys.
        syncPost("/role/" + roleId, parmap, JsonRoleInfo.getType(), "POST");
    }

    //更新角色头像
    @Override
    public void updateIcon(final int rolId, final String iconPath) {
        // Uploads the image as a multipart form field named icon instead of going through
        // syncPost, so it repeats the null-to-404 and listener handling itself. The MIME type
        // comes from the path's extension; getMimeTypeFromExtension returns null for an unknown
        // extension, and that null is passed on to formHandle.
        final HttpsEngine httpsEngine = HttpsEngine.getInstance();
        httpsEngine.iniHead(context);
        // The File only wraps the path; whether it exists is not checked before the background
        // upload.
        final File file = new File(iconPath);
        final String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(iconPath));
        new AsyncTask<Void, Void, JsonCommonInfo>() {
            @Override
            protected JsonCommonInfo doInBackground(Void... params) {
                // Runs on the AsyncTask worker thread. The role id forms the path, as in
                // updateRole.
                return httpsEngine.formHandle("/role/" + rolId, "icon", file, mime);
            }

            @Override
            protected void onPostExecute(JsonCommonInfo jsonCommonInfo) {
                // A null result is replaced by a code 404 object, so the failure branch always has
                // a code. Only code 200 counts as success.
                if (jsonCommonInfo == null || jsonCommonInfo.getCode() != 200) {
                    if (jsonCommonInfo == null) {
                        jsonCommonInfo = new JsonCommonInfo();
                        jsonCommonInfo.setCode(404);
                        jsonCommonInfo.setMsg(context.getString(R.string.andkey_err404));
                    }
                    if (listener != null) {
                        listener.onFailure(resolveCode(jsonCommonInfo.getCode()),
                                jsonCommonInfo.getCode());
                    }
                } else {
                    if (listener != null) {
                        // Success is reported with JsonRoleInfo's type so the listener knows how
                        // to read the updated role data.
                        listener.onSuccess(jsonCommonInfo.getData(), JsonRoleInfo.getType());
                    }
                }
            }
        }.execute();
    }

    //创建角色
    @Override
    public void createRole(String name, String sex, String birthday, int height, String icon, float weightGoal) {
        // height is sent as text through string concatenation, while weight_goal stays a float.
        // The request is a PUT to /role/, whereas the role updates POST to /role/ followed by the
        // id.
        Map map = new HashMap();
        map.put("nickname", name);
        map.put("height", height + "");
        map.put("birthday", birthday);
        map.put("sex", sex);
        map.put("icon", icon);
        map.put("weight_goal", weightGoal);
        syncPost("/role/", map, JsonRoleInfo.getType(), "PUT");
    }

    //删除角色
    @Override
    public void deleteRole(int roleId) {
        syncGet("/role/" + roleId, JsonRoleInfo.getType(), "DELETE");
    }

    //获取角色
    @Override
    public void getRoles() {
        syncGet("/roles", JsonRolesInfo.getType(), "GET");
    }

    //获取角色的数据
    @Override
    public void getRoleData(int roleid, int cnt, long start, long end) {
        // Zero means "not given" for roleid, cnt and start, so those keys are left out. end is
        // always included, even when zero. For instance, getRoleData(0, 20, 0, 500) yields
        // /mdata_ex?cnt=20&end=500, with key order following HashMap iteration.
        Map map = new HashMap();

        if (roleid != 0) {
            map.put("role_id", roleid);
        }

        if (cnt != 0) {
            map.put("cnt", cnt);
        }
        if (start != 0) {
            map.put("start", start);
        }

        map.put("end", end);

        syncGet("/mdata_ex?" + joinParams(map), JsonAccountProfileInfo.getType(), "GET");
    }

    //获取角色的数据 同步方式引入
    @Override
    public Object getRoleDataSync(int roleid, int cnt, long start, long end) {
        // Builds the same query as getRoleData. The difference is that get blocks the calling
        // thread and returns the data object or an ApiCallFailInfo instead of calling the
        // listener.
        Map map = new HashMap();

        if (roleid != 0) {
            map.put("role_id", roleid);
        }

        if (cnt != 0) {
            map.put("cnt", cnt);
        }
        if (start != 0) {
            map.put("start", start);
        }

        map.put("end", end);

        return get("/mdata_ex?" + joinParams(map), JsonAccountProfileInfo.getType(), "GET");
    }

    @Override
    public void getAllData(long role_id, long start, long end) {
        // Unlike getRoleData, every value is sent, including zeros.
        Map map = new HashMap();
        map.put("role_id", role_id);
        map.put("start", start);
        map.put("end", end);
        syncGet("/mdata_ex?" + joinParams(map), JsonAccountProfileInfo.getType(), "GET");
    }

    //删除角色数据
    @Override
    public void deleteRoleData(long[] ids) {

        // The ids are joined with hyphens after a leading slash: {5, 8} becomes
        // /mdata_ex/weight/5-8. An empty array leaves only the trailing slash.
        StringBuilder idStr = new StringBuilder();
        idStr.append("/");
        for (int i = 0; i < ids.length; i++) {
            idStr.append(ids[i]);
            if (i != ids.length - 1) {
                idStr.append("-");
            }
        }
        syncGet("/mdata_ex/weight" + idStr.toString(), null, "DELETE");
    }

    //更新角色
    @Override
    public void updateRole(String name, String sex, String birthday, int height, int roleId) {
        // Like createRole, this sends height as text, but it uses POST to the role's id path and
        // carries no icon or weight goal.
        Map map = new HashMap();
        map.put("nickname", name);
        map.put("height", height + "");
        map.put("birthday", birthday);
        map.put("sex", sex);
        syncPost("/role/" + roleId, map, JsonRoleInfo.getType(), "POST");
    }

    //更新或者创建一条角色数据的路径
    @Override
    public void updateRoleData(ArrayList<WeightEntity> weightEntityArrayList) {
        // The whole list goes under the mdata key; turning the entities into the wire format is
        // left to HttpsEngine.postHandle.
        Map<String, Object> map = new HashMap<>();
        map.put("mdata", weightEntityArrayList);

        syncPost("/mdata_ex", map, JsonRoleInfo.getType(), "PUT");
    }

    //更新或者创建一条角色数据的路径 同步方式
    @Override
    public Object updateRoleDataSync(List<WeightEntity> weightEntityArrayList) {
        Map<String, Object> map = new HashMap<>();
        map.put("mdata", weightEntityArrayList);

        // The blocking twin of updateRoleData. It returns the data on code 200, otherwise an
        // ApiCallFailInfo.
        return post("/mdata_ex", map, JsonRoleInfo.getType(), "PUT");
    }

    //下载某个用户的测量数据
    @Override
    public void downloadRoleData(List<Long> ids) {

        Map<String, Object> map = new HashMap<>();

        // action is fixed to download and mids carries the ids. The reply is typed
        // JsonRoleDataInfo for the listener.
        map.put("action", "download");
        map.put("mids", ids);

        syncPost("/mdata", map, JsonRoleDataInfo.getType(), "POST");
    }

    //获取profile数据日周对比
    @Override
    public void getProfile(long id, String compare, String start, String end, int offset) {
        // compare must be non-null because equals is called on it. Only day and week pick a result
        // type; any other period still sends the request, but success is reported with a null
        // type.
        Map map = new HashMap();
        map.put("offset", offset);
        map.put("start", start);
        map.put("end", end);
        map.put("role_id", id);
        map.put("period", compare);
        Type type = null;
        if (compare.equals("day")) {
            type = JsonRoleDataDayInfo.getType();
        } else if (compare.equals("week")) {
            type = JsonRoleDataWeekInfo.getType();
        }
        syncGet("/mdata/stats?" + joinParams(map), type, "GET");
    }

    //同步角色数据
    @Override
    public void syncRoleData(long role_id, long start, long end, long lastsync) {

        // The fixed action sync and lastsync are sent alongside the time window, and the reply is
        // typed JsonRoleDataIdInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("action", "sync");
        map.put("role_id", role_id);
        map.put("start", start);
        map.put("end", end);
        map.put("lastsync", lastsync);

        syncPost("/mdata_ex/update", map, JsonRoleDataIdInfo.getType(), "POST");
    }

    //软件更新检测
    @Override
    public void softUpdateCheck(String appId, String ver, String region, String sdk) {
        Map map = new HashMap();
        map.put("platform", appId);
        map.put("version", ver);
        map.put("region", "global");
        map.put("sdk", sdk);//SDK版本
        syncGet("/latestapp/1?" + joinParams(map), JsonAppUpdateInfo.getType(), "GET");
    }

    //获取产品信息
    @Override
    public void getProductInfo(int productId, String region) {
        syncGet("/product/" + productId, JsonProductInfo.getType(), "GET");
    }

    //更新全局单位
    @Override
    public void updateUnit(int length, int weight) {
        // Both unit codes are sent as the integers given; no range check is made here.
        Map<String, Object> map = new HashMap<>();
        map.put("length", length);
        map.put("weight", weight);
        syncPost("/config/unit", map, null, "POST");
    }

    //绑定设备
    @Override
    public void bindDevice(String mac, int manual, int productId) {
        // The manual argument is sent under the type key. Binding uses PUT with a body, while
        // unbindDevice sends DELETE with the mac in the query.
        Map<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("type", manual);
        map.put("product_id", productId);
        syncPost("/binding/device", map, null, "PUT");
    }

    //解除绑定
    @Override
    public void unbindDevice(String bleMac) {
        Map map = new HashMap();
        map.put("mac", bleMac);
        // The mac goes into the query as-is, because joinParams does not encode values.
        syncGet("/binding/device?" + joinParams(map), JsonProductInfo.getType(), "DELETE");
    }

    //获取设置
    @Override
    public void getSyncState(long part) {
        // part is appended directly after /account/, so the caller's number chooses the path.
        syncGet("/account/" + part, JsonProductInfo.getType(), "GET");
    }

    //设置
    @Override
    public void setSyncState(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("incsync", type);
        syncPost("/account/setting", map, null, "POST");
    }

    //校验安装固件
    @Override
    public void verInstallDevice(String mac, int productId) {
        Map map = new HashMap();
        // mac must be non-null because it is upper-cased, so lower-case input is sent in
        // upper-case form; appId is a fixed 1. bindVerInstallDevice differs only in its
        // /device/check path, and bindP23VerInstallDevice leaves out appId.
        map.put("mac", mac.toUpperCase());
        map.put("product_id", productId);
        map.put("appId", 1);
        syncGet("/device/checkscale?" + joinParams(map), null, "GET");
    }

    //校验安装固件
    @Override
    public void bindVerInstallDevice(String mac, int productId) {
        Map map = new HashMap();
        map.put("mac", mac.toUpperCase());
        map.put("product_id", productId);
        map.put("appId", 1);
        syncGet("/device/check?" + joinParams(map), null, "GET");
    }

    @Override
    public void bindP23VerInstallDevice(String mac, int productId) {
        Map map = new HashMap();
        map.put("mac", mac.toUpperCase());
        map.put("product_id", productId);
        syncGet("/device/checkp23?" + joinParams(map), null, "GET");
    }

    @Override
    public void getAdConfig() {
        syncGet("/ad-config", null, "GET");
    }

    @Override
    public void getFeedback(String type) {
        // A null type requests /feedback; any other value is appended as a path segment without
        // encoding.
        syncGet("/feedback" + (type == null ? "" : "/" + type), JsonPushInfo.getType(), "GET");
    }

    @Override
    public void getRunCloudToken(String bucket, String key) {
        // bucket and key are concatenated into the query without encoding, so they must already be
        // query-safe text.
        syncGet("/qn/token?bucket=" + bucket + "&key=" + key, null, "GET");
    }

    @Override
    public void getRunCloudTokenWithToken(String token, String bucket, String key) {
        // Same request as getRunCloudToken, except the given token is handed to getHandleWithToken
        // through syncGetWithToken.
        syncGetWithToken(token, "/qn/token?bucket=" + bucket + "&key=" + key, null, "GET");
    }

    @Override
    public void uploadLogZip(String remark, String date, String log) {
        // All three fields are put in even when null; serializing the map is left to the engine.
        Map<String, Object> map = new HashMap<>();
        map.put("date", date);
        map.put("log", log);
        map.put("remark", remark);
        syncPost("/app/log", map, null, "POST");
    }

    @Override
    public void uploadLogZipWithToken(String token, String remark, String date, String log) {
        // Same body as uploadLogZip, sent through syncPostWithToken with the explicit token.
        Map<String, Object> map = new HashMap<>();
        map.put("date", date);
        map.put("log", log);
        map.put("remark", remark);
        syncPostWithToken(token, "/app/log", map, null, "POST");
    }

    @Override
    public void onVerifyCode(String email, String vcCode, int type) {
        // Shares the company_id constant with the account calls; the type argument is sent as
        // flag.
        Map<String, Object> map = new HashMap();
        map.put("email", email);
        map.put("code", vcCode);
        map.put("flag", type);
        map.put("company_id", 1);
        syncPost("/account/checkCode", map, null, "POST");
    }

    @Override
    public void onGoogleLoginSign(String token) {
        Map<String, Object> map = new HashMap();
        map.put("idToken", token);
        syncPost("/google/auth", map, null, "POST");
    }

    @Override
    public void addWeightGoal(WeightGoalAddBean bean) {
        // All four values are copied from the bean, with no checks made here.
        Map<String, Object> map = new HashMap();
        map.put("roleId", bean.getRoleId());
        map.put("startTime", bean.getStartTime());
        map.put("targetWeight", bean.getTargetWeight());
        map.put("initWeight", bean.getInitWeight());
        syncPost("/account/target/weight", map, null, "POST");
    }

    @Override
    public void modifyWeightGoal(int id, WeightGoalAddBean bean) {
        // endTime is left out when empty, but endWeight is always sent. The goal id selects the
        // record through the PUT path.
        Map map = new HashMap();
        map.put("startTime", bean.getStartTime());
        map.put("targetWeight", bean.getTargetWeight());
        map.put("initWeight", bean.getInitWeight());
        map.put("roleId", bean.getRoleId());
        if (!TextUtils.isEmpty(bean.getEndTime())) {
            map.put("endTime", bean.getEndTime());
        }
        map.put("endWeight", bean.getEndWeight());
        syncPost("/account/target/weight/" + id, map, null, "PUT");
    }

    @Override
    public void getWeightGoalHis(int page, int size, long roleId) {
        // Page, size and role are all sent, zeros included.
        Map map = new HashMap();
        map.put("page", page);
        map.put("size", size);
        map.put("roleId", roleId);
        syncGet("/account/target/weight/history?" + joinParams(map), null, "GET");
    }

    //获取体重目标历史 同步方式
    public Object getWeightGoalHisAync(int page, int size, long roleId) {
        // Blocking form of getWeightGoalHis; it returns the data or an ApiCallFailInfo.
        Map map = new HashMap();
        map.put("page", page);
        map.put("size", size);
        map.put("roleId", roleId);
        return get("/account/target/weight/history?" + joinParams(map), null, "GET");
    }

    @Override
    public void deleteWeightGoal(int ids) {
        // The single id goes into an ids query key on the history path, sent with DELETE.
        Map map = new HashMap();
        map.put("ids", ids);
        syncGet("/account/target/weight/history?" + joinParams(map), null, "DELETE");
    }

    @Override
    public void getVipConfig() {
        // The platform filter is a fixed string, the same one getOnlineDiscountList uses.
        Map map = new HashMap();
        map.put("platform", "google");
        syncGet("/account/vip/config/list?" + joinParams(map), null, "GET");
    }

    @Override
    public void modifyWaterTarget(long id, long accountId, long roleId, String date, int targetValue) {
        // id is sent only when positive. Zero or a negative id posts a record without an id, while
        // a positive id names an existing record.
        Map<String, Object> map = new HashMap();
        if (id > 0) {
            map.put("id", id);
        }
        map.put("accountId", accountId);
        map.put("roleId", roleId);
        map.put("date", date);
        map.put("targetValue", targetValue);
        syncPost("/drinkTargets", map, null, "POST");
    }

    @Override
    public Object getAllWaterTargetSync(int roleId) {
        // Blocking lookup filtered only by roleId.
        Map map = new HashMap();
        map.put("roleId", roleId);
        return get("/drinkTargets?" + joinParams(map), null, "GET");
    }

    @Override
    public void getCurWaterTarget(String today) {
        // today is passed as text; a null value is dropped from the query by joinParams.
        Map map = new HashMap();
        map.put("today", today);
        syncGet("/drinkTargets/today?" + joinParams(map), null, "GET");
    }

    //获取当前饮水目标
    @Override
    public Object getCurWaterTargetSync(String today) {
        Map map = new HashMap();
        map.put("today", today);
        return get("/drinkTargets/today?" + joinParams(map), null, "GET");
    }

    @Override
    public void addWaterData(long id, long roleId, String date, String time, int waterIntake, int waterInflow, long drinkTypeId) {
        // Follows the same id rule as modifyWaterTarget: an id is included only when greater than
        // zero.
        Map<String, Object> map = new HashMap<>();
        if (id > 0) {
            map.put("id", id);
        }
        map.put("roleId", roleId);
        map.put("date", date);
        map.put("time", time);
        map.put("waterIntake", waterIntake);
        map.put("waterInflow", waterInflow);
        map.put("drinkTypeId", drinkTypeId);
        syncPost("/drink/history/add", map, null, "POST");
    }

    @Override
    public void getWaterData(long roleId, int page, int size, String startDate, String endDate) {
        // Null start or end dates are dropped from the query by joinParams, so the server receives
        // only the bounds that are set.
        Map map = new HashMap();
        map.put("roleId", roleId);
        map.put("page", page);
        map.put("size", size);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        syncGet("/drink/history/list?" + joinParams(map), null, "GET");

    }

    @Override
    public Object getWaterDataSync(long roleId, int page, int size, String startDate, String endDate) {
        // Blocking form of getWaterData, with the same query.
        Map map = new HashMap();
        map.put("roleId", roleId);
        map.put("page", page);
        map.put("size", size);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        return get("/drink/history/list?" + joinParams(map), null, "GET");
    }

    @Override
    public void deleteWaterData(List<Long> ids) {
        // The ids are comma-joined, so [4, 9] gives ids=4,9. An empty list sends ids= with no
        // value.
        StringBuilder idStr = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            if (i == ids.size() - 1) {
                idStr.append(ids.get(i));
            } else {
                idStr.append(ids.get(i) + ",");
            }
        }
        syncGet("/drink/history/delete?ids=" + idStr.toString(), null, "DELETE");
    }

    @Override
    public void vipCheck() {
        syncGet("/apple/isMember", null, "GET");
    }

    //获取是否为会员
    @Override
    public Object vipCheckSync() {
        // Blocking form of vipCheck; callers test the result for ApiCallFailInfo before using it.
        return get("/apple/isMember", null, "GET");
    }

    @Override
    public void vipPurchaseSubmit(GooglePlayOrdeSubmitInfo googlePlayOrdeInfo) {
        // Copies the purchase record field by field into the body, including the product list and
        // the acknowledgement flag.
        Map<String, Object> map = new HashMap();
        map.put("packageName", googlePlayOrdeInfo.getPackageName());
        map.put("orderId", googlePlayOrdeInfo.getOrderId());
        map.put("purchaseToken", googlePlayOrdeInfo.getPurchaseToken());
        map.put("products", googlePlayOrdeInfo.getProducts());
        map.put("purchaseTime", googlePlayOrdeInfo.getPurchaseTime());
        map.put("purchaseState", googlePlayOrdeInfo.getPurchaseState());
        map.put("isAcknowledged", googlePlayOrdeInfo.isAcknowledged());
        syncPost("/google/create/order", map, null, "POST");
    }

    @Override
    public void feedback(String data, String comment, String contact, String type) {
        // The comment argument is sent under content. pics is included only when data is
        // non-empty.
        Map<String, Object> map = new HashMap<>();
        map.put("content", comment);
        map.put("contact", contact);
        map.put("type", type);
        if (!TextUtils.isEmpty(data)) {
            map.put("pics", data);
        }
        syncPost("/feedback", map, null, "POST");
    }

    @Override
    public void feedbackWithToken(String token, String data, String comment, String contact, String type) {
        // Same body as feedback, posted with the explicit token.
        Map<String, Object> map = new HashMap<>();
        map.put("content", comment);
        map.put("contact", contact);
        map.put("type", type);
        if (!TextUtils.isEmpty(data)) {
            map.put("pics", data);
        }
        syncPostWithToken(token, "/feedback", map, null, "POST");
    }

    @Override
    public void feedBackReply(long fid, String replyImage, String replyContent) {
        // The feedback id, reply text and reply image are all put in even when null.
        Map<String, Object> map = new HashMap<>();
        map.put("fid", fid);
        map.put("content", replyContent);
        map.put("replyImage", replyImage);
        syncPost("/feedback/reply", map, null, "POST");
    }

    @Override
    public void getBdcategories() {
        syncGet("/public/bdcategories", JsonCategoryInfo.getType(), "GET");
    }

    @Override
    public void getBroadcastlist(long end, ArrayList<String> categories, int device, String lanKey, int cnt) {
        // categories must be non-null because size() is called on it. The query has two parts:
        // joinParams builds end, lang and cnt, then one &categories%5B%5D= pair is added per
        // category, with the brackets URL-encoded. For categories [a, b] the tail is
        // &categories%5B%5D=a&categories%5B%5D=b; the category values themselves are not encoded.
        StringBuilder sb = new StringBuilder();
        Map<String, Object> map = new HashMap<>();
        map.put("end", end);
        try {
            // lang is encoded here because joinParams does not encode values. If encoding fails,
            // the lang key is simply absent.
            map.put("lang", URLEncoder.encode(lanKey, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        map.put("cnt", cnt);

        if (categories.size() > 0) {
            for (int i = 0; i < categories.size(); i++) {
                try {
                    sb.append("&categories" + URLEncoder.encode("[]", "utf-8") + "=");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                sb.append("" + categories.get(i));
            }
        }
        // A device of 0 is replaced by 1 in the path; any other value is used as given.
        syncGet("/broadcastlist/" + (device == 0 ? 1 : device) + "?" + joinParams(map) + sb.toString(), JsonPushInfo.getType(), "GET");
    }

    //更新提醒
    @Override
    public void updateRemind(RemindeWeightTimeInfo reminder) {
        // Copies is_open into open on the caller's object, then wraps it in a one-element list, so
        // this sends the same reminders payload shape as the batch overload. The batch overload
        // sends its entries without that copy.
        reminder.setOpen(reminder.getIs_open());
        Map<String, Object> map = new HashMap<>();
        List<RemindeWeightTimeInfo> list = new ArrayList<>();
        list.add(reminder);
        map.put("reminders", list);
        syncPost("/config/reminder", map, null, "POST");
    }

    //批量更新提醒
    @Override
    public void updateRemind(List<RemindeWeightTimeInfo> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("reminders", list);
        syncPost("/config/reminder", map, null, "POST");
    }

    //创建提醒
    @Override
    public void createRemind(RemindeWeightTimeInfo reminder) {
        // Sends the fields one by one: open comes from getIs_open, followed by one flag per
        // weekday and once_open.
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", reminder.getAccount_id());
        map.put("remind_time", reminder.getRemind_time());
        map.put("open", reminder.getIs_open());
        map.put("mon_open", reminder.getMon_open());
        map.put("tue_open", reminder.getTue_open());
        map.put("wed_open", reminder.getWed_open());
        map.put("thu_open", reminder.getThu_open());
        map.put("fri_open", reminder.getFri_open());
        map.put("sat_open", reminder.getSat_open());
        map.put("sun_open", reminder.getSun_open());
        map.put("once_open", reminder.getOnce_open());
        syncPost("/config/reminder/add", map, null, "POST");
    }

    //删除提醒
    @Override
    public void deleteRemind(int id) {
        // The id goes straight into the query with the DELETE verb.
        syncGet("/config/reminder/delete?id=" + id, null, "DELETE");
    }

    /**
     * Calls the engine on the current thread and returns getData() on code 200, or an
     * ApiCallFailInfo otherwise, so callers must check instanceof ApiCallFailInfo before casting.
     * A null engine result counts as code 404. No iniHead call precedes this request.
     */
    private Object get(final String action, final Type type,
                       final String method) {
        LogUtil.i("get", "action : " + action);
        JsonCommonInfo jsonCommonInfo = httpsEngine.getHandle(action, method);
        if (jsonCommonInfo == null || jsonCommonInfo.getCode() != 200) {
            if (jsonCommonInfo == null) {
                jsonCommonInfo = new JsonCommonInfo();
                jsonCommonInfo.setCode(404);
                jsonCommonInfo.setMsg(MyAplication.context.getString(R.string.andkey_err404));
            }

            // Any code other than 200 ends up here. resolveCode runs on every such failure, so
            // code 2 triggers onTokenOver on the calling thread.
            return new ApiCallFailInfo(resolveCode(jsonCommonInfo.getCode()), jsonCommonInfo.getCode());
        } else {
            return jsonCommonInfo.getData();
        }
    }

    /**
     * iniHead runs on the calling thread before the task starts. The engine call runs in
     * doInBackground, and onPostExecute runs on the main thread, where the listener is read and
     * called. The given type is passed back unchanged with onSuccess so the listener can decide
     * how to read the data.
     */
    private void syncGet(final String action, final Type type,
                         final String method) {
        // Uses the application-wide context from MyAplication, while the POST helpers use the
        // instance context.
        httpsEngine.iniHead(MyAplication.context);
        new AsyncTask<Void, Void, JsonCommonInfo>() {

            protected JsonCommonInfo doInBackground(Void... params) {
                // Logs every outgoing path before the request is made.
                LogUtil.i("syncGet", "action : " + action);
                return httpsEngine.getHandle(action, method);
            }

            protected void onPostExecute(JsonCommonInfo jsonCommonInfo) {
                // Only code 200 is success. A null response is replaced by a new JsonCommonInfo
                // with code 404 and the andkey_err404 text, so the failure branch always has a
                // code.
                if (jsonCommonInfo == null
                        || jsonCommonInfo.getCode() != 200) {
                    if (jsonCommonInfo == null) {
                        jsonCommonInfo = new JsonCommonInfo();
                        jsonCommonInfo.setCode(404);
                        jsonCommonInfo
                                .setMsg(MyAplication.context
                                        .getString(R.string.andkey_err404));
                    }
                    if (listener != null) {
                        // The listener receives resolveCode's lookup, not the msg field set above.
                        // For code 404 the default branch yields the same andkey_err404 string.
                        // resolveCode, and therefore onTokenOver, runs only when a listener is
                        // set.
                        listener.onFailure(resolveCode(jsonCommonInfo.getCode()),
                                jsonCommonInfo.getCode());
                    }
                } else {
                    if (listener != null) {
                        listener.onSuccess(jsonCommonInfo.getData(), type);
                    }
                }
            }

        }.execute();
    }

    private void syncGetWithToken(final String token, final String action, final Type type,
                                  final String method) {
        // Follows the same flow as syncGet, except that the engine receives the explicit token
        // through getHandleWithToken.
        httpsEngine.iniHead(MyAplication.context);
        new AsyncTask<Void, Void, JsonCommonInfo>() {

            protected JsonCommonInfo doInBackground(Void... params) {
                LogUtil.i("syncGet", "action : " + action);
                return httpsEngine.getHandleWithToken(token, action, method);
            }

            protected void onPostExecute(JsonCommonInfo jsonCommonInfo) {
                if (jsonCommonInfo == null
                        || jsonCommonInfo.getCode() != 200) {
                    if (jsonCommonInfo == null) {
                        jsonCommonInfo = new JsonCommonInfo();
                        jsonCommonInfo.setCode(404);
                        jsonCommonInfo
                                .setMsg(MyAplication.context
                                        .getString(R.string.andkey_err404));
                    }
                    if (listener != null) {
                        listener.onFailure(resolveCode(jsonCommonInfo.getCode()),
                                jsonCommonInfo.getCode());
                    }
                } else {
                    if (listener != null) {
                        listener.onSuccess(jsonCommonInfo.getData(), type);
                    }
                }
            }

        }.execute();
    }

    private void syncPost(final String action, final Map<String, Object> paraMap, final Type type,
                          final String method) {
        // Headers are prepared with the instance context on the calling thread, before the task is
        // queued.
        httpsEngine.iniHead(context);
        new AsyncTask<Void, Void, JsonCommonInfo>() {

            protected JsonCommonInfo doInBackground(Void... params) {
                // paraMap may be null, as in addOperationManagePopupCount and
                // aiCustomPlanGoalToggleSync; it is passed to postHandle unchanged.
                return httpsEngine.postHandle(action, paraMap, method);
            }

            protected void onPostExecute(JsonCommonInfo jsonCommonInfo) {
                if (jsonCommonInfo == null
                        || jsonCommonInfo.getCode() != 200) {
                    if (jsonCommonInfo == null) {
                        jsonCommonInfo = new JsonCommonInfo();
                        jsonCommonInfo.setCode(404);
                        jsonCommonInfo.setMsg(context.getString(R.string.andkey_err404));
                    }
                    if (listener != null) {
                        listener.onFailure(
                                resolveCode(jsonCommonInfo.getCode()), jsonCommonInfo.getCode());
                    }
                } else {
                    if (listener != null) {
                        // Success hands back the data with the caller's type, which many POST
                        // callers pass as null.
                        listener.onSuccess(jsonCommonInfo.getData(), type);
                    }
                }
            }

        }.execute();
    }

    /**
     * Posts a ready-made JSON string through postArrayHandle. addFoodRecord and addLocalFood use
     * it because their bodies are JSON arrays, not maps.
     */
    private void syncPostV2(final String action, final String jsonData, final Type type,
                            final String method) {
        httpsEngine.iniHead(context);
        new AsyncTask<Void, Void, JsonCommonInfo>() {

            protected JsonCommonInfo doInBackground(Void... params) {
                return httpsEngine.postArrayHandle(action, jsonData, method);
            }

            protected void onPostExecute(JsonCommonInfo jsonCommonInfo) {
                if (jsonCommonInfo == null
                        || jsonCommonInfo.getCode() != 200) {
                    if (jsonCommonInfo == null) {
                        jsonCommonInfo = new JsonCommonInfo();
                        jsonCommonInfo.setCode(404);
                        jsonCommonInfo.setMsg(context.getString(R.string.andkey_err404));
                    }
                    if (listener != null) {
                        listener.onFailure(
                                resolveCode(jsonCommonInfo.getCode()), jsonCommonInfo.getCode());
                    }
                } else {
                    if (listener != null) {
                        listener.onSuccess(jsonCommonInfo.getData(), type);
                    }
                }
            }

        }.execute();
    }

    private void syncPostWithToken(final String token, final String action, final Map<String, Object> paraMap, final Type type,
                                   final String method) {
        // Follows the same flow as syncPost, except that postHandleWithToken receives the explicit
        // token.
        httpsEngine.iniHead(context);
        new AsyncTask<Void, Void, JsonCommonInfo>() {

            protected JsonCommonInfo doInBackground(Void... params) {
                return httpsEngine.postHandleWithToken(token, action, paraMap, method);
            }

            protected void onPostExecute(JsonCommonInfo jsonCommonInfo) {
                if (jsonCommonInfo == null
                        || jsonCommonInfo.getCode() != 200) {
                    if (jsonCommonInfo == null) {
                        jsonCommonInfo = new JsonCommonInfo();
                        jsonCommonInfo.setCode(404);
                        jsonCommonInfo.setMsg(context.getString(R.string.andkey_err404));
                    }
                    if (listener != null) {
                        listener.onFailure(
                                resolveCode(jsonCommonInfo.getCode()), jsonCommonInfo.getCode());
                    }
                } else {
                    if (listener != null) {
                        listener.onSuccess(jsonCommonInfo.getData(), type);
                    }
                }
            }

        }.execute();
    }

    /**
     * Blocking counterpart of syncPost: it calls iniHead, then postHandle on the current thread,
     * and returns the data on code 200 or an ApiCallFailInfo otherwise. The Sync and AI methods
     * use it, so each of them waits for the full reply.
     */
    private Object post(final String action, final Map<String, Object> paraMap, final Type type,
                        final String method) {
        httpsEngine.iniHead(context);

        JsonCommonInfo jsonCommonInfo = httpsEngine.postHandle(action, paraMap, method);
        if (jsonCommonInfo == null || jsonCommonInfo.getCode() != 200) {
            if (jsonCommonInfo == null) {
                jsonCommonInfo = new JsonCommonInfo();
                jsonCommonInfo.setCode(404);
                jsonCommonInfo.setMsg(context.getString(R.string.andkey_err404));
            }

            return new ApiCallFailInfo(resolveCode(jsonCommonInfo.getCode()), jsonCommonInfo.getCode());
        } else {
            return jsonCommonInfo.getData();
        }
    }

    /**
     * Blocking form of syncPostV2. It carries JSON strings such as the serialized food list, sport
     * lists and questionnaire.
     */
    private Object postV2(final String action, final String jsonData, final Type type,
                          final String method) {
        httpsEngine.iniHead(context);

        JsonCommonInfo jsonCommonInfo = httpsEngine.postArrayHandle(action, jsonData, method);
        if (jsonCommonInfo == null || jsonCommonInfo.getCode() != 200) {
            if (jsonCommonInfo == null) {
                jsonCommonInfo = new JsonCommonInfo();
                jsonCommonInfo.setCode(404);
                jsonCommonInfo.setMsg(context.getString(R.string.andkey_err404));
            }
            return new ApiCallFailInfo(resolveCode(jsonCommonInfo.getCode()), jsonCommonInfo.getCode());
        } else {
            return jsonCommonInfo.getData();
        }
    }

    /**
     * Maps a response code to a localized string resource. Code 2 yields an empty string and calls
     * onTokenOver. Each listed code has its own resource, except 303, 304, 305, 310 and 314, which
     * share one. Anything else, including 404 and 500, falls back to andkey_err404. So 310 gives
     * the shared resource's text, and 999 gives the andkey_err404 text.
     */
    private String resolveCode(int code) {
        int res;

        switch (code) {
            case 101:
                res = R.string.error_msg_101;
                break;
            case 102:
                res = R.string.error_msg_102;
                break;
            case 103:
                res = R.string.error_msg_103;
                break;
            case 104:
                res = R.string.error_msg_104;
                break;
            case 105:
                res = R.string.error_msg_105;
                break;
            case 106:
                res = R.string.error_msg_106;
                break;
            case 107:
                res = R.string.error_msg_107;
                break;
            case 108:
                res = R.string.error_msg_108;
                break;
            case 109:
                res = R.string.error_msg_109;
                break;
            case 110:
                res = R.string.nickname_exists_error;
                break;
            case 111:
                res = R.string.andkey_handler111;
                break;
            case 112:
                res = R.string.andkey_handler112;
                break;
            case 117:
                res = R.string.error_msg_117;
                break;
            case 118:
                res = R.string.error_msg_118;
                break;
            case 119:
                res = R.string.error_msg_119;
                break;
            case 120:
                res = R.string.error_msg_120;
                break;
            case 121:
                res = R.string.error_msg_121;
                break;
            case 122:
                res = R.string.error_msg_122;
                break;
            case 123:
                res = R.string.error_msg_123;
                break;
            case 131:
                res = R.string.error_msg_131;
                break;
            case 132:
                res = R.string.error_msg_132;
                break;
            case 133:
                res = R.string.error_msg_133;
                break;
            case 134:
                res = R.string.error_msg_134;
                break;
            case 135:
                res = R.string.error_msg_135;
                break;
            case 137:
                res = R.string.error_msg_137;
                break;
            case 302:
                res = R.string.andkey_handler302;
                break;
            case 303:
            case 304:
            case 305:
            case 310:
            case 314:
                res = R.string.error_msg_302_303_304_305_310_314;
                break;
            case 306:
                res = R.string.error_msg_306;
                break;
            case 307:
                res = R.string.error_msg_307;
                break;
            case 308:
                res = R.string.error_msg_308;
                break;
            case 309:
                res = R.string.error_msg_309;
                break;
            case 311:
                res = R.string.error_msg_311;
                break;
            case 312:
                res = R.string.error_msg_312;
                break;
            case 313:
                res = R.string.error_msg_313;
                break;
            case 315:
                res = R.string.error_msg_315;
                break;
            // -1 marks that no resource should be looked up after the switch. onTokenOver runs
            // first, on whatever thread called resolveCode.
            case 2:
                res = -1;
                onTokenOver();
                break;
            default:
                res = R.string.andkey_err404;
                break;
        }
        // Without a context every code resolves to an empty string, but for code 2 onTokenOver has
        // already run.
        if (context != null) {
            if (res == -1) {
                return "";
            }
            return context.getString(res);
        }

        return "";
    }

    /**
     * An empty hook for subclasses. It runs inside resolveCode, which the async helpers call from
     * onPostExecute on the main thread, and then only when a listener is set. The blocking helpers
     * call it on the caller's thread every time. In the async path it runs just before the
     * listener's onFailure for the same response.
     */
    protected void onTokenOver() {

    }

    /**
     * Builds key=value pairs joined by &, in HashMap iteration order, skipping null values and
     * using toString without encoding, so callers run text through encode first. {page=0,
     * size=10000} gives page=0&size=10000, or the reverse order. The last character is cut to drop
     * the trailing &, so at least one non-null value must be present, and keys must be Strings
     * because of the cast.
     */
    private String joinParams(Map map) {
        StringBuilder sb = new StringBuilder();
        for (Object keyO : map.keySet()) {
            String key = (String) keyO;
            if (map.get(key) == null) {
                continue;
            }
            sb.append(key).append("=").append(map.get(key).toString());
            sb.append("&");
        }

        return sb.substring(0, sb.length() - 1);
    }

    @Override
    public void bindWatch(String deviceId, String platform_type, String model) {
        // deviceId is sent under mac and platform_type under brand. unbindWatch sends the same
        // three fields to the unbind path.
        Map<String, Object> map = new HashMap<>();
        map.put("mac", deviceId);
        map.put("brand", platform_type);
        map.put("model", model);
        syncPost("/wristband/bind", map, null, "POST");
    }

    @Override
    public void unbindWatch(String deviceId, String platform_type, String model) {
        Map<String, Object> map = new HashMap<>();
        map.put("mac", deviceId);
        map.put("brand", platform_type);
        map.put("model", model);
        syncPost("/wristband/unbind", map, null, "POST");
    }

    @Override
    public void addStep(AddStepBean stepBean) {
        // One reading per call, copied from the bean along with its source and uploadTime. The
        // other wristband upload methods below follow the same pattern with their own fields and
        // paths.
        Map<String, Object> map = new HashMap<>();
        map.put("roleId", stepBean.getRoleId());
        map.put("step", stepBean.getStep());
        map.put("calories", stepBean.getCalories());
        map.put("distance", stepBean.getDistance());
        map.put("duration", stepBean.getDuration());
        map.put("source", stepBean.getSource());
        map.put("uploadTime", stepBean.getUploadTime());
        syncPost("/wristband/steps", map, null, "POST");
    }

    @Override
    public void addHeart(AddHeartRateBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("roleId", bean.getRoleId());
        map.put("heartRate", bean.getHeartRate());
        map.put("source", bean.getSource());
        map.put("uploadTime", bean.getUploadTime());
        syncPost("/wristband/heart-rate", map, null, "POST");
    }

    @Override
    public void addBloodPressure(AddBloodPressureBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("roleId", bean.getRoleId());
        // Both pressure values go in one record, so a reading is stored as a pair, not as two
        // separate uploads.
        map.put("highPressure", bean.getHighPressure());
        map.put("lowPressure", bean.getLowPressure());
        map.put("source", bean.getSource());
        map.put("uploadTime", bean.getUploadTime());
        syncPost("/wristband/blood-pressure", map, null, "POST");
    }

    @Override
    public void addBloodOx(AddBloodOxBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("roleId", bean.getRoleId());
        map.put("bloodOxygen", bean.getBloodOxygen());
        map.put("source", bean.getSource());
        map.put("uploadTime", bean.getUploadTime());
        syncPost("/wristband/blood-oxygen", map, null, "POST");
    }

    @Override
    public void addSleep(AddSleepBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("roleId", bean.getRoleId());
        // start and duration describe the sleep span, and the quality score travels with them.
        map.put("start", bean.getStart());
        map.put("duration", bean.getDuration());
        map.put("sleepQuality", bean.getSleepQuality());
        map.put("source", bean.getSource());
        map.put("uploadTime", bean.getUploadTime());
        syncPost("/wristband/sleep", map, null, "POST");
    }

    @Override
    public void addBloodSugar(AddBloodSugarBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("roleId", bean.getRoleId());
        map.put("bloodSugar", bean.getBloodSugar());
        map.put("source", bean.getSource());
        map.put("uploadTime", bean.getUploadTime());
        syncPost("/wristband/blood-sugar", map, null, "POST");
    }

    //添加运动数据
    @Override
    public void addSportData(AddSportDataBean bean) {
        Map<String, Object> map = new HashMap<>();
        // The sport upload is the only wristband upload that carries a sportType together with
        // steps, calories and heart rate.
        map.put("roleId", bean.getRoleId());
        map.put("startTimestamp", bean.getStartTimestamp());
        map.put("durationSeconds", bean.getDurationSeconds());
        map.put("calories", bean.getCalories());
        map.put("steps", bean.getSteps());
        map.put("heartRate", bean.getHeartRate());
        map.put("source", bean.getSource());
        map.put("uploadTime", bean.getUploadTime());
        map.put("sportType", bean.getSportType());
        syncPost("/wristband/sports_data", map, null, "POST");
    }

    //获取心跳 同步方式获取
    @Override
    public Object getHeartRateSync() {
        // The history getters take no filters, so the server decides which records are returned;
        // each returns the data or an ApiCallFailInfo.
        return get("/wristband/heart-rate/history", null, "GET");
    }

    //获取血压 同步方式获取
    @Override
    public Object getBloodPressureSync() {
        return get("/wristband/blood-pressure/history", null, "GET");
    }

    //获取血氧 同步方式获取
    @Override
    public Object getBloodOxSync() {
        return get("/wristband/blood-oxygen/history", null, "GET");
    }

    //获取睡眠 同步方式获取
    @Override
    public Object getSleepDataSync() {
        return get("/wristband/sleep/history", null, "GET");
    }

    //获取血糖 同步方式获取
    @Override
    public Object getBloodSugarSync() {
        return get("/wristband/blood-sugar/history", null, "GET");
    }

    //获取运动数据 同步方式获取
    @Override
    public Object getSportDataSync() {
        return get("/wristband/sports_data/history", null, "GET");
    }

    //获取步数 同步方式获取
    @Override
    public Object getStepSync() {
        return get("/wristband/step/history", null, "GET");
    }

    //获取表盘列表
    @Override
    public Object getWatchPanSync(int page, int size, String model) {
        // A null model is dropped from the query by joinParams, leaving only the paging values.
        Map map = new HashMap();
        map.put("page", page);
        map.put("size", size);
        map.put("model", model);
        return get("/dial/info/list?" + joinParams(map), null, "GET");
    }

    @Override
    public void addBodyMeasurement(BodyMeasurementBean bodyMeasurementBean) {
        // Sends every girth field for the role. modifyBodyMeasurement sends the same set plus id
        // and uses PUT on the same path.
        Map<String, Object> map = new HashMap();
        map.put("roleId", bodyMeasurementBean.getRoleId());
        map.put("uploadDate", bodyMeasurementBean.getUploadDate());
        map.put("measurementDate", bodyMeasurementBean.getMeasurementDate());
        map.put("neckGirth", bodyMeasurementBean.getNeckGirth());
        map.put("shoulder", bodyMeasurementBean.getShoulder());
        map.put("chest", bodyMeasurementBean.getChest());
        map.put("waistline", bodyMeasurementBean.getWaistline());
        map.put("leftArm", bodyMeasurementBean.getLeftArm());
        map.put("rightArm", bodyMeasurementBean.getRightArm());
        map.put("leftThigh", bodyMeasurementBean.getLeftThigh());
        map.put("rightThigh", bodyMeasurementBean.getRightThigh());
        map.put("leftCalf", bodyMeasurementBean.getLeftCalf());
        map.put("rightCalf", bodyMeasurementBean.getRightCalf());
        map.put("hips", bodyMeasurementBean.getHips());
        map.put("leftDownArm", bodyMeasurementBean.getLeftDownArm());
        map.put("rightDownArm", bodyMeasurementBean.getRightDownArm());
        map.put("upAbdomen", bodyMeasurementBean.getUpAbdomen());
        map.put("downAbdomen", bodyMeasurementBean.getDownAbdomen());
        syncPost("/body-measurements", map, null, "POST");
    }

    @Override
    public void modifyBodyMeasurement(BodyMeasurementBean bodyMeasurementBean) {
        Map<String, Object> map = new HashMap();
        map.put("id", bodyMeasurementBean.getId());
        map.put("roleId", bodyMeasurementBean.getRoleId());
        map.put("uploadDate", bodyMeasurementBean.getUploadDate());
        map.put("measurementDate", bodyMeasurementBean.getMeasurementDate());
        map.put("neckGirth", bodyMeasurementBean.getNeckGirth());
        map.put("shoulder", bodyMeasurementBean.getShoulder());
        map.put("chest", bodyMeasurementBean.getChest());
        map.put("waistline", bodyMeasurementBean.getWaistline());
        map.put("leftArm", bodyMeasurementBean.getLeftArm());
        map.put("rightArm", bodyMeasurementBean.getRightArm());
        map.put("leftThigh", bodyMeasurementBean.getLeftThigh());
        map.put("rightThigh", bodyMeasurementBean.getRightThigh());
        map.put("leftCalf", bodyMeasurementBean.getLeftCalf());
        map.put("rightCalf", bodyMeasurementBean.getRightCalf());
        map.put("hips", bodyMeasurementBean.getHips());
        map.put("leftDownArm", bodyMeasurementBean.getLeftDownArm());
        map.put("rightDownArm", bodyMeasurementBean.getRightDownArm());
        map.put("upAbdomen", bodyMeasurementBean.getUpAbdomen());
        map.put("downAbdomen", bodyMeasurementBean.getDownAbdomen());
        syncPost("/body-measurements", map, null, "PUT");
    }

    @Override
    public Object getBodyMeasurementsSync() {
        // Blocking fetch of the measurement list with no filters.
        return get("/body-measurements", null, "GET");
    }

    @Override
    public void getRopeSn(String mac) {
        Map map = new HashMap();
        map.put("mac", mac);
        // The result is typed JsonPushInfo for the listener.
        syncGet("/device/rope/sn?" + joinParams(map), JsonPushInfo.getType(), "GET");
    }

    //添加 跳绳数据
    @Override
    public void addRopeSKipData(RopeSkipDataEntity entity) {
        // A null entity returns without a request, so the listener gets no callback at all.
        if (entity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("roleId", entity.getRoleId());
        map.put("type", entity.getType());
        map.put("startTime", entity.getStartTime());
        map.put("endTime", entity.getEndTime());
        map.put("file", entity.getFile());
        map.put("fileVer", entity.getFileVer());
        map.put("duration", entity.getDuration());
        map.put("calorie", entity.getCalorie());
        map.put("num", entity.getNum());
        map.put("maxOnceNum", entity.getMaxOnceNum());
        map.put("pauseTimes", entity.getPauseTimes());
        map.put("fastestSpeed", entity.getFastestSpeed());
        map.put("avgSpeed", entity.getAvgSpeed());
        syncPost("/interJumpRope", map, null, "POST");
    }

    //获取跳绳列表数据同步方法
    @Override
    public Object getRopeSKipDataSync(String start, String end, int roleId) {
        // Null start or end text is dropped from the query; roleId is always present.
        Map map = new HashMap();
        map.put("startTime", start);
        map.put("endTime", end);
        map.put("roleId", roleId);
        return get("/interJumpRope?" + joinParams(map), null, "GET");
    }

    @Override
    public void sendBindRopeLog(String mac, String manufacturer) {
        // The manufacturer argument is sent under the name key.
        Map<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("name", manufacturer);
        syncPost("/interJumpRope/bindDeviceHistoryLog", map, null, "POST");
    }

    //获取主题皮肤
    @Override
    public Object getThemeSkinSync(int page, int pageSize, String lan) {
        // pageSize is sent under size and lan under i18nKey.
        Map map = new HashMap();
        map.put("page", page);
        map.put("size", pageSize);
        map.put("i18nKey", lan);
        return get("/skin/list?" + joinParams(map), null, "GET");
    }

    @Override
    public Object getOperationManageList(String lan, String topicTyp) {
        // device and vipFlag are fixed strings, 2 and 1, while topicTyp goes under the area key.
        Map map = new HashMap();
        map.put("i18nKey", lan);
        map.put("area", topicTyp);
        map.put("device", "2");
        map.put("vipFlag", "1");
        return get("/operations/manage/list?" + joinParams(map), null, "GET");
    }

    @Override
    public void sendOperationDealVolume(int operationsManageId) {
        Map<String, Object> map = new HashMap<>();
        // sendOperationUserBehavior posts the same single field to a different path.
        map.put("operationsManageId", operationsManageId);
        syncPost("/operations/manage/dealVolume", map, null, "POST");
    }

    @Override
    public void sendOperationUserBehavior(int operationsManageId) {
        Map<String, Object> map = new HashMap<>();
        map.put("operationsManageId", operationsManageId);
        syncPost("/operations/manage/user-behavior", map, null, "POST");
    }

    @Override
    public void addOperationManagePopupCount(int id) {
        // There is no body: the null map reaches postHandle as it is, and the id selects the
        // record through the path.
        syncPost("/operations/manage/refreshPopupCount/" + id, null, null, "PUT");
    }

    //临时登录
    @Override
    public void loginTemp(String securityCode, long timeStamp) {
        // The security code is sent under password together with the timestamp ts, without
        // hashing.
        Map<String, Object> map = new HashMap();
        map.put("password", securityCode);
        map.put("ts", timeStamp);
        syncPost("/account/login/temp", map, null, "POST");
    }

    //应用皮肤
    @Override
    public void applyThemeSkin(int skinId, String startTime, String endTime) {
        Map<String, Object> map = new HashMap();
        // The skin id and both time strings are put in even when null.
        map.put("skinId", skinId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        syncPost("/skin/apply", map, null, "POST");
    }

    @Override
    public void createWeightStatus(WeightStatusEntity entity) {
        // All status fields are copied from the entity, with no null checks made here.
        Map<String, Object> map = new HashMap<>();
        map.put("weightId", entity.getWeightId());
        map.put("accountId", entity.getAccountId());
        map.put("roleId", entity.getRoleId());
        map.put("mood", entity.getMood());
        map.put("exerciseIntensity", entity.getExerciseIntensity());
        map.put("defecationNum", entity.getDefecationNum());
        map.put("specialCase", entity.getSpecialCase());
        map.put("remark", entity.getRemark());
        syncPost("/weight-status", map, null, "POST");
    }

    //获取体重心情记录同步方式
    @Override
    public Object getWeightStatusSync(String timestamp, int pageSize) {
        // Pages by timestamp: lastts carries the caller's cursor and size the page length. A null
        // timestamp is dropped from the query.
        Map map = new HashMap();
        map.put("lastts", timestamp);
        map.put("size", pageSize);
        return get("/weight-status?" + joinParams(map), null, "GET");
    }

    @Override
    public void getWeightStatusByWeightId(long weightId) {
        // The weight id forms the path, and the reply goes to onSuccess with a null type.
        syncGet("/weight-status/" + weightId, null, "GET");
    }

    //批量删除记录
    @Override
    public void deleteWeightStatusBatch(List<Long> list) {
        // A null list is handled like an empty one and gives ids= with no value. Otherwise the ids
        // are comma-joined as in joinIds.
        StringBuilder ids = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ids.append(String.valueOf(list.get(i)));
                if (i < list.size() - 1) {
                    ids.append(",");
                }
            }
        }
        syncGet("/weight-status/batch?ids=" + ids.toString(), null, "DELETE");
    }

    //获取食物记录数据
    public Object getFoodRecordsSync(int pageSize, long roleId, String begin, String end) {
        // Null begin or end text is dropped from the query; size and roleId are always sent.
        Map map = new HashMap();
        map.put("size", pageSize);
        map.put("roleId", roleId);
        map.put("begin", begin);
        map.put("end", end);
        return get("/foodintel/list?" + joinParams(map), null, "GET");
    }

    //增加食物记录
    public void addFoodRecord(List<FoodEntity> mList) {
        // Null or empty input returns before any request, so no listener callback follows. Each
        // FoodEntity is copied into a FoodAddBean, and Gson turns the list into a JSON array; two
        // entities give [{...},{...}]. The array is posted as a raw string through syncPostV2.
        if (mList == null || mList.isEmpty()) {
            return;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        List<FoodAddBean> addBeans = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            FoodAddBean bean = new FoodAddBean(mList.get(i).getRoleId(), mList.get(i).getAccountId()
                    , mList.get(i).getName(), mList.get(i).getQuantity(),
                    mList.get(i).getUnit(), mList.get(i).getCalory(), mList.get(i).getCarbohydrate(),
                    mList.get(i).getFat(), mList.get(i).getProtein(), mList.get(i).getTargetValue(),
                    mList.get(i).getDate(), mList.get(i).getUploadTime(), mList.get(i).getFtype());
            addBeans.add(bean);
        }
        syncPostV2("/foodintel/add", gson.toJson(addBeans), null, "POST");
    }

    //增加食物记录  同步方式
    public Object addFoodRecordSync(List<FoodEntity> mList) {
        // Returns null, not an ApiCallFailInfo, for null or empty input. Callers therefore have
        // three outcomes to handle: null, failure info or data.
        if (mList == null || mList.isEmpty()) {
            return null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        List<FoodAddBean> addBeans = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            FoodAddBean bean = new FoodAddBean(mList.get(i).getRoleId(), mList.get(i).getAccountId()
                    , mList.get(i).getName(), mList.get(i).getQuantity(),
                    mList.get(i).getUnit(), mList.get(i).getCalory(), mList.get(i).getCarbohydrate(),
                    mList.get(i).getFat(), mList.get(i).getProtein(), mList.get(i).getTargetValue(),
                    mList.get(i).getDate(), mList.get(i).getUploadTime(), mList.get(i).getFtype());
            addBeans.add(bean);
        }
        return postV2("/foodintel/add", gson.toJson(addBeans), null, "POST");
    }

    @Override
    public void deleteFoodData(long id) {
        syncGet("/foodintel/delete?ids=" + id, null, "DELETE");
    }

    //删除食物数据
    public Object deleteFoodDataSync(long id) {
        return get("/foodintel/delete?ids=" + id, null, "DELETE");
    }

    public Object getLocalFoodList() {
        // Requests page 0 with size 10000 so the list comes back in a single call; entries beyond
        // that size are not fetched here.
        Map map = new HashMap();
        map.put("page", 0);
        map.put("size", 10000);

        return get("/my/food/inter/list?" + joinParams(map), null, "GET");
    }

    public void addLocalFood(List<LocalFoodEntity> mList) {
        if (mList == null || mList.isEmpty()) {
            return;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        List<LocalFoodAddBean> addBeans = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            // Each entity is converted by LocalFoodAddBean's own constructor, so the wire fields
            // are chosen there.
            LocalFoodAddBean bean = new LocalFoodAddBean(mList.get(i));
            addBeans.add(bean);
        }

        syncPostV2("/my/food/inter", gson.toJson(addBeans), null, "POST");
    }

    //增加自定义食物 同步方式
    public Object addLocalFoodSync(List<LocalFoodEntity> mList) {
        if (mList == null || mList.isEmpty()) {
            // Like addFoodRecordSync, this returns null for null or empty input, without making a
            // request.
            return null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        List<LocalFoodAddBean> addBeans = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            LocalFoodAddBean bean = new LocalFoodAddBean(mList.get(i));
            addBeans.add(bean);
        }

        return postV2("/my/food/inter", gson.toJson(addBeans), null, "POST");
    }


    public void updateLocalFood(LocalFoodEntity entity) {
        // The core fields are put in here, then putLocalFoodNutrients adds the remaining keys to
        // the same map before the PUT to the food's id path.
        Map map = new HashMap();
        map.put("name", entity.getName());
        map.put("imageUrl", entity.getImageUrl());
        map.put("quantity", entity.getQuantity());
        map.put("unit", entity.getUnit());
        map.put("calory", entity.getCalory());
        map.put("carbohydrate", entity.getCarbohydrate());
        map.put("protein", entity.getProtein());
        map.put("fat", entity.getFat());
        putLocalFoodNutrients(map, entity);
        syncPost("/my/food/inter/" + entity.getId(), map, null, "PUT");
    }

    //更新自定义食物 同步方式
    public Object updateLocalFoodSync(LocalFoodEntity entity) {
        // Builds the same map as updateLocalFood, but posts it through the blocking post.
        Map map = new HashMap();
        map.put("name", entity.getName());
        map.put("imageUrl", entity.getImageUrl());
        map.put("quantity", entity.getQuantity());
        map.put("unit", entity.getUnit());
        map.put("calory", entity.getCalory());
        map.put("carbohydrate", entity.getCarbohydrate());
        map.put("protein", entity.getProtein());
        map.put("fat", entity.getFat());
        putLocalFoodNutrients(map, entity);
        return post("/my/food/inter/" + entity.getId(), map, null, "PUT");
    }

    /**
     * A custom food's micronutrients and quantity fraction, as its form takes them.
     */
    private static void putLocalFoodNutrients(Map map, LocalFoodEntity entity) {
        // Writes into the caller's map, so updateLocalFood and updateLocalFoodSync send an
        // identical key set. A field added here reaches both.
        map.put("dietaryFiber", entity.getDietaryFiber());
        map.put("addedSugar", entity.getAddedSugar());
        map.put("sugarAlcohol", entity.getSugarAlcohol());
        map.put("saturatedFat", entity.getSaturatedFat());
        map.put("transFat", entity.getTransFat());
        map.put("polyunsaturatedFat", entity.getPolyunsaturatedFat());
        map.put("monounsaturatedFat", entity.getMonounsaturatedFat());
        map.put("cholesterol", entity.getCholesterol());
        map.put("sodium", entity.getSodium());
        map.put("potassium", entity.getPotassium());
        map.put("iron", entity.getIron());
        map.put("calcium", entity.getCalcium());
        map.put("vitaminA", entity.getVitaminA());
        map.put("vitaminC", entity.getVitaminC());
        map.put("vitaminD", entity.getVitaminD());
        map.put("niacin", entity.getNiacin());
        map.put("fraction", entity.getFraction());
    }

    public void deleteLocalFood(long id) {
        // The single id is sent in the ids query with the DELETE verb.
        syncGet("/my/food/inter/delete?ids=" + id, null, "DELETE");
    }

    //删除自定义食物 同步方式
    public Object deleteLocalFoodSync(long id) {
        // Blocking form of deleteLocalFood.
        return get("/my/food/inter/delete?ids=" + id, null, "DELETE");
    }

    //更新食物数据
    public void updateFoodData(FoodEntity bean) {
        // The path is fixed, so the record id is sent only in the body, together with every
        // editable field and roleId.
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("name", bean.getName());
        map.put("quantity", bean.getQuantity());
        map.put("unit", bean.getUnit());
        map.put("calory", bean.getCalory());
        map.put("carbohydrate", bean.getCarbohydrate());
        map.put("fat", bean.getFat());
        map.put("protein", bean.getProtein());
        map.put("targetValue", bean.getTargetValue());
        map.put("date", bean.getDate());
        map.put("ftype", bean.getFtype());
        map.put("roleId", bean.getRoleId());
        syncPost("/foodintel/update", map, null, "PUT");
    }

    //更新食物数据 同步方式
    public Object updateFoodDataSync(FoodEntity bean) {
        // Builds the same map as updateFoodData, sent through the blocking post.
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("name", bean.getName());
        map.put("quantity", bean.getQuantity());
        map.put("unit", bean.getUnit());
        map.put("calory", bean.getCalory());
        map.put("carbohydrate", bean.getCarbohydrate());
        map.put("fat", bean.getFat());
        map.put("protein", bean.getProtein());
        map.put("targetValue", bean.getTargetValue());
        map.put("date", bean.getDate());
        map.put("ftype", bean.getFtype());
        map.put("roleId", bean.getRoleId());
        return post("/foodintel/update", map, null, "PUT");
    }

    //获取身体测量记录 同步方式
    public Object getBodyMeasureRecordSync(long roleId, int page, int size) {
        // Blocking page fetch; page and size are sent even when zero.
        Map map = new HashMap();
        map.put("roleId", roleId);
        map.put("page", page);
        map.put("size", size);
        return get("/xappMemberWeight/list?" + joinParams(map), null, "GET");
    }

    //获取身体测量记录数据
    public void getBodyMeasureRecord(long roleId, int page, int size) {
        // Async form of getBodyMeasureRecordSync, reporting through the listener with a null type.
        Map map = new HashMap();
        map.put("roleId", roleId);
        map.put("page", page);
        map.put("size", size);
        syncGet("/xappMemberWeight/list?" + joinParams(map), null, "GET");
    }

    //增量获取身体测量记录数据
    public void getBodyMeasureRecordIncrement(long roleId, int page, int size, long maxId) {
        // Adds maxId to the same list query, so the only difference from getBodyMeasureRecord is
        // that cursor value.
        Map map = new HashMap();
        map.put("roleId", roleId);
        map.put("page", page);
        map.put("size", size);
        map.put("maxId", maxId);
        syncGet("/xappMemberWeight/list?" + joinParams(map), null, "GET");
    }

    //绑定身体测量
    public void bindBodyMeasureId(long accountId, long roleId, String bindNo) {
        // bindNo is put in even when null.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("roleId", roleId);
        map.put("bindNo", bindNo);
        syncPost("/xappMemberWeight/bind", map, null, "POST");
    }

    //查询身体测量
    public void queryBodyMeasureRecord(long id, long roleId) {
        // The record id goes in the path and roleId in the query.
        Map map = new HashMap();
        map.put("roleId", roleId);
        syncGet("/xappMemberWeight/" + id + "?" + joinParams(map), null, "GET");
    }

    //添加轻断食记录
    public void addFastingRecord(FastingRecordEntity fastingRecordEntity) {
        // A null entity returns without a request, so the listener gets no callback.
        if (fastingRecordEntity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("roleId", fastingRecordEntity.getRoleId());
        map.put("startTime", fastingRecordEntity.getStartTime());
        map.put("endTime", fastingRecordEntity.getEndTime());
        map.put("fastingHours", fastingRecordEntity.getFastingHours());
        map.put("eatingHours", fastingRecordEntity.getEatingHours());
        map.put("complete", fastingRecordEntity.getComplete());
        syncPost("/fastingRecord", map, null, "POST");
    }

    //添加轻断食记录 同步方式
    public Object addFastingRecordSync(FastingRecordEntity fastingRecordEntity) {
        // Returns null without a request for a null entity; otherwise it returns the data or an
        // ApiCallFailInfo.
        if (fastingRecordEntity == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("roleId", fastingRecordEntity.getRoleId());
        map.put("startTime", fastingRecordEntity.getStartTime());
        map.put("endTime", fastingRecordEntity.getEndTime());
        map.put("fastingHours", fastingRecordEntity.getFastingHours());
        map.put("eatingHours", fastingRecordEntity.getEatingHours());
        map.put("complete", fastingRecordEntity.getComplete());
        return post("/fastingRecord", map, null, "POST");
    }

    //获取轻断食记录 同步方式
    public Object getFastingRecordsSync(String start, String end) {
        // Null bounds are dropped from the query; when both are null, only the bare path would
        // remain, and joinParams then requires a value.
        Map map = new HashMap();
        map.put("startTime", start);
        map.put("endTime", end);
        return get("/fastingRecord?" + joinParams(map), null, "GET");
    }

    //批量删除轻断食数据  同步方式
    public Object deleteFastingRecordsSync(List<String> idList) {
        // The ids arrive as strings and are comma-joined like joinIds. A null list gives ids= with
        // no value.
        StringBuilder ids = new StringBuilder();
        if (idList != null) {
            for (int i = 0; i < idList.size(); i++) {
                ids.append(String.valueOf(idList.get(i)));
                if (i < idList.size() - 1) {
                    ids.append(",");
                }
            }
        }
        return get("/fastingRecord/batch?ids=" + ids.toString(), null, "DELETE");
    }

    //AI 聊天 发送文字 同步方式
    public Object aiChatSendTextSync(String sex, int age, int height, float weight, String sessionId, String content,
                                     String role, String lang, long roleId, String mealType) {
        // sessionId is sent only when non-empty, and the role text goes under nutritionistRole.
        // The call blocks for the whole reply and returns the data or an ApiCallFailInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("sex", sex);
        map.put("age", age);
        map.put("height", height);
        map.put("weight", weight);
        if (!TextUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        map.put("content", content);
        map.put("nutritionistRole", role);
        map.put("lang", lang);
        map.put("roleId", roleId);
        map.put("mealType", mealType);
        return post(ACTION_AI_CHAT_TEXT, map, null, METHOD_POST);
    }

    //AI 聊天 发送图片 同步方式
    public Object aiChatSendImageSync(String sex, int age, int height, float weight, String sessionId, String imageUrl,
                                      String role, String lang, long roleId, String mealType) {
        // Matches aiChatSendTextSync except that imageUrl takes the place of content.
        Map<String, Object> map = new HashMap<>();
        map.put("sex", sex);
        map.put("age", age);
        map.put("height", height);
        map.put("weight", weight);
        if (!TextUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        map.put("imageUrl", imageUrl);
        map.put("nutritionistRole", role);
        map.put("lang", lang);
        map.put("roleId", roleId);
        map.put("mealType", mealType);
        return post(ACTION_AI_CHAT_IMAGE, map, null, METHOD_POST);
    }

    //AI 聊天 饮食分析 同步方式
    public Object aiChatSendFoodAnalysisSync(String sex, int age, int height, float weight, String sessionId, String mealType,
                                             String role, String lang, long roleId, List<AiChatFoodAnalysisFoodBean> foods,
                                             String currentMealType) {
        // Carries both mealType and currentMealType. A null foods list is replaced by an empty
        // ArrayList, so the key never maps to null.
        Map<String, Object> map = new HashMap<>();
        map.put("sex", sex);
        map.put("age", age);
        map.put("height", height);
        map.put("weight", weight);
        if (!TextUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        map.put("mealType", mealType);
        map.put("nutritionistRole", role);
        map.put("lang", lang);
        map.put("roleId", roleId);
        map.put("foods", foods != null ? foods : new ArrayList<AiChatFoodAnalysisFoodBean>());
        map.put("currentMealType", currentMealType);
        return post(ACTION_AI_CHAT_FOOD_ANALYSIS, map, null, METHOD_POST);
    }

    //AI 聊天 点赞点踩 同步方式
    public Object aiChatFeedbackSync(long msgServerId, int feedbackType) {
        // msgServerId is sent under id, next to the feedback type.
        Map<String, Object> map = new HashMap<>();
        map.put("id", msgServerId);
        map.put("feedbackType", feedbackType);
        return post(ACTION_AI_CHAT_FEEDBACK, map, null, METHOD_POST);
    }

    //AI 剩余次数 同步方式
    public Object getAIRemainTimes(List<String> usageNames) {
        // featureTypes holds the comma-joined names, so [a, b] gives featureTypes=a,b. joinIds
        // never returns null, so the key is present even for an empty list, as featureTypes= with
        // no value.
        Map map = new HashMap();
        map.put("featureTypes", joinIds(usageNames));
        return get(ACTION_AI_REMAIN_TIMES + "?" + joinParams(map), null, METHOD_GET);
    }

    //AI 图片识别食物 同步方式
    public Object recoginzeImage(String sex, int age, int height, float weight, String imageUrl, String lang, long roleId) {
        // Sends the body profile together with the image URL and language for a single blocking
        // request.
        Map<String, Object> map = new HashMap<>();
        map.put("sex", sex);
        map.put("age", age);
        map.put("height", height);
        map.put("weight", weight);
        map.put("imageUrl", imageUrl);
        map.put("lang", lang);
        map.put("roleId", roleId);
        return post(ACTION_AI_FOOD_RECOGNIZE_IMAGE, map, null, METHOD_POST);
    }

    //AI 识别营养成分表 同步方式
    public Object recognizeNutritionTag(long roleId, String lang, String imageUrl) {
        // Only role, language and image URL are sent, with no body profile.
        Map<String, Object> map = new HashMap<>();
        map.put("roleId", roleId);
        map.put("lang", lang);
        map.put("imageUrl", imageUrl);
        return post(ACTION_AI_NUTRITION_TAG, map, null, METHOD_POST);
    }

    //AI 文字描述识别食物 同步方式
    public Object recognizeFood(long roleId, String lang, String text, String mealType) {
        // The free text is sent as-is in the body, with the meal type alongside it.
        Map<String, Object> map = new HashMap<>();
        map.put("roleId", roleId);
        map.put("lang", lang);
        map.put("text", text);
        map.put("mealType", mealType);
        return post(ACTION_AI_FOOD_RECOGNIZE_TEXT, map, null, METHOD_POST);
    }

    //AI 估算食物热量 同步方式
    public Object estimateFood(long roleId, String lang, String foodName, float quantity, String unit) {
        // quantity stays a float in the body, next to its unit text.
        Map<String, Object> map = new HashMap<>();
        map.put("roleId", roleId);
        map.put("lang", lang);
        map.put("foodName", foodName);
        map.put("quantity", quantity);
        map.put("unit", unit);
        return post(ACTION_AI_FOOD_ESTIMATE, map, null, METHOD_POST);
    }

    //AI 运动热量计算 同步方式
    public Object sportCaloryAiCal(long roleId, String lang, String gender, float weight, String sportType, int sportTime, int age) {
        // The profile fields are sent under gender and age, not the sex key used by the chat
        // calls.
        Map<String, Object> map = new HashMap<>();
        map.put("roleId", roleId);
        map.put("lang", lang);
        map.put("gender", gender);
        map.put("weight", weight);
        map.put("sportType", sportType);
        map.put("sportTime", sportTime);
        map.put("age", age);
        return post(ACTION_AI_SPORT_CALORY, map, null, METHOD_POST);
    }

    //搜索食物库 同步方式
    public Object foodSearchSync(String key, int pageSize, int pageIndex, int mode) {
        // key is URL-encoded before joinParams. A null key is dropped, leaving only size, page and
        // mode in the query.
        Map map = new HashMap();
        map.put("key", encode(key));
        map.put("size", pageSize);
        map.put("page", pageIndex);
        map.put("mode", mode);
        return get(ACTION_FOOD_SEARCH + "?" + joinParams(map), null, METHOD_GET);
    }

    //条形码查询食物 同步方式
    public Object foodBarcodeSearch(String barcode) {
        Map map = new HashMap();
        // The barcode is URL-encoded; a null barcode leaves an empty query string after the
        // question mark is cut.
        map.put("barcode", encode(barcode));
        return get(ACTION_FOOD_BARCODE + "?" + joinParams(map), null, METHOD_GET);
    }

    //按id获取食物库食物 同步方式
    public Object getFoodSync(long foodId) {
        // Takes one id in the ids query, unlike the comma-joined list calls.
        return get(ACTION_FOOD_LIST + "?ids=" + foodId, null, METHOD_GET);
    }

    //提交AI定制计划问卷 同步方式
    public Object setAiCustomPlanQuestionnaire(QuestionnaireEntity entity) {
        // Gson serializes the whole entity, and postV2 posts it as a JSON object string. Gson
        // leaves out null fields by default, so only fields that are set reach the server.
        Gson gson = new GsonBuilder().create();
        return postV2(ACTION_AI_PLAN_QUESTIONNAIRE, gson.toJson(entity), null, METHOD_POST);
    }

    //获取问卷状态 同步方式
    public Object getAiCustomPlanQuestionnaireStatus() {
        // Blocking GET with no parameters.
        return get(ACTION_AI_PLAN_QUESTIONNAIRE_STATUS, null, METHOD_GET);
    }

    //获取最新的问卷 同步方式
    public Object aiCustomPlanQuestionnaireLatestQuerySync() {
        return get(ACTION_AI_PLAN_QUESTIONNAIRE_LATEST, null, METHOD_GET);
    }

    //生成AI定制计划 同步方式
    public Object aiCustomPlanGen(long questionnaireId, long roleId, String lang, String country, String prompt,
                                  String physiques, float dayPlanCalory) {
        // Every argument is put in, including a null prompt or physiques value.
        Map<String, Object> map = new HashMap<>();
        map.put("questionnaireId", questionnaireId);
        map.put("roleId", roleId);
        map.put("lang", lang);
        map.put("country", country);
        map.put("prompt", prompt);
        map.put("physiques", physiques);
        map.put("dayPlanCalory", dayPlanCalory);
        return post(ACTION_AI_PLAN_GEN, map, null, METHOD_POST);
    }

    //查询AI定制计划 同步方式
    public Object aiCustomPlanQuerySync(long questionnaireId, long roleId, String lang, String country,
                                        String weekStart, String weekEnd) {
        // The week bounds are sent as text; null bounds are dropped from the query.
        Map map = new HashMap();
        map.put("questionnaireId", questionnaireId);
        map.put("roleId", roleId);
        map.put("lang", lang);
        map.put("country", country);
        map.put("weekStart", weekStart);
        map.put("weekEnd", weekEnd);
        return get(ACTION_AI_PLAN_QUERY + "?" + joinParams(map), null, METHOD_GET);
    }

    //更新AI定制计划状态 同步方式
    public Object aiCustomPlanStatusUpdateSync(int status) {
        Map<String, Object> map = new HashMap<>();
        // Only the status integer is sent.
        map.put("status", status);
        return post(ACTION_AI_PLAN_STATUS, map, null, METHOD_POST);
    }

    //切换小目标完成状态 同步方式
    public Object aiCustomPlanGoalToggleSync(long goalId) {
        // goalId is appended directly to the action constant, with no separator added here, and
        // the body map is null.
        return post(ACTION_AI_PLAN_GOAL_TOGGLE + goalId, null, null, METHOD_PUT);
    }

    //每日计划评价 同步方式
    public Object aiCustomPlanFeedbackSync(long planId, String dayDate, int rating, AiCustomDislikeReasonBean dislikeReasons) {
        // dislikeReasons is added only when non-null, so a plain rating is sent without it.
        Map<String, Object> map = new HashMap<>();
        map.put("planId", planId);
        map.put("dayDate", dayDate);
        map.put("rating", rating);
        if (dislikeReasons != null) {
            map.put("dislikeReasons", dislikeReasons);
        }
        return post(ACTION_AI_PLAN_FEEDBACK, map, null, METHOD_POST);
    }

    //获取公共运动库 同步方式
    public Object getSharedSportSync(String key, String lang, int page, int size) {
        // The search key is URL-encoded; a null key is dropped from the query.
        Map map = new HashMap();
        map.put("key", encode(key));
        map.put("lang", lang);
        map.put("page", page);
        map.put("size", size);
        return get(ACTION_SPORT_SHARED_LIST + "?" + joinParams(map), null, METHOD_GET);
    }

    //搜索运动 同步方式
    public Object searchSportSync(String key, String lang) {
        // As in getSharedSportSync, the key is URL-encoded and a null key disappears from the
        // query.
        Map map = new HashMap();
        map.put("key", encode(key));
        map.put("lang", lang);
        return get(ACTION_SPORT_SEARCH + "?" + joinParams(map), null, METHOD_GET);
    }

    //按id获取运动 type 1:自定义运动 2:公共运动 同步方式
    public Object getSportSync(List<Long> ids, int type) {
        // The ids are comma-joined into one ids value, so [2, 5] gives ids=2,5.
        Map map = new HashMap();
        map.put("ids", joinIds(ids));
        map.put("type", type);
        return get(ACTION_SPORT_LIST + "?" + joinParams(map), null, METHOD_GET);
    }

    //获取自定义运动 同步方式
    public Object getCustomSport(long roleId, int page, int size) {
        // Sends paging for one role's custom entries.
        Map map = new HashMap();
        map.put("roleId", roleId);
        map.put("page", page);
        map.put("size", size);
        return get(ACTION_SPORT_CUSTOM + "?" + joinParams(map), null, METHOD_GET);
    }

    //批量添加自定义运动 同步方式
    public Object addCustomSportBatch(long roleId, List<CustomSportEntity> list) {
        // Unlike addFoodRecord, a null or empty list still sends a request, with the body [].
        // roleId goes in the query, not in the body.
        Gson gson = new GsonBuilder().create();
        List<Map<String, Object>> addBeans = new ArrayList<>();
        if (list != null) {
            for (CustomSportEntity entity : list) {
                addBeans.add(customSportMap(entity));
            }
        }
        return postV2(ACTION_SPORT_CUSTOM + "?roleId=" + roleId, gson.toJson(addBeans), null, METHOD_POST);
    }

    //更新自定义运动 同步方式
    public Object updateCustomSport(CustomSportEntity entity) {
        // Uses the same map as the batch add, with PUT to the entity's id path.
        return post(ACTION_SPORT_CUSTOM + "/" + entity.getId(), customSportMap(entity), null, METHOD_PUT);
    }

    //批量删除自定义运动 同步方式
    public Object deleteCustomSport(List<Long> ids) {
        // The ids are comma-joined into the query; an empty list sends ids= with no value.
        return get(ACTION_SPORT_CUSTOM_DELETE + "?ids=" + joinIds(ids), null, METHOD_DELETE);
    }

    /**
     * Shared by the batch add and the update so both send the same keys. id appears only when
     * positive, so new entities are posted without one. Keys here use underscores, as in
     * account_id and role_id, unlike sportRecordMap.
     */
    private Map<String, Object> customSportMap(CustomSportEntity entity) {
        Map<String, Object> map = new HashMap<>();
        if (entity.getId() > 0) {
            map.put("id", entity.getId());
        }
        map.put("account_id", entity.getAccount_id());
        map.put("role_id", entity.getRole_id());
        map.put("name", entity.getName());
        map.put("met", entity.getMet());
        map.put("category", entity.getCategory());
        map.put("value", entity.getValue());
        map.put("type", entity.getType());
        map.put("lang", entity.getLang());
        map.put("icon", entity.getIcon());
        return map;
    }

    //获取运动记录 同步方式
    public Object getSportRecord(long roleId, int size, long from) {
        // from is a numeric cursor and size limits the page.
        Map map = new HashMap();
        map.put("roleId", roleId);
        map.put("size", size);
        map.put("from", from);
        return get(ACTION_SPORT_RECORD + "?" + joinParams(map), null, METHOD_GET);
    }

    //批量添加运动记录 同步方式
    public Object addSportRecordsSync(long roleId, List<SportRecordEntity> list) {
        // Like addCustomSportBatch, a null list still posts []; roleId is carried in the query.
        Gson gson = new GsonBuilder().create();
        List<Map<String, Object>> addBeans = new ArrayList<>();
        if (list != null) {
            for (SportRecordEntity entity : list) {
                addBeans.add(sportRecordMap(entity));
            }
        }
        return postV2(ACTION_SPORT_RECORD + "?roleId=" + roleId, gson.toJson(addBeans), null, METHOD_POST);
    }

    //更新运动记录 同步方式
    public Object updateSportRecordsSync(SportRecordEntity entity) {
        // Uses the same map as the batch add, with PUT to the record's id path.
        return post(ACTION_SPORT_RECORD + "/" + entity.getId(), sportRecordMap(entity), null, METHOD_PUT);
    }

    //批量删除运动记录 同步方式
    public Object deleteSportRecordBatchSync(List<Long> ids) {
        // The ids are comma-joined into the query for a blocking DELETE.
        return get(ACTION_SPORT_RECORD_DELETE + "?ids=" + joinIds(ids), null, METHOD_DELETE);
    }

    /**
     * Shared by the record add and update. It sends id only when positive and uses camel-case keys
     * such as accountId and roleId.
     */
    private Map<String, Object> sportRecordMap(SportRecordEntity entity) {
        Map<String, Object> map = new HashMap<>();
        if (entity.getId() > 0) {
            map.put("id", entity.getId());
        }
        map.put("exId", entity.getExId());
        map.put("source", entity.getSource());
        map.put("name", entity.getName());
        map.put("icon", entity.getIcon());
        map.put("value", entity.getValue());
        map.put("type", entity.getType());
        map.put("calory", entity.getCalory());
        map.put("date", entity.getDate());
        map.put("createTime", entity.getCreateTime());
        map.put("accountId", entity.getAccountId());
        map.put("roleId", entity.getRoleId());
        return map;
    }

    //添加孕期信息
    public void addPregnancyInfo(PregnantEntity entity) {
        // Async add that reports through the listener with a null type.
        syncPost(ACTION_PREGNANCY, pregnancyMap(entity), null, METHOD_POST);
    }

    //更新孕期信息
    public void updatePregnancyInfo(PregnantEntity entity) {
        // Uses the same map as the add, with PUT to the entity's id path.
        syncPost(ACTION_PREGNANCY + "/" + entity.getId(), pregnancyMap(entity), null, METHOD_PUT);
    }

    //获取角色孕期信息列表
    public void getPregnancyInfoList(long roleId) {
        Map map = new HashMap();
        // The roleId filter is always present, so joinParams always has a value to join.
        map.put("roleId", roleId);
        syncGet(ACTION_PREGNANCY + "?" + joinParams(map), null, METHOD_GET);
    }

    private Map<String, Object> pregnancyMap(PregnantEntity entity) {
        // id appears only when positive. Every other pregnancy field is put in even when null.
        Map<String, Object> map = new HashMap<>();
        if (entity.getId() > 0) {
            map.put("id", entity.getId());
        }
        map.put("accountId", entity.getAccountId());
        map.put("roleId", entity.getRoleId());
        map.put("pregnancyStartDate", entity.getPregnancyStartDate());
        map.put("menstrualCycleDays", entity.getMenstrualCycleDays());
        map.put("expectedDeliveryDate", entity.getExpectedDeliveryDate());
        map.put("pregnancyEndDate", entity.getPregnancyEndDate());
        map.put("prePregnancyWeight", entity.getPrePregnancyWeight());
        map.put("prePregnancyWeightTime", entity.getPrePregnancyWeightTime());
        return map;
    }

    //获取角色数据迁移token
    public void getRoleDataMigrationToken(long roleId) {
        Map map = new HashMap();
        // The token request is keyed by roleId alone.
        map.put("roleId", roleId);
        syncGet(ACTION_ROLE_DATA_MIGRATION_TOKEN + "?" + joinParams(map), null, METHOD_GET);
    }

    //获取订阅信息 同步方式
    public Object getVipSubscriptionInfo() {
        // Blocking GET with no parameters.
        return get(VIP_SUBSCRIPTION_INFO, null, METHOD_GET);
    }

    //获取订阅历史 同步方式
    public Object getVipSubscriptionHistory() {
        return get(VIP_SUBSCRIPTION_HISTORY, null, METHOD_GET);
    }

    //获取线上优惠列表 同步方式
    public Object getOnlineDiscountList() {
        Map map = new HashMap();
        // Uses the same fixed platform filter as getVipConfig.
        map.put("platform", "google");
        return get(VIP_ONLINE_DISCOUNT_LIST + "?" + joinParams(map), null, METHOD_GET);
    }

    //购买页退出挽留策略预览 同步方式
    public Object purchaseExitStrategyPreview(String scene, String lang) {
        Map map = new HashMap();
        // Null scene or lang values are dropped from the query.
        map.put("scene", scene);
        map.put("lang", lang);
        return get(PURCHASE_EXIT_STRATEGY_PREVIEW + "?" + joinParams(map), null, METHOD_GET);
    }

    //退出挽留弹窗事件上报 同步方式
    public Object purchaseExitStrategyTrack(String event, String popupUuid, long strategyId, String extraCustom) {
        // extraCustom is added only when non-null; strategyId is always sent.
        Map<String, Object> map = new HashMap<>();
        map.put("event", event);
        map.put("popupUuid", popupUuid);
        map.put("strategyId", strategyId);
        if (extraCustom != null) {
            map.put("extraCustom", extraCustom);
        }
        return post(PURCHASE_EXIT_STRATEGY_TRACK, map, null, METHOD_POST);
    }

    /**
     * Comma-joins the elements with String.valueOf, so a null element becomes the text null. [3,
     * 7, 9] gives 3,7,9, and a null or empty list gives an empty string, never null.
     */
    private String joinIds(List<?> list) {
        StringBuilder ids = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ids.append(String.valueOf(list.get(i)));
                if (i < list.size() - 1) {
                    ids.append(",");
                }
            }
        }
        return ids.toString();
    }

    /**
     * UTF-8 URL encoding for query values: "a b&c" becomes a+b%26c. null stays null, so joinParams
     * leaves the key out. If the charset is unsupported, the raw value is returned instead.
     */
    private String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return value;
        }
    }

    /**
     * Returned by get, post and postV2 in place of the data on failure. It carries resolveCode's
     * message and the raw code, so a caller can tell 404 apart from server codes, and instanceof
     * separates it from success data.
     */
    public static class ApiCallFailInfo {
        String msg;
        int code;

        public ApiCallFailInfo(String msg, int code) {
            this.msg = msg;
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
