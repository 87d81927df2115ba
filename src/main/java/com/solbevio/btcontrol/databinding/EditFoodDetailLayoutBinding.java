/*
 * Ties the views of the edit_food_detail_layout resource to typed fields, so callers reach each
 * child directly instead of looking it up by ID each time. Both inflate methods build the view
 * tree from that layout and pass its root to bind. bind finds every required child by ID, wraps
 * each included sub-layout in its own binding class, and hands the results to the private
 * constructor. The object keeps only final references set at construction. Lookup stops at the
 * first missing child and throws, so a binding is either complete or never created.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

/**
 * Every public field is non-null once an instance exists, because bind is the only caller of the
 * constructor and it rejects any absent view before reaching it.
 */
public final class EditFoodDetailLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is always a FrameLayout because bind casts
     * the root to that type before constructing.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final LinearLayout bgLayout;

    /**
     * Holds a nested binding, not a raw view: bind wraps the child found under
     * calories_progress_item with FoodNutriTargetProgressItemBinding.bind, so that child's own
     * views are reached through this object. carbsProgressItem, fatProgressItem and
     * protinsProgressItem are built the same way.
     */
    @NonNull
    public final FoodNutriTargetProgressItemBinding caloriesProgressItem;

    @NonNull
    public final MTextView caloriesTv;

    @NonNull
    public final FoodNutriTargetProgressItemBinding carbsProgressItem;

    @NonNull
    public final MTextView dateTitleTv;

    @NonNull
    public final LinearLayout dateTypeTitleView;

    @NonNull
    public final FoodNutriTargetProgressItemBinding fatProgressItem;

    @NonNull
    public final CardView foodImg;

    @NonNull
    public final ImageView foodIv;

    @NonNull
    public final MTextView kjTv;

    /**
     * Like the progress items above, this is a nested binding built by
     * ThreeMainNutriItemProgressItemBinding.bind from the child under main_nutri_carbs;
     * mainNutriFat and mainNutriProtein follow the same pattern.
     */
    @NonNull
    public final ThreeMainNutriItemProgressItemBinding mainNutriCarbs;

    @NonNull
    public final ThreeMainNutriItemProgressItemBinding mainNutriFat;

    @NonNull
    public final ThreeMainNutriItemProgressItemBinding mainNutriProtein;

    @NonNull
    public final MTextView nameTv;

    @NonNull
    public final LinearLayout nutriInfoCard;

    @NonNull
    public final LinearLayout nutriList;

    @NonNull
    public final ImageView nutriListExpanedBt;

    @NonNull
    public final FoodNutriTargetProgressItemBinding protinsProgressItem;

    @NonNull
    public final MTextView quantityTv;

    @NonNull
    public final FrameLayout quantityView;

    @NonNull
    public final MTextView sureTv;

    @NonNull
    public final LinearLayout targetProgressCard;

    @NonNull
    public final FrameLayout topLl;

    @NonNull
    public final ImageView unitSetTag;

    @NonNull
    public final MTextView unitTv;

    @NonNull
    public final FrameLayout unitView;

    /**
     * Private, so the bind method is the only way to obtain an instance; the constructor only
     * stores the references bind has already found and checked.
     */
    private EditFoodDetailLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
            @NonNull LinearLayout bgLayout, @NonNull FoodNutriTargetProgressItemBinding caloriesProgressItem,
            @NonNull MTextView caloriesTv, @NonNull FoodNutriTargetProgressItemBinding carbsProgressItem,
            @NonNull MTextView dateTitleTv, @NonNull LinearLayout dateTypeTitleView,
            @NonNull FoodNutriTargetProgressItemBinding fatProgressItem, @NonNull CardView foodImg,
            @NonNull ImageView foodIv, @NonNull MTextView kjTv,
            @NonNull ThreeMainNutriItemProgressItemBinding mainNutriCarbs,
            @NonNull ThreeMainNutriItemProgressItemBinding mainNutriFat,
            @NonNull ThreeMainNutriItemProgressItemBinding mainNutriProtein, @NonNull MTextView nameTv,
            @NonNull LinearLayout nutriInfoCard, @NonNull LinearLayout nutriList,
            @NonNull ImageView nutriListExpanedBt, @NonNull FoodNutriTargetProgressItemBinding protinsProgressItem,
            @NonNull MTextView quantityTv, @NonNull FrameLayout quantityView, @NonNull MTextView sureTv,
            @NonNull LinearLayout targetProgressCard, @NonNull FrameLayout topLl, @NonNull ImageView unitSetTag,
            @NonNull MTextView unitTv, @NonNull FrameLayout unitView) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.bgLayout = bgLayout;
        this.caloriesProgressItem = caloriesProgressItem;
        this.caloriesTv = caloriesTv;
        this.carbsProgressItem = carbsProgressItem;
        this.dateTitleTv = dateTitleTv;
        this.dateTypeTitleView = dateTypeTitleView;
        this.fatProgressItem = fatProgressItem;
        this.foodImg = foodImg;
        this.foodIv = foodIv;
        this.kjTv = kjTv;
        this.mainNutriCarbs = mainNutriCarbs;
        this.mainNutriFat = mainNutriFat;
        this.mainNutriProtein = mainNutriProtein;
        this.nameTv = nameTv;
        this.nutriInfoCard = nutriInfoCard;
        this.nutriList = nutriList;
        this.nutriListExpanedBt = nutriListExpanedBt;
        this.protinsProgressItem = protinsProgressItem;
        this.quantityTv = quantityTv;
        this.quantityView = quantityView;
        this.sureTv = sureTv;
        this.targetProgressCard = targetProgressCard;
        this.topLl = topLl;
        this.unitSetTag = unitSetTag;
        this.unitTv = unitTv;
        this.unitView = unitView;
    }

    /**
     * Returns the outermost view created from the layout; callers attach this view, not any child
     * field, to show the screen.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument version with no parent and attachment off, so the returned root
     * belongs to no parent until the caller adds it somewhere.
     */
    @NonNull
    public static EditFoodDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFoodDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. The parent
        // is passed only so the root's layout parameters can be built for it, and the add happens
        // explicitly on the next lines. If attachToParent is true while parent is null, the
        // addView call throws a NullPointerException.
        View root = inflater.inflate(R.layout.edit_food_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both the attached and the detached path end here, so the same required-view checks apply
        // either way.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a FrameLayout that contains every ID listed below. A missing
     * child throws NullPointerException, and a root of another type throws ClassCastException at
     * the cast in the return statement.
     */
    @NonNull
    public static EditFoodDetailLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its resource ID in id before searching, so breaking out of this labeled
        // block leaves id holding the first view that was not found. For example, if bg_layout is
        // absent, the loop-free chain stops there and food_iv and later IDs are never searched.
        // The order of the steps therefore decides which ID the error reports.
        missingId: {
            id = R.id.backImg;
            // ViewBindings.findChildViewById searches the descendants of rootView for this ID and
            // returns null when no match exists, which is what the check on the next line relies
            // on.
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.bg_layout;
            LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
            if (bgLayout == null) {
                break missingId;
            }

            id = R.id.calories_progress_item;
            // Found as a plain View because only its binding is stored; the wrapper is created
            // right after the null check, so it never receives null.
            View caloriesProgressItem = ViewBindings.findChildViewById(rootView, id);
            if (caloriesProgressItem == null) {
                break missingId;
            }
            // This nested bind runs its own lookups inside the included layout and can throw for a
            // missing inner view before the outer checks finish.
            FoodNutriTargetProgressItemBinding binding_caloriesProgressItem = FoodNutriTargetProgressItemBinding.bind(caloriesProgressItem);

            id = R.id.calories_tv;
            MTextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
            if (caloriesTv == null) {
                break missingId;
            }

            id = R.id.carbs_progress_item;
            View carbsProgressItem = ViewBindings.findChildViewById(rootView, id);
            if (carbsProgressItem == null) {
                break missingId;
            }
            FoodNutriTargetProgressItemBinding binding_carbsProgressItem = FoodNutriTargetProgressItemBinding.bind(carbsProgressItem);

            id = R.id.date_title_tv;
            MTextView dateTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTitleTv == null) {
                break missingId;
            }

            id = R.id.date_type_title_view;
            LinearLayout dateTypeTitleView = ViewBindings.findChildViewById(rootView, id);
            if (dateTypeTitleView == null) {
                break missingId;
            }

            id = R.id.fat_progress_item;
            View fatProgressItem = ViewBindings.findChildViewById(rootView, id);
            if (fatProgressItem == null) {
                break missingId;
            }
            FoodNutriTargetProgressItemBinding binding_fatProgressItem = FoodNutriTargetProgressItemBinding.bind(fatProgressItem);

            id = R.id.food_img;
            CardView foodImg = ViewBindings.findChildViewById(rootView, id);
            if (foodImg == null) {
                break missingId;
            }

            id = R.id.food_iv;
            ImageView foodIv = ViewBindings.findChildViewById(rootView, id);
            if (foodIv == null) {
                break missingId;
            }

            id = R.id.kj_tv;
            MTextView kjTv = ViewBindings.findChildViewById(rootView, id);
            if (kjTv == null) {
                break missingId;
            }

            id = R.id.main_nutri_carbs;
            View mainNutriCarbs = ViewBindings.findChildViewById(rootView, id);
            if (mainNutriCarbs == null) {
                break missingId;
            }
            // Same as the progress items: the raw view is converted to its binding here, and only
            // the binding reaches the constructor.
            ThreeMainNutriItemProgressItemBinding binding_mainNutriCarbs = ThreeMainNutriItemProgressItemBinding.bind(mainNutriCarbs);

            id = R.id.main_nutri_fat;
            View mainNutriFat = ViewBindings.findChildViewById(rootView, id);
            if (mainNutriFat == null) {
                break missingId;
            }
            ThreeMainNutriItemProgressItemBinding binding_mainNutriFat = ThreeMainNutriItemProgressItemBinding.bind(mainNutriFat);

            id = R.id.main_nutri_protein;
            View mainNutriProtein = ViewBindings.findChildViewById(rootView, id);
            if (mainNutriProtein == null) {
                break missingId;
            }
            ThreeMainNutriItemProgressItemBinding binding_mainNutriProtein = ThreeMainNutriItemProgressItemBinding.bind(mainNutriProtein);

            id = R.id.name_tv;
            MTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.nutri_info_card;
            LinearLayout nutriInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (nutriInfoCard == null) {
                break missingId;
            }

            id = R.id.nutri_list;
            LinearLayout nutriList = ViewBindings.findChildViewById(rootView, id);
            if (nutriList == null) {
                break missingId;
            }

            id = R.id.nutri_list_expaned_bt;
            ImageView nutriListExpanedBt = ViewBindings.findChildViewById(rootView, id);
            if (nutriListExpanedBt == null) {
                break missingId;
            }

            id = R.id.protins_progress_item;
            View protinsProgressItem = ViewBindings.findChildViewById(rootView, id);
            if (protinsProgressItem == null) {
                break missingId;
            }
            FoodNutriTargetProgressItemBinding binding_protinsProgressItem = FoodNutriTargetProgressItemBinding.bind(protinsProgressItem);

            id = R.id.quantity_tv;
            MTextView quantityTv = ViewBindings.findChildViewById(rootView, id);
            if (quantityTv == null) {
                break missingId;
            }

            id = R.id.quantity_view;
            FrameLayout quantityView = ViewBindings.findChildViewById(rootView, id);
            if (quantityView == null) {
                break missingId;
            }

            id = R.id.sure_tv;
            MTextView sureTv = ViewBindings.findChildViewById(rootView, id);
            if (sureTv == null) {
                break missingId;
            }

            id = R.id.target_progress_card;
            LinearLayout targetProgressCard = ViewBindings.findChildViewById(rootView, id);
            if (targetProgressCard == null) {
                break missingId;
            }

            id = R.id.top_ll;
            FrameLayout topLl = ViewBindings.findChildViewById(rootView, id);
            if (topLl == null) {
                break missingId;
            }

            id = R.id.unit_set_tag;
            ImageView unitSetTag = ViewBindings.findChildViewById(rootView, id);
            if (unitSetTag == null) {
                break missingId;
            }

            id = R.id.unit_tv;
            MTextView unitTv = ViewBindings.findChildViewById(rootView, id);
            if (unitTv == null) {
                break missingId;
            }

            id = R.id.unit_view;
            FrameLayout unitView = ViewBindings.findChildViewById(rootView, id);
            if (unitView == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. The cast fixes the root type that
            // getRoot promises.
            return new EditFoodDetailLayoutBinding((FrameLayout) rootView, backImg, bgLayout,
                    binding_caloriesProgressItem, caloriesTv, binding_carbsProgressItem, dateTitleTv,
                    dateTypeTitleView, binding_fatProgressItem, foodImg, foodIv, kjTv,
                    binding_mainNutriCarbs, binding_mainNutriFat, binding_mainNutriProtein, nameTv,
                    nutriInfoCard, nutriList, nutriListExpanedBt, binding_protinsProgressItem, quantityTv,
                    quantityView, sureTv, targetProgressCard, topLl, unitSetTag, unitTv, unitView);
        }
        // Converts the integer ID left by the break into its resource name, so the message names
        // the missing view rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, discards the views already found, so callers
        // never receive a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
