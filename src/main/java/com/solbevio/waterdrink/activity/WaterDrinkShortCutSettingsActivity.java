/*
 * Picks a drink type and an amount, then either logs one drink (extras is_modify_shortcut=false,
 * date=<ms>) or stores the choice as one of the quick shortcuts (is_modify_shortcut=true,
 * short_cut_index=<index>). The amount is typed on CustomKeyboardDialog or set by dragging over the
 * cup; the cup switch toggles between the drink's own capacity and a cup twice as large. Drinks that
 * take water away (negative water share) are confirmed first, and a drink for another day is
 * confirmed with the date and needs VIP. A successful add raises addWaterSuccess, which the home page
 * consumes to play its goal effect.
 */
package com.solbevio.waterdrink.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.solbevio.code.baseactivity.SimpleActivity;
import com.solbevio.code.engine.DataEngine;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.DrinkTypeBean;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WaterBean;
import com.solbevio.view.dialog.VipOpenHintDialog;
import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.adapter.DrinkSelectAdapter;
import com.solbevio.waterdrink.databinding.WaterDrinkShortCutSettingsBinding;
import com.solbevio.waterdrink.databinding.WaterVolumeAdjustGuideBinding;
import com.solbevio.waterdrink.dataengine.WaterDrinkDataEngine;
import com.solbevio.waterdrink.dialog.CustomKeyboardDialog;
import com.solbevio.waterdrink.dialog.WaterAmountNegativeTipsDialog;
import com.solbevio.waterdrink.dialog.WaterDateChangeWarningDialog;
import com.solbevio.waterdrink.event.DrinkTypesUpdateEvent;
import com.solbevio.waterdrink.model.DrinkTypeInfo;
import com.solbevio.waterdrink.model.WaterDrinkShortCut;
import com.solbevio.waterdrink.model.WaterDrinkShortCutList;
import com.solbevio.waterdrink.utils.DataUtil;
import com.solbevio.waterdrink.utils.UnitStr;
import com.example.lib_skin.SkinManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * The drink grid reports picks and taps on locked VIP drinks back here through OpCallback. Whether
 * the page adds a drink or edits a shortcut is read once in onCreate and never changes afterwards.
 */
public class WaterDrinkShortCutSettingsActivity extends SimpleActivity implements DrinkSelectAdapter.OpCallback {
    private static final String TAG = "WaterDrinkShortCutSettingsActivity";

    /**
     * These keys are read only in onCreate. If an extra is missing, the page adds a drink, uses
     * shortcut index 0 and uses the current time (a date of 0 or less also means now).
     */
    public static final String EXTRA_IS_MODIFY_SHORTCUT = "is_modify_shortcut";
    public static final String EXTRA_SHORT_CUT_INDEX = "short_cut_index";
    public static final String EXTRA_DATE = "date";

    /** VIP page sources: a VIP drink picked while adding, while editing a shortcut, a past day. */
    private static final int VIP_SOURCE_WATER_ADD = 6;
    private static final int VIP_SOURCE_WATER_SHORTCUT = 7;
    private static final int VIP_SOURCE_WATER_ADD_PAST = 9;

    /** Amounts are set in steps of 10 ml when dragging over the cup. */
    private static final int DRAG_STEP_ML = 10;

    /**
     * Set after a drink was stored; the home page reads it once on resume and clears it.
     */
    public static boolean addWaterSuccess = false;

    private WaterDrinkShortCutSettingsBinding bind;
    /**
     * Non-null only while the volume-adjust guide overlay is attached; hideVolumeGuide relies on
     * this to run its removal once.
     */
    private WaterVolumeAdjustGuideBinding mVolumeGuideBind;
    private WaterDrinkDataEngine mEngine;
    private DrinkSelectAdapter mAdapter;
    /**
     * The adapter is built around this list, but loadDrinks later hands it a new list through
     * setList rather than filling this one.
     */
    private final List<DrinkTypeInfo> mDrinks = new ArrayList<>();

    private boolean mIsModifyShortCut;
    private int mShortCutIndex;
    /**
     * The day the drink is logged for; onOk compares it with today to decide whether VIP and a
     * date warning are needed.
     */
    private Date mDate;
    /**
     * 0 when there is no main role; shortcuts and the last-added drink are read and written under
     * this id.
     */
    private int mAccountId;

    /**
     * Null until a starting shortcut or the first loaded drink is chosen. While it is null, the OK
     * button is disabled, drags leave the amount unchanged and the keyboard is not shown.
     */
    private DrinkTypeInfo mSelectedDrink;
    /**
     * The amount is kept in the base unit and only converted for display through UnitStr.
     */
    private int mAmount;
    /**
     * Only doubles the capacity used for the wave and for drags; it is not stored and does not
     * change mAmount.
     */
    private boolean mLargeCup = false;
    /**
     * Stays true while addWaterDatas is pending so that repeated taps on OK do not log the drink
     * twice.
     */
    private boolean mAdding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = WaterDrinkShortCutSettingsBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        mEngine = WaterDrinkDataEngine.getInstance(this);

        mIsModifyShortCut = getIntent().getBooleanExtra(EXTRA_IS_MODIFY_SHORTCUT, false);
        mShortCutIndex = getIntent().getIntExtra(EXTRA_SHORT_CUT_INDEX, 0);
        long time = getIntent().getLongExtra(EXTRA_DATE, 0);
        mDate = time > 0 ? new Date(time) : new Date();
        RoleInfo mainRole = DataEngine.getInstance(this).getMainRole();
        mAccountId = mainRole != null ? mainRole.getAccount_id() : 0;

        // Order matters: initViews creates the adapter that loadDrinks fills, and initSelection
        // sets mSelectedDrink first so loadDrinks keeps that drink even when it is switched off.
        initViews();
        initSelection();
        loadDrinks();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The VIP state may have changed on the VIP page.
        if (mAdapter != null) {
            // The adapter exists after onCreate; the check only guards a resume without it.
            mAdapter.setVip(isVip());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrinkTypesUpdate(DrinkTypesUpdateEvent event) {
        // Reloading keeps the current selection and amount; see loadDrinks.
        loadDrinks();
    }

    private boolean isVip() {
        DataEngine dataEngine = DataEngine.getInstance(this);
        return dataEngine.isVipValid(dataEngine.getMainRole());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        bind.titleTv.setText(mIsModifyShortCut ? R.string.water_edit_short_cut : R.string.water_add_drink);
        bind.okBt.setText(mIsModifyShortCut ? R.string.save : R.string.add);
        bind.backImg.setOnClickListener(v -> finish());
        bind.closeIv.setOnClickListener(v -> finish());

        // Four drink types per row.
        bind.drinkList.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new DrinkSelectAdapter(mDrinks, isVip(), this);
        bind.drinkList.setAdapter(mAdapter);

        bind.drinkTypeSet.setOnClickListener(v -> DrinkTypeSetActivity.toDrinkTypeSetActivity(this));

        // Both the amount text and its container open the same keyboard.
        View.OnClickListener editAmount = v -> showKeyboard();
        bind.waterAmountEdit.setOnClickListener(editAmount);
        bind.waterAmountView.setOnClickListener(editAmount);

        bind.cupSizeSwitch.setOnClickListener(v -> {
            mLargeCup = !mLargeCup;
            // Using the switch once turns its guide off for good in the engine and hides it now.
            mEngine.setCupSwitchGuideEnable(false);
            bind.waterSetGuideImg.setVisibility(View.GONE);
            updateCup();
        });
        // The guide is shown only while the engine's flag is still set.
        bind.waterSetGuideImg.setVisibility(mEngine.isCupSiwtchGuideEnable() ? View.VISIBLE : View.GONE);

        // Dragging over the cup sets the amount: the top of the view is a full cup, the bottom one
        // step.
        bind.waterChangeView.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                int height = v.getHeight();
                if (height > 0 && mSelectedDrink != null) {
                    // The touch Y is clamped to [0, height] and inverted. For example, with a
                    // height of 400, Y = 100 gives 0.75; at a capacity of 300 that is 225, and
                    // 22.5 steps round to 23, giving 230.
                    float fraction = 1f - Math.max(0f, Math.min(event.getY(), height)) / height;
                    int amount = Math.round(fraction * getCupCapacity() / DRAG_STEP_ML) * DRAG_STEP_ML;
                    // The floor of one step keeps a touch at the very bottom from giving 0.
                    setAmount(Math.max(DRAG_STEP_ML, amount));
                }
                // Any press or drag dismisses the guide, even when no drink is chosen.
                hideVolumeGuide();
                return true;
            }
            // Up and cancel are consumed too so the gesture stays with this view; other actions
            // return false.
            return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        });

        bind.okBt.setOnClickListener(v -> onOk());

        int color = SkinManager.getInstance().getColor("main_color_blue");
        // When the skin colour's RGB part is exactly 0x649CFD, the app's water_main_color resource
        // is used instead; alpha is ignored in the comparison.
        if ((color & 0xFFFFFF) == 0x649CFD) {
            color = getResources().getColor(R.color.water_main_color);
        }
        bind.waveview.setWaveColor1(color);
        // The second wave keeps the same RGB with alpha 0x4C, so it is a faint copy of the first.
        bind.waveview.setWaveColor2((color & 0x00FFFFFF) | 0x4C000000);

        if (mEngine.isWaterAdjustGuideEnable()) {
            mVolumeGuideBind = WaterVolumeAdjustGuideBinding.inflate(getLayoutInflater());
            // The overlay fills the whole root so that it covers the page until it is tapped or
            // the cup is dragged.
            bind.getRoot().addView(mVolumeGuideBind.getRoot(), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mVolumeGuideBind.getRoot().setOnClickListener(v -> hideVolumeGuide());
        }
    }

    private void hideVolumeGuide() {
        if (mVolumeGuideBind != null) {
            bind.getRoot().removeView(mVolumeGuideBind.getRoot());
            mVolumeGuideBind = null;
            // Clearing the flag keeps the overlay from being added on later visits.
            mEngine.setWaterAdjustGuideEnable(false);
        }
    }

    /**
     * Editing starts from the shortcut being edited; adding starts from the last drink added, or
     * from the first shortcut when nothing was added yet.
     */
    private void initSelection() {
        WaterDrinkShortCut start = null;
        WaterDrinkShortCutList list = mEngine.getWaterDrinkShortCuts(this, mAccountId);
        if (mIsModifyShortCut) {
            start = findShortCut(list, mShortCutIndex);
        } else {
            start = mEngine.getWaterDrinkAddLast(this, mAccountId);
            // Falls back to the shortcut with index 0 when no drink was added before or the stored
            // entry lacks drink info.
            if (start == null || start.getDrinkTypeInfo() == null) {
                start = findShortCut(list, 0);
            }
        }
        if (start != null && start.getDrinkTypeInfo() != null) {
            mSelectedDrink = start.getDrinkTypeInfo();
            // Stored shortcuts and last adds hold the amount chosen when they were saved (see
            // withAmount), so that amount becomes the start value.
            mAmount = mSelectedDrink.getAmount();
        }
        // Fills the name and amount before the drink list finishes loading.
        updateViews();
    }

    private static WaterDrinkShortCut findShortCut(WaterDrinkShortCutList list, int index) {
        // Returns null for a missing list. Otherwise it prefers the entry whose stored index
        // matches and only then falls back to the list position.
        if (list == null || list.getShortCuts() == null) {
            return null;
        }
        for (WaterDrinkShortCut shortCut : list.getShortCuts()) {
            if (shortCut != null && shortCut.getIndex() == index) {
                return shortCut;
            }
        }
        // For example, with indexes 2, 0, 1 a search for 0 returns the second entry, while a
        // search for 3 in a list of four returns the entry at position 3.
        return index >= 0 && index < list.getShortCuts().size() ? list.getShortCuts().get(index) : null;
    }

    /**
     * Shows the drink types switched on in the drink-type settings, in their set order; the drink
     * already chosen stays in the list and selected.
     */
    private void loadDrinks() {
        mEngine.getAllDrinkTypes(this, result -> {
            List<DrinkTypeInfo> infos = new LinkedList<>();
            int selection = -1;
            // A result that is not a list gives an empty grid, though a drink that is already
            // selected is kept.
            if (result instanceof List) {
                for (Object o : (List<?>) result) {
                    if (!(o instanceof DrinkTypeBean)) {
                        continue;
                    }
                    DrinkTypeBean bean = (DrinkTypeBean) o;
                    boolean isSelected = mSelectedDrink != null && mSelectedDrink.getId() == bean.getId();
                    // Drink types switched off (isOpen 0) are skipped unless they are the current
                    // selection.
                    if (bean.isOpen() == 0 && !isSelected) {
                        continue;
                    }
                    DrinkTypeInfo info = mEngine.convertDrinkTypeBeanToInfo(this, bean);
                    if (isSelected) {
                        // The position is taken before the add, so it is this drink's index in
                        // infos.
                        selection = infos.size();
                        // Name, icon, colour, water share and capacity follow the table; the amount stays.
                        mSelectedDrink = info;
                    }
                    infos.add(info);
                }
            }
            // With nothing chosen yet, the first visible drink is picked with its own default
            // amount.
            if (mSelectedDrink == null && !infos.isEmpty()) {
                DrinkTypeInfo first = infos.get(0);
                mSelectedDrink = first;
                mAmount = first.getAmount();
                selection = 0;
            }
            mAdapter.setList(infos);
            // The value is -1 when the chosen drink is not in the loaded table, so no cell is
            // marked.
            mAdapter.setSelectionIndex(selection);
            updateViews();
        });
    }

    /**
     * Builds a copy with the same id, name, icon, water share, VIP flag and colour but the given
     * amount. Saved shortcuts and last adds use it so their amount is the one the user chose.
     */
    private static DrinkTypeInfo withAmount(DrinkTypeInfo info, int amount) {
        DrinkTypeInfo copy = new DrinkTypeInfo(info.getId(), info.getName(), info.getIcon(), amount,
                info.getAmountOfWater(), info.isInVip());
        copy.setColor(info.getColor());
        return copy;
    }

    @Override
    public void onSelectedChanged(DrinkTypeInfo info) {
        if (info == null) {
            return;
        }
        mSelectedDrink = info;
        // Picking a different drink resets the amount to that drink's default.
        mAmount = info.getAmount();
        updateViews();
    }

    @Override
    public void onLockedVipDrinkClicked(DrinkTypeInfo info, int index) {
        // The source tells the VIP page whether the tap came from adding or from editing a
        // shortcut. The VIP state is read again in onResume after the user returns.
        new VipOpenHintDialog(this, DataEngine.getInstance(this).getMainRole(),
                getString(R.string.tobe_vip_get_all_features),
                mIsModifyShortCut ? VIP_SOURCE_WATER_SHORTCUT : VIP_SOURCE_WATER_ADD,
                0, new Runnable() {
            @Override
            public void run() {
            }
        }).show();
    }

    private void showKeyboard() {
        if (mSelectedDrink == null) {
            return;
        }
        // The current amount is the start value; results of 0 or less leave the amount unchanged.
        new CustomKeyboardDialog(this, mAmount, "", new CustomKeyboardDialog.OnResultListener() {
            @Override
            public void onResult(int value, String tips) {
                if (value > 0) {
                    setAmount(value);
                }
            }
        });
    }

    private void setAmount(int amount) {
        // An unchanged amount skips the redraw, which drags at the same step produce often.
        if (amount == mAmount) {
            return;
        }
        mAmount = amount;
        updateViews();
    }

    private int getCupCapacity() {
        // The capacity is the drink's own amount. If that is 0 or less, it uses the current amount
        // but at least one step, and the large cup doubles it: 250 gives 500.
        int capacity = mSelectedDrink != null ? mSelectedDrink.getAmount() : 0;
        if (capacity <= 0) {
            capacity = Math.max(mAmount, DRAG_STEP_ML);
        }
        return mLargeCup ? capacity * 2 : capacity;
    }

    private void updateViews() {
        if (mSelectedDrink == null) {
            bind.drinkNameTv.setText("");
            bind.drinkAmountTv.setText("");
            bind.okBt.setEnabled(false);
            return;
        }
        bind.drinkNameTv.setText(mSelectedDrink.getName());
        // Converted into the user's display unit, formatted, then followed by that unit's label.
        bind.drinkAmountTv.setText(UnitStr.INSTANCE.formatUnitValue(UnitStr.INSTANCE.getUnitValue(mAmount))
                + UnitStr.INSTANCE.getStanardUnitStr(this));
        // Falls back to a default cup image when the drink has no icon resource.
        if (mSelectedDrink.getIcon() > 0) {
            bind.cupImg.setImageResource(mSelectedDrink.getIcon());
        } else {
            bind.cupImg.setImageResource(R.mipmap.img_1);
        }
        bind.okBt.setEnabled(mAmount > 0);
        updateCup();
    }

    private void updateCup() {
        int capacity = getCupCapacity();
        float percent = capacity > 0 ? (float) mAmount / capacity : 0f;
        // Capped at full, so typing 600 into a 300 cup shows a full wave.
        bind.waveview.setPrecent(Math.min(1f, percent));
    }

    private void onOk() {
        // Ignores the tap when nothing is chosen, the amount is 0 or less, or an add is still
        // running.
        if (mSelectedDrink == null || mAmount <= 0 || mAdding) {
            return;
        }
        // A VIP drink can arrive without going through the grid (a stored shortcut or the last
        // add), so VIP is checked again here; index -1 marks that no grid cell is involved.
        if (mSelectedDrink.isInVip() && !isVip()) {
            onLockedVipDrinkClicked(mSelectedDrink, -1);
            return;
        }
        // Saving a shortcut skips the date and negative-water checks, which apply only when
        // logging.
        if (mIsModifyShortCut) {
            saveShortCut();
            return;
        }
        // A day other than today needs VIP. Without it the VIP page opens with source 9; with it
        // the date is confirmed before the negative-water check.
        if (!TimeUtil.isSameDay(mDate, new Date())) {
            if (!isVip()) {
                new VipOpenHintDialog(this, DataEngine.getInstance(this).getMainRole(),
                        getString(R.string.tobe_vip_get_all_features), VIP_SOURCE_WATER_ADD_PAST,
                        0, new Runnable() {
                    @Override
                    public void run() {
                    }
                }).show();
                return;
            }
            new WaterDateChangeWarningDialog(this, mDate, new WaterDateChangeWarningDialog.OnSureLister() {
                @Override
                public void onSure() {
                    confirmNegativeAndAdd();
                }
            }).show();
            return;
        }
        confirmNegativeAndAdd();
    }

    /**
     * Drinks with a negative water share (alcohol) take water away; the user confirms them first.
     */
    private void confirmNegativeAndAdd() {
        if (mSelectedDrink.getAmountOfWater() < 0) {
            new WaterAmountNegativeTipsDialog(this, new WaterAmountNegativeTipsDialog.OnSureLister() {
                @Override
                public void onSure() {
                    addDrink();
                }
            }).show();
        } else {
            addDrink();
        }
    }

    private void addDrink() {
        // Takes a copy with the current amount so the callback stores what was logged, even if the
        // selection changes meanwhile.
        final DrinkTypeInfo drink = withAmount(mSelectedDrink, mAmount);
        // Integer math like the quick add on the home page: 333 ml at 90 % gives 299 ml of water.
        int waterInflow = mAmount * drink.getAmountOfWater() / 100;
        mAdding = true;
        bind.okBt.setEnabled(false);
        mEngine.addWaterDatas(this, mAmount, waterInflow, drink.getId(), mDate, new DataUtil.OnDataCallBack() {
            @Override
            public void onResult(Object data) {
                // Cleared before the finishing check so that the flag never stays set.
                mAdding = false;
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // When the result is not a WaterBean, the page stays open with OK enabled again so
                // the user can retry.
                bind.okBt.setEnabled(true);
                if (data instanceof WaterBean) {
                    WaterDrinkShortCut last = new WaterDrinkShortCut();
                    // Stored under index 0 so that initSelection starts from this drink on the
                    // next add.
                    last.setIndex(0);
                    last.setDrinkTypeInfo(drink);
                    mEngine.setWaterDrinkAddLast(last, mAccountId);
                    // Set just before finish so the home page sees it on its next resume.
                    addWaterSuccess = true;
                    finish();
                }
            }
        });
    }

    private void saveShortCut() {
        WaterDrinkShortCutList list = mEngine.getWaterDrinkShortCuts(this, mAccountId);
        if (list == null) {
            list = new WaterDrinkShortCutList();
        }
        // Works on a copy of the stored list, which is written back in full by
        // setWaterDrinkShortCuts.
        List<WaterDrinkShortCut> shortCuts = list.getShortCuts() != null
                ? new ArrayList<>(list.getShortCuts()) : new ArrayList<WaterDrinkShortCut>();
        WaterDrinkShortCut target = null;
        for (WaterDrinkShortCut shortCut : shortCuts) {
            if (shortCut != null && shortCut.getIndex() == mShortCutIndex) {
                target = shortCut;
                break;
            }
        }
        // When no entry has this index, a new one is appended at the end; findShortCut matches by
        // index first, so its list position does not matter.
        if (target == null) {
            target = new WaterDrinkShortCut();
            target.setIndex(mShortCutIndex);
            shortCuts.add(target);
        }
        target.setDrinkTypeInfo(withAmount(mSelectedDrink, mAmount));
        list.setShortCuts(shortCuts);
        mEngine.setWaterDrinkShortCuts(this, list, mAccountId);
        finish();
    }
}
