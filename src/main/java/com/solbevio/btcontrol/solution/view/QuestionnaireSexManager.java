/*
 * Keeps the basic-info answers (age, sex and height) in fields and mirrors them into the bound
 * views. The radio group writes sex whenever its checked button changes. Age and height are edited
 * through pop-up dialogs shown at the bottom, whose confirm click copies the picked value back and
 * refreshes the label. The setters let the owner preload saved answers and repaint at once, and
 * the getters return the stored value, which is zero if it was never set. The length unit is read
 * from preferences once in the constructor, so it fixes the height display and the default dialog
 * mode for this object's whole life.
 */
package com.solbevio.btcontrol.solution.view;

import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.QuestionnaireBasicInfoSexLayoutBinding;
import com.solbevio.btcontrol.solution.dialog.AgeDialog;
import com.solbevio.btcontrol.solution.dialog.HeightDialog;
import com.solbevio.code.util.PrefsUtil;
import com.solbevio.code.util.StandardUtil;

public class QuestionnaireSexManager {

    private FragmentActivity mActivity;
    private QuestionnaireBasicInfoSexLayoutBinding binding;
    private int age;
    private int sex;
    private int height;
    /**
     * Read once from preferences. 1401 switches the height label format, and 1400 picks dialog
     * mode 1.
     */
    private int unit;
    private StandardUtil mStandardUtil;
    private AgeDialog ageDialog;
    private HeightDialog heightDialog;

    public QuestionnaireSexManager(FragmentActivity mActivity, QuestionnaireBasicInfoSexLayoutBinding binding) {
        this.mActivity = mActivity;
        this.binding = binding;
        unit = PrefsUtil.getInstance(mActivity).getIntLengthUnit();
        mStandardUtil = StandardUtil.getInstance(mActivity.getApplicationContext());
        setupView();
    }

    private void setupView(){
        binding.basicInfoAgeLl.setOnClickListener(view -> showAgeDialog());
        binding.basicInfoHeightLl.setOnClickListener(view -> showHeightDialog());
        // Maps the male button to 1 and the female button to 2; any other id leaves sex unchanged.
        binding.basicInfoSexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(i == binding.basicInfoMaleRb.getId()){
                    sex = 1;
                }
                if(i == binding.basicInfoFemaleRb.getId()){
                    sex = 2;
                }
            }
        });
    }

    /**
     * Only 1 checks the male button; every other value, including the initial 0, checks the female
     * button.
     */
    private void updateSexView(){
        if(sex == 1){
            binding.basicInfoMaleRb.setChecked(true);
            binding.basicInfoFemaleRb.setChecked(false);
        }else {
            binding.basicInfoFemaleRb.setChecked(true);
            binding.basicInfoMaleRb.setChecked(false);
        }
    }

    private void updateAgeView(){
        binding.basicInfoAgeTv.setText(age + " " + mActivity.getString(R.string.age_unit));
    }

    /**
     * When unit is 1401, the stored height goes through ExchangeUnitCmToFeetAndInch and the two
     * parts are joined as feet' and inch". Any other unit shows the number followed by cm.
     */
    private void updateHeightView(){
        // 1401: show height in feet and inches
        if (unit == PrefsUtil.INCH) {
            int[] array = mStandardUtil.ExchangeUnitCmToFeetAndInch(height);
            String str = array[0] + "'" + array[1] + "\"";
            binding.basicInfoHeightTv.setText(str);
        } else {
            binding.basicInfoHeightTv.setText(height + " cm");
        }
    }

    /**
     * A new dialog is built on each tap and seeded with the current age, so it always opens on the
     * stored value. The confirm listener reads from the dialog held in the field at that moment.
     */
    private void showAgeDialog() {
        ageDialog = null;
        ageDialog = new AgeDialog(mActivity, age);
        ageDialog.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        ageDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                age = ageDialog.getAge();
                updateAgeView();
            }
        });
    }

    /**
     * 显示身高选择器
     */
    private void showHeightDialog() {
        heightDialog = null;
        // Unit 1400 opens the dialog in mode 1 and any other unit opens it in mode 0. The mode the
        // dialog is in when confirmed decides which getter is read.
        int defaultMode = unit == PrefsUtil.METRIC ? HeightDialog.MODE_MITR : HeightDialog.MODE_INCH;
        heightDialog = new HeightDialog(mActivity, height, defaultMode);
        heightDialog.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        heightDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 1 takes getModeMitr and any other mode takes getModeInch. Either way the
                // result goes into height, and the label is redrawn using the unit chosen at
                // construction.
                if (heightDialog.getMode() == HeightDialog.MODE_MITR) {
                    height = heightDialog.getModeMitr();
                } else {
                    height = heightDialog.getModeInch();
                }
                updateHeightView();
            }
        });
    }

    public int getSex() {
        return sex;
    }

    public int getHeight() {
        return height;
    }

    public int getAge() {
        return age;
    }

    /**
     * The setters store the value and repaint immediately, with no range checks.
     */
    public void setAge(int age) {
        this.age = age;
        updateAgeView();
    }

    public void setSex(int sex) {
        this.sex = sex;
        updateSexView();
    }

    public void setHeight(int height) {
        this.height = height;
        updateHeightView();
    }

}
