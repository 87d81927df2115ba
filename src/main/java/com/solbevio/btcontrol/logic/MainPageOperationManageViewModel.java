/*
 * Fetches operation-management items, keeps the latest active item of each kind and decides
 * whether each kind may be shown. The kinds are pop-ups, banners, suspension items and discount
 * offers. loadData is throttled to once a minute per process and fetches only while at least one
 * of the application's first-open dialog flags is set. It converts the response through Gson into
 * a typed list, sorts active items by position into four cached fields, then posts the whole list.
 * The isShow methods weigh a per-kind display counter and last-shown day from preferences against
 * a day window and count limit. The cached items are read through the getters.
 */
package com.solbevio.btcontrol.logic;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.CSApplication;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.operationmanage.OperationsManageRespBean;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.MyMutableLiveData;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

public class MainPageOperationManageViewModel extends AndroidViewModel {
    public static final String DISCOUNT_POP_HALF_YEAR_TYPE = "2";
    public static final String DISCOUNT_POP_MONTH_TYPE = "1";
    public static final String DISCOUNT_POP_YEAR_TYPE = "3";
    /**
     * Position codes in the server response that route each item to pop-up (1), banner (2) or
     * suspension (3); loadData ignores items with any other position.
     */
    public static final int POPUP_POSITION = 1;
    public static final int BANNER_POSITION = 2;
    public static final int SUSPENSION_POSITION = 3;
    private static final String TAG = "MainPageOperationManageViewModel";
    private MutableLiveData<List<OperationsManageRespBean>> mutableLiveData = new MyMutableLiveData<>();

    /**
     * Static, so the one-minute throttle is shared by every instance of this ViewModel in the
     * process and is not reset when a new instance is created.
     */
    private static long lastRefreshTime;
    /**
     * 60,000 ms.
     */
    private static final long REFRESH_PERIOD = 1000 * 60;

    public MainPageOperationManageViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * 获取运营管理数据
     */
    public void loadData() {
        long cur = System.currentTimeMillis();
        // Example: a call 60,000 ms after the last accepted one still returns here because the
        // test is <=; one at 60,001 ms goes through. At process start lastRefreshTime is 0, so the
        // first call passes.
        if (cur - lastRefreshTime <= REFRESH_PERIOD) {
            return;
        }
        // The timestamp is stored before the flag check and the request, so a call that fetches
        // nothing or fails still starts a new one-minute window.
        lastRefreshTime = cur;
        Application application = getApplication();
        if (CSApplication.isFirstOpenPopDialog
                || CSApplication.isFirstOpenDiscountDialog
                || CSApplication.isFirstOpenSuspensionDialog) {
            // The request runs on the caller's thread and its returned object is used immediately
            // below.
            ApiImpl impl = new ApiImpl(application);
            String languageType = PrefsUtil.getInstance(application).getAppLangType();
            // Language is the saved app language, or the current UI language when none is saved;
            // the area code is sent upper-cased.
            Object objectBean = impl.getOperationManageList(
                    TextUtils.isEmpty(languageType)
                            ? LanguageUIUtil.getInstance(application).getCurLanguage()
                            : languageType,
                    LanguageUIUtil.getInstance(application).getCurArea().toUpperCase());
            if (objectBean != null) {
                try {
                    Gson gson = new Gson();
                    // Round-trips the untyped response through JSON so Gson can rebuild it as a
                    // typed list; the TypeToken keeps the generic element type that a plain class
                    // literal would lose.
                    String jsonObj = gson.toJson(objectBean);
                    if (!TextUtils.isEmpty(jsonObj)) {
                        List<OperationsManageRespBean> list = gson.fromJson(jsonObj, new TypeToken<List<OperationsManageRespBean>>() {
                        }.getType());
                        if (list != null) {
                            // One clock reading is shared by every item's window check in this
                            // pass.
                            Date date = new Date();

                            for (int i = 0; i < list.size(); i++) {
                                String startTime = list.get(i).getStartTime();
                                String endTime = list.get(i).getEndTime();
                                // An item missing either bound, or with an empty one, counts as
                                // active with no time limit.
                                boolean isOnTime = true;
                                if (startTime != null && endTime != null && !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                                    long start = TimeUtil.getTimestamp(startTime);
                                    long end = TimeUtil.getTimestamp(endTime);
                                    long today = date.getTime();
                                    // Both bounds are inclusive: an item is active at exactly its
                                    // start or its end instant.
                                    if (today < start || today > end) {
                                        isOnTime = false;
                                    }
                                }
                                // Position 1 is split: an item carrying an Android product id
                                // becomes the discount offer, any other becomes the plain pop-up.
                                // When several active items share a kind, each one overwrites the
                                // cached field, so the last in list order wins.
                                if (list.get(i).getPosition() == POPUP_POSITION && isOnTime) {
                                    if (list.get(i).getAndroidProductid() != null) {
                                        discountData = new DiscountData();
                                        discountData.setId(list.get(i).getId());
                                        discountData.setStatus(list.get(i).getStatus());
                                        discountData.setImageUrl(list.get(i).getImageUrl());
                                        discountData.setLinkTo(list.get(i).getLinkTo());
                                        discountData.setSkinId(list.get(i).getSkinId());
                                        discountData.setCountdownTimer(list.get(i).getCountdownTimer());
                                        discountData.setPopUpDay(list.get(i).getPopUpDay());
                                        discountData.setPopUpNum(list.get(i).getPopUpNum());
                                        discountData.setAndroidProductid(list.get(i).getAndroidProductid());
                                        discountData.setTranslateName(list.get(i).getTranslateName());
                                    } else {
                                        popupData = new PopupData();
                                        popupData.setId(list.get(i).getId());
                                        popupData.setStatus(list.get(i).getStatus());
                                        popupData.setImageUrl(list.get(i).getImageUrl());
                                        popupData.setLinkTo(list.get(i).getLinkTo());
                                        popupData.setSkinId(list.get(i).getSkinId());
                                        popupData.setPopUpNum(list.get(i).getPopUpNum());
                                        popupData.setPopUpDay(list.get(i).getPopUpDay());
                                    }
                                } else if (list.get(i).getPosition() == BANNER_POSITION && isOnTime) {
                                    // The banner keeps only id, image, link, status and the
                                    // translated name, stored as its name.
                                    bannerData = new BannerData();
                                    bannerData.setId(list.get(i).getId());
                                    bannerData.setImageUrl(list.get(i).getImageUrl());
                                    bannerData.setLinkTo(list.get(i).getLinkTo());
                                    bannerData.setStatus(list.get(i).getStatus());
                                    bannerData.setName(list.get(i).getTranslateName());
                                } else if (list.get(i).getPosition() == SUSPENSION_POSITION && isOnTime) {
                                    // Suspension items copy the same fields as plain pop-ups.
                                    suspensionData = new SuspensionData();
                                    suspensionData.setId(list.get(i).getId());
                                    suspensionData.setImageUrl(list.get(i).getImageUrl());
                                    suspensionData.setLinkTo(list.get(i).getLinkTo());
                                    suspensionData.setStatus(list.get(i).getStatus());
                                    suspensionData.setSkinId(list.get(i).getSkinId());
                                    suspensionData.setPopUpDay(list.get(i).getPopUpDay());
                                    suspensionData.setPopUpNum(list.get(i).getPopUpNum());
                                }
                            }
                            // Posted once the four cached fields are set, since observers read them.
                            // Observers receive the full list, including items outside their time
                            // window. The window filter above only affects the four cached fields.
                            mutableLiveData.postValue(list);
                        }
                    }
                } catch (Exception ex) {
                    // Any conversion or mapping failure is logged and swallowed. Nothing is
                    // posted, so observers keep the previous list, and the throttle window has
                    // already restarted.
                    ex.printStackTrace();
                    LogUtil.i(TAG, ex.toString());
                }
            }
        }
    }

    /**
     * These fields are not cleared at the start of a load, so a kind absent from a newer response
     * keeps the item from an earlier load. All four are null until a load finds a matching active
     * item.
     */
    private BannerData bannerData;
    private PopupData popupData;
    private SuspensionData suspensionData;
    private DiscountData discountData;

    /**
     * 增加弹窗展示次数请求
     */
    public void addPopupCount(int cout) {
        Application application = getApplication();
        // Passes cout to the server call unchanged; the local display counters in preferences are
        // not touched here.
        new ApiImpl(application).addOperationManagePopupCount(cout);
    }

    /**
     * 判断是否可以展示运营数据（检查展示天数、展示最大次数）
     *
     * @param showDay  展示天数
     * @param showTime 展示最大次数
     */
    public boolean isShowPopupData(int showDay, int showTime) {
        String popDate = PrefsUtil.getInstance(getApplication()).getOperationManagePopData();
        int popNum = PrefsUtil.getInstance(getApplication()).getOperationManagePopNum();
        if (popDate != null && !popDate.isEmpty()) {
            // The stored day is read as midnight of that day, so elapsed time counts from its
            // start. Example with showDay 1, showTime 3 and popNum 3: 30 hours after that midnight
            // the counter is reset to 0 in preferences and the result is true; at 20 hours it
            // stays 3 and the result is false.
            long last = TimeUtil.getTimestamp(popDate + " 00:00:00");
            long today = new Date().getTime();
            // The long cast keeps the product from overflowing int: 25 days is 2,160,000,000 ms,
            // above the int maximum of 2,147,483,647. With showDay 0 the counter resets on every
            // call once a day is stored, unless that day lies in the future.
            if (today - last >= (long) showDay * 24 * 60 * 60 * 1000) {
                PrefsUtil.getInstance(getApplication()).setOperationManagePopNum(0);
                popNum = 0;
            }
        }
        // With no stored day the counter is never reset, so only showTime limits display; a
        // showTime of 0 or less gives false.
        return popNum < showTime;
    }

    /**
     * Same day-window and counter rule as isShowPopupData(), applied to the suspension counter. It
     * returns false unless CSApplication.isFirstOpenSuspensionDialog is set.
     */
    public boolean isShowSuspensionData(int showDay, int showTime) {
        if (!CSApplication.isFirstOpenSuspensionDialog) return false;
        String popDate = PrefsUtil.getInstance(getApplication()).getOperationManageSuspensionData();
        int popNum = PrefsUtil.getInstance(getApplication()).getOperationManageSuspensionNum();
        if (popDate != null && !popDate.isEmpty()) {
            // Same midnight-based window and overflow-safe day product as isShowPopupData, but on
            // the suspension day and counter keys.
            long last = TimeUtil.getTimestamp(popDate + " 00:00:00");
            long today = new Date().getTime();
            if (today - last >= (long) showDay * 24 * 60 * 60 * 1000) {
                PrefsUtil.getInstance(getApplication()).setOperationManageSuspensionNum(0);
                popNum = 0;
            }
        }
        return popNum < showTime;
    }

    public boolean isShowDiscountData(int showDay, int showTime) {
        // The recent-hide flag and the first-open discount flag both refuse display before the day
        // window is checked, so the counter is not reset while either blocks it.
        boolean asHide = PrefsUtil.getInstance(getApplication()).getRecentHideDiscountShow();
        int popNum = PrefsUtil.getInstance(getApplication()).getOperationManageDiscountPopNum();
        if (asHide) return false;
        if (!CSApplication.isFirstOpenDiscountDialog) return false;
        // The discount day and counter use their own preference keys, separate from the pop-up and
        // suspension ones.
        String popDate = PrefsUtil.getInstance(getApplication()).getOperationManageDiscountPopData();
        if (popDate != null && !popDate.isEmpty()) {
            long last = TimeUtil.getTimestamp(popDate + " 00:00:00");
            long today = new Date().getTime();
            if (today - last >= (long) showDay * 24 * 60 * 60 * 1000) {
                PrefsUtil.getInstance(getApplication()).setOperationManageDiscountPopNum(0);
                popNum = 0;
            }
        }
        return popNum < showTime;
    }

    public void observeOperationManageList(LifecycleOwner lifecycleOwner,
                                           Observer<List<OperationsManageRespBean>> observer) {
        // Observers get the whole parsed list, not just the four cached items. As with any
        // LiveData, a newly registered observer also receives the last posted list.
        mutableLiveData.observe(lifecycleOwner, observer);
    }

    public BannerData getBannerData() {
        return bannerData;
    }

    public PopupData getPopupData() {
        return popupData;
    }

    public SuspensionData getSuspensionData() {
        return suspensionData;
    }

    public DiscountData getDiscountData() {
        return discountData;
    }

    /**
     * Holder with setters but no getters, filled from a position 2 item.
     */
    public static class BannerData {
        private int linkTo;
        private int id;
        private String name;
        private int status;
        private String imageUrl;//图片地址

        public void setId(int id) {
            this.id = id;
        }

        public void setLinkTo(int linkTo) {
            this.linkTo = linkTo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Plain pop-up filled from a position 1 item without a product id. popUpDay and popUpNum hold
     * the server's day window and display count for it.
     */
    public static class PopupData {
        private int id;
        private int status;
        private String imageUrl;//图片地址
        private int linkTo;
        private int skinId;
        private int popUpDay;//显示弹框时间 天
        private int popUpNum;//显示弹框次数

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setLinkTo(int linkTo) {
            this.linkTo = linkTo;
        }

        public int getLinkTo() {
            return linkTo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public int getSkinId() {
            return skinId;
        }

        public void setSkinId(int skinId) {
            this.skinId = skinId;
        }

        public int getPopUpDay() {
            return popUpDay;
        }

        public void setPopUpDay(int popUpDay) {
            this.popUpDay = popUpDay;
        }

        public int getPopUpNum() {
            return popUpNum;
        }

        public void setPopUpNum(int popUpNum) {
            this.popUpNum = popUpNum;
        }
    }

    /**
     * Filled from a position 3 item; it has the same fields as PopupData.
     */
    public static class SuspensionData {
        private int id;
        private int status;
        private String imageUrl;//图片地址
        private int linkTo;
        private int skinId;
        private int popUpDay;//显示弹框时间 天
        private int popUpNum;//显示弹框次数

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setLinkTo(int linkTo) {
            this.linkTo = linkTo;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getLinkTo() {
            return linkTo;
        }

        public void setSkinId(int skinId) {
            this.skinId = skinId;
        }

        public int getSkinId() {
            return skinId;
        }

        public int getPopUpDay() {
            return popUpDay;
        }

        public void setPopUpDay(int popUpDay) {
            this.popUpDay = popUpDay;
        }

        public int getPopUpNum() {
            return popUpNum;
        }

        public void setPopUpNum(int popUpNum) {
            this.popUpNum = popUpNum;
        }
    }

    /**
     * Discount offer filled from a position 1 item that has an Android product id. As a non-static
     * inner class, each instance is tied to the ViewModel that created it. loadData never sets
     * subscriptionType, so it stays null unless set elsewhere.
     */
    public class DiscountData {
        private int id;
        private int status;
        private String imageUrl;//图片地址
        private int linkTo;
        private int skinId;
        /**
         * Copied from the server item as is; this class does not interpret its unit.
         */
        private long countdownTimer;
        private int popUpDay;//显示弹框时间 天
        private int popUpNum;//显示弹框次数
        private String androidProductid;
        private String translateName;
        private String subscriptionType;

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setLinkTo(int linkTo) {
            this.linkTo = linkTo;
        }

        public int getLinkTo() {
            return linkTo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public int getSkinId() {
            return skinId;
        }

        public void setSkinId(int skinId) {
            this.skinId = skinId;
        }

        public int getPopUpDay() {
            return popUpDay;
        }

        public void setPopUpDay(int popUpDay) {
            this.popUpDay = popUpDay;
        }

        public int getPopUpNum() {
            return popUpNum;
        }

        public void setPopUpNum(int popUpNum) {
            this.popUpNum = popUpNum;
        }

        public long getCountdownTimer() {
            return countdownTimer;
        }

        public void setCountdownTimer(long countdownTimer) {
            this.countdownTimer = countdownTimer;
        }

        public String getTranslateName() {
            return translateName;
        }

        public void setTranslateName(String translateName) {
            this.translateName = translateName;
        }

        public String getSubscriptionType() {
            return subscriptionType;
        }

        public void setSubscriptionType(String subscriptionType) {
            this.subscriptionType = subscriptionType;
        }

        public void setAndroidProductid(String androidProductid) {
            this.androidProductid = androidProductid;
        }

        public String getAndroidProductid() {
            return androidProductid;
        }
    }

}
