/*
 * Shows a bottom dialog with four meal buttons, each of which reports its FoodType to the caller's
 * OpCallback and then closes the dialog. The constructor inflates the layout and wires every
 * button at once, so the dialog is ready as soon as it is built. The callback is fixed at
 * construction and may be null, in which case a tap only dismisses.
 */
package com.solbevio.btcontrol.nutriscale.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solbevio.btcontrol.R;
import com.solbevio.btcontrol.nutriscale.dataengine.FoodType;
import com.solbevio.code.util.ViewUtil;
import com.solbevio.view.dialog.BottomDialog;

public class SelectFoodTypeDialog extends BottomDialog {
    private static final String TAG = "SelectPhotoTypeDialog";

    private Context context;
    private OpCallback callback;

    private LinearLayout breakfast, dinner, lunch, snack;

    public SelectFoodTypeDialog(Context context, SelectFoodTypeDialog.OpCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        initViews();
    }

    private void initViews() {
        // Layout ids map in order btn1 to breakfast, btn2 to lunch, btn3 to dinner and btn4 to
        // snack; the field declaration lists them in a different order, so go by these lines.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_nutriscale_type, null, false);
        breakfast = view.findViewById(R.id.btn1);
        lunch = view.findViewById(R.id.btn2);
        dinner = view.findViewById(R.id.btn3);
        snack = view.findViewById(R.id.btn4);
        // The callback runs before dismiss, so the choice is delivered while the dialog is still
        // showing.
        breakfast.setOnClickListener(view1 -> {
            if (callback != null) {
                callback.onSelect(FoodType.BREAKFAST);
            }
            dismiss();
        });
        lunch.setOnClickListener(view1 -> {
            if (callback != null) {
                callback.onSelect(FoodType.LUNCH);
            }
            dismiss();
        });
        dinner.setOnClickListener(view1 -> {
            if (callback != null) {
                callback.onSelect(FoodType.DINNER);
            }
            dismiss();
        });
        snack.setOnClickListener(view1 -> {
            if (callback != null) {
                callback.onSelect(FoodType.SNACKS);
            }
            dismiss();
        });

        addView4(view, 16, ViewUtil.dip2px(context, 16));
    }

    public interface OpCallback {
        void onSelect(FoodType type);
    }
}
