/*
 * Lets the user type a sport amount (minutes or repetitions) on an on-screen digit pad inside a
 * bottom dialog, previews the calories it burns, and writes both back into the given
 * SportRecordEntity. The constructor stores the record, sport entity, weight and sex, then builds
 * the view. updateSportInfo picks the unit and MET before initValues seeds the entry buffer,
 * because every buffer change calls notifyPreviewQuantity, which reads those fields. Keys go
 * through onQuantityEditAppend or onQuantitEditDel into mQuantityEditor. onSure clamps the value,
 * computes final calories, passes the record to the Callback and dismisses.
 */
package com.solbevio.btcontrol.sport.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.SportEditLayoutBinding;
import com.solbevio.code.sport.SportDataEngine;
import com.solbevio.code.sport.bean.CustomSportEntity;
import com.solbevio.code.sport.bean.SharedSportEntity;
import com.solbevio.code.sport.bean.SportRecordEntity;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SportEditDialog extends BottomDialog {
    private SportEditLayoutBinding mBinding;

    private Callback mCallback;
    private SportRecordEntity mRecordEntity;

    private Object mSportEntity;// 可能是运动模板或自定义运动项目

    private float mUserWeight;//用户体重
    private int mUserSex=1;//用户性别
    /**
     * MET of the chosen sport, copied in updateSportInfo and passed to
     * SportDataEngine.calSportCalory for both the preview and the saved calories; it stays 0 if
     * the sport entity is neither SharedSportEntity nor CustomSportEntity.
     */
    private float mMet;

    /**
     * Text typed so far. Only onQuantityEditAppend and onQuantitEditDel change it, and both
     * refresh the preview afterwards.
     */
    private StringBuilder mQuantityEditor=new StringBuilder();

    /**
     * Set in updateSportInfo: type 1 means repetitions and any other type means minutes. It also
     * picks the 1440 or 9999 upper limit in onSure.
     */
    private boolean mUnitTime=true;//默认是时间

    public SportEditDialog(Context context, SportRecordEntity recordEntity, Object sportEntity, float userWeight, int userSex, Callback callback) {
        super(context);
        mRecordEntity=recordEntity;
        mCallback=callback;
        mSportEntity=sportEntity;
        mUserWeight=userWeight;
        mUserSex=userSex;

        initViews();
    }

    private void initViews(){
        mBinding = SportEditLayoutBinding.inflate(LayoutInflater.from(context), null, false);

        int themeColor=SportDataEngine.getThemeColor();
        mBinding.caloryTv.setTextColor(themeColor);
        mBinding.caloryUnitTv.setTextColor(themeColor);

        // Must run before initValues so the first preview already uses the right MET and unit.
        updateSportInfo();
        setupVirtualNumKeyboard(mBinding,themeColor);

        mBinding.closeIcon.setOnClickListener(view -> dismiss());

        // Runs after mBinding is assigned, since notifyPreviewQuantity does nothing while it is
        // null.
        initValues();

        addView4(mBinding.getRoot(),0,0);
    }

    private void initValues(){
        int value=0;
        if(mRecordEntity!=null){
            // The stored value is truncated to int, so 12.7 shows as "12". With no record the
            // buffer starts as "0", so typing 5 gives "05", which parses as 5. A stored value with
            // more than four digits fails checkQuantityInputValid and leaves the buffer empty.
            value=(int)mRecordEntity.getValue();
        }
        onQuantityEditAppend(String.valueOf(value));
    }

    private void updateSportInfo(){
        if(mBinding!=null){
            String sportName="";
            mUnitTime=true;
            if(mSportEntity instanceof SharedSportEntity){
                SharedSportEntity sharedSportEntity=(SharedSportEntity)mSportEntity;
                sportName=sharedSportEntity.getName();
                mUnitTime=sharedSportEntity.getType()==1?false:true;
                mMet=sharedSportEntity.getMet();
            }else if(mSportEntity instanceof CustomSportEntity){
                CustomSportEntity defSportEntity=(CustomSportEntity)mSportEntity;
                sportName=defSportEntity.getName();
                mUnitTime=defSportEntity.getType()==1?false:true;
                mMet=defSportEntity.getMet();
            }

            mBinding.nameTv.setText(sportName);
            mBinding.quantityLabel.setText(mUnitTime?R.string.sport_duration:R.string.wr_times);
            mBinding.unitTv.setText(mUnitTime?R.string.minute:R.string.times);
        }
    }

    private void setupVirtualNumKeyboard(SportEditLayoutBinding binding,int themeColor){
        ViewUtil.setBkDBColor(binding.virtualNumKeyboard.sureTv,themeColor);
        binding.virtualNumKeyboard.sureTv.setOnClickListener(view -> onSure());
        binding.virtualNumKeyboard.oneTv.setOnClickListener(view -> onQuantityEditAppend("1"));
        binding.virtualNumKeyboard.twoTv.setOnClickListener(view -> onQuantityEditAppend("2"));
        binding.virtualNumKeyboard.threeTv.setOnClickListener(view -> onQuantityEditAppend("3"));
        binding.virtualNumKeyboard.fourTv.setOnClickListener(view -> onQuantityEditAppend("4"));
        binding.virtualNumKeyboard.fiveTv.setOnClickListener(view -> onQuantityEditAppend("5"));
        binding.virtualNumKeyboard.sixTv.setOnClickListener(view -> onQuantityEditAppend("6"));
        binding.virtualNumKeyboard.sevenTv.setOnClickListener(view -> onQuantityEditAppend("7"));
        binding.virtualNumKeyboard.eightTv.setOnClickListener(view -> onQuantityEditAppend("8"));
        binding.virtualNumKeyboard.nineTv.setOnClickListener(view -> onQuantityEditAppend("9"));
        binding.virtualNumKeyboard.zeoroTv.setOnClickListener(view -> onQuantityEditAppend("0"));

        binding.virtualNumKeyboard.dot.setOnClickListener(view -> onQuantityEditAppend("."));

        binding.virtualNumKeyboard.deleteLl.setOnClickListener(view -> onQuantitEditDel());
    }

    private void onSure(){
        // Fallback for an empty buffer: an empty entry is saved as 1.
        int quantity=1;
        try {
            String quantityStr=mQuantityEditor.toString();
            if(!TextUtils.isEmpty(quantityStr)){
                // The buffer holds at most four digits, so the parsed value never exceeds 9999.
                // For example "0" gives 0, which the checks below raise to 1.
                quantity=(int)Float.parseFloat(quantityStr);
            }

            if(mUnitTime){
                if(quantity<1){
                    quantity=1;
                }

                // Above 1440 minutes a toast is shown and the method returns, so the dialog stays
                // open and the record is not changed.
                if(quantity>1440){
                    Toast.makeText(context, context.getString(R.string.maximum) + " " + context.getString(R.string.duration) + " 1440", Toast.LENGTH_SHORT).show();
                    return;
                }
            }else{
                if(quantity<1){
                    quantity=1;
                }

                if(quantity>9999){
                    Toast.makeText(context, context.getString(R.string.maximum) + " " + context.getString(R.string.wr_times) + " 9999", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        mRecordEntity.setValue(quantity);

        // The unit argument is 0 for minutes and 1 for repetitions; the result is truncated to a
        // whole number before it is stored.
        int calory=(int)SportDataEngine.calSportCalory(mMet,quantity,mUnitTime?0:1,mUserWeight,mUserSex);
        mRecordEntity.setCalory(calory);

        if(mCallback!=null){
            mCallback.onEditDone(mRecordEntity);
        }

        dismiss();
    }

    /**
     * The would-be text is checked before appending, so the buffer never holds a string that fails
     * checkQuantityInputValid.
     */
    private void onQuantityEditAppend(String str) {
        if (!TextUtils.isEmpty(str)) {
            if(checkQuantityInputValid(mQuantityEditor.toString()+str)){
                mQuantityEditor.append(str);
                notifyPreviewQuantity();
            }
        }
    }

    private void notifyPreviewQuantity(){
        if(mBinding!=null){
            mBinding.quantityEt.setText(mQuantityEditor.toString());

            // Unlike onSure, the preview does not clamp: an empty buffer or "0" previews the
            // calories for a quantity of 0.
            int quantity=0;
            try {
                String quantityStr=mQuantityEditor.toString();
                if(!TextUtils.isEmpty(quantityStr)){
                    quantity=(int)Float.parseFloat(quantityStr);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            int calory=(int)SportDataEngine.calSportCalory(mMet,quantity,mUnitTime?0:1,mUserWeight,mUserSex);
            mBinding.caloryTv.setText(String.valueOf(calory));
        }
    }


    /**
     * 校验输入的数值是否合法
     */
    private boolean checkQuantityInputValid(String text) {
        if(TextUtils.isEmpty(text)){
            return true;
        }

        //最多允许4位整数
        Pattern pattern =Pattern.compile("^(\\d{0,4})$");
        Matcher matcher = pattern.matcher(text);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    private void onQuantitEditDel() {
        // Delete on an empty buffer does nothing and skips the preview refresh.
        if(mQuantityEditor.length()>0){
            mQuantityEditor.deleteCharAt(mQuantityEditor.length()-1);
            notifyPreviewQuantity();
        }
    }

    /**
     * Receives the same SportRecordEntity passed to the constructor, after onSure has set its
     * value and calories.
     */
    public interface Callback{
        void onEditDone(SportRecordEntity recordEntity);
    }
}
