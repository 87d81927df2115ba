/*
 * Drives a screen for creating or editing a user-defined sport: a name, an amount counted either
 * in minutes or in times, and a calorie value. The activity passes the sport id from the intent to
 * CustomSportEditViewModel, which loads the entity in the background and emits it through
 * LiveData. Each emission refills the form. Text watchers on the three inputs recompute whether
 * saving is allowed. Saving validates the inputs, checks for a duplicate name off the main thread,
 * then copies the inputs into the view model and finishes when the store reports success.
 */
package com.solbevio.btcontrol.sport.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.activity.SimpleActivity;
import com.solbevio.btcontrol.activity.report.HandAddWeightDialog;
import com.solbevio.btcontrol.databinding.CustomSportEditActivityBinding;
import com.solbevio.btcontrol.sport.dialog.SportCaloryCalDialog;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.sport.SportDataEngine;
import com.solbevio.code.sport.model.SportMetModel;
import com.solbevio.code.util.AsyncResult;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.code.view.PatternInputFilter;
import com.solbevio.view.dialog.LoadDialog;
import com.solbevio.view.dialog.ThemedCommonConfirmDialog;

public class CustomSportEditActivity extends SimpleActivity {

    private static final String TAG = "CustomSportEditActivity";
    /**
     * Intent extra that carries the sport id; a missing extra reads as 0, which the view model
     * treats as creating a new sport.
     */
    private static final String KEY_SPORT_ID = "sportId";
    /**
     * Set in initViews from SportDataEngine and reused later for the delete confirmation dialog,
     * so initViews must run before any dialog is shown.
     */
    private int mThemeColor;
    private CustomSportEditActivityBinding mBinding;
    private CustomSportEditViewModel mViewModel;

    /**
     * Does nothing when activity is null; an id of 0 or less opens the screen in create mode.
     */
    public static void toActivity(Activity activity, long id) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CustomSportEditActivity.class);
        intent.putExtra(KEY_SPORT_ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        mBinding = CustomSportEditActivityBinding.inflate(inflater, null, false);
        setContentView(mBinding.getRoot());
        ScreenUtils.setupStatusBarStub(this, R.id.status_bar_stub);
        // The view model is created before getIntentParams, because the sport id is handed
        // straight to it. initViews installs listeners before observeModels delivers the first
        // entity and refills the fields.
        mViewModel = new ViewModelProvider(this).get(CustomSportEditViewModel.class);
        getIntentParams(getIntent());
        initViews();
        observeModels();
    }

    private void getIntentParams(Intent intent) {
        if (intent == null) {
            return;
        }
        long sportId = intent.getLongExtra(KEY_SPORT_ID, 0);
        mViewModel.setSportId(sportId);
    }

    private void observeModels() {
        mViewModel.observeEntity(this, o -> {
            updateSportInfoView();
        });
    }

    /**
     * Runs on every entity emission and rebuilds title, unit, calorie, amount and delete button
     * from the view model's edit values. Setting text here also fires the text watchers, so the
     * save button state is refreshed as a side effect.
     */
    private void updateSportInfoView() {
        mBinding.nameTv.setText(mViewModel.getName());
        mBinding.titleTv.setText(mViewModel.isEdit() ? R.string.my_sport : R.string.create_sport);
        updateUnitType();
        updateSportCalory();
        updateQuantity();
        mBinding.deleteBtn.setVisibility(mViewModel.isEdit() ? View.VISIBLE : View.GONE);
        mBinding.deleteBtn.setOnClickListener(v -> toDeleteSport());
    }

    /**
     * 更新运动量
     */
    private void updateQuantity() {
        int quantity = mViewModel.getQuantity();
        // A quantity of 0 shows an empty field with the hint instead of "0".
        mBinding.quantityEt.setText(quantity > 0 ? String.valueOf(quantity) : "");
    }

    /**
     * The toggle text, unit label and hint all follow the same unitTypeTime flag, so they always
     * switch together.
     */
    private void updateUnitType() {
        boolean unitTypeTime = mViewModel.unitTypeTime();
        mBinding.unitTypeTv.setText(unitTypeTime ? R.string.duration : R.string.wr_times);
        mBinding.unitTv.setText(unitTypeTime ? R.string.minute : R.string.times);
        mBinding.quantityEt.setHint(unitTypeTime ? R.string.please_input_sport_duration : R.string.please_input_sport_count);
    }

    private void toDeleteSport() {
        new ThemedCommonConfirmDialog(this, mThemeColor, getString(R.string.to_del_sport), null, getString(R.string.cancel), getString(R.string.sure), new ThemedCommonConfirmDialog.Callback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOk() {
                // Deletion runs on the view model's worker thread; the callback arrives on the
                // main thread, and the screen closes only when the result is Boolean true.
                CustomSportEditActivity.this.mViewModel.deleteSport(new AsyncResult() {
                    @Override
                    public void onResult(Object obj) {
                        if (obj instanceof Boolean && (Boolean) obj) {
                            finish();
                        }
                    }
                });
            }
        }).show();
    }

    private void initViews() {
        // 初始化view
        mBinding.backImg.setOnClickListener(v -> finish());
        mThemeColor = SportDataEngine.getThemeColor();
        Drawable unitDrawable = getDrawable(R.drawable.sport_btn_bg_2);
        ViewUtil.setDrawableBorder(unitDrawable, mThemeColor, ViewUtil.dip2px(1));
        mBinding.unitTypeTv.setBackground(unitDrawable);
        mBinding.unitTypeTv.setTextColor(mThemeColor);
        // changeType only flips the stored type, so the labels must be redrawn here; the typed
        // amount is kept as is.
        mBinding.unitTypeTv.setOnClickListener(v -> {
            // 点击切换单位
            mViewModel.changeType();
            updateUnitType();
        });
        mBinding.toCalCaloryTv.setTextColor(mThemeColor);
        Drawable btnDrawable = getDrawable(R.drawable.sport_btn_bg_1);
        ViewUtil.setDrawableColor(btnDrawable, mThemeColor);
        mBinding.saveBtnTv.setBackground(btnDrawable);
        Drawable cursorDrawable = getDrawable(R.drawable.cursor_drawable);
        ViewUtil.setDrawableColor(cursorDrawable, mThemeColor);
        mBinding.nameTv.setTextCursorDrawable(cursorDrawable);
        mBinding.quantityEtView.setOnClickListener(v -> {
            mBinding.quantityEt.requestFocus();
            ScreenUtils.showSoftKeyboard(this, mBinding.quantityEt);
        });
        // 运动量
        mBinding.quantityEt.setTextCursorDrawable(cursorDrawable);
        mBinding.caloryEt.setTextCursorDrawable(cursorDrawable);
        // Allows at most 7 digits and no decimal point, so the calorie field holds only whole
        // numbers.
        mBinding.caloryEt.setFilters(new InputFilter[]{new PatternInputFilter("^(\\d{0,7})$")});
        mBinding.nameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Posted so the check runs after the current text change has been fully applied
                // and dispatched, rather than inside the watcher callback.
                mBinding.nameTv.post(() -> updateSaveBtnState());
            }
        });
        mBinding.quantityEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mBinding.quantityEt.post(() -> updateSaveBtnState());
            }
        });
        mBinding.caloryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mBinding.caloryEt.post(() -> updateSaveBtnState());
            }
        });
        mBinding.saveBtnTv.setOnClickListener(v -> toSaveSport());
        mBinding.toCalCaloryTv.setOnClickListener(v -> toCalCalory());
        // At most 4 digits, which caps a count at 9999; the 1440-minute limit for durations is
        // enforced only in toSaveSport.
        mBinding.quantityEt.setFilters(new InputFilter[]{new PatternInputFilter("^(\\d{0,4})$")});
    }

    private void updateSportCalory() {
        int calory = mViewModel.getCalory();
        // A calorie of 0 leaves the field empty, like the quantity field.
        mBinding.caloryEt.setText(calory > 0 ? String.valueOf(calory) : "");
    }

    private void toCalCalory() {
        // Without a positive body weight no calorie can be estimated. The weight dialog writes its
        // result into the view model through the callback, and the user has to tap again to open
        // the calculator.
        if (mViewModel.needAddWeight()) {
            // 需要去填写体重信息
            new HandAddWeightDialog(this, 0, mViewModel.getRole(), weight -> mViewModel.setWeight(weight), "").show();
            Toast.makeText(this, R.string.please_add_a_weight_record, Toast.LENGTH_SHORT).show();
            return;
        }
        String editName = getEditName();
        float editQuantity = getEditQuantity();
        if (TextUtils.isEmpty(editName)) {
            // 名称不能为空
            Toast.makeText(this, R.string.please_input_sport_name, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!(editQuantity > 0)) {
            // 运动量不能为空
            Toast.makeText(this, mViewModel.unitTypeTime() ? R.string.please_input_sport_duration : R.string.please_input_sport_count, Toast.LENGTH_SHORT).show();
            return;
        }
        // getEditEntity writes the typed name, amount and current type into the live entity, so
        // the calculator sees the unsaved values. The returned calorie is stored and shown, but
        // not yet saved.
        new SportCaloryCalDialog(this, mViewModel.getEditEntity(editName, editQuantity), mViewModel.getUserWeight(), mViewModel.getUserSex(), mViewModel.getRoleId(), new SportCaloryCalDialog.Callback() {
            @Override
            public void onCaloryGot(float calory) {
                mViewModel.setCalory(calory);
                updateSportCalory();
            }
        }).show();
    }

    private void toSaveSport() {
        String editName = getEditName();
        if (TextUtils.isEmpty(editName)) {
            // 名称不能为空
            Toast.makeText(this, R.string.please_input_sport_name, Toast.LENGTH_SHORT).show();
            return;
        }
        // Range checks run before the positive checks. For example, 1500 in time mode stops here
        // with a "maximum duration 1440" message.
        float editQuantity = getEditQuantity();
        if (mViewModel.unitTypeTime()) {
            if (editQuantity > 1440) {
                Toast.makeText(this, getString(R.string.maximum) + " " + getString(R.string.duration) + " " + 1440, Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (editQuantity > 9999) {
            Toast.makeText(this, getString(R.string.maximum) + " " + getString(R.string.wr_times) + " " + 9999, Toast.LENGTH_SHORT).show();
            return;
        }
        float editCalory = getEditCalory();
        // The calorie ceiling is the value a MET of 999.99 would give for this amount, type,
        // weight and sex, which matches the MET cap applied in saveSport.
        int maxCalory = (int) SportMetModel.calSportCalory(999.99f, editQuantity, mViewModel.getEditType(), mViewModel.getUserWeight(), mViewModel.getUserSex());
        if (editCalory > maxCalory) {
            Toast.makeText(this, getString(R.string.maximum) + " " + getString(R.string.quantity_of_heat) + " " + maxCalory, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!(editQuantity > 0)) {
            // 运动量不能为空
            Toast.makeText(this, mViewModel.unitTypeTime() ? R.string.please_input_sport_duration : R.string.please_input_sport_count, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!(editCalory > 0)) {
            // 运动热量不能为空
            Toast.makeText(this, R.string.please_input_sport_calory, Toast.LENGTH_SHORT).show();
            return;
        }
        LoadDialog loadDialog = LoadDialog.getShowDialog(this);
        loadDialog.show();
        boolean edit = mViewModel.isEdit();
        // Both flags are captured on the main thread before the background task starts.
        boolean nameChanged = !TextUtils.equals(editName, mViewModel.getOriginName());
        ThreadUtil.executeThread(() -> {
            // Because && binds tighter than ||, an edit that keeps the original name skips the
            // duplicate query. Otherwise the sport is saved only when no other entity has the same
            // name. The query runs on a ThreadUtil thread; every UI change and the save itself go
            // back through runOnUiThread.
            if (edit && !nameChanged || mViewModel.queryEntityOfSameName(editName) == null) {
                runOnUiThread(() -> {
                    mViewModel.setName(editName);
                    // The amount is stored as a whole number; getEditQuantity has already
                    // truncated it.
                    mViewModel.setQuantity((int) editQuantity);
                    mViewModel.setCalory(editCalory);
                    mViewModel.saveSport(new AsyncResult() {
                        @Override
                        public void onResult(Object obj) {
                            loadDialog.dismiss();
                            if (obj instanceof Boolean && (Boolean) obj) {
                                finish();
                            }
                        }
                    });
                });
            } else {
                runOnUiThread(() -> {
                    loadDialog.dismiss();
                    Toast.makeText(this, R.string.exists_same_name, Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * Returns the trimmed text, so a name of only spaces becomes empty and fails the
     * TextUtils.isEmpty checks; returns null before the binding exists.
     */
    private String getEditName() {
        if (mBinding == null) {
            return null;
        }
        String name = mBinding.nameTv.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            name = name.trim();
        }
        return name;
    }

    /**
     * Parses as a float and truncates, so "12" gives 12. Empty or unparsable text gives 0, which
     * the callers treat as "not entered".
     */
    private float getEditQuantity() {
        if (mBinding == null) {
            return 0;
        }
        int value = 0;
        try {
            String quantityStr = mBinding.quantityEt.getText().toString();
            if (!TextUtils.isEmpty(quantityStr)) {
                value = (int) Float.parseFloat(quantityStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Same parsing as getEditQuantity, applied to the calorie field.
     */
    private float getEditCalory() {
        if (mBinding == null) {
            return 0;
        }
        int value = 0;
        try {
            String caloryStr = mBinding.caloryEt.getText().toString();
            if (!TextUtils.isEmpty(caloryStr)) {
                value = (int) Float.parseFloat(caloryStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 更新按钮状态
     */
    private void updateSaveBtnState() {
        float editQuantity = getEditQuantity();
        String editName = getEditName();
        float editCalory = getEditCalory();
        float srcQuantity = mViewModel.getSrcQuantity();
        float originCalory = mViewModel.getOriginCalory();
        String originName = mViewModel.getOriginName();
        boolean enabled;
        // In create mode only the completeness check applies. In edit mode at least one of name,
        // whole-number amount or whole-number calorie must also differ from the loaded values. For
        // example, reloading 30 minutes and retyping 30 with the same name and calorie leaves the
        // button disabled.
        if (!mViewModel.isEdit() || mViewModel.isEdit() && (!TextUtils.equals(originName, editName) || (int) editQuantity != (int) srcQuantity || (int) editCalory != (int) originCalory)) {
            if (!TextUtils.isEmpty(editName) && editQuantity > 0 && editCalory > 0) {
                enabled = true;
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        mBinding.saveBtnTv.setEnabled(enabled);
        // A disabled button is dimmed to a quarter of its opacity as well as being made
        // unclickable.
        mBinding.saveBtnTv.setAlpha(enabled ? 1.0f : 0.25f);
    }

}
