/*
 * Runs the AI nutritionist chat. It supplies the fixed nutritionist roles and feature cards and
 * keeps the chosen role in preferences. It sends text, image and food-analysis requests to the
 * backend through ApiImpl. Each send method first writes history rows to AiChatHistoryDB, then
 * calls the server synchronously with the user's sex, age, height and latest weight, and on
 * success rewrites those rows in place by their local ids with the server reply. Role name and
 * language are resolved the same way on every call, so history reads and writes use matching
 * values.
 */
package com.solbevio.code.ai;

import android.content.Context;
import android.text.TextUtils;

import com.solbevio.code.R;
import com.solbevio.code.ai.bean.AiChatFoodAnalysisFoodBean;
import com.solbevio.code.ai.bean.AiChatResponseBean;
import com.solbevio.code.ai.model.AiChatContentEntity;
import com.solbevio.code.ai.model.AiFoodAnalysisType;
import com.solbevio.code.ai.model.AiRole;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.AiChatHistoryDB;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.food.utils.FoodUtils;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.example.lib_skin.SkinManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Process-wide singleton; every network method here blocks the calling thread until the backend
 * answers.
 */
public class AiManager {
    public static final String TAG = "AiManager";
    private static AiManager sInstance;

    /**
     * The class lock makes concurrent first calls build one instance; once it exists, the ctx
     * passed to later calls is ignored.
     */
    public static AiManager getInstance(Context ctx) {
        synchronized (AiManager.class) {
            if (sInstance == null) {
                sInstance = new AiManager(ctx);
            }
        }
        return sInstance;
    }

    private Context mCtx;

    private AiManager(Context ctx) {
        // Only the application context is kept, so the long-lived singleton does not hold an
        // Activity alive.
        mCtx = ctx.getApplicationContext();
    }

    //获取角色列表
    public List<AiRole> getAiChatRoles(Context ctx) {
        // Builds three new role objects on every call from fixed names, pictures and colour pairs.
        // The texts come from the given context's resources, or from the application context when
        // ctx is null.
        List<AiRole> roles = new ArrayList<>();
        if (null == ctx) {
            ctx = mCtx;
        }
        List<String> luna_desc = new ArrayList<>();
        luna_desc.add(ctx.getString(R.string.nutritionist_1_desc_1));
        luna_desc.add(ctx.getString(R.string.nutritionist_1_desc_2));
        // Luna and Ziggy pass 0 and Kai passes 1 as the second argument; list order matters
        // because getDefaultAiChatRole takes the first entry.
        AiRole luna = new AiRole("Luna", 0, luna_desc, R.mipmap.luna, ctx.getString(R.string.nutritionist_1_desc_long), null, 0xfff2ffdc, 0xfffff0e2);
        roles.add(luna);

        List<String> kai_desc = new ArrayList<>();
        kai_desc.add(ctx.getString(R.string.nutritionist_2_desc_1));
        kai_desc.add(ctx.getString(R.string.nutritionist_2_desc_2));
        AiRole kai = new AiRole("Kai", 1, kai_desc, R.mipmap.kai, ctx.getString(R.string.nutritionist_2_desc_long), null, 0xffdee2ff, 0xffddf1ff);
        roles.add(kai);

        List<String> ziggy_desc = new ArrayList<>();
        ziggy_desc.add(ctx.getString(R.string.nutritionist_3_desc_1));
        ziggy_desc.add(ctx.getString(R.string.nutritionist_3_desc_2));
        AiRole ziggy = new AiRole("Ziggy", 0, ziggy_desc, R.mipmap.ziggy, ctx.getString(R.string.nutritionist_3_desc_long), null, 0xffffe9de, 0xfffaffdd);
        roles.add(ziggy);

        return roles;
    }

    //获取功能卡片
    public List<AiRole.Func> getAiFuncItems(Context ctx) {
        if (null == ctx) {
            ctx = mCtx;
        }
        // Four cards in fixed order, each a title string followed by a description string from
        // resources.
        List<AiRole.Func> list = new ArrayList<>();
        AiRole.Func item1 = new AiRole.Func(ctx.getString(R.string.intelligent_food_record), ctx.getString(R.string.send_pic_text_voice));
        list.add(item1);
        AiRole.Func item2 = new AiRole.Func(ctx.getString(R.string.dietary_analysis), ctx.getString(R.string.analyze_nutritional_intake));
        list.add(item2);
        AiRole.Func item3 = new AiRole.Func(ctx.getString(R.string.customize_plan), ctx.getString(R.string.co_pers_goals_phys_cond_cust));
        list.add(item3);
        AiRole.Func item4 = new AiRole.Func(ctx.getString(R.string.exclusive_companion), ctx.getString(R.string.ai_nutritionist_guidance));
        list.add(item4);
        return list;
    }


    //获取当前选择的角色
    public AiRole getCurAiChatRole(Context ctx) {
        // The saved name is read with the application context, while the role list uses ctx.
        // Matching is exact and case-sensitive, so no saved name, or a name other than Luna, Kai
        // or Ziggy, gives null.
        String name = PrefsUtil.getInstance(mCtx).getAiChatRole();
        if (TextUtils.isEmpty(name)) return null;
        List<AiRole> list = getAiChatRoles(ctx);
        if (null != list) {
            for (AiRole role : list) {
                if (TextUtils.equals(role.getName(), name)) {
                    return role;
                }
            }
        }
        return null;
    }

    public AiRole getDefaultAiChatRole(Context ctx) {
        List<AiRole> list = getAiChatRoles(ctx);
        // Always Luna in practice, since getAiChatRoles never returns an empty list.
        return (null != list && !list.isEmpty()) ? list.get(0) : null;
    }


    //保存当前选择的角色
    public void setCurAiChatRole(AiRole role) {
        // A null role is ignored and the previous choice stays saved.
        if (null != role) {
            PrefsUtil.getInstance(mCtx).setAiChatRole(role.getName());
        }
    }


    //响应为空时不保存
    private boolean respShouldSave(AiChatResponseBean bean) {
        // Only a null reply is rejected; any parsed reply counts as worth saving.
        if (null == bean) {
            return false;
        }
        return true;
    }

    //发送文字聊天请求 同步请求
    public Object sendTextChatSync(String sessionId, long uid, long roleId, String content) {
        // Inserts the user's message and an empty reply row first, calls the server, then
        // overwrites both rows in place. Example: a message created at 12:00:00 gets a placeholder
        // stamped 12:00:01.
        Date now = new Date();
        String role = PrefsUtil.getInstance(mCtx).getAiChatRole();
        if (TextUtils.isEmpty(role)) {
            role = getDefaultAiRoleName();//未选择角色时使用默认角色
        }
        String lang = getLanguage();
        String createTimeStr = TimeUtil.formatDateTime(now, "yyyy-MM-dd HH:mm:ss");
        String ModifyTimeStr = TimeUtil.formatDateTime(new Date(now.getTime() + 1000L), "yyyy-MM-dd HH:mm:ss");//响应时间比创建时间延迟1S
        //提前插入本地数据库
        //内容
        AiChatContentEntity contentEntity = genChatMineContentEntity(uid, roleId, content, null, createTimeStr, role, lang);
        // The local ids returned by these inserts are the only handles used later to update the
        // rows, so the inserts must happen before the request.
        long mLocalId = AiChatHistoryDB.getInstance(mCtx).create(contentEntity);
        //响应
        AiChatContentEntity placeHolderResp = genChatResponsePlaceHolderContentEntity(uid, roleId, ModifyTimeStr, role, lang);
        long mRespLocalId = AiChatHistoryDB.getInstance(mCtx).create(placeHolderResp);

        //请求后台
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).findRole((int) roleId);
        // With no matching role, fixed profile values are sent: a fixed sex string, age 18 and
        // height 170.
        String sex = roleInfo != null ? roleInfo.getSex() : "男";
        int age = roleInfo != null ? TimeUtil.getAgeThroughBirthday(roleInfo.getBirthday()) : 18;
        int height = roleInfo != null ? roleInfo.getHeight() : 170;
        // Weight is the role's latest recorded entry; when the role or the record is missing, 60
        // is sent.
        WeightEntity weightEntity = roleInfo != null ? RoleDataDBUtil.getInstance(mCtx).findLastRoleDataByRoleId(roleInfo) : null;
        float weight = weightEntity != null ? weightEntity.getWeight() : 60;

       // The meal type derived from the current clock is sent alongside the message.
       String clockMealType= FoodUtils.getCurrentTimeMealType();
        Object respObj = new ApiImpl(mCtx).aiChatSendTextSync(sex, age, height, weight, sessionId, content, role, lang, roleId,clockMealType);
        // A failure object is returned unchanged; the two pre-inserted rows are not touched on
        // this path.
        if (respObj instanceof ApiImpl.ApiCallFailInfo) {
            return respObj;
        }
        if (null != respObj) {
            Gson gson = new Gson();
            try {
                // A JSON round trip turns whatever ApiImpl returned into AiChatResponseBean, and
                // the same JSON string is stored as the reply row's content.
                String jsonbean = gson.toJson(respObj);
                if (TextUtils.isEmpty(jsonbean)) {
                    return null;
                }
                AiChatResponseBean bean = gson.fromJson(jsonbean, AiChatResponseBean.class);
                if (null != bean) {
                    // Role and language come from the local values resolved above, not from the
                    // server reply.
                    bean.setNutritionist_role(role);
                    bean.setLang(lang);
                    //更新本地数据库 保存到本地数据库
                    //响应
                    AiChatContentEntity respCE = genChatResponseContentEntity(uid, roleId, bean, jsonbean, role, lang);
                    // Carrying the placeholder's local id makes updateEntityByLocalId overwrite
                    // that row instead of adding one. The times are reset to the placeholder's,
                    // replacing the server times set by the builder.
                    respCE.set_id(mRespLocalId);//这里需要更新已预先插入的数据
                    respCE.setCreate_time(ModifyTimeStr);
                    respCE.setUpdate_time(ModifyTimeStr);
                    //内容
                    AiChatContentEntity sendCE = genChatMineContentEntity(uid, roleId, content, bean.getSessionId(), createTimeStr, role, lang);
                    sendCE.set_id(mLocalId);
                    //这里判断响应报文是否需要保存
                    if (respShouldSave(bean)) {
                        AiChatHistoryDB.getInstance(mCtx).updateEntityByLocalId(respCE);
                    }
                    AiChatHistoryDB.getInstance(mCtx).updateEntityByLocalId(sendCE);
                    return bean;
                } else {
                    return bean;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private String getDefaultAiRoleName() {
        return "Luna";
    }

    /**
     * Examples: no saved value, system "zh", country "TW" gives zh_Hant; "zh" with country CN and
     * script Hant also gives zh_Hant; CN without Hant gives zh. A saved value is used as is,
     * except the mappings below.
     */
    private String getLanguage() {
        //先直接取APP当前的语言环境
        String lan = PrefsUtil.getInstance(mCtx).getAppLangType();
        LogUtil.i(TAG, "getLanguage saved lan : " + lan);
        if (TextUtils.isEmpty(lan)) {
            lan = LanguageUIUtil.getSystemLocale();
            if (TextUtils.equals(lan, "zh")) {
                String countryCode = LanguageUIUtil.getSystemContryCode();
                final String script = LanguageUIUtil.getSystemLocaleScript();
                LogUtil.i(TAG, "getLanguage script : " + script);
                if (TextUtils.equals("CN", countryCode) && !TextUtils.equals("Hant", script))
                    lan = "zh";
                else
                    lan = "zh_Hant";
            }
        } else {
            // Any letter case of Tw maps to zh_Hant.
            if (lan.equalsIgnoreCase("Tw")) {
                lan = "zh_Hant";
            }
        }
        // Reached with an empty value only when neither the preference nor the system locale
        // supplied one.
        if (TextUtils.isEmpty(lan)) {
            lan = "en";
        }
        if (TextUtils.equals("iw", lan))//iw是希伯来语的旧代码，统一改为he
        {
            lan = "he";
        }
        LogUtil.i(TAG, "getLanguage lan final : " + lan);
        return lan;
    }

    //发送反馈同步
    public boolean sendAiChatFeekBackSync(long msgServerId, int feekState) {
        // Success means a reply that is neither null nor a failure object. Only then is the local
        // row, located by its server message id, updated; the update count is ignored.
        Object respObj = new ApiImpl(mCtx).aiChatFeedbackSync(msgServerId, feekState);
        if (respObj instanceof ApiImpl.ApiCallFailInfo) {
            return false;
        }
        if (null != respObj) {
            //更改本地数据库 保存到数据库中
            updateChatEntityFeedbackStateSync(msgServerId, feekState);
            return true;
        }
        return false;
    }

    //更新本地存储的点赞点踩状态
    public int updateChatEntityFeedbackStateSync(long msgServerId, int feekState) {
        //更改本地数据库 保存到数据库中
        return AiChatHistoryDB.getInstance(mCtx).updateFeedbackType(msgServerId, feekState);
    }

    //发送图片聊天请求 同步请求
    public Object sendImageChatSync(String sessionId, long uid, long roleId, String imageUrl) {
        // Same flow as sendTextChatSync, but the user's row carries the image URL instead of text.
        LogUtil.i(TAG, "sendImageChatSync imageUrl : " + imageUrl);
        Date now = new Date();
        String role = PrefsUtil.getInstance(mCtx).getAiChatRole();
        if (TextUtils.isEmpty(role)) {
            role = getDefaultAiRoleName();//未选择角色时使用默认角色
        }
        String lang = getLanguage();
        String createTimeStr = TimeUtil.formatDateTime(now, "yyyy-MM-dd HH:mm:ss");
        String ModifyTimeStr = TimeUtil.formatDateTime(new Date(now.getTime() + 1000L), "yyyy-MM-dd HH:mm:ss");//响应时间比创建时间延迟1S
        //提前插入本地数据库
        //内容
        AiChatContentEntity contentEntity = genChatMineImageContentEntity(uid, roleId, null, createTimeStr, imageUrl, role, lang);
        long mLocalId = AiChatHistoryDB.getInstance(mCtx).create(contentEntity);
        //响应
        AiChatContentEntity placeHolderResp = genChatResponsePlaceHolderContentEntity(uid, roleId, ModifyTimeStr, role, lang);
        long mRespLocalId = AiChatHistoryDB.getInstance(mCtx).create(placeHolderResp);

        //请求后台
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).findRole((int) roleId);
        String sex = roleInfo != null ? roleInfo.getSex() : "男";
        int age = roleInfo != null ? TimeUtil.getAgeThroughBirthday(roleInfo.getBirthday()) : 18;
        int height = roleInfo != null ? roleInfo.getHeight() : 170;
        WeightEntity weightEntity = roleInfo != null ? RoleDataDBUtil.getInstance(mCtx).findLastRoleDataByRoleId(roleInfo) : null;
        float weight = weightEntity != null ? weightEntity.getWeight() : 60;
        String mealTpe= FoodUtils.getCurrentTimeMealType();
        // The meal type from the clock goes with the image, as in the text path.
        Object respObj = new ApiImpl(mCtx).aiChatSendImageSync(sex, age, height, weight, sessionId, imageUrl, role, lang, roleId, mealTpe);
        if (respObj instanceof ApiImpl.ApiCallFailInfo) {
            return respObj;
        }
        if (null != respObj) {
            Gson gson = new Gson();
            try {
                String jsonbean = gson.toJson(respObj);
                if (TextUtils.isEmpty(jsonbean)) {
                    return null;
                }
                AiChatResponseBean bean = gson.fromJson(jsonbean, AiChatResponseBean.class);
                if (null != bean) {
                    bean.setNutritionist_role(role);
                    bean.setLang(lang);
                    //更新本地数据库 保存到本地数据库
                    //响应
                    AiChatContentEntity respCE = genChatResponseContentEntity(uid, roleId, bean, jsonbean, role, lang);
                    respCE.set_id(mRespLocalId);//这里需要更新已预先插入的数据
                    respCE.setCreate_time(ModifyTimeStr);
                    respCE.setUpdate_time(ModifyTimeStr);
                    //内容
                    AiChatContentEntity sendCE = genChatMineImageContentEntity(uid, roleId, bean.getSessionId(), createTimeStr, imageUrl, role, lang);
                    sendCE.set_id(mLocalId);
                    // The user's row is updated whether or not the reply was saved.
                    if (respShouldSave(bean)) {
                        AiChatHistoryDB.getInstance(mCtx).updateEntityByLocalId(respCE);
                    }
                    AiChatHistoryDB.getInstance(mCtx).updateEntityByLocalId(sendCE);
                    return bean;
                } else {
                    return bean;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    //更新指定本地id的历史记录
    public int updateChatEntitySync(AiChatContentEntity entity) {
        // A null entity returns 0 without touching the database; otherwise the database's update
        // count is returned.
        if (null == entity) {
            return 0;
        }
        return AiChatHistoryDB.getInstance(mCtx).updateEntity(entity);
    }


    //发送食物分析请求 同步请求
    public Object sendFoodAnalysisSync(int analysisType, String sessionId, long uid, long roleId, List<FoodEntity> foods) {
        // Unlike the text and image paths, no row is inserted for the user's side here; only the
        // reply placeholder is created.
        LogUtil.i(TAG, "sendFoodAnalysisSync type : " + analysisType);
        // Type 2 maps to dinner and 3 to full_day; any value outside 0 to 3 keeps breakfast.
        String mealType = "breakfast";
        switch (analysisType) {
            case 0: {
                mealType = "breakfast";
                break;
            }
            case 1: {
                mealType = "lunch";
                break;
            }
            case 2: {
                mealType = "dinner";
                break;
            }
            case 3: {
                mealType = "full_day";
                break;
            }
        }
        List<AiChatFoodAnalysisFoodBean> ourFoods = new LinkedList<>();
        // A null list sends an empty food list. Each food is copied into a request bean, with its
        // ftype converted to a meal type.
        if (null != foods) {
            for (FoodEntity food : foods) {
                AiChatFoodAnalysisFoodBean aiFood = new AiChatFoodAnalysisFoodBean(
                        food.getName(),
                        food.getQuantity(),
                        food.getUnit(),
                        food.getCalory(),
                        food.getCarbohydrate(),
                        food.getProtein(),
                        food.getFat(),
                        food.getDietaryFiber(),
                        AiFoodAnalysisType.convertToMealType(food.getFtype()));
                ourFoods.add(aiFood);
            }
        }

        Date now = new Date();
        String role = PrefsUtil.getInstance(mCtx).getAiChatRole();
        if (TextUtils.isEmpty(role)) {
            role = getDefaultAiRoleName();//未选择角色时使用默认角色
        }
        String lang = getLanguage();
        String createTimeStr = TimeUtil.formatDateTime(now, "yyyy-MM-dd HH:mm:ss");
        String ModifyTimeStr = TimeUtil.formatDateTime(new Date(now.getTime() + 1000L), "yyyy-MM-dd HH:mm:ss");//响应时间比创建时间延迟1S
        //提前插入本地数据库
        //响应
        AiChatContentEntity placeHolderResp = genChatResponsePlaceHolderContentEntity(uid, roleId, ModifyTimeStr, role, lang);
        long mRespLocalId = AiChatHistoryDB.getInstance(mCtx).create(placeHolderResp);

        //请求后台
        RoleInfo roleInfo = DataEngine.getInstance(mCtx).findRole((int) roleId);
        String sex = roleInfo != null ? roleInfo.getSex() : "男";
        int age = roleInfo != null ? TimeUtil.getAgeThroughBirthday(roleInfo.getBirthday()) : 18;
        int height = roleInfo != null ? roleInfo.getHeight() : 170;
        WeightEntity weightEntity = roleInfo != null ? RoleDataDBUtil.getInstance(mCtx).findLastRoleDataByRoleId(roleInfo) : null;
        float weight = weightEntity != null ? weightEntity.getWeight() : 60;
        String clockMealType= FoodUtils.getCurrentTimeMealType();
        // Two meal values are sent: mealType derived from analysisType, and clockMealType from the
        // current clock.
        Object respObj = new ApiImpl(mCtx).aiChatSendFoodAnalysisSync(sex, age, height, weight, sessionId, mealType, role, lang, roleId, ourFoods, clockMealType);
        if (respObj instanceof ApiImpl.ApiCallFailInfo) {
            return respObj;
        }
        if (null != respObj) {
            Gson gson = new Gson();
            try {
                String jsonbean = gson.toJson(respObj);
                if (TextUtils.isEmpty(jsonbean)) {
                    return null;
                }
                AiChatResponseBean bean = gson.fromJson(jsonbean, AiChatResponseBean.class);
                if (null != bean) {
                    bean.setNutritionist_role(role);
                    bean.setLang(lang);

                    //取得之后首先重置meal type 不以服务器返回为准
                    if (null != bean.getSingleMealData()) {
                        // Example: analysisType 3 stamps full_day on whichever of the two data
                        // blocks the server filled, whatever meal type the server returned.
                        bean.getSingleMealData().setMealType(mealType);
                    }
                    if (null != bean.getFullDayData()) {
                        bean.getFullDayData().setMealType(mealType);
                    }

                    //更新本地数据库 保存到本地数据库
                    //响应
                    AiChatContentEntity respCE = genChatResponseContentEntity(uid, roleId, bean, gson.toJson(bean), role, lang);
                    respCE.set_id(mRespLocalId);//这里需要更新已预先插入的数据
                    respCE.setCreate_time(ModifyTimeStr);
                    respCE.setUpdate_time(ModifyTimeStr);
                    //这里判断响应报文是否需要保存
                    if (respShouldSave(bean)) {
                        AiChatHistoryDB.getInstance(mCtx).updateEntityByLocalId(respCE);
                    }
                    return bean;
                } else {
                    return bean;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    //生成我发送的文字聊天entity
    private AiChatContentEntity genChatMineContentEntity(long uid, long roleId, String content, String sessionId, String createTime, String role, String lang) {
        // Both leading ids are 0; the second slot is where the reply entity puts the server id.
        // Create and update time are the same value.
        return new AiChatContentEntity(0L, 0L, sessionId,
                uid, roleId,
                0, content, null,
                0, 0,
                createTime, createTime, 0, role, lang);
    }

    //生成响应报文占位entity
    private AiChatContentEntity genChatResponsePlaceHolderContentEntity(long uid, long roleId, String time, String role, String lang) {
        // The reply marker 1 matches the reply entity, and -1 in the type slot is used only by
        // this placeholder. Session id and content stay null until the reply overwrites the row.
        return new AiChatContentEntity(0L, 0L, null,
                uid, roleId,
                1, null, null,
                -1, 0,
                time, time, 0, role, lang);
    }

    //生成响应报文entity
    private AiChatContentEntity genChatResponseContentEntity(long uid, long roleId, AiChatResponseBean bean, String originBean, String role, String lang) {
        // Content type 0 keeps type 0, and any other content type becomes 2. The server's create
        // and update times are set here, but the send methods replace them.
        int type = bean.getContentType() == 0 ? 0 : 2;
        return new AiChatContentEntity(0L, bean.getId(), bean.getSessionId(),
                uid, roleId,
                1, originBean, null,
                type, bean.getFeedbackType(),
                bean.getCreateTime(), bean.getUpdateTime(), 0, role, lang);
    }

    //生成我发送的图片聊天entity
    private AiChatContentEntity genChatMineImageContentEntity(long uid, long roleId, String sessionId, String createTime, String imageUrl, String role, String lang) {
        // Same layout as the text entity, but with null text, the image URL in the next slot and 1
        // in the type slot.
        return new AiChatContentEntity(0L, 0L, sessionId,
                uid, roleId,
                0, null, imageUrl,
                1, 0,
                createTime, createTime, 0, role, lang);
    }

    //同步取得当前角色下的最新count条聊天历史记录
    public List<AiChatContentEntity> getLatestChatHistorySync(long uid, long roleId, int count) {
        // Uses the same role fallback as the send methods, so rows saved under the default role
        // name are found.
        String role = PrefsUtil.getInstance(mCtx).getAiChatRole();
        if (TextUtils.isEmpty(role)) {
            role = getDefaultAiRoleName();//未选择角色时使用默认角色
        }
        return AiChatHistoryDB.getInstance(mCtx).getLatestEntities(uid, roleId, role, count);
    }

    //同步更新指定聊天对象的是否 准备好了状态
    public int updateChatEntityReadyOnlyStateSync(long uid, long roleId, long MsgLocalId, boolean isReadyOnly) {
        // Passes straight through to the database and returns its update count.
        return AiChatHistoryDB.getInstance(mCtx).updateReadyOnly(uid, roleId, MsgLocalId, isReadyOnly);
    }

    //同步加载对应id（小于）的count条历史记录
    public List<AiChatContentEntity> getChatHistoryBeforeLocalIdSync(long uid, long roleId, long MsgLocalId, int count) {
        // Same role fallback as above; the database picks rows with a local id below MsgLocalId,
        // up to count of them.
        String role = PrefsUtil.getInstance(mCtx).getAiChatRole();
        if (TextUtils.isEmpty(role)) {
            role = getDefaultAiRoleName();
        }
        return AiChatHistoryDB.getInstance(mCtx).getChatHistoryBeforeLocalIdSync(uid, roleId, MsgLocalId, role, count);
    }

    //取得当前的主题色号
    public int getThemeColor() {
        // The colour is looked up by a fixed skin resource name, so the result follows whichever
        // skin SkinManager has active.
        String themeColorVar = "main_color_blue";
        return SkinManager.getInstance().getColor(themeColorVar);
    }

}
