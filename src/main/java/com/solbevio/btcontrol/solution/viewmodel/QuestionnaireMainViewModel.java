/*
 * Drives a multi-step questionnaire for an AI custom plan. It builds a QuestionnaireEntity from
 * the saved questionnaire or from the main role's profile, exchanges answers with pages through
 * lists of QuestionnaireAdapterBean, and advances a float step code that observers use to pick the
 * page to show. The constructor fills the entity once. After that, a page calls a get*Beans method
 * to render with prior answers pre-selected, the matching setEntity* method to store the choices,
 * and autoIncreaseStep or autoDecreaseStep to move on. At the last step the entity is submitted on
 * a worker thread, and the result comes back through the step LiveData, the fail-code LiveData and
 * the success flag. mEntity is the one shared state that all these methods read and mutate.
 */
package com.solbevio.btcontrol.solution.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.solution.QuestionnaireMainActivity;
import com.solbevio.btcontrol.solution.bean.QuestionnaireAdapterBean;
import com.solbevio.btcontrol.solution.bean.QuestionnaireRespBean;
import com.solbevio.btcontrol.solution.bean.QuestionnaireStatusRespBean;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.business.ApiImpl;
import com.solbevio.code.db.RoleDataDBUtil;
import com.solbevio.code.solution.AiCustomPlanManager;
import com.solbevio.code.solution.bean.QuestionnaireEntity;
import com.solbevio.code.util.LanguageUIUtil;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds one questionnaire session in an AndroidViewModel, so the entity and current step outlive
 * configuration changes of the owning screen.
 */
public class QuestionnaireMainViewModel extends AndroidViewModel {

    /**
     * The two values of questionnaireType. ALL runs the full flow from step 1. LIGHT starts at
     * step 2 and jumps from step 8 straight to 15, bypassing 9 through 14.
     */
    public static final String QUESTION_ALL = "ALL";
    public static final String QUESTION_LIGHT = "LIGHT";

    private static final String TAG = "QuestionnaireMainViewModel";

    /**
     * Two values change the flow. With 2, initData refills the profile fields, submit sets
     * startNewPlan to 1, and submit does not post step 22. With 1, the LIGHT flow can finish
     * without submitting when nothing changed. initData runs in the constructor, so setStartSource
     * applies the same profile refresh when the value becomes 2 later.
     */
    private int startSource = 0;//打开来源，默认为 0

    private QuestionnaireEntity mEntity;
    /**
     * Step codes are exact float literals such as 10.1f and 10.11f, not a numeric scale: 10.11f
     * follows 10.9f, so ordering steps by value is meaningless. Both step methods compare with ==,
     * which works only because the same literal always gives the same float, so a new step must
     * use the identical literal in every place.
     */
    private MutableLiveData<Float> currentStep = new MutableLiveData<>(1f);
    /**
     * Starts at -1, and observers receive that on first observe before any submit, so -1 reads as
     * no failure. After a failed submit it holds the code from ApiCallFailInfo.
     */
    private MutableLiveData<Integer> submitFailCode = new MutableLiveData<>(-1);

    private String questionnaireType = QUESTION_ALL;//记录问卷版本

    /**
     * Read only by autoDecreaseStep. In LIGHT mode, going back from step 10.1 returns to 15 only
     * when this is true; otherwise the step stays.
     */
    private boolean restartTest = false;

    private AiCustomPlanManager aiCustomPlanManager;
    private PrefsUtil prefsUtil;

    /**
     * Written by the submit worker thread. It stays false until a submit gets a parsed response,
     * so a read right after submitQuestionnaire returns false.
     */
    private boolean submitQuesSuccess = false;

    public QuestionnaireMainViewModel(Application application) {
        super(application);
        // Both managers are fetched before initData because initData reads the main role from
        // prefsUtil and the saved questionnaire from aiCustomPlanManager.
        aiCustomPlanManager = AiCustomPlanManager.getInstance(this.getApplication());
        prefsUtil = PrefsUtil.getInstance(this.getApplication());
        initData();
    }

    /**
     * Chooses the questionnaire type from whether a week plan exists for the main role. It then
     * reuses the saved entity or builds a new one. Ids, language and region are overwritten on
     * every load.
     */
    private void initData() {
        RoleInfo roleInfo = prefsUtil.getMainRoleInfo();
        // When there is no role, the week-plan lookup uses account id 0 and role id 0.
        long accountId = roleInfo != null ? roleInfo.getAccount_id() : 0;
        long roleId = roleInfo != null ? roleInfo.getId() : 0;
        // When the manager reports a generated week plan for this account and role, the LIGHT flow
        // is used; otherwise ALL.
        questionnaireType = aiCustomPlanManager.hasGenWeekPlan(accountId, roleId) ? QUESTION_LIGHT : QUESTION_ALL;
        QuestionnaireEntity questionnaireEntity = aiCustomPlanManager.getQuestionnaireEntity();

        // The latest stored weight record for the role, or null when none is found. With null,
        // current weight is left as the entity holds it.
        WeightEntity weightEntity = RoleDataDBUtil.getInstance(this.getApplication()).findLastRoleDataByRoleId(roleInfo);

        // With no saved questionnaire, the entity is seeded from the role profile so the early
        // pages show known values.
        if (questionnaireEntity == null) {
            questionnaireEntity = new QuestionnaireEntity();
            // Sex is coded 2 when the role's sex string equals this literal and 1 for any other
            // value.
            questionnaireEntity.setSex(roleInfo.getSex().equals("女") ? 2 : 1);
            questionnaireEntity.setAge(TimeUtil.getAgeThroughBirthday(roleInfo.getBirthday()));
            questionnaireEntity.setHeight(roleInfo.getHeight());
            if (weightEntity != null) {
                questionnaireEntity.setCurrentWeight(weightEntity.getWeight());
            }
            // Empty answer objects let later Q writes go straight in; setEntityPsyTest and
            // setEntityDietTest also create them if a saved entity lacks them.
            questionnaireEntity.setPsychAnswers(new QuestionnaireEntity.PsychAnswersDTO());
            questionnaireEntity.setDietBehaviorAnswers(new QuestionnaireEntity.DietBehaviorAnswersDTO());

        } else {
            // A saved questionnaire keeps its answers, but the target date must lie ahead of
            // today. When the day gap from now to the stored yyyy-MM-dd date is zero or negative
            // (for example 0 or -3), the target is replaced with today offset by one day, in the
            // same format.
            Date todayDate = new Date();
            Date targetDate = new Date(TimeUtil.getTimestamp(questionnaireEntity.getTargetDate(), "yyyy-MM-dd"));
            long gapDayLong = TimeUtil.getGapDaysWithoutAbs(todayDate, targetDate);
            if (gapDayLong <= 0) {
                questionnaireEntity.setTargetDate(TimeUtil.formatDateTime(TimeUtil.getBeforeOrAfterDate(new Date(), 1), "yyyy-MM-dd"));
            }
        }
        // Reset on every load. submitQuestionnaire raises it to 1 only for startSource 2.
        questionnaireEntity.setStartNewPlan(0);
        // Refreshes the profile fields from the role and drops stored motivations, so the
        // motivation page starts with nothing selected. This runs only if startSource already
        // equals 2 during construction.
        if (startSource == QuestionnaireMainActivity.SOURCE_REGENERATE) {
            questionnaireEntity.setSex(roleInfo.getSex().equals("女") ? 2 : 1);
            questionnaireEntity.setAge(TimeUtil.getAgeThroughBirthday(roleInfo.getBirthday()));
            questionnaireEntity.setHeight(roleInfo.getHeight());
            if (weightEntity != null) {
                questionnaireEntity.setCurrentWeight(weightEntity.getWeight());
            }
            questionnaireEntity.setMotivations(null);
        }
        // Ids, output language and region always come from the current main role and app settings,
        // overriding whatever the saved entity held.
        questionnaireEntity.setRoleId(roleInfo.getId());
        questionnaireEntity.setAccountId(roleInfo.getAccount_id());
        String outPutLang = LanguageUIUtil.getInstance(this.getApplication()).getCurAppLanguageCode();//输出语言

        questionnaireEntity.setCountryOrRegion(LanguageUIUtil.getSystemContryCode());//输出区域
        questionnaireEntity.setOutputLanguage(outPutLang);

        mEntity = questionnaireEntity;

        // LIGHT starts at step 2, so step 1 is never shown in that flow. postValue delivers the
        // value later on the main thread, so getValue still returns the initial 1f until then.
        if(questionnaireType.equals(QUESTION_ALL)){
            currentStep.postValue(1f);
        }else{
            currentStep.postValue(2f);
        }
    }

    public int getStartSource() {
        return startSource;
    }

    public void setStartSource(int startSource) {
        boolean refresh = startSource == QuestionnaireMainActivity.SOURCE_REGENERATE && this.startSource != QuestionnaireMainActivity.SOURCE_REGENERATE;
        this.startSource = startSource;
        if (refresh && mEntity != null) {
            refreshProfileForNewPlan();
        }
    }

    // Same refresh as the startSource 2 branch of initData, for a source set after construction.
    private void refreshProfileForNewPlan() {
        RoleInfo roleInfo = prefsUtil.getMainRoleInfo();
        WeightEntity weightEntity = RoleDataDBUtil.getInstance(this.getApplication()).findLastRoleDataByRoleId(roleInfo);
        mEntity.setSex(roleInfo.getSex().equals("女") ? 2 : 1);
        mEntity.setAge(TimeUtil.getAgeThroughBirthday(roleInfo.getBirthday()));
        mEntity.setHeight(roleInfo.getHeight());
        if (weightEntity != null) {
            mEntity.setCurrentWeight(weightEntity.getWeight());
        }
        mEntity.setMotivations(null);
    }

    /**
     * LiveData hands the current step to a new observer once its owner is active, so a freshly
     * attached page switcher renders the right page at once.
     */
    public void observeCurrentStep(LifecycleOwner owner, Observer<Float> observer) {
        currentStep.observe(owner, observer);
    }

    public void observeFailCode(LifecycleOwner owner, Observer<Integer> observer) {
        submitFailCode.observe(owner, observer);
    }

    /**
     * Returns the last value dispatched to the main thread. A value posted moments ago by
     * postValue is not seen yet, and null falls back to step 1.
     */
    public float getCurrentStep() {
        if (currentStep.getValue() != null) {
            return currentStep.getValue();
        } else {
            return 1f;
        }
    }


    public String getQuestionnaireType() {
        return questionnaireType;
    }

    /**
     * Restarting jumps straight into the 10.x block. Passing false only clears the flag and leaves
     * the step where it is.
     */
    public void setRestartTest(boolean restartTest) {
        this.restartTest = restartTest;
        if (restartTest) {
            currentStep.postValue(10.1f);
        }
    }

    public QuestionnaireEntity getEntity() {
        return mEntity;
    }

    /**
     * Replacing the entity points every later setEntity*, get*Beans and submit call at the new
     * object. Passing null makes submitQuestionnaire return without sending.
     */
    public void setEntity(QuestionnaireEntity mEntity) {
        this.mEntity = mEntity;
    }

    //疾病数据保存
    public void setEntitySickness(List<QuestionnaireAdapterBean> list) {
        // Rebuilds the diseases answer from the page's list. Selected deletable items go to
        // custom, and selected fixed items go to preset. Preset is set whenever the list is
        // non-empty, even to an empty list, while custom stays unset unless something was added. A
        // null or empty list stores a DTO with neither set. Example: the fixed "none" item (value
        // "") plus one added item, both selected, gives preset [""] and custom [that text].
        QuestionnaireEntity.DiseasesDTO diseasesDTO = new QuestionnaireEntity.DiseasesDTO();
        List<String> presets = new ArrayList<>();
        List<String> customs = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                QuestionnaireAdapterBean adapterBean = list.get(i);
                if (adapterBean.isSelected()) {
                    if (adapterBean.isCanDel()) {
                        customs.add(adapterBean.getValue());
                    } else {
                        presets.add(adapterBean.getValue());
                    }
                }
            }
            diseasesDTO.setPreset(presets);
            // Empty custom is left unset rather than stored as an empty list.
            // getDefaultSicknessBeans treats unset and empty the same.
            if (!customs.isEmpty()) {
                diseasesDTO.setCustom(customs);
            }
        }
        // Replaces any earlier diseases object entirely, so deselected items disappear from the
        // entity.
        mEntity.setDiseases(diseasesDTO);
    }

    //饮食动力数据保存
    public void setEntityPower(List<QuestionnaireAdapterBean> list) {
        // Uses the same split as the diseases page: selected fixed motivations go to preset,
        // selected added ones go to custom, and custom is left unset when empty. The motivation
        // page has no "none" item, so an empty preset restores nothing selected.
        QuestionnaireEntity.MotivationsDTO motivationsDTO = new QuestionnaireEntity.MotivationsDTO();
        List<String> presets = new ArrayList<>();
        List<String> customs = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                QuestionnaireAdapterBean adapterBean = list.get(i);
                if (adapterBean.isSelected()) {
                    if (adapterBean.isCanDel()) {
                        customs.add(adapterBean.getValue());
                    } else {
                        presets.add(adapterBean.getValue());
                    }
                }
            }
            motivationsDTO.setPreset(presets);
            if (!customs.isEmpty()) {
                motivationsDTO.setCustom(customs);
            }
        }
        // Replaces the whole motivations object, including any cleared by initData for startSource
        // 2.
        mEntity.setMotivations(motivationsDTO);
    }

    /**
     * Stores the answer for psych question index 0 to 9 into Q1 to Q10; any other index changes
     * nothing. If several items are selected, the last one in list order wins; if none is
     * selected, the earlier answer stays. Example: index 3 with the third option of
     * getPsyTestBeans selected stores "C" in Q4.
     */
    public void setEntityPsyTest(int index, List<QuestionnaireAdapterBean> list) {
        // Saved entities may lack the psych object, so it is created before the index branches
        // write into it.
        if (mEntity.getPsychAnswers() == null) {
            mEntity.setPsychAnswers(new QuestionnaireEntity.PsychAnswersDTO());
        }
        if (index == 0) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getPsychAnswers().setQ1(adapterBean.getValue());
                }
            }
        } else if (index == 1) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getPsychAnswers().setQ2(adapterBean.getValue());
                }
            }
        } else if (index == 2) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getPsychAnswers().setQ3(adapterBean.getValue());
                }
            }
        } else if (index == 3) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getPsychAnswers().setQ4(adapterBean.getValue());
                }
            }
        } else if (index == 4) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getPsychAnswers().setQ5(adapterBean.getValue());
                }
            }
        } else if (index == 5) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getPsychAnswers().setQ6(adapterBean.getValue());
                }
            }
        } else if (index == 6) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getPsychAnswers().setQ7(adapterBean.getValue());
                }
            }
        } else if (index == 7) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getPsychAnswers().setQ8(adapterBean.getValue());
                }
            }
        } else if (index == 8) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getPsychAnswers().setQ9(adapterBean.getValue());
                }
            }
        } else if (index == 9) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getPsychAnswers().setQ10(adapterBean.getValue());
                }
            }
        }
    }

    /**
     * Works like setEntityPsyTest for the eight diet-behaviour questions. Index 0 to 7 maps to Q1
     * to Q8, the last selected value wins, no selection keeps the old answer, and other indexes
     * are ignored.
     */
    public void setEntityDietTest(int index, List<QuestionnaireAdapterBean> list) {
        // Created on demand for saved entities that were stored without diet answers.
        if (mEntity.getDietBehaviorAnswers() == null) {
            mEntity.setDietBehaviorAnswers(new QuestionnaireEntity.DietBehaviorAnswersDTO());
        }
        if (index == 0) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getDietBehaviorAnswers().setQ1(adapterBean.getValue());
                }
            }
        } else if (index == 1) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getDietBehaviorAnswers().setQ2(adapterBean.getValue());
                }
            }
        } else if (index == 2) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getDietBehaviorAnswers().setQ3(adapterBean.getValue());
                }
            }
        } else if (index == 3) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getDietBehaviorAnswers().setQ4(adapterBean.getValue());
                }
            }
        } else if (index == 4) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getDietBehaviorAnswers().setQ5(adapterBean.getValue());
                }
            }
        } else if (index == 5) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getDietBehaviorAnswers().setQ6(adapterBean.getValue());
                }
            }
        } else if (index == 6) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getDietBehaviorAnswers().setQ7(adapterBean.getValue());
                }
            }
        } else if (index == 7) {
            for (QuestionnaireAdapterBean adapterBean : list) {
                if (adapterBean.isSelected()) {
                    mEntity.getDietBehaviorAnswers().setQ8(adapterBean.getValue());
                }
            }
        }
    }

    //食品禁忌过敏数据保存
    public void setEntityFood(List<QuestionnaireAdapterBean> list) {
        // Stores the selected food allergies with the same preset/custom split as diseases. The
        // fixed "none" item has value "", so choosing it stores preset [""], which
        // getDefaultFoodBeans matches back to that item.
        QuestionnaireEntity.FoodAllergiesDTO foodAllergiesDTO = new QuestionnaireEntity.FoodAllergiesDTO();
        List<String> presets = new ArrayList<>();
        List<String> customs = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                QuestionnaireAdapterBean adapterBean = list.get(i);
                if (adapterBean.isSelected()) {
                    if (adapterBean.isCanDel()) {
                        customs.add(adapterBean.getValue());
                    } else {
                        presets.add(adapterBean.getValue());
                    }
                }
            }
            foodAllergiesDTO.setPreset(presets);
            if (!customs.isEmpty()) {
                foodAllergiesDTO.setCustom(customs);
            }
        }
        mEntity.setFoodAllergies(foodAllergiesDTO);
    }

    /**
     * Moves forward one page from the current step code. Nothing happens when the step is null or
     * has no branch, such as 19, 20, 22 or 23. The full path is 1, 2, optionally 3, then 4 to 8,
     * 9, 10.1 to 10.9, 10.11, 11, 12, 13.1 to 13.8, and 14 to 18, then 19 with a submit. Because
     * getValue lags postValue, two calls before the main thread dispatches both read the same step
     * and post the same next value.
     */
    public void autoIncreaseStep() {
        if (currentStep.getValue() != null) {
            float value = currentStep.getValue();
            if (value == 1f) {
                currentStep.postValue(2f);
            } else if (value == 2f) {
                // Step 3 appears only when sex is 2 and age is at least 18. For example, sex 2 at
                // age 17 goes from 2 straight to 4.
                if (mEntity.getSex() == 2 && mEntity.getAge() >= 18) {
                    currentStep.postValue(3f);
                } else {
                    currentStep.postValue(4f);
                }
            } else if (value == 3f) {
                currentStep.postValue(4f);
            } else if (value == 4f) {
                currentStep.postValue(5f);
            } else if (value == 5f) {
                currentStep.postValue(6f);
            } else if (value == 6f) {
                currentStep.postValue(7f);
            } else if (value == 7f) {
                currentStep.postValue(8f);
            } else if (value == 8f) {
                // LIGHT jumps from 8 to 15, skipping the 9 to 14 pages.
                if (questionnaireType.equals(QUESTION_ALL)) {
                    currentStep.postValue(9f);
                } else {
                    currentStep.postValue(15f);
                }
            } else if (value == 9f) {
                currentStep.postValue(10.1f);
            } else if (value == 10.1f) {
                currentStep.postValue(10.2f);
            } else if (value == 10.2f) {
                currentStep.postValue(10.3f);
            } else if (value == 10.3f) {
                currentStep.postValue(10.4f);
            } else if (value == 10.4f) {
                currentStep.postValue(10.5f);
            } else if (value == 10.5f) {
                currentStep.postValue(10.6f);
            } else if (value == 10.6f) {
                currentStep.postValue(10.7f);
            } else if (value == 10.7f) {
                currentStep.postValue(10.8f);
            } else if (value == 10.8f) {
                currentStep.postValue(10.9f);
            } else if (value == 10.9f) {
                currentStep.postValue(10.11f);
            } else if (value == 10.11f) {
                currentStep.postValue(11f);
            } else if (value == 11f) {
                currentStep.postValue(12f);
            } else if (value == 12f) {
                currentStep.postValue(13.1f);
            } else if (value == 13.1f) {
                currentStep.postValue(13.2f);
            } else if (value == 13.2f) {
                currentStep.postValue(13.3f);
            } else if (value == 13.3f) {
                currentStep.postValue(13.4f);
            } else if (value == 13.4f) {
                currentStep.postValue(13.5f);
            } else if (value == 13.5f) {
                currentStep.postValue(13.6f);
            } else if (value == 13.6f) {
                currentStep.postValue(13.7f);
            } else if (value == 13.7f) {
                currentStep.postValue(13.8f);
            } else if (value == 13.8f) {
                currentStep.postValue(14f);
            } else if (value == 14f) {
                currentStep.postValue(15f);
            } else if (value == 15f) {
                currentStep.postValue(16f);
            } else if (value == 16f) {
                currentStep.postValue(17f);
            } else if (value == 17f) {
                currentStep.postValue(18f);
            } else if (value == 18f) {
                // This is the final question step. The full flow, and LIGHT opened from any source
                // other than 1, show 19 and submit. LIGHT from source 1 compares the string form
                // of the stored entity with the edited one: if they are equal, it shows 23 and
                // sends nothing; if they differ, it shows 20 without submitting here.
                if (questionnaireType.equals(QUESTION_ALL)) {
                    // 19 is posted before the submit starts so the waiting page shows while the
                    // worker runs. On an API failure the worker posts 18, returning here.
                    currentStep.postValue(19f);
                    submitQuestionnaire();
                } else {
                    if (startSource == QuestionnaireMainActivity.SOURCE_OTHER) {
                        // The change check is only as complete as QuestionnaireEntity.toString: a
                        // field it does not include cannot count as a change.
                        if (aiCustomPlanManager.getQuestionnaireEntity().toString().equals(mEntity.toString())) {
                            LogUtil.i(TAG, "问卷未进行修改，不进行提交");
                            currentStep.postValue(23f);
                            return;
                        }
                        currentStep.postValue(20f);
                    } else {
                        currentStep.postValue(19f);
                        submitQuestionnaire();
                    }
                }
            }
        }
    }

    /**
     * Moves back one page, reversing autoIncreaseStep with some exceptions. In LIGHT, step 2 has
     * no earlier page, and 10.1 goes back only when restartTest is set. Step 4 returns to 2
     * directly even when 3 was visited. Step 15 goes to 14 in ALL and to 8 in LIGHT. Steps 20 and
     * 22 return to 18. Codes 1, 19 and 23 and any unknown code leave the step unchanged.
     */
    public void autoDecreaseStep() {
        float value = currentStep.getValue();
        if (value == 2f) {
            if (questionnaireType.equals(QUESTION_ALL)) {
                currentStep.postValue(1f);
            }
        } else if (value == 3f || value == 4f) {
            currentStep.postValue(2f);
        } else if (value == 5f) {
            currentStep.postValue(4f);
        } else if (value == 6f) {
            currentStep.postValue(5f);
        } else if (value == 7f) {
            currentStep.postValue(6f);
        } else if (value == 8f) {
            currentStep.postValue(7f);
        } else if (value == 9f) {
            currentStep.postValue(8f);
        } else if (value == 10.1f) {
            if (questionnaireType.equals(QUESTION_ALL)) {
                currentStep.postValue(9f);
            } else {
                // A restarted LIGHT test reached 10.1 through setRestartTest, so going back leads
                // to 15. Without a restart the step stays put.
                if (restartTest) {
                    currentStep.postValue(15f);
                }
            }
        } else if (value == 10.2f) {
            currentStep.postValue(10.1f);
        } else if (value == 10.3f) {
            currentStep.postValue(10.2f);
        } else if (value == 10.4f) {
            currentStep.postValue(10.3f);
        } else if (value == 10.5f) {
            currentStep.postValue(10.4f);
        } else if (value == 10.6f) {
            currentStep.postValue(10.5f);
        } else if (value == 10.7f) {
            currentStep.postValue(10.6f);
        } else if (value == 10.8f) {
            currentStep.postValue(10.7f);
        } else if (value == 10.9f) {
            currentStep.postValue(10.8f);
        } else if (value == 10.11f) {
            currentStep.postValue(10.9f);
        } else if (value == 11f) {
            currentStep.postValue(10.11f);
        } else if (value == 12f) {
            currentStep.postValue(11f);
        } else if (value == 13.1f) {
            currentStep.postValue(12f);
        } else if (value == 13.2f) {
            currentStep.postValue(13.1f);
        } else if (value == 13.3f) {
            currentStep.postValue(13.2f);
        } else if (value == 13.4f) {
            currentStep.postValue(13.3f);
        } else if (value == 13.5f) {
            currentStep.postValue(13.4f);
        } else if (value == 13.6f) {
            currentStep.postValue(13.5f);
        } else if (value == 13.7f) {
            currentStep.postValue(13.6f);
        } else if (value == 13.8f) {
            currentStep.postValue(13.7f);
        } else if (value == 14f) {
            currentStep.postValue(13.8f);
        } else if (value == 15f) {
            if (questionnaireType.equals(QUESTION_ALL)) {
                currentStep.postValue(14f);
            } else {
                currentStep.postValue(8f);
            }
        } else if (value == 16f) {
            currentStep.postValue(15f);
        } else if (value == 17f) {
            currentStep.postValue(16f);
        } else if (value == 18f) {
            currentStep.postValue(17f);
        } else if (value == 20f || value == 22f) {
            currentStep.postValue(18f);
        }
    }


    /**
     * Builds the disease choices: four fixed items, each with a localized label and a fixed value
     * string that goes into preset, plus a last "none above" item with value "". Prior answers are
     * re-applied. An empty but non-null preset selects the "none" item; otherwise each item whose
     * value appears in preset is selected. Each custom string becomes an extra selected, deletable
     * item. Example: preset [""] with custom ["x"] selects "none" and appends "x".
     */
    public List<QuestionnaireAdapterBean> getDefaultSicknessBeans(FragmentActivity activity) {
        List<QuestionnaireAdapterBean> items = new ArrayList<>();
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.diabetes), "糖尿病", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.high_blood_pressure), "高血压", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.high_cholesterol), "高血脂", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.joint_disease), "关节疾病", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.none_above), "", false));

        QuestionnaireEntity.DiseasesDTO diseasesDTO = mEntity.getDiseases();
        if (diseasesDTO != null) {
            if (diseasesDTO.getPreset() != null) {
                // An empty preset also arises when setEntitySickness got a non-empty list with
                // nothing selected, so that case comes back with "none" selected.
                if (diseasesDTO.getPreset().isEmpty()) {
                    items.get(items.size() - 1).setSelected(true);
                } else {
                    for (QuestionnaireAdapterBean item : items) {
                        for (String presetItem : diseasesDTO.getPreset()) {
                            if (presetItem.equals(item.getValue())) {
                                item.setSelected(true);
                            }
                        }
                    }
                }
            }
            if (diseasesDTO.getCustom() != null && !diseasesDTO.getCustom().isEmpty()) {
                for (String customItem : diseasesDTO.getCustom()) {
                    items.add(new QuestionnaireAdapterBean(true, customItem, customItem, true));
                }
            }
        }

        return items;
    }

    /**
     * Builds the motivation choices: five fixed items and no "none" entry, so an empty preset
     * selects nothing. Custom motivations are appended as selected, deletable items. After
     * initData clears motivations for startSource 2, all items start unselected.
     */
    public List<QuestionnaireAdapterBean> getDefaultPowerBeans(FragmentActivity activity) {
        List<QuestionnaireAdapterBean> items = new ArrayList<>();

        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.motivation_party), "聚会", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.motivation_wedding), "婚礼", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.motivation_birthday), "生日", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.motivation_travel), "旅行", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.motivation_checkup), "体检", false));

        QuestionnaireEntity.MotivationsDTO entityData = mEntity.getMotivations();
        if (entityData != null) {
            if (entityData.getPreset() != null && !entityData.getPreset().isEmpty()) {
                for (QuestionnaireAdapterBean item : items) {
                    for (String presetItem : entityData.getPreset()) {
                        if (presetItem.equals(item.getValue())) {
                            item.setSelected(true);
                        }
                    }
                }
            }
            if (entityData.getCustom() != null && !entityData.getCustom().isEmpty()) {
                for (String customItem : entityData.getCustom()) {
                    items.add(new QuestionnaireAdapterBean(true, customItem, customItem, true));
                }
            }
        }
        return items;
    }

    /**
     * All ten psych questions share the same four options, with values A to D. Only the stored
     * answer for the question at index 0 to 9 is pre-selected, by matching Qn against the option
     * value. A stored value outside A to D, or an index outside 0 to 9, leaves all options
     * unselected. Unlike the other builders, this one tolerates a null mEntity.
     */
    public List<QuestionnaireAdapterBean> getPsyTestBeans(FragmentActivity activity, int index) {
        List<QuestionnaireAdapterBean> items = new ArrayList<>();
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.not_really), "A", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.somewhat), "B", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.quite_fitting), "C", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.very_fitting), "D", false));
        if (index == 0) {
            if (mEntity != null && mEntity.getPsychAnswers() != null && mEntity.getPsychAnswers().getQ1() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getPsychAnswers().getQ1())){
                        item.setSelected(true);
                    }
                }
            }
        } else if (index == 1) {
            if (mEntity != null && mEntity.getPsychAnswers() != null && mEntity.getPsychAnswers().getQ2() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getPsychAnswers().getQ2())){
                        item.setSelected(true);
                    }
                }
            }
        } else if (index == 2) {
            if (mEntity != null && mEntity.getPsychAnswers() != null && mEntity.getPsychAnswers().getQ3() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getPsychAnswers().getQ3())){
                        item.setSelected(true);
                    }
                }
            }
        } else if (index == 3) {
            if (mEntity != null && mEntity.getPsychAnswers() != null && mEntity.getPsychAnswers().getQ4() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getPsychAnswers().getQ4())){
                        item.setSelected(true);
                    }
                }
            }
        } else if (index == 4) {
            if (mEntity != null && mEntity.getPsychAnswers() != null && mEntity.getPsychAnswers().getQ5() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getPsychAnswers().getQ5())){
                        item.setSelected(true);
                    }
                }
            }
        } else if (index == 5) {
            if (mEntity != null && mEntity.getPsychAnswers() != null && mEntity.getPsychAnswers().getQ6() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getPsychAnswers().getQ6())){
                        item.setSelected(true);
                    }
                }
            }
        } else if (index == 6) {
            if (mEntity != null && mEntity.getPsychAnswers() != null && mEntity.getPsychAnswers().getQ7() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getPsychAnswers().getQ7())){
                        item.setSelected(true);
                    }
                }
            }
        } else if (index == 7) {
            if (mEntity != null && mEntity.getPsychAnswers() != null && mEntity.getPsychAnswers().getQ8() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getPsychAnswers().getQ8())){
                        item.setSelected(true);
                    }
                }
            }
        } else if (index == 8) {
            if (mEntity != null && mEntity.getPsychAnswers() != null && mEntity.getPsychAnswers().getQ9() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getPsychAnswers().getQ9())){
                        item.setSelected(true);
                    }
                }
            }
        } else if (index == 9) {
            if (mEntity != null && mEntity.getPsychAnswers() != null && mEntity.getPsychAnswers().getQ10() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getPsychAnswers().getQ10())){
                        item.setSelected(true);
                    }
                }
            }
        }
        return items;
    }

    /**
     * Builds the same four A to D options for the diet-behaviour questions. Index 0 to 7 selects
     * the option matching Q1 to Q8, and any other index returns the options unselected.
     */
    public List<QuestionnaireAdapterBean> getDietTestBeans(FragmentActivity activity, int index) {
        List<QuestionnaireAdapterBean> items = new ArrayList<>();
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.not_really), "A", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.somewhat), "B", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.quite_fitting), "C", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.very_fitting), "D", false));
        if (index == 0) {
            if (mEntity != null && mEntity.getDietBehaviorAnswers() != null && mEntity.getDietBehaviorAnswers().getQ1() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getDietBehaviorAnswers().getQ1())){
                        item.setSelected(true);
                    }
                }
            }
        } else if (index == 1) {
            if (mEntity != null && mEntity.getDietBehaviorAnswers() != null && mEntity.getDietBehaviorAnswers().getQ2() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getDietBehaviorAnswers().getQ2())){
                        item.setSelected(true);
                    }
                }
            }
        } else if (index == 2) {
            if (mEntity != null && mEntity.getDietBehaviorAnswers() != null && mEntity.getDietBehaviorAnswers().getQ3() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getDietBehaviorAnswers().getQ3())){
                        item.setSelected(true);
                    }
                }
            }
        } else if (index == 3) {
            if (mEntity != null && mEntity.getDietBehaviorAnswers() != null && mEntity.getDietBehaviorAnswers().getQ4() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getDietBehaviorAnswers().getQ4())){
                        item.setSelected(true);
                    }
                }
            }
        } else if (index == 4) {
            if (mEntity != null && mEntity.getDietBehaviorAnswers() != null && mEntity.getDietBehaviorAnswers().getQ5() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getDietBehaviorAnswers().getQ5())){
                        item.setSelected(true);
                    }
                }
            }
        } else if (index == 5) {
            if (mEntity != null && mEntity.getDietBehaviorAnswers() != null && mEntity.getDietBehaviorAnswers().getQ6() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getDietBehaviorAnswers().getQ6())){
                        item.setSelected(true);
                    }
                }
            }
        } else if (index == 6) {
            if (mEntity != null && mEntity.getDietBehaviorAnswers() != null && mEntity.getDietBehaviorAnswers().getQ7() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getDietBehaviorAnswers().getQ7())){
                        item.setSelected(true);
                    }
                }
            }
        } else if (index == 7) {
            if (mEntity != null && mEntity.getDietBehaviorAnswers() != null && mEntity.getDietBehaviorAnswers().getQ8() != null) {
                for (QuestionnaireAdapterBean item : items) {
                    if(item.getValue().equals(mEntity.getDietBehaviorAnswers().getQ8())){
                        item.setSelected(true);
                    }
                }
            }
        }
        return items;
    }

    /**
     * Food allergy choices put the "none" item (value "") first. It is selected only when preset
     * contains "", so unlike the disease page an empty preset selects nothing here. Custom
     * allergies are appended as selected, deletable items.
     */
    public List<QuestionnaireAdapterBean> getDefaultFoodBeans(FragmentActivity activity) {
        List<QuestionnaireAdapterBean> items = new ArrayList<>();
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.allergy_none), "", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.allergy_wheat), "小麦", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.allergy_milk), "牛奶", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.allergy_peanut), "花生", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.allergy_seafood), "海鲜", false));

        QuestionnaireEntity.FoodAllergiesDTO foodAllergiesDTO = mEntity.getFoodAllergies();
        if (foodAllergiesDTO != null) {
            if (foodAllergiesDTO.getPreset() != null && !foodAllergiesDTO.getPreset().isEmpty()) {
                for (QuestionnaireAdapterBean item : items) {
                    for (String presetItem : foodAllergiesDTO.getPreset()) {
                        if (presetItem.equals(item.getValue())) {
                            item.setSelected(true);
                        }
                    }
                }
            }
            if (foodAllergiesDTO.getCustom() != null && !foodAllergiesDTO.getCustom().isEmpty()) {
                for (String customItem : foodAllergiesDTO.getCustom()) {
                    items.add(new QuestionnaireAdapterBean(true, customItem, customItem, true));
                }
            }
        }
        return items;
    }

    /**
     * Eating-habit choices map to single English keys. dietHabit holds one key, so at most one
     * item is selected, and a null or empty habit selects none.
     */
    public List<QuestionnaireAdapterBean> getDefaultFoodTypeBeans(FragmentActivity activity) {
        List<QuestionnaireAdapterBean> items = new ArrayList<>();
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.three_meals_almost_balanced), "balanced", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.breakfast_relatively_simple), "light_breakfast", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.eat_most_lunch), "big_lunch", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.eat_most_dinner), "big_dinner", false));
        items.add(new QuestionnaireAdapterBean(false, activity.getString(R.string.usually_only_eat_two_meals), "two_meals", false));

        if (mEntity.getDietHabit() != null && !mEntity.getDietHabit().isEmpty()) {
            for (QuestionnaireAdapterBean item : items) {
                if (mEntity.getDietHabit().equals(item.getValue())) {
                    item.setSelected(true);
                }
            }
        }
        return items;
    }

    /**
     * Sends mEntity from a ThreadUtil worker. A null entity returns at once with no step change.
     * The success flag is cleared before the thread starts, so isSubmitQuesSuccess reports false
     * until the response is parsed.
     */
    public void submitQuestionnaire() {
        if (mEntity == null) {
            return;
        }
        // Only a session opened with startSource 2 sends startNewPlan 1.
        if (startSource == QuestionnaireMainActivity.SOURCE_REGENERATE) {
            mEntity.setStartNewPlan(1);
        }
        submitQuesSuccess = false;
        ThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                ApiImpl apiImpl = new ApiImpl(getApplication());
                // The API returns either an ApiCallFailInfo or a response object. On failure, its
                // code is posted to observers and the page moves back to step 18, the last
                // question page.
                Object o = apiImpl.setAiCustomPlanQuestionnaire(mEntity);
                if (o instanceof ApiImpl.ApiCallFailInfo) {
                    submitQuesSuccess = false;
                    submitFailCode.postValue(((ApiImpl.ApiCallFailInfo) o).getCode());
                    currentStep.postValue(18f);
                    return;
                }
                try {
                    Gson gson = new Gson();
                    // Round-trips the response through Gson so whatever object the API returned is
                    // read as a QuestionnaireRespBean. An empty JSON string skips everything,
                    // leaving the flag false and the step unchanged.
                    String json = gson.toJson(o);
                    if (!TextUtils.isEmpty(json)) {
                        QuestionnaireRespBean questionnaireRespBean = gson.fromJson(json, QuestionnaireRespBean.class);

                        // A null bean leaves the page on 19 with no fail code posted.
                        if (questionnaireRespBean == null) {
                            submitQuesSuccess = false;
                            return;
                        }

                        // On success, the server id and a local creation time are written into
                        // mEntity, the plan status is reset to 0, and the entity is stored in the
                        // manager. If the manager then returns an entity, plan data for this id,
                        // account and role is cleared and the plan status is updated to 0, both
                        // synchronously on this worker.
                        submitQuesSuccess = true;
                        mEntity.setId(questionnaireRespBean.getId());
                        mEntity.setCreateTime(TimeUtil.getCurDateAndTime());
                        mEntity.setPlanStatus(0);
                        aiCustomPlanManager.setQuestionnaireEntity(mEntity);
                        if(aiCustomPlanManager.getQuestionnaireEntity()!=null){
                            aiCustomPlanManager.clearPlanSync(mEntity.getId(), mEntity.getAccountId(), mEntity.getRoleId());
                            aiCustomPlanManager.aiCustomPlanStatusUpdateSync(0);
                        }

                        // Only LIGHT sessions not opened with source 2 advance to 22. Full-flow
                        // and source-2 submits stay on 19 after success.
                        if(!questionnaireType.equals(QUESTION_ALL)&&startSource!=QuestionnaireMainActivity.SOURCE_REGENERATE) {
                            currentStep.postValue(22f);
                        }
                    }
                } catch (Exception e) {
                    submitQuesSuccess = false;
                    e.printStackTrace();
                    LogUtil.i(TAG, e.toString());
                }
            }
        });
    }

    /**
     * Reflects only the latest submit and is false while one is in flight.
     */
    public boolean isSubmitQuesSuccess() {
        return submitQuesSuccess;
    }

    public void toGenCustomPlan(){

    }

    /**
     * Asks the server whether the questionnaire may still be modified, making the call on the
     * caller's thread rather than through ThreadUtil. It returns false for an API failure, an
     * empty JSON form, a null parsed result or any exception. Otherwise it returns isCanModify
     * from the parsed QuestionnaireStatusRespBean.
     */
    public boolean canModifyQuestionnaire() {
        ApiImpl apiImpl = new ApiImpl(this.getApplication());
        Object o = apiImpl.getAiCustomPlanQuestionnaireStatus();
        if (o instanceof ApiImpl.ApiCallFailInfo) {
            return false;
        }
        try {
            Gson gson = new Gson();
            String json = gson.toJson(o);
            if (!TextUtils.isEmpty(json)) {
                QuestionnaireStatusRespBean result = gson.fromJson(json, QuestionnaireStatusRespBean.class);
                if (result != null) {
                    return result.isCanModify();
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.toString());
        }
        return false;
    }

    public interface ViewManagerCallback {
        void onDataAdd();

        void onDataRefresh();

        void onBack();

        void onNext();
    }
}
