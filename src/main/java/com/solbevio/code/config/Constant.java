/*
 * Defines process-wide constants and a few mutable flags in one class with no methods. Almost
 * every member is a public static final String whose literal is spelled like its field name, so
 * each string acts as a fixed key that other classes pass around or compare with equals. Four
 * String arrays pair a key with a Chinese label, and one int holds 91. The four non-final static
 * fields (isnew, showClaimTag, upScaleSuccess, visClose) are shared state that any class may read
 * or write. This class imposes no order on those reads and writes and no locking.
 */
package com.solbevio.code.config;

/**
 * The class declares no constructor, so Java supplies a public no-argument one, but an instance
 * holds no state of its own and every member is reached through the class name. Each final String
 * field set from a literal is a compile-time constant that the compiler copies into every class
 * using it. After changing a literal, rebuild all callers, or they keep the old text.
 */
public class Constant {
    /**
     * Shared int with no initializer, so it starts at 0. Nothing in this class assigns it, so
     * whatever it holds later comes entirely from other classes.
     */
    public static int isnew;
    /**
     * Keys follow one rule: the literal equals the field name character for character, so
     * LOGIN_REGIST_CLICK holds "LOGIN_REGIST_CLICK". One exception is HELPCENTER_Q_A, whose value
     * is "HELPCENTER_Q&A" with an ampersand. Callers that compare against text must use the
     * literal, not the field name.
     */
    public static final String LOGIN_REGIST_CLICK = "LOGIN_REGIST_CLICK";
    public static final String REGIST_AGGREEMENT_CLICK = "REGIST_AGGREEMENT_CLICK";
    public static final String REGIST_REGIST_CLICK = "REGIST_REGIST_CLICK";
    public static final String USERINFO_NEXT_CLICK = "USERINFO_NEXT_CLICK";
    public static final String UNITSET_NEXT_CLICK = "UNITSET_NEXT_CLICK";
    public static final String GOAL_SET_SURE_CLICK = "GOAL_SET_SURE_CLICK";

    //    无设备 首页点击添加设备
    public static final String NAV_ADDDEVICE_ADDSCALE_DISPALY = "NAV_ADDDEVICE_ADDSCALE_DISPALY";
    //    APP首页-点击添加设备
    public static final String HOME_ADDDEVICE_ADDSCALE_DISPLAY = "HOME_ADDDEVICE_ADDSCALE_DISPLAY";
    //    底导页面-绑定 点击绑定设备确定
    public static final String BIND_SURE_CLICK = "BIND_SURE_CLICK";
    //    底导页面-绑定 点击绑定设备
    public static final String HOME_ADDDEVICE = "HOME_ADDDEVICE";
    //    绑定更名 输入昵称后点击确定
    public static final String BIND_NAME_SURE_CLICK = "BIND_NAME_SURE_CLICK";
    //    点击不绑定设备
    public static final String BIND_NOT_BIND_CLICK = "BIND_NOT_BIND_CLICK";
    //    选择对应设备后点击弹出的弹窗
    public static final String BIND_FOUND_DEVICE = "BIND_FOUND_DEVICE";

//    机身按钮-APPUI-点击绑定
    public static final String UPSCALE_BIND_CLICK = "UPSCALE_BIND_CLICK";
//    机身按钮-APPUI-点击上称
    public static final String HOME_UPSCALE_CLICK = "HOME_UPSCALE_CLICK";
//    机身按钮-APPUI- 测量完成
    public static final String UPSCALE_MEASURE_DONE = "UPSCALE_MEASURE_DONE";

    /**
     * Starts true, unlike the other mutable flags here, which default to false. Any class reading
     * it before something clears it sees true.
     */
    public static boolean showClaimTag = true;
    /**
     * Defaults to false. Nothing in this class sets it, so it reads true only after another class
     * assigns it, and it stays true until one resets it.
     */
    public static boolean upScaleSuccess;
    /**
     * NAV_ADD_DISPLAY shares its start with NAV_ADD and with every NAV_ADDDEVICE, NAV_ADDWATER or
     * NAV_ADDWEIGHT key. For example, startsWith("NAV_ADD") matches all of them, so only equals
     * separates NAV_ADD from its longer siblings.
     */
    public static final String NAV_ADD_DISPLAY = "NAV_ADD_DISPLAY";
    public static final String ADDSCALE_WEIGHING_DISPLAY = "ADDSCALE_WEIGHING_DISPLAY";
    public static final String ADDSCALE_FAIL_DISPLAY = "ADDSCALE_FAIL_DISPLAY";
    public static final String HOME_ADDSCALE_DISPLAY = "HOME_ADDSCALE_DISPLAY";

    //无日数据 首页点击快速添加
    public static final String HOME_ADDSCALE = "HOME_ADDSCALE";
    /**
     * These four extend the HOME_ prefix with words joined without separators, such as SCALETREND
     * and WEIGHTHISTORY. A lookup must use that exact run of letters, because
     * "HOME_WEIGHT_HISTORY" is a different string.
     */
    public static final String HOME_SCALETREND = "HOME_SCALETREND";
    public static final String HOME_WEIGHTHISTORY = "HOME_WEIGHTHISTORY";
    public static final String HOME_WEIGHTGOAL = "HOME_WEIGHTGOAL";
    public static final String HOME_WEIGHTREPORT = "HOME_WEIGHTREPORT";


    /**
     * The two WIDGET_ keys differ only in WEIGHT versus WATER before the trailing WIDGET. A check
     * on the WIDGET_ prefix alone matches both.
     */
    public static final String WIDGET_WEIGHTWIDGET = "WIDGET_WEIGHTWIDGET";
    //    任意页签 首页点击饮水
    public static final String WIDGET_WATERWIDGET = "WIDGET_WATERWIDGET";
    /**
     * SCALETREND_DISPLAY heads the SCALETREND_ family, whose members add one or more suffixes. For
     * example, SCALETREND_SHARE plus _DISPLAY gives SCALETREND_SHARE_DISPLAY, so
     * startsWith("SCALETREND_SHARE") matches the share key, its display key and the SEND,
     * DOWNLOAD, PURCHASE_SUCCESS and UNLOCK keys below.
     */
    public static final String SCALETREND_DISPLAY = "SCALETREND_DISPLAY";
    //    记录页面-曲线图 点击查看更多
    public static final String SCALETREND_ALL = "SCALETREND_ALL";
    //    记录页面-日历 点击日历按钮
    public static final String SCALETREND_CALENDAR = "SCALETREND_CALENDAR";
    //    记录页面 点击日报表
    public static final String SCALETREND_DAY = "SCALETREND_DAY";
    //    记录页面 点击月报表
    public static final String SCALETREND_MONTH = "SCALETREND_MONTH";
    //    记录页面 点击周报表
    public static final String SCALETREND_WEEK = "SCALETREND_WEEK";

    public static final String SCALETREND_SHARE = "SCALETREND_SHARE";
    /**
     * This display key and SCALETREND_SHARE_UNLOCK_DISPLAY further down both end in _DISPLAY. A
     * suffix test on _DISPLAY therefore catches both.
     */
    public static final String SCALETREND_SHARE_DISPLAY = "SCALETREND_SHARE_DISPLAY";


    // 趋势分享页面 分享
    public static final String SCALETREND_SHARE_SEND = "SCALETREND_SHARE_SEND";
    // 趋势分享页面 保存
    public static final String SCALETREND_SHARE_DOWNLOAD = "SCALETREND_SHARE_DOWNLOAD";
    // 趋势分享页面 购买
    public static final String SCALETREND_SHARE_PURCHASE_SUCCESS = "SCALETREND_SHARE_PURCHASE_SUCCESS";
    // 趋势分享页面 点击AI文案解锁
    public static final String SCALETREND_SHARE_UNLOCK = "SCALETREND_SHARE_UNLOCK";


    //    底导页面 点击家庭
    public static final String HOME_SWITCHMEMBER = "HOME_SWITCHMEMBER";

    //    主页面-我的 点击家庭
    public static final String SETTING_FAMILY = "SETTING_FAMILY";
    /**
     * The SETTING_FAMILY_ keys extend SETTING_FAMILY declared just above, so
     * startsWith("SETTING_FAMILY") matches all four. FAMILYMEMBER_DISPLAY has a different prefix
     * and falls outside that test.
     */
    public static final String SETTING_FAMILY_ADD = "SETTING_FAMILY_ADD";
    public static final String SETTING_FAMILY_CLICKANY = "SETTING_FAMILY_CLICKANY";
    public static final String SETTING_FAMILY_DISPALY = "SETTING_FAMILY_DISPALY";
    public static final String FAMILYMEMBER_DISPLAY = "FAMILYMEMBER_DISPLAY";

    //主页面-首页 点击管理联系人
    public static final String HOME_MANAGE = "HOME_MANAGE";

    //    主页面-添加账户
    public static final String NAV_ADD = "NAV_ADD";
    /**
     * With NAV_ADD above and NAV_ADD_DISPLAY earlier, this NAV_ block holds six keys starting with
     * NAV_ADD. NAV_HOME and NAV_SETTING are the only NAV_ keys here outside that run.
     */
    public static final String NAV_ADDDEVICE = "NAV_ADDDEVICE";
    public static final String NAV_ADDWATER = "NAV_ADDWATER";
    public static final String NAV_ADDWEIGHT = "NAV_ADDWEIGHT";
    public static final String NAV_HOME = "NAV_HOME";
    public static final String NAV_SETTING = "NAV_SETTING";
    //    我的页面 点击到家设备
    public static final String SETTING_MYDEVICE = "SETTING_MYDEVICE";
    //    电子秤列表 点击添加
    public static final String SETTING_MYDEVICE_ADD = "SETTING_MYDEVICE_ADD";
    //    电子秤列表 点击解绑
    public static final String SETTING_MYDEVICE_UNPAIR = "SETTING_MYDEVICE_UNPAIR";

    /**
     * HOME_WEIGHING and HOME_WEIGHING_DISPLAY differ only by the _DISPLAY suffix, the same pairing
     * used by HOME_WATER and HOME_WATER_DISPLAY.
     */
    public static final String HOME_WEIGHING = "HOME_WEIGHING";
    public static final String HOME_WEIGHING_DISPLAY = "HOME_WEIGHING_DISPLAY";

    /**
     * HOME_DISPLAY is the bare prefix plus _DISPLAY. Every other HOME_*_DISPLAY key, such as
     * HOME_WEIGHING_DISPLAY, also ends the same way, so a suffix test alone cannot isolate it.
     */
    public static final String HOME_DISPLAY = "HOME_DISPLAY";


    /**
     * SETTING_DISPLAY and SETTING_SETTING sit with the other SETTING_ keys spread through the
     * class, including SETTING_MYDEVICE, SETTING_THEMES and SETTING_AVATAR. Nothing in code
     * gathers them, so a full list needs a search for the prefix.
     */
    public static final String SETTING_DISPLAY = "SETTING_DISPLAY";
    public static final String SETTING_SETTING = "SETTING_SETTING";
    public static final String SETTING_VIPBANNER = "SETTING_VIPBANNER";
    public static final String SETTING_WIDGET = "SETTING_WIDGET";

    //    底导页-我的 点击帮助中心
    public static final String SETTING_HELPCENTER = "SETTING_HELPCENTER";
    //    帮助中心 点击反馈作者
    public static final String HELPCENTER_FEEDBACK = "HELPCENTER_FEEDBACK";
    //    帮助中心 点击脂肪下不去/无脂肪
    public static final String HELPCENTER_NOFAT = "HELPCENTER_NOFAT";
    //    帮助中心 点击Q&A
    public static final String HELPCENTER_Q_A = "HELPCENTER_Q&A";
    //    帮助中心 点击连接失败
    public static final String HELPCENTER_BINDFAILED = "HELPCENTER_BINDFAILED";

    //    称量页 点击添加失败后点击帮助按钮
    public static final String ADDSCALE_FAIL_HELP = "ADDSCALE_FAIL_HELP";
    /**
     * These extend ADDSCALE_FAIL_HELP declared just above. Its siblings ADDSCALE_FAIL_HELP_LOG and
     * ADDSCALE_FAIL_BINDAGAIN sit a few lines below, after the FEEDBACK_ keys.
     */
    public static final String ADDSCALE_FAIL_HELP_DISPLAY = "ADDSCALE_FAIL_HELP_DISPLAY";
    public static final String ADDSCALE_FAIL_HELP_FEEDBACK = "ADDSCALE_FAIL_HELP_FEEDBACK";
    /**
     * The three FEEDBACK_ keys pair with FEEDBACK_DISPLAY further down. SETTING_FEEDBACK and
     * HELPCENTER_FEEDBACK end with FEEDBACK instead of starting with it.
     */
    public static final String FEEDBACK_CONFIRM = "FEEDBACK_CONFIRM";
    public static final String FEEDBACK_HELPCENTER = "FEEDBACK_HELPCENTER";
    public static final String FEEDBACK_HISTORY = "FEEDBACK_HISTORY";
    //    添加失败帮助 点击离开记录
    public static final String ADDSCALE_FAIL_HELP_LOG = "ADDSCALE_FAIL_HELP_LOG";
    //    添加失败帮助 点击重试
    public static final String ADDSCALE_FAIL_BINDAGAIN = "ADDSCALE_FAIL_BINDAGAIN";
    /**
     * ADDSCALE_RETURN and ADDSCALE_PERMISSION_RETURN both end in _RETURN. A suffix test on _RETURN
     * also catches the WEL_ and WEIGHTGOAL_SETTING_ return keys.
     */
    public static final String ADDSCALE_RETURN = "ADDSCALE_RETURN";

    /**
     * SPLASH_AD_VIP and WEIGHING_CLOSE share nothing but their position here. Grouping in this
     * class is by placement only and carries no meaning in code.
     */
    public static final String SPLASH_AD_VIP = "SPLASH_AD_VIP";
    public static final String WEIGHING_CLOSE = "WEIGHING_CLOSE";

    /**
     * The ADDSCALE_PERMISSION_ pair follows the same _DISPLAY and _RETURN endings as the
     * WEL_JOINUS_ keys later in the class.
     */
    public static final String ADDSCALE_PERMISSION_DISPLAY = "ADDSCALE_PERMISSION_DISPLAY";
    public static final String ADDSCALE_PERMISSION_RETURN = "ADDSCALE_PERMISSION_RETURN";
    /**
     * The WEIGHING_FAIL_ family mirrors the ADDSCALE_FAIL_ family: both have _HELP, _HELP_DISPLAY,
     * _HELP_FEEDBACK and _HELP_LOG members. Swapping the prefix, as ADDSCALE_FAIL_HELP_LOG
     * becoming WEIGHING_FAIL_HELP_LOG, always yields a defined key in this pair of families.
     */
    public static final String WEIGHING_FAIL_DISPLAY = "WEIGHING_FAIL_DISPLAY";
    //    称量页-失败弹窗点击发生了什么
    public static final String WEIGHING_FAIL_HELP = "WEIGHING_FAIL_HELP";
    /**
     * These three sit under WEIGHING_FAIL_HELP, so startsWith("WEIGHING_FAIL_HELP") matches four
     * keys here plus WEIGHING_FAIL_HELP_ADDAGAIN below.
     */
    public static final String WEIGHING_FAIL_HELP_DISPLAY = "WEIGHING_FAIL_HELP_DISPLAY";
    public static final String WEIGHING_FAIL_HELP_FEEDBACK = "WEIGHING_FAIL_HELP_FEEDBACK";
    public static final String WEIGHING_FAIL_HELP_LOG = "WEIGHING_FAIL_HELP_LOG";
    /**
     * WEIGHING_FAIL_WEIGHINGAGAIN is a direct child of WEIGHING_FAIL_, while
     * WEIGHING_FAIL_HELP_ADDAGAIN sits one level deeper under _HELP_.
     */
    public static final String WEIGHING_FAIL_WEIGHINGAGAIN = "WEIGHING_FAIL_WEIGHINGAGAIN";

    //    重新尝试添加
    public static final String WEIGHING_FAIL_HELP_ADDAGAIN = "WEIGHING_FAIL_HELP_ADDAGAIN";

    /**
     * These begin the largest family, HOME_WATER_, which runs through most of the keys that
     * follow.
     */
    public static final String HOME_WATER_WELCOME = "HOME_WATER_WELCOME";
    public static final String HOME_WATER_DISPLAY = "HOME_WATER_DISPLAY";
    //    点击喝水
    public static final String HOME_WATER = "HOME_WATER";
    //      点击添加
    public static final String HOME_WATERADD = "HOME_WATERADD";
    //      点击常用
    public static final String HOME_WATER_ADD = "HOME_WATER_ADD";
    //      添加滑杆的值
    public static final String HOME_WATER_ADD_SLDING = "HOME_WATER_ADD_SLDING";
    //      编辑
    public static final String HOME_WATER_ADD_EDIT = "HOME_WATER_ADD_EDIT";
    //      切换单位
    public static final String HOME_WATER_ADD_CHANGESIZE = "HOME_WATER_ADD_CHANGESIZE";
    //      确认
    public static final String HOME_WATER_ADD_CONFIRM = "HOME_WATER_ADD_CONFIRM";
    //      添加快捷杯量1
    public static final String HOME_WATERSHORTCUT1 = "HOME_WATERSHORTCUT1";
    //     添加快捷杯量2
    public static final String HOME_WATERSHORTCUT2 = "HOME_WATERSHORTCUT2";
    /**
     * HOME_WATER_SHORTCUT1 to 3 differ from HOME_WATERSHORTCUT1 and 2 above only by the underscore
     * after WATER. Both sets exist with distinct values, so mixing the spellings gives a different
     * key, not an error.
     */
    public static final String HOME_WATER_SHORTCUT1 = "HOME_WATER_SHORTCUT1";
    public static final String HOME_WATER_SHORTCUT2 = "HOME_WATER_SHORTCUT2";
    public static final String HOME_WATER_SHORTCUT3 = "HOME_WATER_SHORTCUT3";

    //     设置目标体重
    public static final String WEIGHTGOAL_SETTING_TARGET = "WEIGHTGOAL_SETTING_TARGET";
    //     设置初始体重
    public static final String WEIGHTGOAL_SETTING_INITIAL = "WEIGHTGOAL_SETTING_INITIAL";

    //      添加滚轮的值
    public static final String HOME_WATER_ADD_ROLLING = "HOME_WATER_ADD_ROLLING";
    /**
     * HOME_WATER_ADDPAST, HOME_WATERADD and HOME_WATER_ADD are three separate strings.
     * startsWith("HOME_WATER_ADD") matches HOME_WATER_ADDPAST and every HOME_WATER_ADD_ key, but
     * not HOME_WATERADD.
     */
    public static final String HOME_WATER_ADDPAST = "HOME_WATER_ADDPAST";
    //     点击修改
    public static final String HOME_WATER_EDIT = "HOME_WATER_EDIT";
    /**
     * HOME_WATER_CHARACTER differs from HOME_WATER_SETTING_CHARACTER, which adds SETTING_ in the
     * middle. The two do not share a prefix beyond HOME_WATER_.
     */
    public static final String HOME_WATER_CHARACTER = "HOME_WATER_CHARACTER";
    //     点击设置
    public static final String HOME_WATER_SETTING = "HOME_WATER_SETTING";
    //    水杯
    public static final String HOME_WATER_SETTING_CHARACTER = "HOME_WATER_SETTING_CHARACTER";
    //    量进单位
    public static final String HOME_WATER_SETTING_UNIT = "HOME_WATER_SETTING_UNIT";
    //    饮水提醒
    public static final String HOME_WATER_SETTING_NOTICE = "HOME_WATER_SETTING_NOTICE";
    //    成功提示音
    public static final String HOME_WATER_SETTING_SOUNDON = "HOME_WATER_SETTING_SOUNDON";
    //    饮料摄入时间
    public static final String HOME_WATER_SETTING_BEVERAGE = "HOME_WATER_SETTING_BEVERAGE";
    //    每日目标
    public static final String HOME_WATER_SETTING_GOAL = "HOME_WATER_SETTING_GOAL";
    //    桌面插件
    public static final String HOME_WATER_SETTING_WIDGET = "HOME_WATER_SETTING_WIDGET";
    /**
     * HOME_WATER_GOAL is the stem for the _CONFIRM, _RECOMMAND, _HELP, _CUSTOM and _INFO_CLICKANY
     * keys that follow, and is distinct from HOME_WATER_SETTING_GOAL above.
     */
    public static final String HOME_WATER_GOAL = "HOME_WATER_GOAL";
    //      确认
    public static final String HOME_WATER_GOAL_CONFIRM = "HOME_WATER_GOAL_CONFIRM";
    //    点击推荐
    public static final String HOME_WATER_GOAL_RECOMMAND = "HOME_WATER_GOAL_RECOMMAND";
    //    点击帮助
    public static final String HOME_WATER_GOAL_HELP = "HOME_WATER_GOAL_HELP";
    //    点击自定义
    public static final String HOME_WATER_GOAL_CUSTOM = "HOME_WATER_GOAL_CUSTOM";
    //    任意信息框
    public static final String HOME_WATER_GOAL_INFO_CLICKANY = "HOME_WATER_GOAL_INFO_CLICKANY";
    //    点开任意饮料
    public static final String HOME_WATER_SETTING_BEVERAGE_MORE = "HOME_WATER_SETTING_BEVERAGE_MORE";
    //    饮料排序
    public static final String HOME_WATER_SETTING_BEVERAGE_RANK = "HOME_WATER_SETTING_BEVERAGE_RANK";
    //    饮料帮助
    public static final String HOME_WATER_SETTING_BEVERAGE_HELP = "HOME_WATER_SETTING_BEVERAGE_HELP";
    //    点击统计图
    public static final String HOME_WATER_STATISTICS = "HOME_WATER_STATISTICS";
    //    点击日图
    public static final String HOME_WATER_STATISTICS_DAY = "HOME_WATER_STATISTICS_DAY";
    //    点击周图
    public static final String HOME_WATER_STATISTICS_WEEK = "HOME_WATER_STATISTICS_WEEK";
    //    点击月图
    public static final String HOME_WATER_STATISTICS_MONTH = "HOME_WATER_STATISTICS_MONTH";
    //    点击年图
    public static final String HOME_WATER_STATISTICS_YEAR = "HOME_WATER_STATISTICS_YEAR";
    /**
     * HOME_WATER_STATISTICS_SHARE extends the statistics stem, while HOME_WATER_SHARE and
     * HOME_WATER_HISTORY_SHARE attach _SHARE elsewhere. A test on the _SHARE ending alone cannot
     * tell which one fired.
     */
    public static final String HOME_WATER_STATISTICS_SHARE = "HOME_WATER_STATISTICS_SHARE";
    //    点击分享
    public static final String HOME_WATER_SHARE = "HOME_WATER_SHARE";
    //      添加周切换
    public static final String HOME_WATER_WEEKCALENDAR_ROLLING = "HOME_WATER_WEEKCALENDAR_ROLLING";
    //    历史记录
    public static final String HOME_WATER_HISTORY = "HOME_WATER_HISTORY";
    //    历史切换
    public static final String HOME_WATER_HISTORY_CLICKANY = "HOME_WATER_HISTORY_CLICKANY";
    //    历史编辑
    public static final String HOME_WATER_HISTORY_EDIT = "HOME_WATER_HISTORY_EDIT";

    /**
     * Like HOME_WATER_STATISTICS_SHARE, this key nests _SHARE under a parent stem, here
     * HOME_WATER_HISTORY.
     */
    public static final String HOME_WATER_HISTORY_SHARE = "HOME_WATER_HISTORY_SHARE";
    //    历史全部记录
    public static final String HOME_WATER_ALLRECORD = "HOME_WATER_ALLRECORD";
    /**
     * Shared boolean with no initializer, so it starts false. Only other classes can change it.
     */
    public static boolean visClose;


    //    趋势分享
    public static final String HOME_SHARING = "HOME_SHARING";


    //    登陆
    public static final String WEL_LOGIN = "WEL_LOGIN";

    //========================权益解锁 免费用户
    public static final String ADDNEWROLE_UNLOCK_DISPLAY = "ADDNEWROLE_UNLOCK_DISPLAY";
    /**
     * The keys between the two free-user banner comments end mostly in _UNLOCK_DISPLAY or
     * _LEARNMORE_DISPLAY. ADDNEWROLE_LEARMORE_DISPLAY spells that part as LEARMORE, so a search
     * for LEARNMORE misses it.
     */
    public static final String WATERADD_UNLOCK_DISPLAY = "WATERADD_UNLOCK_DISPLAY";
    public static final String WATERADD_LEARNMORE_DISPLAY = "WATERADD_LEARNMORE_DISPLAY";
    public static final String WATERSHORTCUT_LEARNMORE_DISPLAY = "WATERSHORTCUT_LEARNMORE_DISPLAY";
    public static final String WATERCHARACTER_UNLOCK_DISPLAY = "WATERCHARACTER_UNLOCK_DISPLAY";
    public static final String HEALTHINDEX_RANK_UNLOCK_DISPLAY = "HEALTHINDEX_RANK_UNLOCK_DISPLAY";
    public static final String ADDNEWROLE_LEARMORE_DISPLAY = "ADDNEWROLE_LEARMORE_DISPLAY";
    public static final String BEVERAGESETTING_UNLOCK_DISPLAY = "BEVERAGESETTING_UNLOCK_DISPLAY";
    public static final String WATER_ADDPAST_UNLOCK_DISPLAY = "WATER_ADDPAST_UNLOCK_DISPLAY";
    public static final String WATER_ADDPAST_LEARNMORE_DISPLAY = "WATER_ADDPAST_LEARNMORE_DISPLAY";
    public static final String WEIGHTHISTORY_COMPARE_UNLOCK_DISPLAY = "WEIGHTHISTORY_COMPARE_UNLOCK_DISPLAY";
    public static final String WEIGHTHISTORY_COMPARE_LEARNMORE_DISPLAY = "WEIGHTHISTORY_COMPARE_LEARNMORE_DISPLAY";
    public static final String WEIGHTHISTORY_EXPORT_LEARNMORE_DISPLAY = "WEIGHTHISTORY_EXPORT_LEARNMORE_DISPLAY";
    public static final String WEIGHTHISTORY_EXPORT_NEXT_DISPLAY = "WEIGHTHISTORY_EXPORT_NEXT_DISPLAY";
    public static final String WEIGHTHISTORY_EXPORT_UNLOCK_DISPLAY = "WEIGHTHISTORY_EXPORT_UNLOCK_DISPLAY";
    public static final String SETTING_VIPBANNER_UNLOCK_DISPLAY = "SETTING_VIPBANNER_UNLOCK_DISPLAY";
    public static final String SCALETREND_SHARE_UNLOCK_DISPLAY = "SCALETREND_SHARE_UNLOCK_DISPLAY";
    /**
     * From here the block also holds keys without _UNLOCK or _LEARNMORE, such as
     * WATERCHARACTER_DISPLAY and SETTING_NOTICE. The banner comments mark position only and
     * nothing in code ties a key to them.
     */
    public static final String WATERCHARACTER_DISPLAY = "WATERCHARACTER_DISPLAY";
    public static final String FEEDBACK_DISPLAY = "FEEDBACK_DISPLAY";
    public static final String WATERSHORCUT_DISPLAY = "WATERSHORCUT_DISPLAY";
    public static final String HELPCENTER_DISPLAY = "HELPCENTER_DISPLAY";
    public static final String SETTING_MYPROFILE = "SETTING_MYPROFILE";
    public static final String WATERADD_DISPLAY = "WATERADD_DISPLAY";
    public static final String SETTING_NOTICE = "SETTING_NOTICE";
    public static final String SETTING_FEEDBACK = "SETTING_FEEDBACK";
    public static final String WEIGHTHISTORY_DISPLAY = "WEIGHTHISTORY_DISPLAY";
    public static final String ADDNEWROLE_DISPALY = "ADDNEWROLE_DISPALY";
    public static final String SETTING_THEMES = "SETTING_THEMES";
    public static final String HEALTHINDEX_DISPLAY = "HEALTHINDEX_DISPLAY";
    public static final String HEALTHINDEX_RANK = "HEALTHINDEX_RANK";
    public static final String CHOOSEFASTINGPLAN_DISPLAY = "CHOOSEFASTINGPLAN_DISPLAY";
    public static final String CONFIRMFASTINGPLAN_DISPLAY = "CONFIRMFASTINGPLAN_DISPLAY";
    public static final String BEVERAGESETTING_DISPLAY = "BEVERAGESETTING_DISPLAY";
    public static final String WEIGHTCALENDAR_DISPLAY = "WEIGHTCALENDAR_DISPLAY";
    public static final String SETTING_AVATAR = "SETTING_AVATAR";
    /**
     * There are six WATER_CHARACTER_ names, each with a twin formed by appending _USING. For
     * example, WATER_CHARACTER_FAWN pairs with WATER_CHARACTER_FAWN_USING, so a new name added
     * here would sit outside that pattern unless it also gets a twin.
     */
    public static final String WATER_CHARACTER_BOTTLE = "WATER_CHARACTER_BOTTLE";
    public static final String WATER_CHARACTER_DEFAULT = "WATER_CHARACTER_DEFAULT";
    public static final String WATER_CHARACTER_FAWN = "WATER_CHARACTER_FAWN";
    public static final String WATER_CHARACTER_HAKIMI = "WATER_CHARACTER_HAKIMI";
    public static final String WATER_CHARACTER_LITTLEBEER = "WATER_CHARACTER_LITTLEBEER";
    public static final String WATER_CHARACTER_SANTACLAUS = "WATER_CHARACTER_SANTACLAUS";
    public static final String WATER_CHARACTER_BOTTLE_USING = "WATER_CHARACTER_BOTTLE_USING";
    public static final String WATER_CHARACTER_DEFAULT_USING = "WATER_CHARACTER_DEFAULT_USING";
    public static final String WATER_CHARACTER_FAWN_USING = "WATER_CHARACTER_FAWN_USING";
    public static final String WATER_CHARACTER_HAKIMI_USING = "WATER_CHARACTER_HAKIMI_USING";
    public static final String WATER_CHARACTER_LITTLEBEER_USING = "WATER_CHARACTER_LITTLEBEER_USING";
    public static final String WATER_CHARACTER_SANTACLAUS_USING = "WATER_CHARACTER_SANTACLAUS_USING";


//=========================权益解锁 免费用户 END
    /**
     * VIPPURCHASED 后缀按钮表示购买成功
     */
    public static final String ADDNEWROLE_UNLOCK = "ADDNEWROLE_UNLOCK";
    /**
     * ADDNEWROLE_PURCHASED pairs with ADDNEWROLE_UNLOCK by swapping _UNLOCK for _PURCHASED. The
     * same swap works for other stems here, such as WATERCHARACTER_UNLOCK and
     * WATERCHARACTER_PURCHASED, though the two halves often sit far apart.
     */
    public static final String ADDNEWROLE_PURCHASED = "ADDNEWROLE_PURCHASED";
    public static final String BEVERAGESETTING_UNLOCK = "BEVERAGESETTING_UNLOCK";
    public static final String HEALTHINDEX_RANK_UNLOCK = "HEALTHINDEX_RANK_UNLOCK";
    public static final String WATERCHARACTER_UNLOCK = "WATERCHARACTER_UNLOCK";
    public static final String WATER_ADDPAST_UNLOCK = "WATER_ADDPAST_UNLOCK";
    public static final String WEIGHTHISTORY_COMPARE_UNLOCK = "WEIGHTHISTORY_COMPARE_UNLOCK";
    public static final String SETTING_VIPBANNER_UNLOCK = "SETTING_VIPBANNER_UNLOCK";

    /**
     * WEIGHTCALENDAR_CLICKANY and WEIGHTCALENDAR_HELP join WEIGHTCALENDAR_DISPLAY from the
     * free-user block. The three share the WEIGHTCALENDAR_ prefix.
     */
    public static final String WEIGHTCALENDAR_CLICKANY = "WEIGHTCALENDAR_CLICKANY";
    public static final String WEIGHTCALENDAR_HELP = "WEIGHTCALENDAR_HELP";

    /**
     * This key ends in _PURCHASE_SUCCESS, not _PURCHASED, as do THEME_PURCHASE_SUCCESS and the
     * SCALETREND_SHARE and WEIGHTREPORT variants. A check on one ending misses keys that use the
     * other.
     */
    public static final String STARTFASTING_PURCHASE_SUCCESS = "STARTFASTING_PURCHASE_SUCCESS";

    /**
     * THEME_DISPLAY, THEME_PURCHASE_SUCCESS and THEME_ANY_UNLOCK share THEME_. SETTING_THEMES does
     * not, so it falls outside a THEME_ prefix test.
     */
    public static final String THEME_DISPLAY = "THEME_DISPLAY";
    public static final String THEME_PURCHASE_SUCCESS = "THEME_PURCHASE_SUCCESS";
    public static final String THEME_ANY_UNLOCK = "THEME_ANY_UNLOCK";

    /**
     * WEIGHTGOAL_DONE is itself a prefix of the three keys after it. Only equals picks out the
     * bare key.
     */
    public static final String WEIGHTGOAL_DONE = "WEIGHTGOAL_DONE";
    public static final String WEIGHTGOAL_DONE_SHARE = "WEIGHTGOAL_DONE_SHARE";
    public static final String WEIGHTGOAL_DONE_NEW = "WEIGHTGOAL_DONE_NEW";
    public static final String WEIGHTGOAL_DONE_HISTORY = "WEIGHTGOAL_DONE_HISTORY";

    /**
     * These two complete the WEIGHTGOAL_SETTING_ group begun by WEIGHTGOAL_SETTING_TARGET and
     * WEIGHTGOAL_SETTING_INITIAL earlier in the class.
     */
    public static final String WEIGHTGOAL_SETTING_CONFIRM = "WEIGHTGOAL_SETTING_CONFIRM";
    public static final String WEIGHTGOAL_SETTING_RETURN = "WEIGHTGOAL_SETTING_RETURN";
    //========================升级VIP 免费用户购买成功
    public static final String HEALTHINDEX_RANK_PURCHASED = "HEALTHINDEX_RANK_PURCHASED";
    public static final String WATERADD_PURCHASED = "WATERADD_PURCHASED";
    public static final String WATERCHARACTER_PURCHASED = "WATERCHARACTER_PURCHASED";
    /**
     * FASTINGPLAN_STARTFASTING_UNCLOCK sits among the _PURCHASED keys but ends in UNCLOCK.
     * endsWith("_UNLOCK") and endsWith("_PURCHASED") both return false for it.
     */
    public static final String FASTINGPLAN_STARTFASTING_UNCLOCK = "FASTINGPLAN_STARTFASTING_UNCLOCK";
    public static final String BEVERAGESETTING_PURCHASED = "BEVERAGESETTING_PURCHASED";
    public static final String WATER_ADDPAST_PURCHASED = "WATER_ADDPAST_PURCHASED";
    public static final String WEIGHTHISTORY_COMPARE_PURCHASED = "WEIGHTHISTORY_COMPARE_PURCHASED";
    public static final String WEIGHTHISTORY_EXPORT_PURCHASED = "WEIGHTHISTORY_EXPORT_PURCHASED";
    public static final String SETTING_VIPBANNER_PURCHASED = "SETTING_VIPBANNER_PURCHASED";
    public static final String WATERSHORTCUT_PURCHASED = "WATERSHORTCUT_PURCHASED";

    //=========================升级VIP 免费用户购买成功 END
    public static final String WEIGHTHISTORY_COMPARE = "WEIGHTHISTORY_COMPARE";

    /**
     * The WEIGHTREPORT_ keys nest up to three levels. WEIGHTREPORT_ADDSTATUS gains _DISPLAY,
     * _UNLOCK and _PURCHASE_SUCCESS variants.
     */
    public static final String WEIGHTREPORT_DISPLAY = "WEIGHTREPORT_DISPLAY";
    public static final String WEIGHTREPORT_BODYPHOTO = "WEIGHTREPORT_BODYPHOTO";
    public static final String WEIGHTREPORT_ADDSTATUS = "WEIGHTREPORT_ADDSTATUS";
    public static final String WEIGHTREPORT_ADDSTATUS_DISPLAY = "WEIGHTREPORT_ADDSTATUS_DISPLAY";
    public static final String WEIGHTREPORT_ADDSTATUS_UNLOCK = "WEIGHTREPORT_ADDSTATUS_UNLOCK";

    public static final String WEIGHTREPORT_ADDSTATUS_PURCHASE_SUCCESS = "WEIGHTREPORT_ADDSTATUS_PURCHASE_SUCCESS";
    public static final String WEIGHTREPORT_BODYPHOTO_PURCHASE_SUCCESS = "WEIGHTREPORT_BODYPHOTO_PURCHASE_SUCCESS";


    /**
     * WEIGHTREPORT_BODYPHOTO_UNLOCK pairs with WEIGHTREPORT_BODYPHOTO_PURCHASE_SUCCESS above. This
     * report family uses the _PURCHASE_SUCCESS ending rather than _PURCHASED.
     */
    public static final String WEIGHTREPORT_BODYPHOTO_UNLOCK = "WEIGHTREPORT_BODYPHOTO_UNLOCK";

    public static final String WEIGHTREPORT_SETTING = "WEIGHTREPORT_SETTING";
    public static final String WEIGHTREPORT_HISTORY = "WEIGHTREPORT_HISTORY";

    /**
     * The WEIGHTREPORT_SETTING_ children share their stem with WEIGHTREPORT_SETTING just above,
     * which startsWith("WEIGHTREPORT_SETTING") also matches.
     */
    public static final String WEIGHTREPORT_SETTING_DISPLAY = "WEIGHTREPORT_SETTING_DISPLAY";
    public static final String WEIGHTREPORT_SETTING_BMI = "WEIGHTREPORT_SETTING_BMI";
    public static final String WEIGHTREPORT_SETTING_HEALTHINDEX = "WEIGHTREPORT_SETTING_HEALTHINDEX";
    public static final String WEIGHTREPORT_SETTING_NOTICE = "WEIGHTREPORT_SETTING_NOTICE";
    public static final String WEIGHTREPORT_SETTING_UNIT = "WEIGHTREPORT_SETTING_UNIT";

    // 图表解释页面 分享
    public static final String WEIGHTREPORT_SHARE_SEND = "WEIGHTREPORT_SHARE_SEND";
    // 图表解释页面 保存
    public static final String WEIGHTREPORT_SHARE_DOWNLOAD = "WEIGHTREPORT_SHARE_DOWNLOAD";

    /**
     * WEIGHTREPORT_SHARE is distinct from WEIGHTREPORT_SHARE_SEND and WEIGHTREPORT_SHARE_DOWNLOAD
     * above, though it is their prefix.
     */
    public static final String WEIGHTREPORT_GOSETTING = "WEIGHTREPORT_GOSETTING";
    public static final String WEIGHTREPORT_SHARE = "WEIGHTREPORT_SHARE";

    /**
     * The WEIGHTHISTORY_EXPORT_ family spans the free-user block, the purchase block and this
     * block. Its members include _NEXT, _PDF, _EXCEL, _DOWNLOAD, _SHARE and _UNLOCK.
     */
    public static final String WEIGHTHISTORY_EXPORT = "WEIGHTHISTORY_EXPORT";
    public static final String WEIGHTHISTORY_EXPORT_DISPLAY = "WEIGHTHISTORY_EXPORT_DISPLAY";

    public static final String WEIGHTHISTORY_EXPORT_NEXT = "WEIGHTHISTORY_EXPORT_NEXT";
    public static final String WEIGHTHISTORY_EXPORT_PDF = "WEIGHTHISTORY_EXPORT_PDF";
    public static final String WEIGHTHISTORY_EXPORT_EXCEL = "WEIGHTHISTORY_EXPORT_EXCEL";
    public static final String WEIGHTHISTORY_EXPORT_DOWNLOAD = "WEIGHTHISTORY_EXPORT_DOWNLOAD";


    public static final String WEIGHTHISTORY_EXPORT_SHARE = "WEIGHTHISTORY_EXPORT_SHARE";
    public static final String WEIGHTHISTORY_EXPORT_UNLOCK = "WEIGHTHISTORY_EXPORT_UNLOCK";


    /**
     * WATERSHORTCUT_UNLOCK_DISPLAY, WATERSHORTCUT_UNLOCK and WATERSHORTCUT_PURCHASED share a
     * prefix. WATERSHORCUT_DISPLAY and WATERSHORTCUT_LEARNMORE_DISPLAY are spelled differently at
     * the start, so a WATERSHORTCUT_ prefix test catches only the second of those two.
     */
    public static final String WATERSHORTCUT_UNLOCK_DISPLAY = "WATERSHORTCUT_UNLOCK_DISPLAY";
    public static final String WATERSHORTCUT_UNLOCK = "WATERSHORTCUT_UNLOCK";
    public static final String WATERADD_UNLOCK = "WATERADD_UNLOCK";


    /**
     * The widget keys cross two kinds (WEIGHTWIDGET, WATERWIDGET) with two sizes (SMALL, MEDIUM).
     * Weight keys then gain _WEIGHING and water keys gain _ADD, giving eight keys in all.
     */
    public static final String WEIGHTWIDGET_SMALL_HOMESCREEN = "WEIGHTWIDGET_SMALL_HOMESCREEN";
    public static final String WEIGHTWIDGET_MEDIUM_HOMESCREEN = "WEIGHTWIDGET_MEDIUM_HOMESCREEN";
    public static final String WATERWIDGET_SMALL_HOMESCREEN = "WATERWIDGET_SMALL_HOMESCREEN";
    public static final String WATERWIDGET_MEDIUM_HOMESCREEN = "WATERWIDGET_MEDIUM_HOMESCREEN";

    public static final String WEIGHTWIDGET_SMALL_HOMESCREEN_WEIGHING = "WEIGHTWIDGET_SMALL_HOMESCREEN_WEIGHING";
    public static final String WEIGHTWIDGET_MEDIUM_HOMESCREEN_WEIGHING = "WEIGHTWIDGET_MEDIUM_HOMESCREEN_WEIGHING";

    public static final String WATERWIDGET_SMALL_HOMESCREEN_ADD = "WATERWIDGET_SMALL_HOMESCREEN_ADD";
    public static final String WATERWIDGET_MEDIUM_HOMESCREEN_ADD = "WATERWIDGET_MEDIUM_HOMESCREEN_ADD";

    // 首页 BANNER 广告
    public static final String[] AD_BANNER_LOAD = { "AD_BANNER_LOAD", "首页_BANNER_广告请求" };
    /**
     * Each of the four arrays holds two elements. Index 0 repeats the field name as the key and
     * index 1 is a Chinese label. The arrays are not compile-time constants, so they are not
     * copied into callers and cannot serve as switch labels the way the String keys can.
     */
    public static final String[] AD_BANNER_LOAD_SUCCESS = { "AD_BANNER_LOAD_SUCCESS", "首页_BANNER_AD_请求成功" };
    public static final String[] AD_BANNER_LOAD_FAIL = { "AD_BANNER_LOAD_FAIL", "首页_BANNER_AD_请求失败" };
    public static final String[] HOME_AD_BANNER_CLICK = { "HOME_AD_BANNER_CLICK", "首页_BANNER_AD点击" };

    /**
     * The WEL_ keys form two parallel flows. WEL_JOINUS_ and WEL_FORGETPSW_ each have _DISPLAY,
     * _NEXT, _RETURN and four _VERIFY_ keys, so swapping the middle word maps one flow onto the
     * other.
     */
    public static final String WEL_DISPLAY = "WEL_DISPLAY";
    public static final String WEL_JOINUS = "WEL_JOINUS";
    public static final String WEL_FORGETPSW = "WEL_FORGETPSW";
    public static final String WEL_GOOGLELOGIN = "WEL_GOOGLELOGIN";
    public static final String WEL_JOINUS_DISPLAY = "WEL_JOINUS_DISPLAY";
    public static final String WEL_JOINUS_NEXT = "WEL_JOINUS_NEXT";
    public static final String WEL_JOINUS_RETURN = "WEL_JOINUS_RETURN";
    public static final String WEL_JOINUS_VERIFY_DISPLAY = "WEL_JOINUS_VERIFY_DISPLAY";
    public static final String WEL_JOINUS_VERIFY_NEXT = "WEL_JOINUS_VERIFY_NEXT";
    public static final String WEL_JOINUS_VERIFY_RETURN = "WEL_JOINUS_VERIFY_RETURN";
    public static final String WEL_JOINUS_VERIFY_SENDAGAIN = "WEL_JOINUS_VERIFY_SENDAGAIN";
    /**
     * The join flow ends with _SETPSW_, _UNITSETTING_ and _PROFILE_ keys. The forgot-password flow
     * ends with _CHANGEPSW_ keys instead, so those last steps have no counterpart in the other
     * flow.
     */
    public static final String WEL_JOINUS_SETPSW_DISPLAY = "WEL_JOINUS_SETPSW_DISPLAY";
    public static final String WEL_JOINUS_SETPSW_SUCCESS = "WEL_JOINUS_SETPSW_SUCCESS";
    public static final String WEL_JOINUS_UNITSETTING_DISPLAY = "WEL_JOINUS_UNITSETTING_DISPLAY";
    public static final String WEL_JOINUS_PROFILE_DISPLAY = "WEL_JOINUS_PROFILE_DISPLAY";
    public static final String WEL_JOINUS_PROFILE_OK = "WEL_JOINUS_PROFILE_OK";
    public static final String WEL_FORGETPSW_DISPLAY = "WEL_FORGETPSW_DISPLAY";
    public static final String WEL_FORGETPSW_NEXT = "WEL_FORGETPSW_NEXT";
    public static final String WEL_FORGETPSW_RETURN = "WEL_FORGETPSW_RETURN";
    public static final String WEL_FORGETPSW_VERIFY_DISPLAY = "WEL_FORGETPSW_VERIFY_DISPLAY";
    public static final String WEL_FORGETPSW_VERIFY_NEXT = "WEL_FORGETPSW_VERIFY_NEXT";
    public static final String WEL_FORGETPSW_VERIFY_RETURN = "WEL_FORGETPSW_VERIFY_RETURN";
    public static final String WEL_FORGETPSW_VERIFY_SENDAGAIN = "WEL_FORGETPSW_VERIFY_SENDAGAIN";
    public static final String WEL_FORGETPSW_CHANGEPSW_DISPLAY = "WEL_FORGETPSW_CHANGEPSW_DISPLAY";
    public static final String WEL_FORGETPSW_CHANGEPSW_OK = "WEL_FORGETPSW_CHANGEPSW_OK";
    public static final String WEL_FORGETPSW_CHANGEPSW_RETURN = "WEL_FORGETPSW_CHANGEPSW_RETURN";


    /**
     * WEIGHTGOAL_HISTORY is the prefix of its _CLICKANY and _DELETE children, while
     * WEIGHTGOAL_DONE_HISTORY ends with HISTORY instead.
     */
    public static final String WEIGHTGOAL_HISTORY = "WEIGHTGOAL_HISTORY";
    public static final String WEIGHTGOAL_HISTORY_CLICKANY = "WEIGHTGOAL_HISTORY_CLICKANY";
    public static final String WEIGHTGOAL_HISTORY_DELETE = "WEIGHTGOAL_HISTORY_DELETE";
    public static final String WEIGHTGOAL_SHARE = "WEIGHTGOAL_SHARE";


    public static final String WEIGHTGOAL_CHANGE = "WEIGHTGOAL_CHANGE";

    /**
     * WEIGHTHISTORY_BATCHDELETE and WEIGHTHISTORY_DELETE below are distinct strings. Neither is a
     * prefix of the other.
     */
    public static final String WEIGHTHISTORY_BATCHDELETE = "WEIGHTHISTORY_BATCHDELETE";

    public static final String WEIGHTGOAL_DISPLAY = "WEIGHTGOAL_DISPLAY";

    /**
     * The three WEIGHTGOAL_POPUP_ keys are the only POPUP keys in the class.
     */
    public static final String WEIGHTGOAL_POPUP_CLICKBLANK = "WEIGHTGOAL_POPUP_CLICKBLANK";
    public static final String WEIGHTGOAL_POPUP_DONE = "WEIGHTGOAL_POPUP_DONE";
    public static final String WEIGHTGOAL_POPUP_UNDONE = "WEIGHTGOAL_POPUP_UNDONE";

    /**
     * WEIGHTGOAL_LATESTWEIGHT stands alone. The WEIGHTHISTORY_ keys after it add _CLICKANY,
     * _CALENDAR and _DELETE to the history stem.
     */
    public static final String WEIGHTGOAL_LATESTWEIGHT = "WEIGHTGOAL_LATESTWEIGHT";
    public static final String WEIGHTHISTORY_CLICKANY = "WEIGHTHISTORY_CLICKANY";
    public static final String WEIGHTHISTORY_CALENDAR = "WEIGHTHISTORY_CALENDAR";
    public static final String WEIGHTHISTORY_DELETE = "WEIGHTHISTORY_DELETE";

    /**
     * These three extend WEIGHTHISTORY_COMPARE. The display key just below completes the group.
     */
    public static final String WEIGHTHISTORY_COMPARE_SHARE = "WEIGHTHISTORY_COMPARE_SHARE";
    public static final String WEIGHTHISTORY_COMPARE_DOWNLOAD = "WEIGHTHISTORY_COMPARE_DOWNLOAD";
    public static final String WEIGHTHISTORY_COMPARE_COMPARISON = "WEIGHTHISTORY_COMPARE_COMPARISON";

    public static final String WEIGHTHISTORY_COMPARE_DISPLAY = "WEIGHTHISTORY_COMPARE_DISPLAY";


    /**
     * The only int constant. As a compile-time constant, 91 is copied into every caller, so a new
     * value reaches callers only after they are rebuilt.
     */
    public static final int REQUEST_CODE_MATCHING_ACTIVITY = 91;


    /**
     * SETTING_MYDEVICE_CLICKANY joins SETTING_MYDEVICE, SETTING_MYDEVICE_ADD and
     * SETTING_MYDEVICE_UNPAIR declared earlier.
     */
    public static final String SETTING_MYDEVICE_CLICKANY = "SETTING_MYDEVICE_CLICKANY";



    /**
     * These four mirror the AD_BANNER_ arrays (LOAD, LOAD_SUCCESS, LOAD_FAIL and a click) but are
     * plain Strings with no label element.
     */
    public static final String HISTORY_LIST_GOOGLE_ADS_BANNER_CLICK = "HISTORY_LIST_GOOGLE_ADS_BANNER_CLICK";
    public static final String HISTORY_LIST_GOOGLE_ADS_BANNER_LOAD = "HISTORY_LIST_GOOGLE_ADS_BANNER_LOAD";
    public static final String HISTORY_LIST_GOOGLE_ADS_BANNER_LOAD_FAIL = "HISTORY_LIST_GOOGLE_ADS_BANNER_LOAD_FAIL";
    public static final String HISTORY_LIST_GOOGLE_ADS_BANNER_LOAD_SUCCESS = "HISTORY_LIST_GOOGLE_ADS_BANNER_LOAD_SUCCESS";

    /**
     * The Rope_ keys use mixed case, unlike most keys above. String.equals is case-sensitive, so
     * "ROPE_HOME" does not match Rope_Home.
     */
    public static final String Rope_ACG_Image = "Rope_ACG_Image";
    public static final String Rope_ACG_Data = "Rope_ACG_Data";
    public static final String Rope_Home = "Rope_Home";
    public static final String Rope_Train = "Rope_Train";
    public static final String Rope_Record_Cal = "Rope_Record_Cal";
    public static final String Rope_Record_Trend = "Rope_Record_Trend";
    public static final String Rope_BindSuc = "Rope_BindSuc";

    /**
     * The Girth_ keys also use mixed case. Girth_VIPPURCHASED is the only key here ending in
     * VIPPURCHASED, the suffix named in the doc comment on ADDNEWROLE_UNLOCK.
     */
    public static final String Girth_Home="Girth_Home";
    public static final String Girth_Add="Girth_Add";
    public static final String Girth_History="Girth_History";
    public static final String Girth_VIPguide="Girth_VIPguide";
    public static final String Girth_VIPUNLOCK="Girth_VIPUNLOCK";
    public static final String Girth_VIPPURCHASED="Girth_VIPPURCHASED";


}
