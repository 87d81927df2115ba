/*
 * Holds typed references to the views of one my_food_item row: the root LinearLayout and six
 * children found by id. The inflate overloads create the tree from R.layout.my_food_item and hand
 * it to bind. bind looks up the six ids in a fixed order and throws on the first one that is
 * absent. Every field is set once in the private constructor, and only bind calls that
 * constructor, so a returned binding always has all views present.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public final class MyFoodItemBinding implements ViewBinding {

    /**
     * The top-level view returned by getRoot; it is the one view taken from the argument directly
     * rather than looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MTextView caloriesText;

    @NonNull
    public final MTextView contentText;

    /**
     * Looked up by id like the other children, so it is a separate view from rootView.
     */
    @NonNull
    public final LinearLayout foodInfoItem;

    @NonNull
    public final ImageView foodThumbIcon;

    @NonNull
    public final RelativeLayout infoCard;

    @NonNull
    public final MTextView weightText;

    private MyFoodItemBinding(@NonNull LinearLayout rootView, @NonNull MTextView caloriesText,
                              @NonNull MTextView contentText, @NonNull LinearLayout foodInfoItem,
                              @NonNull ImageView foodThumbIcon, @NonNull RelativeLayout infoCard,
                              @NonNull MTextView weightText) {
        this.rootView = rootView;
        this.caloriesText = caloriesText;
        this.contentText = contentText;
        this.foodInfoItem = foodInfoItem;
        this.foodThumbIcon = foodThumbIcon;
        this.infoCard = infoCard;
        this.weightText = weightText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyFoodItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView gives the same result as attaching
        // directly; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.my_food_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyFoodItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        // Lookups run in a fixed order: calories, content, food info, thumbnail, info card,
        // weight. For example, if content_text is absent, id equals R.id.content_text when the
        // block breaks, and the later four ids are never searched.
        missingId: {
            id = R.id.calories_text;
            MTextView caloriesText = ViewBindings.findChildViewById(rootView, id);
            if (caloriesText == null) {
                break missingId;
            }

            id = R.id.content_text;
            MTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.food_info_item;
            LinearLayout foodInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (foodInfoItem == null) {
                break missingId;
            }

            id = R.id.food_thumb_icon;
            ImageView foodThumbIcon = ViewBindings.findChildViewById(rootView, id);
            if (foodThumbIcon == null) {
                break missingId;
            }

            id = R.id.info_card;
            RelativeLayout infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }

            id = R.id.weight_text;
            MTextView weightText = ViewBindings.findChildViewById(rootView, id);
            if (weightText == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root is cast to LinearLayout here,
            // so a different root type fails with ClassCastException at this point.
            return new MyFoodItemBinding((LinearLayout) rootView, caloriesText, contentText,
                    foodInfoItem, foodThumbIcon, infoCard, weightText);
        }
        // Builds the error text from the readable resource name of the id that broke out of the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
