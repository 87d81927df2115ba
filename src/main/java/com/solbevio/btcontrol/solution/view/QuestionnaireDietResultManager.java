/*
 * Turns eight diet-behavior answers into one of four result types and shows that result.
 * getDietResultBean scores each answer A to D as 0 to 3 and sums the eight scores into a total
 * from 0 to 24. The band the total falls in fixes the colours, image, string resources and commit
 * value put into a QuestionnaireTestResultBean. setEntity runs that static method and copies the
 * bean into the bound views. The DIET_BEHAVIOR_TYPE constants serve as commit values, and
 * QuestionnaireComprePredictManager.getAdvancedDays matches against them too.
 */
package com.solbevio.btcontrol.solution.view;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.QuestionnaireDietResultLayoutBinding;
import com.solbevio.btcontrol.solution.bean.QuestionnaireTestResultBean;
import com.solbevio.code.solution.bean.QuestionnaireEntity;

public class QuestionnaireDietResultManager {
    /**
     * Stored as the bean's commit value and compared by exact string equality in getAdvancedDays,
     * so both uses depend on this exact text.
     */
    public static final String DIET_BEHAVIOR_TYPE_1 = "饮食掌舵者";
    public static final String DIET_BEHAVIOR_TYPE_2 = "习惯调味师";
    public static final String DIET_BEHAVIOR_TYPE_3 = "食欲冒险家";
    public static final String DIET_BEHAVIOR_TYPE_4 = "节律重建者";

    private FragmentActivity mActivity;
    private QuestionnaireDietResultLayoutBinding binding;

    /**
     * Only stores references; nothing is shown until setEntity is called.
     */
    public QuestionnaireDietResultManager(FragmentActivity activity, QuestionnaireDietResultLayoutBinding binding) {
        this.mActivity = activity;
        this.binding = binding;

    }

    /**
     * Each call rebuilds the bean from scratch, so it can be called again with a different entity.
     */
    public void setEntity(QuestionnaireEntity entity) {
        QuestionnaireTestResultBean bean = getDietResultBean(entity);
        setupView(bean);
    }

    private void setupView(QuestionnaireTestResultBean bean) {
        // Skips every view update for a null bean, a bean without a title, or when the activity is
        // finishing or destroyed, so a call arriving after the screen closes has no effect.
        if (bean != null && bean.getTitle() != 0 && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            binding.dietResultTypeIv.setImageResource(bean.getImgSource());
            binding.dietResultTitleTv.setText(bean.getTitle());
            // Title and tag text use the opaque colour; the translucent bgColor1 is not read here.
            binding.dietResultTitleTv.setTextColor(bean.getBgColor());
            binding.dietResultTagTv.setText(bean.getDes1());
            binding.dietResultTagTv.setTextColor(bean.getBgColor());
            binding.dietResultDesc1Tv.setText(bean.getDesc2());
            binding.dietResultDesc2Tv.setText(bean.getDesc3());
        }
    }

    public static QuestionnaireTestResultBean getDietResultBean(QuestionnaireEntity entity) {
        if (entity == null) {
            return null;
        }
        QuestionnaireTestResultBean resultBean = new QuestionnaireTestResultBean();
        // Without answers the bean comes back with none of its fields set by this method.
        if (entity.getDietBehaviorAnswers() != null) {
            // No answer switch has a default, so any value other than A, B, C or D scores 0, the
            // same as A.
            int score1 = 0;
            switch (entity.getDietBehaviorAnswers().getQ1()) {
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

            int score2 = 0;
            switch (entity.getDietBehaviorAnswers().getQ2()) {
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

            int score3 = 0;
            switch (entity.getDietBehaviorAnswers().getQ3()) {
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

            int score4 = 0;
            switch (entity.getDietBehaviorAnswers().getQ4()) {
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

            int score5 = 0;
            switch (entity.getDietBehaviorAnswers().getQ5()) {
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

            int score6 = 0;
            switch (entity.getDietBehaviorAnswers().getQ6()) {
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

            int score7 = 0;
            switch (entity.getDietBehaviorAnswers().getQ7()) {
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

            int score8 = 0;
            switch (entity.getDietBehaviorAnswers().getQ8()) {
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
            // Eight scores of at most 3 cap the sum at 24; answers B, B, C, A, D, B, A, C give
            // 1+1+2+0+3+1+0+2 = 10, which lands in the second band.
            int sum = score1 + score2 + score3 + score4 + score5 + score6 + score7 + score8;
            int bgColor, bgcolor1, source;
            int title, des1, des2, des3;
            String entityString = "";

            // 总分范围：0–24 分，饮食行为类型评估划分：

            if (sum <= 5) {
                // Bands are tested in ascending order, so each else-if only sees larger totals:
                // 0–5 here, 6–11 next, 12–17 third, 18–24 last.
                bgColor = 0xFFC57C46;
                // Same RGB as bgColor with alpha 0x1A, about 10 percent opacity; every band
                // follows this pattern.
                bgcolor1 = 0x1AC57C46;
                source = R.mipmap.diet_type1_img;
                title = R.string.type_diet_pilot;
                des1 = R.string.type_diet_pilot_desc1;
                des2 = R.string.type_diet_pilot_desc2;
                des3 = R.string.type_diet_pilot_desc3;
                // The type constant recorded here as the commit value is what getAdvancedDays
                // later reads to pick its day offset.
                entityString = QuestionnaireDietResultManager.DIET_BEHAVIOR_TYPE_1;
            } else if (sum <= 11) {
                bgColor = 0xFF6CA160;
                bgcolor1 = 0x1A6CA160;
                source = R.mipmap.diet_type2_img;
                title = R.string.type_habit_seasoner;
                des1 = R.string.type_habit_seasoner_desc1;
                des2 = R.string.type_habit_seasoner_desc2;
                des3 = R.string.type_habit_seasoner_desc3;
                entityString = QuestionnaireDietResultManager.DIET_BEHAVIOR_TYPE_2;
            } else if (sum <= 17) {
                bgColor = 0xFFA477E7;
                bgcolor1 = 0x1AA477E7;
                source = R.mipmap.diet_type3_img;
                title = R.string.type_appetite_adventurer;
                des1 = R.string.type_appetite_adventurer_desc1;
                des2 = R.string.type_appetite_adventurer_desc2;
                des3 = R.string.type_appetite_adventurer_desc3;
                entityString = QuestionnaireDietResultManager.DIET_BEHAVIOR_TYPE_3;
            } else {
                bgColor = 0xFF71B8EB;
                bgcolor1 = 0x1A71B8EB;
                source = R.mipmap.diet_type4_img;
                title = R.string.type_rhythm_rebuilder;
                des1 = R.string.type_rhythm_rebuilder_desc1;
                des2 = R.string.type_rhythm_rebuilder_desc2;
                des3 = R.string.type_rhythm_rebuilder_desc3;
                entityString = QuestionnaireDietResultManager.DIET_BEHAVIOR_TYPE_4;
            }
            resultBean.setBgColor(bgColor);
            resultBean.setBgColor1(bgcolor1);
            resultBean.setImgSource(source);
            resultBean.setTitle(title);
            resultBean.setDes1(des1);
            resultBean.setDesc2(des2);
            resultBean.setDesc3(des3);
            resultBean.setCommitValue(entityString);
        }
        // A non-null entity always yields a non-null bean; only a null entity returns null.
        return resultBean;
    }
}
