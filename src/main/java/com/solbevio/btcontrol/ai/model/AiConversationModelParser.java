/*
 * Turns stored chat records and live AI responses into ConversationViewItem rows for the chat
 * screen. parseChatEntities maps each stored AiChatContentEntity through parseChatEntity, which
 * decodes the JSON content into AiChatResponseBean and chooses a row type from content type and
 * source. parseAiChatResponse does the same for a freshly received bean. Both send
 * food-recognition data through parseAiRecoginizeItems, which rescales each food's nutrients
 * against custom or shared food-library entries, and send meal analyses through
 * parseAiFoodAnalysis, which picks a title by meal type. parseAiChatErrorInfo turns a failed call
 * into a row, a toast, or nothing.
 */
package com.solbevio.btcontrol.ai.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.solbevio.btcontrol.R;
import com.solbevio.code.ai.bean.AiChatResponseBean;
import com.solbevio.code.ai.bean.AiChatResponseFood;
import com.solbevio.code.ai.bean.AiRecognizeFoodsRespBean;
import com.solbevio.code.ai.bean.DieltAnalysisRespBean;
import com.solbevio.code.ai.model.AiChatContentEntity;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.LocalFoodDBUtil;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.food.SharedFoodDataEngine;
import com.solbevio.code.food.bean.SharedFoodEntity;
import com.solbevio.code.food.bean.SharedFoodUnit;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.LocalFoodEntity;
import com.solbevio.mode.RoleInfo;
import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;

public class AiConversationModelParser {
    private static final String TAG = "AiConversationModelParser";

    /**
     * 解析对话列表
     */
    public static List<ConversationViewItem> parseChatEntities(Context context, List<AiChatContentEntity> chatDatas) {
        // A null context and a null or empty chatDatas both give null rather than an empty list,
        // because the list is only created when there is data. Entries that parse to null are
        // dropped, so the result can be shorter than the input.
        if (context == null) {
            return null;
        }

        List<ConversationViewItem> conversationItems = null;

        if (chatDatas != null && !chatDatas.isEmpty()) {
            conversationItems = new LinkedList<>();

            for (AiChatContentEntity item : chatDatas) {
                // 解析item
                ConversationViewItem conversationItem = parseChatEntity(context, item);

                if (conversationItem != null) {
                    conversationItems.add(conversationItem);
                }
            }
        }

        return conversationItems;
    }

    /**
     * 解析单个对话
     */
    public static ConversationViewItem parseChatEntity(Context context, AiChatContentEntity chatData) {
        if (chatData == null) {
            return null;
        }

        ConversationViewItem conversationRow = null;

        // 解析后的响应数据
        AiChatResponseBean aiChatResponseBean = null;

        // A JSON failure is only printed, and the bean stays null. User text and image rows are
        // still built from raw fields, while AI text and content-type-2 records then yield null.
        try {
            if (!TextUtils.isEmpty(chatData.getContent())) {
                aiChatResponseBean = new Gson().fromJson(chatData.getContent(), AiChatResponseBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stored records branch on content_type 0, 1 or 2 and on source 0 or 1. Any other
        // combination leaves the row null.
        int contentType = chatData.getContent_type();
        switch (contentType) {
            case 0:
                if (chatData.getSource() == 0) {// 用户提的文字
                    conversationRow = new ConversationViewItemMineText(chatData, chatData.getContent());
                } else if (chatData.getSource() == 1 && aiChatResponseBean != null && aiChatResponseBean.getTextMessage() != null) {
                    // AI文字回复
                    ConversationViewItemAiText textMessage = new ConversationViewItemAiText(chatData, aiChatResponseBean.getTextMessage().getMessage(), chatData.getFeedback_type());
                    textMessage.setEntityObject(chatData);
                    conversationRow = textMessage;
                }

                break;
            case 1:
                if (chatData.getSource() == 0) {// 用户发了照片
                    conversationRow = new ConversationViewItemMineImage(chatData, chatData.getImage_url());
                }

                break;
            case 2:
                if (aiChatResponseBean != null) {
                    // The data parts are checked in a fixed order: recognition data, then
                    // single-meal analysis, then full-day analysis. A bean carrying several parts
                    // only produces a row for the first one found.
                    if (aiChatResponseBean.getDietData() != null) {// AI识别到了食物
                        // 已识别到的食物
                        List<AiRecognizedItem> aiRecognizedItems = parseAiRecoginizeItems(chatData.getAccount_id(), chatData.getRole_id(), context, aiChatResponseBean.getDietData());

                        // When recognition data exists but yields no foods, a plain AI text row
                        // with the no_food_detected string is shown instead of an empty result.
                        if (aiRecognizedItems != null && !aiRecognizedItems.isEmpty()) {
                            String aiText = aiChatResponseBean.getDietData().getMessage();

                            // 是否已确认
                            boolean isAnalyzed = chatData.getReadOnly() == 1;

                            ConversationViewItemAiRecognizeResult conversationItemAiRecognizeResult = new ConversationViewItemAiRecognizeResult(chatData, aiRecognizedItems, aiText, isAnalyzed, chatData.getFeedback_type());

                            conversationItemAiRecognizeResult.setSessionId(chatData.getSession_id());
                            // Stored create and update times are strings parsed with the pattern
                            // yyyy-MM-dd HH:mm:ss.
                            conversationItemAiRecognizeResult.setCreateTime(TimeUtil.getTimestamp(chatData.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
                            conversationItemAiRecognizeResult.setUpdateTime(TimeUtil.getTimestamp(chatData.getUpdate_time(), "yyyy-MM-dd HH:mm:ss"));
                            conversationRow = conversationItemAiRecognizeResult;
                        } else {
                            // AI没识别到食物
                            conversationRow = new ConversationViewItemAiText(chatData, context.getString(R.string.no_food_detected), chatData.getFeedback_type());
                        }
                    } else if (aiChatResponseBean.getSingleMealData() != null) {// AI对某餐饮食分析结果
                        ConversationViewItemFoodAnalysisResult analysisResult = parseAiFoodAnalysis(chatData.getAccount_id(), chatData.getRole_id(), context, aiChatResponseBean.getSingleMealData(), aiChatResponseBean);
                        conversationRow = analysisResult;

                        if (analysisResult != null) {
                            // Stored analysis rows also get their feedback state overwritten with
                            // the record's feedback_type, on top of the bean's feedback type
                            // passed to the constructor.
                            analysisResult.setFeedBackState(chatData.getFeedback_type());
                            analysisResult.setSessionId(chatData.getSession_id());
                            analysisResult.setCreateTime(TimeUtil.getTimestamp(chatData.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
                            analysisResult.setUpdateTime(TimeUtil.getTimestamp(chatData.getUpdate_time(), "yyyy-MM-dd HH:mm:ss"));
                        }
                    } else if (aiChatResponseBean.getFullDayData() != null) {// AI对全天饮食分析结果
                        ConversationViewItemFoodAnalysisResult analysisResult = parseAiFoodAnalysis(chatData.getAccount_id(), chatData.getRole_id(), context, aiChatResponseBean.getFullDayData(), aiChatResponseBean);
                        conversationRow = analysisResult;

                        if (analysisResult != null) {
                            analysisResult.setFeedBackState(chatData.getFeedback_type());
                            analysisResult.setSessionId(chatData.getSession_id());
                            analysisResult.setCreateTime(TimeUtil.getTimestamp(chatData.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
                            analysisResult.setUpdateTime(TimeUtil.getTimestamp(chatData.getUpdate_time(), "yyyy-MM-dd HH:mm:ss"));
                        }
                    }
                }

                break;
            default:
                break;
        }

        return conversationRow;
    }

    /**
     * 解析AI返回的数据
     */
    public static ConversationViewItem parseAiChatResponse(long accountId, long roleId, Context context, AiChatResponseBean chatResponseBean) {
        if (chatResponseBean == null) {
            return null;
        }

        ConversationViewItem conversationRow;

        // Live responses use a different numbering from stored records: 0 is text, and 1 to 3
        // share the structured-data path. Anything else gives null.
        int contentType = chatResponseBean.getContentType();
        switch (contentType) {
            case 0:// AI文字回复
                // A missing text message becomes an empty string, so a live text response always
                // yields a row, unlike the stored path, which skips it.
                String aiText = chatResponseBean.getTextMessage() != null ? chatResponseBean.getTextMessage().getMessage() : "";
                ConversationViewItemAiText textMessage = new ConversationViewItemAiText(chatResponseBean, aiText, chatResponseBean.getFeedbackType());
                textMessage.setEntityObject(chatResponseBean);
                textMessage.setSessionId(chatResponseBean.getSessionId());
                textMessage.setCreateTime(TimeUtil.getTimestamp(chatResponseBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                textMessage.setUpdateTime(TimeUtil.getTimestamp(chatResponseBean.getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
                conversationRow = textMessage;
                break;
            case 1:
            case 2:
            case 3:
                if (chatResponseBean.getDietData() != null) {// AI识别到了食物
                    // 已识别到的食物
                    List<AiRecognizedItem> aiRecognizedItems = parseAiRecoginizeItems(accountId, roleId, context, chatResponseBean.getDietData());

                    if (aiRecognizedItems != null && !aiRecognizedItems.isEmpty()) {
                        aiText = chatResponseBean.getDietData() != null ? chatResponseBean.getDietData().getMessage() : "";

                        // 是否已确认
                        boolean isAnalyzed = false;

                        ConversationViewItemAiRecognizeResult conversationItemAiRecognizeResult = new ConversationViewItemAiRecognizeResult(chatResponseBean, aiRecognizedItems, aiText, isAnalyzed, chatResponseBean.getFeedbackType());

                        conversationItemAiRecognizeResult.setSessionId(chatResponseBean.getSessionId());
                        conversationItemAiRecognizeResult.setCreateTime(TimeUtil.getTimestamp(chatResponseBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                        conversationItemAiRecognizeResult.setUpdateTime(TimeUtil.getTimestamp(chatResponseBean.getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
                        conversationRow = conversationItemAiRecognizeResult;
                    } else {
                        // AI没识别到食物
                        conversationRow = new ConversationViewItemAiText(chatResponseBean, context.getString(R.string.no_food_detected), chatResponseBean.getFeedbackType());
                    }
                } else if (chatResponseBean.getSingleMealData() != null) {// AI对某餐饮食分析结果
                    ConversationViewItemFoodAnalysisResult analysisResult = parseAiFoodAnalysis(accountId, roleId, context, chatResponseBean.getSingleMealData(), chatResponseBean);
                    conversationRow = analysisResult;

                    if (analysisResult != null) {
                        analysisResult.setSessionId(chatResponseBean.getSessionId());
                        analysisResult.setCreateTime(TimeUtil.getTimestamp(chatResponseBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                        analysisResult.setUpdateTime(TimeUtil.getTimestamp(chatResponseBean.getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
                    }
                } else if (chatResponseBean.getFullDayData() != null) {// AI对全天饮食分析结果
                    ConversationViewItemFoodAnalysisResult analysisResult = parseAiFoodAnalysis(accountId, roleId, context, chatResponseBean.getFullDayData(), chatResponseBean);
                    conversationRow = analysisResult;

                    if (analysisResult != null) {
                        analysisResult.setSessionId(chatResponseBean.getSessionId());
                        analysisResult.setCreateTime(TimeUtil.getTimestamp(chatResponseBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                        analysisResult.setUpdateTime(TimeUtil.getTimestamp(chatResponseBean.getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
                    }
                } else {
                    // A structured response with none of the three data parts produces no row.
                    conversationRow = null;
                }

                break;

            default:
                conversationRow = null;
                break;
        }

        return conversationRow;
    }

    /**
     * 饮食分析结果
     */
    private static ConversationViewItemFoodAnalysisResult parseAiFoodAnalysis(long accountId, long roleId, Context context, DieltAnalysisRespBean respBean, AiChatResponseBean chatResponseBean) {
        // Returns null when any input is null. Otherwise it always builds a row, even with an
        // empty title.
        if (context == null || respBean == null || chatResponseBean == null) {
            return null;
        }

        String title;
        String mealType = respBean.getMealType();
        // An empty meal type is treated as breakfast. An unrecognised value gives an empty title
        // rather than failing.
        if (TextUtils.isEmpty(mealType)) {
            mealType = "breakfast";
        }

        switch (mealType) {
            case "breakfast":
                title = context.getString(R.string.breakfast_analysis);
                break;
            case "lunch":
                title = context.getString(R.string.lunch_analysis);
                break;
            case "dinner":
                title = context.getString(R.string.dinner_analysis);
                break;
            case "full_day":
                title = context.getString(R.string.daily_diet_analysis);
                break;
            default:
                title = "";
                break;
        }

        return new ConversationViewItemFoodAnalysisResult(chatResponseBean, title, respBean, chatResponseBean.getFeedbackType());
    }

    /**
     * 解析识别到的食物列表
     */
    private static List<AiRecognizedItem> parseAiRecoginizeItems(long accountId, long roleId, Context context, AiRecognizeFoodsRespBean respBean) {
        // Never returns null: on null inputs or null records the caller gets an empty list, which
        // the callers treat as no food detected.
        List<AiRecognizedItem> result = new LinkedList<>();

        if (respBean == null || context == null) {
            return result;
        }

        List<AiRecognizeFoodsRespBean.DTO> dtos = respBean.getRecords();
        if (dtos == null) {
            return result;
        }

        for (AiRecognizeFoodsRespBean.DTO dto : dtos) {
            List<AiChatResponseFood> foods = dto.getFoods();

            // date
            String date = dto.getDate();

            if (foods != null) {
                for (AiChatResponseFood food : foods) {
                    LogUtil.i(TAG, "parseAiRecoginizeItems food : " + food);

                    AiRecognizedFood aiRecognizedFood = new AiRecognizedFood(food, date);
                    // Source 1 foods are matched in the custom food database and source 2 in the
                    // shared food library. When no entry matches, the food's source is rewritten
                    // to 3 and it is added unmatched. Any other source is added unchanged.
                    int source = aiRecognizedFood.getSource();
                    switch (source) {
                        case 1:// 自定义食物库
                            LogUtil.i(TAG, "自定义食物");
                            LocalFoodDBUtil foodDb = LocalFoodDBUtil.getInstance(context);
                            LocalFoodEntity localFoodEntity = foodDb.getEntityByFoodId(aiRecognizedFood.getFoodId());
                            if (localFoodEntity == null) {
                                LogUtil.i(TAG, "自定义食物 无匹配 id : " + aiRecognizedFood.getFoodId());
                                food.setSource(3);
                                break;
                            }

                            // The unit always comes from the local entry, so the AI's unit is
                            // discarded for custom foods.
                            food.setUnit(localFoodEntity.getUnit());

                            if (localFoodEntity.getCalory() > 0) {
                                // 总热量 / 每份热量 * 每份数量
                                float quantity = food.getCalorie() / localFoodEntity.getCalory() * localFoodEntity.getQuantity();
                                food.setQuantity(quantity);
                            }

                            float ratio = 0;

                            // 数量 / 每份数量
                            if (localFoodEntity.getQuantity() > 0) {
                                // The ratio in the example is 200 / 100 = 2, so calories come back
                                // as 2 * 150 = 300 and every nutrient is doubled. An entry
                                // quantity of 0 leaves the ratio at 0 and zeroes all nutrients.
                                ratio = food.getQuantity() / localFoodEntity.getQuantity();
                            }

                            food.setCalorie(ratio * localFoodEntity.getCalory());
                            food.setCarbohydrate(ratio * localFoodEntity.getCarbohydrate());
                            food.setDietaryFiber(ratio * localFoodEntity.getDietaryFiber());
                            food.setFat(ratio * localFoodEntity.getFat());
                            food.setProtein(ratio * localFoodEntity.getProtein());
                            aiRecognizedFood.setLocalFoodEntity(localFoodEntity);
                            break;
                        case 2:// 食物库
                            LogUtil.i(TAG, "食物库的食物");
                            SharedFoodDataEngine sharedFoodDataEngine = SharedFoodDataEngine.getInstance(context);
                            SharedFoodEntity sharedFoodEntity = sharedFoodDataEngine.getFoodEntityByIdSync(aiRecognizedFood.getFoodId());
                            if (sharedFoodEntity == null) {
                                LogUtil.i(TAG, "食物库的食物 无匹配 id : " + aiRecognizedFood.getFoodId());
                                food.setSource(3);
                                break;
                            }

                            // 查找food的单位
                            List<SharedFoodUnit> foodUnits = sharedFoodEntity.getUnitList();
                            // A shared food with no units is attached as it is, without rescaling
                            // its values.
                            if (foodUnits == null || foodUnits.isEmpty()) {
                                aiRecognizedFood.setSharedFoodEntity(sharedFoodEntity);
                                break;
                            }

                            // 根据单位找到对应的单位信息，找不到取第一个
                            SharedFoodUnit localFoodUnit = null;
                            // The unit match is exact text equality with the AI's unit. Without a
                            // match, the first listed unit is used and replaces the AI's unit.
                            for (SharedFoodUnit item : foodUnits) {
                                if (TextUtils.equals(item.getUnit(), food.getUnit())) {
                                    localFoodUnit = item;
                                    break;
                                }
                            }

                            if (localFoodUnit == null) {
                                localFoodUnit = foodUnits.get(0);
                            }

                            food.setUnit(localFoodUnit.getUnit());

                            if (sharedFoodEntity.getCalory() > 0 && localFoodUnit.getMultiplierFloat() > 0) {
                                // 总热量 / 每份热量 / 份数
                                float quantity = food.getCalorie() / sharedFoodEntity.getCalory() / localFoodUnit.getMultiplierFloat() * localFoodUnit.getValue();
                                food.setQuantity(quantity);
                            }

                            ratio = 0;

                            // 数量 / 单位数值
                            if (localFoodUnit.getValue() > 0) {
                                ratio = food.getQuantity() / localFoodUnit.getValue();
                            }

                            // 最终再乘以份数
                            ratio *= localFoodUnit.getMultiplierFloat();

                            food.setCalorie(ratio * sharedFoodEntity.getCalory());
                            food.setCarbohydrate(ratio * sharedFoodEntity.getCarbohydrate());
                            food.setDietaryFiber(ratio * sharedFoodEntity.getDietaryFiber());
                            food.setFat(ratio * sharedFoodEntity.getFat());
                            food.setProtein(ratio * sharedFoodEntity.getProtein());
                            aiRecognizedFood.setSharedFoodEntity(sharedFoodEntity);
                            break;
                    }

                    result.add(aiRecognizedFood);
                }
            }
        }

        return result;
    }

    /**
     * 解析返回的异常
     */
    public static ConversationViewItem parseAiChatErrorInfo(Context context, ApiImpl.ApiCallFailInfo callFailInfo, Handler handler) {
        if (context == null || callFailInfo == null) {
            return null;
        }

        // Only code 158 is handled specially; every other failure becomes an AI text row showing
        // the server message.
        if (callFailInfo.getCode() == 158) {
            RoleInfo curRole = DataEngine.getInstance(context.getApplicationContext()).getCurRole();
            boolean isVip = DataEngine.getInstance(context.getApplicationContext()).isVipValid(curRole);

            // Users without a valid VIP get an in-chat limit row. VIP users get a toast and no
            // row.
            if (!isVip) {
                return new ConversationViewItemNoneVipLimit(context.getString(R.string.reach_max_vip_ai_limited_count_today_tips));
            } else if (handler != null) {
                // The toast is posted through the given handler, so it runs on that handler's
                // thread. With no handler, nothing is shown and null is still returned.
                handler.post(() -> {
                    Toast.makeText(context, R.string.reach_max_limited_count_today_tips, Toast.LENGTH_SHORT).show();
                });
            }

            return null;
        } else {
            // The error row has no backing entity and a feedback state of -1.
            return new ConversationViewItemAiText(null, callFailInfo.getMsg(), -1);
        }
    }
}
