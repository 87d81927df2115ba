/*
 * Holds the string keys that name LiveDataBus channels; a poster and its observers must use the
 * same constant to meet on one channel. Each value equals its constant name, so keys stay distinct
 * as long as the names do. The three reminder keys at the end carry boolean results posted by
 * RemindIntentService after calendar add, delete, update or account-removal work.
 */
package com.solbevio.code.msgline;

public class MsgLineKey {

    public static final String ADS_LOAD_STATE_ACTION = "ADS_LOAD_STATE_ACTION";
    public static final String ADD_ROLE_ACTION = "ADD_ROLE_ACTION";

    public static final String VISTER_ADD_WEIGHT_SUCCESS = "VISTER_ADD_WEIGHT_SUCCESS";//小程序 录入体重
    public static final String FEED_MYSEALF = "FEED_MYSEALF";//小程序 饲喂自己

    public static final String WEIGHT_STATUS_LABEL_UPDATE_ACTION = "WEIGHT_STATUS_LABEL_UPDATE_ACTION";//体重状态更新
    public static final String WATER_REMIND_TIPS_ACTION = "WATER_REMIND_TIPS_ACTION";//喝水提醒弹窗消息
    public static final String WATER_CUP_TYPE_ADD_UPDATE_ACTION = "WATER_CUP_TYPE_ADD_UPDATE_ACTION";//水杯类型添加更新
    public static final String INTERMITTENT_FASTTING_PLAN_UPDATE_ACTION = "INTERMITTENT_FASTTING_PLAN_UPDATE_ACTION";//更新断食方案信息
    public static final String WEIGHT_REMIND_ACTION = "WEIGHT_REMIND_ACTION";

    //监听选择饮食记录
    public static final String LOCAL_FOOD_ENTITIES_SELECT = "LOCAL_FOOD_ENTITIES_SELECT";

    //监听添加饮食记录
    public static final String LOCAL_FOOD_ENTITIES_UPDATE = "LOCAL_FOOD_ENTITIES_UPDATE";

    //监听更新饮食记录
    public static final String FOOD_ENTITIES_UPDATE = "FOOD_ENTITIES_UPDATE";
    public static final String FOOD_ENTITIES_TARGET_UPDATE = "FOOD_ENTITIES_TARGET_UPDATE";

    //监听更新体重记录
    public static final String WEIGHT_ENTITIES_UPDATE = "WEIGHT_ENTITIES_UPDATE";//体重记录更新

    //监听更新首页卡片位置变化
    public static final String MAIN_PAGE_CARD_CHANGE_ACTION = "MAIN_PAGE_CARD_CHANGE_ACTION";//首页卡片位置变化
    public static final String MAIN_PAGE_CARD_TREND_CHANGE_ACTION = "MAIN_PAGE_CARD_TREND_CHANGE_ACTION";//首页趋势卡片位置变化

    //app小组件
    public static final String APP_WIDGETS_DRINK_INDEX_CHANGE_ACTION = "APP_WIDGETS_DRINK_INDEX_CHANGE_ACTION";
    /**
     * Keys for app widget changes of index and theme.
     */
    public static final String APP_WIDGETS_THEM_CHANGE_ACTION = "APP_WIDGETS_THEM_CHANGE_ACTION";
    public static final String APP_WIDGETS_WEIGHT_INDEX_CHANGE_ACTION = "APP_WIDGETS_WEIGHT_INDEX_CHANGE_ACTION";

    public static final String WEARABLE_INDEX_CHANGE_ACTION = "WEARABLE_INDEX_CHANGE_ACTION";
    public static final String DEVICE_CHANGE_ACTION = "DEVICE_CHANGE_ACTION";
    public static final String WEIGHT_IMG_UPDATE_ACTION = "WEIGHT_IMG_UPDATE_ACTION";

    //事件状态监听
    public static final String ADD_REMIND_EVENT_MSG = "ADD_REMIND_EVENT_MSG";
    /**
     * Besides delete results, this key also receives the outcome of the weight update path, which
     * deletes and then reinserts events.
     */
    public static final String DELETE_REMIND_EVENT_MSG = "DELETE_REMIND_EVENT_MSG";
    /**
     * Posted after every account-deletion request, with false for reminder types that have no
     * calendar account.
     */
    public static final String DELETE_REMIND_ACCOUNT_MSG = "DELETE_REMIND_ACCOUNT_MSG";

}
