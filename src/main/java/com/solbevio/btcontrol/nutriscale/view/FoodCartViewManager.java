/*
 * Holds the food entries picked for one date, shows a cart bar with their count and summed
 * calories, and passes the list to a Callback on submit. Adds are merged into the list through
 * FoodUtils.mergeFoodToList, and after every add or remove each entry's _id is reset to its list
 * index, which is what updateEntity later uses to find it. Tapping the bar opens a FoodCartDialog.
 * Its edit action goes by the entry's source: source 1 and 2 open edit activities whose results
 * return through onEditResult, and anything else opens an inline FoodEditDialog. That dialog's
 * image picks arrive through parsePickerResult, so the host activity must forward both kinds of
 * results here.
 */
package com.solbevio.btcontrol.nutriscale.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.databinding.FoodCartLayoutBinding;
import com.solbevio.btcontrol.nutriscale.activity.EditFoodDetailActivity;
import com.solbevio.btcontrol.nutriscale.activity.EditSharedFoodDetailActivity;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodDataEngine;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.btcontrol.nutriscale.dialog.ChangeFoodTypeDialog2;
import com.solbevio.btcontrol.nutriscale.dialog.FoodCartDialog;
import com.solbevio.btcontrol.nutriscale.dialog.FoodEditDialog;
import com.solbevio.btcontrol.utils.ImagePickerHelper;
import com.solbevio.btlib.util.ThreadUtil;
import com.solbevio.code.food.utils.FoodUtils;
import com.solbevio.code.msgline.LiveDataBus;
import com.solbevio.code.util.DecimalFormatUtils;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.mode.FoodEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class FoodCartViewManager {

    private static final String TAG = "FoodCartViewManager";
    /**
     * Request code given to both edit activities; onEditResult does not check it, so the host must
     * route only results carrying this code there.
     */
    public static final int REQUEST_EDIT_FOOD_ENTITY = 12;

    private Activity mActivity;
    private FoodCartLayoutBinding mBinding;

    /**
     * Replaced by the constructor's date; every date stamp written to an entry is this value
     * formatted as yyyy-MM-dd.
     */
    private Date mDate = new Date();
    private int mThemeColor;

    private Callback mCallback;
    /**
     * Live cart contents, shared by reference with the cart dialog and the submit callback; each
     * entry's _id equals its index here.
     */
    private List<FoodEntity> mFoodEntities = new LinkedList<>();

    private ImagePickerHelper mImagePickerHelper;

    private FoodEditDialog foodEditDialog;


    private FoodCartDialog foodCartDialog;



    public interface Callback {
        void onSubmit(List<FoodEntity> entities);
    }

    /**
     * setupView runs first so the bar reflects the empty list at once. The bus observer is only
     * registered when the activity is a LifecycleOwner, and then lives as long as that lifecycle;
     * each LOCAL_FOOD_ENTITIES_UPDATE event only refreshes the import status of an inline edit
     * dialog that is open.
     */
    public FoodCartViewManager(Activity activity, FoodCartLayoutBinding binding, Date date, int themeColor, Callback callback) {
        mActivity = activity;
        mBinding = binding;
        mDate = date;
        mThemeColor = themeColor;
        mCallback = callback;

        setupView();

        if (mActivity instanceof LifecycleOwner) {
            LiveDataBus.get().with("LOCAL_FOOD_ENTITIES_UPDATE")
                    .observe((LifecycleOwner) mActivity, new Observer<Object>() {
                        @Override
                        public void onChanged(Object o) {
                            if (null != foodEditDialog && foodEditDialog.isShowing()) {
                                foodEditDialog.refreshImportStatus();
                            }
                        }
                    });
        }
    }

    /**
     * A null date is ignored and keeps the previous one; otherwise every entry already in the cart
     * is restamped with the new day.
     */
    public void updateDate(Date date) {
        if (null != date) {
            mDate = date;
            updateFoodsDate();
        }
    }

    private void updateFoodsDate() {
        if (null != mFoodEntities && !mFoodEntities.isEmpty() && null != mDate) {
            for (FoodEntity temp : mFoodEntities) {
                temp.setDate(TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"));
            }
        }
    }

    /**
     * mergeFoodToList returning false means the entry was not folded into an existing one, so it
     * is appended. updateViews runs even for a null entry.
     */
    public void addEntity(FoodEntity entity) {
        if (null != entity) {
            if(!FoodUtils.mergeFoodToList(entity, mFoodEntities)) {
                mFoodEntities.add(entity);
            }
            upateEntityIndexAsId();
        }
        updateViews();
    }

    public void addEntities(List<FoodEntity> entities) {
        if (null != entities) {
            for (FoodEntity temp : entities) {
                if(!FoodUtils.mergeFoodToList(temp, mFoodEntities)) {
                    mFoodEntities.add(temp);
                }
            }
            upateEntityIndexAsId();
        }
        updateViews();
    }

    /**
     * Renumbers after any change, so removing the middle of three entries turns ids 0,1,2 into
     * 0,1; findIndexOfEntity depends on this matching the index.
     */
    private void upateEntityIndexAsId() {
        if (null != mFoodEntities && !mFoodEntities.isEmpty()) {
            for (int i = 0; i < mFoodEntities.size(); i++) {
                mFoodEntities.get(i).set_id(i);
            }
        }
    }

    private void setupView() {
        mImagePickerHelper = new ImagePickerHelper(mActivity, new ImagePickerHelper.Callback() {
            @Override
            public void onImageGot(final String path) {
                onFoodImgPicked(path);
            }
        });
        // The commit button hands over the live list itself, not a copy.
        mBinding.getRoot().setOnClickListener(v -> showFoodCartDialog());
        ViewUtil.setBkDBColor(mBinding.commitLl, mThemeColor);
        mBinding.commitLl.setOnClickListener(v -> {
            if (null != mCallback) {
                mCallback.onSubmit(mFoodEntities);
            }
        });
        updateViews();
    }

    /**
     * The image is copied by FoodDataEngine.saveFoodImg on a worker thread, and the returned path
     * is applied on the UI thread. It is dropped if the path is empty or the edit dialog has
     * closed in the meantime.
     */
    private void onFoodImgPicked(String path) {
        if (!TextUtils.isEmpty(path)) {
            if (mActivity != null) {
                Context context = mActivity.getApplicationContext();
                ThreadUtil.executeThread(() -> {
                    String newPath = FoodDataEngine.saveFoodImg(context, path);
                    if (!TextUtils.isEmpty(newPath)) {
                        mActivity.runOnUiThread(() -> {
                            if (null != foodEditDialog && foodEditDialog.isShowing()) {
                                foodEditDialog.setImg(newPath);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Sums getCalory over all entries; for example 120.5 and 80 give 200.5, shown through
     * formatAutoOneFloatNum. An empty cart hides the whole bar and dims and disables commit to
     * 0.15 alpha.
     */
    private void updateViews() {
        float allCalorie = 0.0f;
        if (null != mFoodEntities && !mFoodEntities.isEmpty()) {
            for (int i = 0; i < mFoodEntities.size(); i++) {
                allCalorie += mFoodEntities.get(i).getCalory();
            }
        }
        if (null != mFoodEntities && !mFoodEntities.isEmpty()) {
            mBinding.getRoot().setVisibility(View.VISIBLE);
            mBinding.allCaloriesTv.setText(DecimalFormatUtils.formatAutoOneFloatNum(allCalorie));
            mBinding.cartIcon.setImageResource(R.mipmap.has_food_icon);
            mBinding.commitLl.setAlpha(1f);
            mBinding.commitLl.setEnabled(true);
            mBinding.allCaloriesUnitTv.setText("Cal");
            mBinding.cartNumTv.setVisibility(View.VISIBLE);
            mBinding.cartNumTv.setText(mFoodEntities.size() + "");
        } else {
            mBinding.getRoot().setVisibility(View.GONE);
            mBinding.allCaloriesTv.setText("");
            mBinding.allCaloriesUnitTv.setText("");
            mBinding.cartIcon.setImageResource(R.mipmap.has_not_food_icon);
            mBinding.commitLl.setAlpha(0.15f);
            mBinding.commitLl.setEnabled(false);
            mBinding.cartNumTv.setVisibility(View.GONE);
        }
    }

    private void showFoodCartDialog() {
        // Does nothing for an empty cart or a finishing or destroyed activity. Any dialog already
        // open is dismissed so only one cart dialog exists at a time.
        if (null != mFoodEntities && !mFoodEntities.isEmpty() && null != mActivity && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            if (null != foodCartDialog && foodCartDialog.isShowing()) {
                foodCartDialog.dismiss();
            }
            foodCartDialog = new FoodCartDialog(mActivity, mFoodEntities, TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"), new FoodCartDialog.OpCallback() {
                @Override
                public void onDel(int position) {
                    // The dialog is given the updated list again and the bar totals are recomputed
                    // after each delete.
                    remove(position >= 0 && position < mFoodEntities.size() ? mFoodEntities.get(position) : null);
                    // This dialog version cannot regroup an empty list, so it closes on the last
                    // delete.
                    if (mFoodEntities.isEmpty()) {
                        foodCartDialog.dismiss();
                    } else {
                        foodCartDialog.setList(mFoodEntities);
                    }
                    updateViews();
                }

                @Override
                public void onConfirm() {
                    // Dismisses before submitting, so the callback sees no open cart dialog.
                    foodCartDialog.dismiss();
                    if (null != mCallback) {
                        mCallback.onSubmit(mFoodEntities);
                    }
                }

                public void onEdit(FoodEntity entity) {
                    if (null != entity && null != mActivity && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                        // Source 1 and 2 go to separate edit activities, each given every other
                        // cart entry; any other source is edited inline.
                        if (entity.getSource() == 1) {
                            EditFoodDetailActivity.toActivityForResult(mActivity, entity, REQUEST_EDIT_FOOD_ENTITY, getFoodEntitiesExclude(entity), true);
                        } else if (entity.getSource() == 2) {
                            EditSharedFoodDetailActivity.toActivityForResult(mActivity, entity, REQUEST_EDIT_FOOD_ENTITY, getFoodEntitiesExclude(entity), true);
                        } else {
                            // A second inline edit dialog is not opened while one is still
                            // showing.
                            if (null == foodEditDialog || !foodEditDialog.isShowing()) {
                                foodEditDialog = new FoodEditDialog(mActivity, entity, new FoodEditDialog.OpCallback() {
                                    @Override
                                    public void onConfirm(FoodEntity entity) {
                                        // Inline edits return the edited entity, which replaces
                                        // the cart entry with the same _id.
                                        updateEntity(entity);
                                    }

                                    @Override
                                    public void onTypeChange() {
                                         new ChangeFoodTypeDialog2(mActivity, foodEditDialog.getFoodType(), mThemeColor, new ChangeFoodTypeDialog2.OpCallback() {
                                            @Override
                                            public void onConfirm(FoodType type) {
                                                if (null != type) {
                                                    // The picked FoodType is converted with
                                                    // FoodType.getValue before it is applied to the
                                                    // dialog.
                                                    foodEditDialog.setType(FoodType.getValue(mActivity, type));
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onImgSelect() {
                                        mImagePickerHelper.toSelectImage(16, 16);
                                    }
                                });
                                foodEditDialog.showDialog();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Compares by reference, so an entry with equal content but a different object stays in the
     * result.
     */
    private ArrayList<FoodEntity> getFoodEntitiesExclude(FoodEntity entity) {
        ArrayList<FoodEntity> foodEntities = new ArrayList<>();
        if (null != mFoodEntities) {
            for (FoodEntity temp : mFoodEntities) {
                if (temp != entity) {
                    foodEntities.add(temp);
                }
            }
        }
        return foodEntities;
    }

    private void remove(FoodEntity entity) {
        if (null != entity) {
            mFoodEntities.remove(entity);
            upateEntityIndexAsId();
        }
    }

    /**
     * Shallow copy: callers can change the returned list without touching the cart, but the
     * entries themselves are shared.
     */
    public ArrayList<FoodEntity> getFoodEntities() {
        ArrayList<FoodEntity> data = new ArrayList<>();
        if (null != mFoodEntities) {
            data.addAll(mFoodEntities);
        }
        return data;
    }

    /**
     * Cancelled results, a missing intent, or a missing dataEntity extra are ignored.
     */
    public void onEditResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && null != data) {
            FoodEntity entity = data.getParcelableExtra("dataEntity");
            if (null != entity) {
                updateEntity(entity);
            }
        }
    }

    /**
     * Replaces the entry at the index whose _id matches, then stamps the cart's date on the new
     * entity. If nothing matches (index -1), the cart and views are left unchanged. An open cart
     * dialog is refreshed with the new list.
     */
    private void updateEntity(FoodEntity entity) {
        if (null != entity) {
            int index = findIndexOfEntity(entity);
            if (index >= 0) {
                mFoodEntities.set(index, entity);
                entity.setDate(TimeUtil.formatDateTime(mDate, "yyyy-MM-dd"));
                if (null != foodCartDialog && foodCartDialog.isShowing()) {
                    foodCartDialog.setList(mFoodEntities);
                }
                updateViews();
            }
        }
    }

    /**
     * Linear search by _id, returning the first match or -1 for null or unknown entries.
     */
    private int findIndexOfEntity(FoodEntity entity) {
        if (null != entity && null != mFoodEntities) {
            for (int i = 0; i < mFoodEntities.size(); i++) {
                if (mFoodEntities.get(i).get_id() == entity.get_id()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns true when the result was passed to the image picker because an edit dialog is
     * showing; false tells the caller to handle the result itself.
     */
    public boolean parsePickerResult(int requestCode, int resultCode, Intent data) {
        if(null != foodEditDialog && foodEditDialog.isShowing()) {
            mImagePickerHelper.parsePickerResult(requestCode, resultCode, data);
            return true;
        }

        return false;

    }
}
