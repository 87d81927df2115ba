/*
 * Scores a ten-question psychology questionnaire and shows the matching profile on a result card.
 * setEntity passes the entity to getPsyResult1Bean, which turns each answer into a score from 0 to
 * 3. It sums questions 1–3 and 4–6 to pick one of four quadrants, then uses a second comparison
 * inside the quadrant to choose one of eight profiles. The chosen profile fills a
 * QuestionnaireTestResultBean with resource ids, a background colour and a commit value. setupView
 * then copies the image and three text resources into the bound layout, using the activity and
 * binding given at construction.
 */
package com.solbevio.btcontrol.solution.view;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.QuestionnairePsychologyResult1LayoutBinding;
import com.solbevio.btcontrol.solution.bean.QuestionnaireTestResultBean;
import com.solbevio.code.solution.bean.QuestionnaireEntity;

public class QuestionnairePsyResult1Manager {
    private FragmentActivity mActivity;
    private QuestionnairePsychologyResult1LayoutBinding binding;
    /**
     * Commit values stored in the bean by getPsyResult1Bean. The numbering follows the profile
     * numbers in the branch comments, so types 5 and 6 come from the third quadrant and types 7
     * and 8 from the last, with the lower-numbered type in the else branch.
     */
    public static final String PSYCH_PROFILE_TYPE_1 = "高效目标驱动者";
    public static final String PSYCH_PROFILE_TYPE_2 = "长期健康主导者";
    public static final String PSYCH_PROFILE_TYPE_3 = "积极自我提升者";
    public static final String PSYCH_PROFILE_TYPE_4 = "数字敏感探索者";
    public static final String PSYCH_PROFILE_TYPE_5 = "松弛稳步践行者";
    public static final String PSYCH_PROFILE_TYPE_6 = "随性直觉实践者";
    public static final String PSYCH_PROFILE_TYPE_7 = "温和习惯构建者";
    public static final String PSYCH_PROFILE_TYPE_8 = "柔软重启探索者";

    public QuestionnairePsyResult1Manager(FragmentActivity activity, QuestionnairePsychologyResult1LayoutBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
    }

    /**
     * Computes the profile and renders it in one step. A null entity yields a null bean, which
     * setupView ignores, so the views keep whatever they showed before.
     */
    public void setEntity(QuestionnaireEntity entity) {
        setupView(getPsyResult1Bean(entity));
    }

    private void setupView(QuestionnaireTestResultBean bean) {
        // Returns before touching any view when there is no result, the result has no title, or
        // the activity is finishing or already destroyed, so a late call does not write into a
        // layout that is being torn down.
        if (bean == null || bean.getTitle() == 0 || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        // Field names shift by one here: des1 feeds the tag view, desc2 the first description and
        // desc3 the second. bgColor and commitValue are set by getPsyResult1Bean but not read by
        // this method.
        binding.psyResult1TypeIv.setImageResource(bean.getImgSource());
        binding.psyResult1TitleTv.setText(bean.getTitle());
        binding.psyResult1TagTv.setText(bean.getDes1());
        binding.psyResult1Desc1Tv.setText(bean.getDesc2());
        binding.psyResult1Desc2Tv.setText(bean.getDesc3());
    }

    /**
     * Public and static, so the profile can be computed without a manager instance. When
     * psychAnswers is null the switches are skipped and the bean comes back with none of its
     * fields set. Each answer getter must return a non-null string, because a switch on a null
     * String throws NullPointerException.
     */
    public static QuestionnaireTestResultBean getPsyResult1Bean(QuestionnaireEntity entity) {
        if (entity == null) {
            return null;
        }
        QuestionnaireTestResultBean bean = new QuestionnaireTestResultBean();
        //选项A~D依次计0~3分，其他答案计0分
        int score1 = 0;int score2 = 0;int score3 = 0;int score4 = 0;int score5 = 0;
        int score6 = 0;int score7 = 0;int score8 = 0;int score9 = 0;int score10 = 0;
        if (entity.getPsychAnswers() != null) {
            // A sets 0 explicitly, which equals the initial value, so only B, C and D change a
            // score. A lower-case letter or any other text leaves the score at 0.
            switch (entity.getPsychAnswers().getQ1()) {
                case "A":
                    score1 = 0;
                    break;
                case "B":
                    score1 = 1;
                    break;
                case "C":
                    score1 = 2;
                    break;
                case "D":
                    score1 = 3;
                    break;
            }
            switch (entity.getPsychAnswers().getQ2()) {
                case "A":
                    score2 = 0;
                    break;
                case "B":
                    score2 = 1;
                    break;
                case "C":
                    score2 = 2;
                    break;
                case "D":
                    score2 = 3;
                    break;
            }
            switch (entity.getPsychAnswers().getQ3()) {
                case "A":
                    score3 = 0;
                    break;
                case "B":
                    score3 = 1;
                    break;
                case "C":
                    score3 = 2;
                    break;
                case "D":
                    score3 = 3;
                    break;
            }
            switch (entity.getPsychAnswers().getQ4()) {
                case "A":
                    score4 = 0;
                    break;
                case "B":
                    score4 = 1;
                    break;
                case "C":
                    score4 = 2;
                    break;
                case "D":
                    score4 = 3;
                    break;
            }
            switch (entity.getPsychAnswers().getQ5()) {
                case "A":
                    score5 = 0;
                    break;
                case "B":
                    score5 = 1;
                    break;
                case "C":
                    score5 = 2;
                    break;
                case "D":
                    score5 = 3;
                    break;
            }
            switch (entity.getPsychAnswers().getQ6()) {
                case "A":
                    score6 = 0;
                    break;
                case "B":
                    score6 = 1;
                    break;
                case "C":
                    score6 = 2;
                    break;
                case "D":
                    score6 = 3;
                    break;
            }
            switch (entity.getPsychAnswers().getQ7()) {
                case "A":
                    score7 = 0;
                    break;
                case "B":
                    score7 = 1;
                    break;
                case "C":
                    score7 = 2;
                    break;
                case "D":
                    score7 = 3;
                    break;
            }
            switch (entity.getPsychAnswers().getQ8()) {
                case "A":
                    score8 = 0;
                    break;
                case "B":
                    score8 = 1;
                    break;
                case "C":
                    score8 = 2;
                    break;
                case "D":
                    score8 = 3;
                    break;
            }
            switch (entity.getPsychAnswers().getQ9()) {
                case "A":
                    score9 = 0;
                    break;
                case "B":
                    score9 = 1;
                    break;
                case "C":
                    score9 = 2;
                    break;
                case "D":
                    score9 = 3;
                    break;
            }
            switch (entity.getPsychAnswers().getQ10()) {
                case "A":
                    score10 = 0;
                    break;
                case "B":
                    score10 = 1;
                    break;
                case "C":
                    score10 = 2;
                    break;
                case "D":
                    score10 = 3;
                    break;
            }
            // Each sum ranges from 0 to 9. The four top-level branches split on sum4To6 ≥ 6 and
            // sum1To3 ≥ 3, covering every combination, so exactly one branch runs. Example: Q1–Q3
            // = B, A, A gives sum1To3 = 1, and Q4–Q6 = D, C, D gives sum4To6 = 8, which selects
            // the first branch.
            int sum1To3 = score1 + score2 + score3;
            int sum4To6 = score4 + score5 + score6;
            if(sum4To6>=6&&sum1To3<3){
            //第一类：高效目标驱动者
            if((score9+score10)>=(score7+score8)){
                bean.setBgColor(0xFFA8A4F0);
                bean.setImgSource(R.mipmap.psy_type1_img);
                bean.setTitle(R.string.type_goal_driven);
                bean.setDes1(R.string.goal_driven_title);
                bean.setDesc2(R.string.goal_driven_desc1);
                bean.setDesc3(R.string.goal_driven_desc2);
                bean.setCommitValue(PSYCH_PROFILE_TYPE_1);
            }
            //第二类：长期健康主导者
            else {
                    bean.setBgColor(0xFFA4C777);
                    bean.setImgSource(R.mipmap.psy_type2_img);
                    bean.setTitle(R.string.type_health_oriented);
                    bean.setDes1(R.string.health_oriented_title);
                    bean.setDesc2(R.string.health_oriented_desc1);
                    bean.setDesc3(R.string.health_oriented_desc2);
                    bean.setCommitValue(PSYCH_PROFILE_TYPE_2);
                }
            }else if(sum4To6>=6&&sum1To3>=3){
                //第三类：积极自我提升者
                if((score1+score3)>=(score2+3-score5)){
                    bean.setBgColor(0xFF76D4A6);
                    bean.setImgSource(R.mipmap.psy_type3_img);
                    bean.setTitle(R.string.type_self_improver);
                    bean.setDes1(R.string.self_improver_title);
                    bean.setDesc2(R.string.self_improver_desc1);
                    bean.setDesc3(R.string.self_improver_desc2);
                    bean.setCommitValue(PSYCH_PROFILE_TYPE_3);
                } else {
                    //第四类：数字敏感探索者
                    bean.setBgColor(0xFF91CDDD);
                    bean.setImgSource(R.mipmap.psy_type4_img);
                    bean.setTitle(R.string.type_number_sensitive);
                    bean.setDes1(R.string.number_sensitive_title);
                    bean.setDesc2(R.string.number_sensitive_desc1);
                    bean.setDesc3(R.string.number_sensitive_desc2);
                    bean.setCommitValue(PSYCH_PROFILE_TYPE_4);
                }
            }else if(sum4To6<6&&sum1To3<3){
                //第六类：随性直觉实践者
                if(sum4To6<4&&(score7+score8)<4){
                    bean.setBgColor(0xFF90C9BF);
                    bean.setImgSource(R.mipmap.psy_type6_img);
                    bean.setTitle(R.string.type_intuitive_practitioner);
                    bean.setDes1(R.string.intuitive_title);
                    bean.setDesc2(R.string.intuitive_desc1);
                    bean.setDesc3(R.string.intuitive_desc2);
                    bean.setCommitValue(PSYCH_PROFILE_TYPE_6);
                }else {
                    //第五类：松弛稳步践行者
                    bean.setBgColor(0xFFBDCB84);
                    bean.setImgSource(R.mipmap.psy_type5_img);
                    bean.setTitle(R.string.type_relaxed_steady);
                    bean.setDes1(R.string.relaxed_steady_title);
                    bean.setDesc2(R.string.relaxed_steady_desc1);
                    bean.setDesc3(R.string.relaxed_steady_desc2);
                    bean.setCommitValue(PSYCH_PROFILE_TYPE_5);
                }
            }else{
                //第八类：柔软重启探索者
                if(sum4To6<4&&(score9+score10)<4){
                    bean.setBgColor(0xFFFDA4A1);
                    bean.setImgSource(R.mipmap.psy_type8_img);
                    bean.setTitle(R.string.type_soft_restarter);
                    bean.setDes1(R.string.soft_restarter_title);
                    bean.setDesc2(R.string.soft_restarter_desc1);
                    bean.setDesc3(R.string.soft_restarter_desc2);
                    bean.setCommitValue(PSYCH_PROFILE_TYPE_8);
                }else {
                    //第七类：温和习惯构建者
                    bean.setBgColor(0xFF91B2F0);
                    bean.setImgSource(R.mipmap.psy_type7_img);
                    bean.setTitle(R.string.type_habit_builder);
                    bean.setDes1(R.string.habit_builder_title);
                    bean.setDesc2(R.string.habit_builder_desc1);
                    bean.setDesc3(R.string.habit_builder_desc2);
                    bean.setCommitValue(PSYCH_PROFILE_TYPE_7);
                }
             }
        }
        // A fresh bean is built on every call, so results from separate calls never share state.
        return bean;
    }
}
