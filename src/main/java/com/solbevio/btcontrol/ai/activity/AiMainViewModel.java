/*
 * Backs the AI chat screen: it loads and switches the AI role, pages chat history from local
 * storage, sends text, image and food-analysis requests, and reads logged foods for a day. All
 * blocking work runs on one private HandlerThread, so jobs run strictly in the order they were
 * posted, and every result goes through a main-looper Handler before any callback runs. mSessionId
 * is shared by those jobs: loading history seeds it from stored messages and each successful AI
 * reply replaces it, so later requests continue the same conversation. onCleared stops the worker
 * thread.
 */
package com.solbevio.btcontrol.ai.activity;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.ai.AiChatRespCallback;
import com.solbevio.btcontrol.ai.AiFoodAnalysisInputInfoLoadCallback;
import com.solbevio.btcontrol.ai.model.AiConversationModelParser;
import com.solbevio.btcontrol.ai.model.ConversationViewItem;
import com.solbevio.btcontrol.ai.model.ConversationViewItemAiText;
import com.solbevio.btcontrol.ai.model.ConversationViewItemGuide;
import com.solbevio.btcontrol.ai.model.ConversationViewItemPullToLoadHistoryHints;
import com.solbevio.btcontrol.ai.view.AiConversationViewItemLoadCallback;
import com.solbevio.btcontrol.utils.qiniu.QnUtils;
import com.solbevio.code.ai.AiManager;
import com.solbevio.code.ai.bean.AiChatResponseBean;
import com.solbevio.code.ai.model.AiChatContentEntity;
import com.solbevio.code.ai.model.AiRole;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.FoodDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.engine.HttpsEngine;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.FoodEntity;
import com.solbevio.mode.RoleInfo;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class AiMainViewModel extends AndroidViewModel {
    private final static String TAG = "AiMainViewModel";
    /**
     * Stored messages per page. A page that comes back full is taken to mean that older messages
     * may exist.
     */
    private static final int PAGE_SIZE = 50;

    private MutableLiveData<AiRole> mAiRole;
    private AiManager mAiManager;
    private Handler mMainHandler;
    private HandlerThread mAsyncThread;
    private Handler mAsyncHandler;
    /**
     * Conversation id sent with every chat request. It stays null until history or a reply
     * supplies one, and it is written on the worker thread.
     */
    private volatile String mSessionId;
    /**
     * Set together with mFoodAnalysisType by saveFoodListToAnalysis.
     */
    private volatile List<FoodEntity> mFoodListToAnalysis;
    /**
     * Meal type the UI is waiting to add a food for; -1 means none.
     */
    private volatile int mWaitingToAddFoodType = -1;
    private volatile int mFoodAnalysisType = 0;
    /**
     * Set when the role changes and consumed by the next getLatestChatHistory, which then appends
     * the new role's introduction once.
     */
    private volatile boolean mShowAiRoleWelcomeTips;
    /**
     * Last role posted from the worker thread, readable there before the posted value reaches
     * the main thread.
     */
    private volatile AiRole mLatestAiRole;
    /**
     * Context used for string lookups. Most methods fall back to the Application when it is null,
     * but initLoad passes it straight to AiManager, so set it before calling initLoad.
     */
    private volatile Context mResourceContext;
    /**
     * Launch command and its parameter, stored only so the screen can read them back.
     */
    private int mInitCmd;
    private String mInitCmdParam;

    public AiMainViewModel(@NonNull Application application) {
        super(application);
        mMainHandler = new Handler(Looper.getMainLooper());
        mAiRole = new MutableLiveData<>();
        mShowAiRoleWelcomeTips = false;
        mAiManager = AiManager.getInstance(application);

        // A single worker thread keeps all database and network work for this model in order.
        mAsyncThread = new HandlerThread("AiMainViewModel");
        mAsyncThread.start();
        mAsyncHandler = new Handler(mAsyncThread.getLooper());
    }

    public void setResourceContext(Context context) {
        mResourceContext = context;
    }

    /**
     * Falls back to the default role when none has been chosen yet. postValue delivers the result
     * to observers on the main thread.
     */
    public void initLoad() {
        mAsyncHandler.post(() -> {
            AiRole aiRole = mAiManager.getCurAiChatRole(mResourceContext);
            if (aiRole == null) {
                aiRole = mAiManager.getDefaultAiChatRole(mResourceContext);
            }
            LogUtil.i(TAG, "role : " + aiRole);

            mLatestAiRole = aiRole;
            mAiRole.postValue(aiRole);
        });
    }

    public void observeAiChatRole(LifecycleOwner owner, Observer<AiRole> observer) {
        mAiRole.observe(owner, observer);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // quitSafely lets jobs that are already due finish and then stops the looper.
        mAsyncThread.quitSafely();
    }

    /**
     * Ignores null and any role whose name matches the current one, so picking the active role
     * again neither saves it again nor brings back the welcome text. Example: the current role is
     * "A"; picking "A" returns at once, while picking "B" sets the flag, saves "B" and posts it.
     */
    public void setAiChatRole(AiRole role) {
        if (role != null) {
            AiRole old = mAiRole.getValue();
            boolean roleChanged = old == null || !TextUtils.equals(old.getName(), role.getName());
            if (!roleChanged) {
                return;
            }

            // Set before the async save, so the next history load shows the welcome text even if
            // it is queued right after this call.
            mShowAiRoleWelcomeTips = true;
            mAsyncHandler.post(() -> {
                mAiManager.setCurAiChatRole(role);

                mLatestAiRole = role;
                mAiRole.postValue(role);
            });
        }
    }

    /**
     * Loads the newest PAGE_SIZE messages for the current account and role (both 0 when there is
     * no current role) and builds the list the chat view shows.
     */
    public void getLatestChatHistory(AiConversationViewItemLoadCallback callback) {
        mAsyncHandler.post(() -> {
            RoleInfo curRole = DataEngine.getInstance(getApplication()).getCurRole();
            long accountId = curRole != null ? curRole.getAccount_id() : 0;
            long roleId = curRole != null ? curRole.getId() : 0;
            List<ConversationViewItem> models = new LinkedList<>();

            AiManager aiManager = AiManager.getInstance(getApplication());
            List<AiChatContentEntity> entities = aiManager.getLatestChatHistorySync(accountId, roleId, PAGE_SIZE);
            if (entities != null) {
                if (!entities.isEmpty()) {
                    // Read before the list is reversed, so the session id comes from the first
                    // entry the store returned.
                    mSessionId = entities.get(0).getSession_id();
                }
                LogUtil.i(TAG, "mSessionId : " + mSessionId);

                // Reversed in place before parsing, so items are built in the opposite order to
                // the one the store returned.
                Collections.reverse(entities);
                List<ConversationViewItem> viewItemModels = AiConversationModelParser.parseChatEntities(getApplication(), entities);
                if (viewItemModels != null) {
                    models.addAll(viewItemModels);
                }
            }

            // Counts parsed items, not entities. A full page of 50 gets a pull-to-load-history
            // hint at the top; 49 items get no hint.
            if (models.size() >= PAGE_SIZE) {
                models.add(0, new ConversationViewItemPullToLoadHistoryHints());
            }

            // With no history at all, a guide item is shown instead of an empty list.
            if (models.isEmpty()) {
                models.add(new ConversationViewItemGuide());
            }

            // Read once so the check uses a single value. The flag is reset on the main thread
            // only after the list has been built.
            boolean showAiRoleWelcomeTips = mShowAiRoleWelcomeTips;
            AiRole latestAiRole = mLatestAiRole;
            AiRole aiRole = latestAiRole != null ? latestAiRole : mAiRole.getValue();
            if (showAiRoleWelcomeTips && aiRole != null) {
                // Highlight the role name inside its description
                String aiDesc = aiRole.getDesc();
                String aiName = aiRole.getName();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(aiDesc);
                if (!TextUtils.isEmpty(aiDesc) && !TextUtils.isEmpty(aiName)) {
                    int index = aiDesc.indexOf(aiName);
                    int start = index;
                    int end = index + aiName.length();
                    if (end > start && start >= 0) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(mAiManager.getThemeColor()), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                ConversationViewItemAiText aiText = new ConversationViewItemAiText(null, spannableStringBuilder, -1);
                models.add(aiText);
            }

            mMainHandler.post(() -> {
                mShowAiRoleWelcomeTips = false;
                if (callback != null) {
                    callback.onLoadResult(models);
                }
            });
        });
    }

    /**
     * Sends one user message with the current session id and turns the outcome into a single view
     * item. A failure info becomes a parsed error item, and a response becomes a parsed reply that
     * also updates the session id. Any other result, including null, becomes a network-error text.
     */
    public void sendTextChat(String content, AiChatRespCallback callback) {
        // Resolved on the calling thread before posting, so a later setResourceContext does not
        // affect a request already made.
        Context resourceContext = mResourceContext != null ? mResourceContext : getApplication();
        mAsyncHandler.post(() -> {
            ConversationViewItem result;

            AiManager aiManager = mAiManager;
            RoleInfo curRole = DataEngine.getInstance(getApplication()).getCurRole();
            long accountId = curRole != null ? curRole.getAccount_id() : 0;
            long roleId = curRole != null ? curRole.getId() : 0;
            Object r = aiManager.sendTextChatSync(mSessionId, accountId, roleId, content);
            if (r instanceof ApiImpl.ApiCallFailInfo) {
                result = AiConversationModelParser.parseAiChatErrorInfo(resourceContext, (ApiImpl.ApiCallFailInfo) r, mMainHandler);
            } else if (r instanceof AiChatResponseBean) {
                AiChatResponseBean resp = (AiChatResponseBean) r;
                result = AiConversationModelParser.parseAiChatResponse(accountId, roleId, resourceContext, resp);
                mSessionId = resp.getSessionId();
            } else {
                result = new ConversationViewItemAiText(null, getApplication().getString(R.string.network_error), -1);
            }

            mMainHandler.post(() -> {
                if(callback != null) {
                    callback.onAiResponse(result);
                }
            });
        });
    }

    /**
     * Uploads the local image, then sends its remote address as a chat message. An empty path
     * sends nothing and gives the callback null.
     */
    public void sendImageChat(String path, AiChatRespCallback callback) {
        Context context = getApplication();
        Context resourceContext = mResourceContext != null ? mResourceContext : getApplication();
        mAsyncHandler.post(() -> {
            // Captured when the job starts, before the upload, so a reply to another request that
            // arrives during the upload does not change which session this image is sent to.
            String sessionId = mSessionId;

            if (!TextUtils.isEmpty(path)) {
                RoleInfo roleInfo = DataEngine.getInstance(getApplication()).getCurRole();
                long accountId = roleInfo != null ? roleInfo.getAccount_id() : 0;
                long roleId = roleInfo != null ? roleInfo.getId() : 0;
                // The object name joins the account id and the current time in milliseconds;
                // account 12 gives "user/ai_12_<millis>.jpg". Two uploads from one account clash
                // only if they fall in the same millisecond.
                String name = "user/ai_" + accountId + "_" + System.currentTimeMillis() + ".jpg";
                long finalAccountId = accountId;
                long finalRoleId = roleId;
                // Upload the image first, then send its public URL to the AI
                QnUtils.upQnImger(getApplication(), path, name, new HttpsEngine.HttpsCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        // Posted back onto the worker thread, so the blocking chat call stays off
                        // the uploader's callback thread and keeps its place in order with other
                        // requests.
                        AiMainViewModel.this.mAsyncHandler.post(() -> {
                            ConversationViewItem result;
                            Object r = AiMainViewModel.this.mAiManager.sendImageChatSync(sessionId, finalAccountId, finalRoleId, "https://image.cloud.example/" + name);
                            if (r instanceof ApiImpl.ApiCallFailInfo) {
                                result = AiConversationModelParser.parseAiChatErrorInfo(resourceContext, (ApiImpl.ApiCallFailInfo) r, AiMainViewModel.this.mMainHandler);
                            } else if (r instanceof AiChatResponseBean) {
                                AiChatResponseBean resp = (AiChatResponseBean) r;
                                result = AiConversationModelParser.parseAiChatResponse(finalAccountId, finalRoleId, resourceContext, resp);
                                mSessionId = resp.getSessionId();
                            } else {
                                result = new ConversationViewItemAiText(null, AiMainViewModel.this.getApplication().getString(R.string.network_error), -1);
                            }

                            AiMainViewModel.this.mMainHandler.post(() -> {
                                if (callback != null) {
                                    callback.onAiResponse(result);
                                }
                            });
                        });
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                        AiMainViewModel.this.mMainHandler.post(() -> {
                            if (callback != null) {
                                // An upload failure is shown as an AI text item holding the
                                // uploader's message, or the generic network error when that
                                // message is empty.
                                String content = TextUtils.isEmpty(msg) ? context.getString(R.string.network_error) : msg;
                                ConversationViewItemAiText result = new ConversationViewItemAiText(null, content, -1);
                                callback.onAiResponse(result);
                            }
                        });
                    }
                });
            } else {
                AiMainViewModel.this.mMainHandler.post(() -> {
                    if (callback != null) {
                        callback.onAiResponse(null);
                    }
                });
            }
        });
    }

    /**
     * Loads up to PAGE_SIZE messages stored before the given local id, for pull-to-load. Unlike
     * the latest-history load, it never changes mSessionId and adds no guide or welcome items.
     */
    public void getChatHistoryBeforeLocalId(long _id, AiConversationViewItemLoadCallback callback) {
        mAsyncHandler.post(() -> {
            LogUtil.i(TAG, "getChatHistoryBeforeTime _id : " + _id);

            List<ConversationViewItem> models = new LinkedList<>();

            AiManager aiManager = mAiManager;
            RoleInfo roleInfo = DataEngine.getInstance(getApplication()).getCurRole();
            long accountId = roleInfo != null ? roleInfo.getAccount_id() : 0;
            long roleId = roleInfo != null ? roleInfo.getId() : 0;
            List<AiChatContentEntity> entities = aiManager.getChatHistoryBeforeLocalIdSync(accountId, roleId, _id, PAGE_SIZE);
            if (entities != null) {
                Collections.reverse(entities);
                List<ConversationViewItem> viewItemModels = AiConversationModelParser.parseChatEntities(getApplication(), entities);
                if (viewItemModels != null) {
                    models.addAll(viewItemModels);
                }
                LogUtil.i(TAG, "getChatHistoryBeforeTime entities : " + entities.size());
            }
            // Uses the same full-page rule as the latest load, so the hint keeps appearing until a
            // short page comes back.
            if (models.size() >= PAGE_SIZE) {
                models.add(0, new ConversationViewItemPullToLoadHistoryHints());
            }

            mMainHandler.post(() -> {
                if (callback != null) {
                    callback.onLoadResult(models);
                }
            });
        });
    }

    /**
     * Reads today's foods for the current role, using the yyyy-MM-dd date as both ends of the
     * range, and keeps one meal: 0 breakfast, 1 lunch, 2 dinner. Any other type leaves the filter
     * null, and every food of the day is returned.
     */
    public void getTodayFoodsByType(int type, AiFoodAnalysisInputInfoLoadCallback callback) {
        mAsyncHandler.post(() -> {
            RoleInfo roleInfo = DataEngine.getInstance(AiMainViewModel.this.getApplication()).getCurRole();
            Date date = new Date();
            long userId = roleInfo != null ? roleInfo.getId() : 0;
            long bindId = roleInfo != null ? roleInfo.getAccount_id() : 0;
            String today = TimeUtil.formatDateTime(date, "yyyy-MM-dd");
            List<FoodEntity> entities = FoodDBUtil.getInstance(AiMainViewModel.this.getApplication()).getEntitiesByTimeOrderByUploadTime(userId, bindId, today, today);
            List<FoodEntity> foodsByType = new LinkedList<>();
            String typeFilter = null;
            switch (type) {
                case 0:
                    typeFilter = "breakfast";
                    break;
                case 1:
                    typeFilter = "lunch";
                    break;
                case 2:
                    typeFilter = "dinner";
                    break;
            }
            LogUtil.i(TAG, "getTodayFoodsByType typeFilter : " + typeFilter);

            if (entities != null) {
                for (FoodEntity entity : entities) {
                    // Skip foods of other meal types when a filter is set
                    if (!TextUtils.isEmpty(typeFilter) && (TextUtils.isEmpty(typeFilter) || !typeFilter.equalsIgnoreCase(entity.getFtype()))) {
                        continue;
                    }
                    foodsByType.add(entity);
                }
            }

            mMainHandler.post(() -> {
                if (callback != null) {
                    callback.onLoadCompelete(foodsByType);
                }
            });
        });
    }

    /**
     * Uses the same meal-type mapping as getTodayFoodsByType, but passes queryDate unchanged as
     * both the start and the end of the range.
     */
    public void getFoodsByTypeAndDate(int type, String queryDate, AiFoodAnalysisInputInfoLoadCallback callback) {
        mAsyncHandler.post(() -> {
            RoleInfo roleInfo = DataEngine.getInstance(AiMainViewModel.this.getApplication()).getCurRole();
            Date date = new Date();
            long userId = roleInfo != null ? roleInfo.getId() : 0;
            long bindId = roleInfo != null ? roleInfo.getAccount_id() : 0;
            List<FoodEntity> entities = FoodDBUtil.getInstance(AiMainViewModel.this.getApplication()).getEntitiesByTimeOrderByUploadTime(userId, bindId, queryDate, queryDate);
            List<FoodEntity> foodsByType = new LinkedList<>();
            String typeFilter = null;
            switch (type) {
                case 0:
                    typeFilter = "breakfast";
                    break;
                case 1:
                    typeFilter = "lunch";
                    break;
                case 2:
                    typeFilter = "dinner";
                    break;
            }
            LogUtil.i(TAG, "getFoodsByTypeAndDate typeFilter : " + typeFilter);

            if (entities != null) {
                for (FoodEntity entity : entities) {
                    // Skip foods of other meal types when a filter is set
                    if (!TextUtils.isEmpty(typeFilter) && (TextUtils.isEmpty(typeFilter) || !typeFilter.equalsIgnoreCase(entity.getFtype()))) {
                        continue;
                    }
                    foodsByType.add(entity);
                }
            }

            mMainHandler.post(() -> {
                if (callback != null) {
                    callback.onLoadCompelete(foodsByType);
                }
            });
        });
    }

    /**
     * Takes the meal type as text instead of a code and matches it against each food's ftype,
     * ignoring case. A null or empty type returns every food of that date.
     */
    public void getFoodsByTypeAndDate(String date, String type, AiFoodAnalysisInputInfoLoadCallback callback) {
        mAsyncHandler.post(() -> {
            RoleInfo roleInfo = DataEngine.getInstance(AiMainViewModel.this.getApplication()).getCurRole();
            long userId = roleInfo != null ? roleInfo.getId() : 0;
            long bindId = roleInfo != null ? roleInfo.getAccount_id() : 0;
            List<FoodEntity> entities = FoodDBUtil.getInstance(AiMainViewModel.this.getApplication()).getEntitiesByTimeOrderByUploadTime(userId, bindId, date, date);
            List<FoodEntity> foodsByDateAndType = new LinkedList<>();
            String typeFilter = null;
            String queryDate = null;
            typeFilter = type;
            queryDate = date;
            LogUtil.i(TAG, "getFoodsByTypeAndDate typeFilter : " + typeFilter + " queryDate : " + queryDate);

            if (entities != null) {
                for (FoodEntity entity : entities) {
                    // Skip foods of other meal types when a filter is set
                    if (!TextUtils.isEmpty(typeFilter) && (TextUtils.isEmpty(typeFilter) || !typeFilter.equalsIgnoreCase(entity.getFtype()))) {
                        continue;
                    }
                    foodsByDateAndType.add(entity);
                }
            }

            mMainHandler.post(() -> {
                if (callback != null) {
                    callback.onLoadCompelete(foodsByDateAndType);
                }
            });
        });
    }

    /**
     * Stores the list reference as given, along with its analysis type. sendFoodAnalysis reads
     * only the type; the list is returned only by the getter.
     */
    public void saveFoodListToAnalysis(List<FoodEntity> foods, int type) {
        mFoodListToAnalysis = foods;
        mFoodAnalysisType = type;
    }

    public List<FoodEntity> getFoodListToAnalysis() {
        return mFoodListToAnalysis;
    }

    /**
     * Handles the outcome the same way as sendTextChat. It sends the foods given here with the
     * type last saved by saveFoodListToAnalysis, or 0 if none was saved.
     */
    public void sendFoodAnalysis(List<FoodEntity> foods, AiChatRespCallback callback) {
        Context resourceContext = mResourceContext != null ? mResourceContext : getApplication();
        mAsyncHandler.post(() -> {
            ConversationViewItem result;

            AiManager aiManager = mAiManager;
            RoleInfo curRole = DataEngine.getInstance(getApplication()).getCurRole();
            long accountId = curRole != null ? curRole.getAccount_id() : 0;
            long roleId = curRole != null ? curRole.getId() : 0;
            Object r = aiManager.sendFoodAnalysisSync(mFoodAnalysisType, mSessionId, accountId, roleId, foods);
            if (r instanceof ApiImpl.ApiCallFailInfo) {
                result = AiConversationModelParser.parseAiChatErrorInfo(resourceContext, (ApiImpl.ApiCallFailInfo) r, mMainHandler);
            } else if (r instanceof AiChatResponseBean) {
                AiChatResponseBean resp = (AiChatResponseBean) r;
                result = AiConversationModelParser.parseAiChatResponse(accountId, roleId, resourceContext, resp);
                mSessionId = resp.getSessionId();
            } else {
                result = new ConversationViewItemAiText(null, getApplication().getString(R.string.network_error), -1);
            }

            mMainHandler.post(() -> {
                if(callback != null) {
                    callback.onAiResponse(result);
                }
            });
        });
    }

    /**
     * Picks one of five request phrasings with a Random seeded by the current time, so calls made
     * in the same millisecond return the same phrasing.
     */
    public String getRandomFoodAnalysisRequestTips() {
        Context context = mResourceContext != null ? mResourceContext : getApplication();
        String[] texts =  new String[] {
                context.getString(R.string.check_diet),
                context.getString(R.string.diet_evaluation),
                context.getString(R.string.is_diet_reasonable),
                context.getString(R.string.review_diet),
                context.getString(R.string.analyze_diet)
        };
        int index = new Random(System.currentTimeMillis()).nextInt(texts.length);
        return texts[index];
    }

    /**
     * Overwrites any earlier waiting type; -1 restores the not-waiting state.
     */
    public void setToWaitAddFood(int type) {
        mWaitingToAddFoodType = type;
    }

    public int getWaitingToAddFoodType() {
        return mWaitingToAddFoodType;
    }

    /**
     * Same seeding as the request picker, over five hint phrasings.
     */
    public String getRandomFoodAnalysisHintTips() {
        Context context = mResourceContext != null ? mResourceContext : getApplication();
        String[] texts =  new String[] {
                context.getString(R.string.u_need_analyze_diet),
                context.getString(R.string.u_know_eating_habits),
                context.getString(R.string.u_check_diet_reasonable),
                context.getString(R.string.u_comment_diet),
                context.getString(R.string.u_need_dietary_advice)
        };
        int index = new Random(System.currentTimeMillis()).nextInt(texts.length);
        return texts[index];
    }

    /**
     * Same five phrasings in the same order as getRandomFoodAnalysisRequestTips, so a stored index
     * maps back to the same text. An index out of range, such as 7 or -1, falls back to the first.
     */
    public String getFoodAnalysisRequestText(int index) {
        Context context = mResourceContext != null ? mResourceContext : getApplication();
        String[] texts =  new String[] {
                context.getString(R.string.check_diet),
                context.getString(R.string.diet_evaluation),
                context.getString(R.string.is_diet_reasonable),
                context.getString(R.string.review_diet),
                context.getString(R.string.analyze_diet)
        };
        if (index < 0 || index >= texts.length) {
            index = 0;
        }
        return texts[index];
    }

    /**
     * Stored and returned as given; this model does not act on them.
     */
    public void setInitCmd(int initCmd, String param) {
        mInitCmd = initCmd;
        mInitCmdParam = param;
    }

    public int getInitCmd() {
        return mInitCmd;
    }

    public String getInitCmdParam() {
        return mInitCmdParam;
    }
}
