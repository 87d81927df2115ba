/*
 * Shows the advice card that goes with the psychology profile. setEntity scores the answers with
 * this class's own getPsyResult1Bean, and setupView writes a title and two description strings to
 * the bound layout. The scoring and branch thresholds repeat those of
 * QuestionnairePsyResult1Manager.getPsyResult1Bean exactly, so for the same answers both cards
 * land on the same profile. Only the string resources differ here, and no image, colour or commit
 * value is set. A change to the scoring has to be made in both classes for the two cards to keep
 * agreeing.
 */
package com.solbevio.btcontrol.solution.view;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.QuestionnairePsychologyResult2LayoutBinding;
import com.solbevio.btcontrol.solution.bean.QuestionnaireTestResultBean;
import com.solbevio.code.solution.bean.QuestionnaireEntity;

public class QuestionnairePsyResult2Manager {
    private FragmentActivity mActivity;
    private QuestionnairePsychologyResult2LayoutBinding binding;

    public QuestionnairePsyResult2Manager(FragmentActivity activity, QuestionnairePsychologyResult2LayoutBinding binding) {
        this.mActivity = activity;
        this.binding = binding;
    }

    /**
     * A null entity produces a null bean, which leaves the card untouched.
     */
    public void setEntity(QuestionnaireEntity entity) {
        setupView(getPsyResult1Bean(entity));
    }

    private void setupView(QuestionnaireTestResultBean bean) {
        // Skips rendering when there is no result, the result has no title, or the activity is
        // finishing or destroyed, so the views of a closing screen are not updated.
        if (bean == null || bean.getTitle() == 0 || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        // Only title, des1 and desc2 are filled in. des1 goes to the first description view and
        // desc2 to the second, so desc3 is never set or read in this class.
        binding.psyResult2TitleTv.setText(bean.getTitle());
        binding.psyResult2Desc1Tv.setText(bean.getDes1());
        binding.psyResult2Desc2Tv.setText(bean.getDesc2());
    }

    /**
     * Despite its name, this builds the content of the second card. A null psychAnswers returns a
     * bean with no fields set. A null answer string would make its switch throw
     * NullPointerException.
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
            // A to D map to 0 to 3. Any other string leaves the score at 0, so an unrecognised
            // answer counts the same as A.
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
            // Both sums lie between 0 and 9. Example: answers C, C, D for Q1–Q3 give sum1To3 = 7,
            // and A, B, B for Q4–Q6 give sum4To6 = 2. That skips the first three branches and
            // reaches the final else.
            int sum1To3 = score1 + score2 + score3;
            int sum4To6 = score4 + score5 + score6;
            if(sum4To6>=6&&sum1To3<3){
            //第一类：高效目标驱动者
            if((score9+score10)>=(score7+score8)){
                bean.setTitle(R.string.goal_driven_early);
                bean.setDes1(R.string.goal_driven_ready);
                bean.setDesc2(R.string.goal_driven_tip);
            }
            //第二类：长期健康主导者
            else {
                    bean.setTitle(R.string.health_oriented_steady);
                    bean.setDes1(R.string.health_oriented_long_term);
                    bean.setDesc2(R.string.health_oriented_accumulate);
                }
            }else if(sum4To6>=6&&sum1To3>=3){
                //第三类：积极自我提升者
                if((score1+score3)>=(score2+3-score5)){
                    bean.setTitle(R.string.self_improver_steady);
                    bean.setDes1(R.string.self_improver_tip1);
                    bean.setDesc2(R.string.self_improver_tip2);
                } else {
                    //第四类：数字敏感探索者
                    bean.setTitle(R.string.number_sensitive_gentle);
                    bean.setDes1(R.string.number_sensitive_fluctuate);
                    bean.setDesc2(R.string.number_sensitive_trend);
                }
            }else if(sum4To6<6&&sum1To3<3){
                //第六类：随性直觉实践者
                if(sum4To6<4&&(score7+score8)<4){
                    bean.setTitle(R.string.intuitive_anchor);
                    bean.setDes1(R.string.intuitive_light);
                    bean.setDesc2(R.string.intuitive_small_actions);
                }else {
                    //第五类：松弛稳步践行者
                    bean.setTitle(R.string.relaxed_steady_gentle);
                    bean.setDes1(R.string.relaxed_steady_stable);
                    bean.setDesc2(R.string.relaxed_steady_accumulate);
                }
            }else{
                //第八类：柔软重启探索者
                if(sum4To6<4&&(score9+score10)<4){
                    bean.setTitle(R.string.soft_restarter_gentle);
                    bean.setDes1(R.string.soft_restarter_easy);
                    bean.setDesc2(R.string.soft_restarter_pace);
                }else {
                    //第七类：温和习惯构建者
                    bean.setTitle(R.string.habit_builder_start);
                    bean.setDes1(R.string.habit_builder_patience);
                    bean.setDesc2(R.string.habit_builder_sustain);
                }
             }
        }
        return bean;
    }
}
