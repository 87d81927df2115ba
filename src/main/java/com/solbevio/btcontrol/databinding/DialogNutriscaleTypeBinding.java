package com.solbevio.btcontrol.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the four meal rows (btn1 to btn4: breakfast, lunch, dinner, snack) of dialog_nutriscale_type,
 * each as a final field. Instances come from the generated mapper through the Impl subclass.
 */
public abstract class DialogNutriscaleTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btn1;

  @NonNull
  public final LinearLayout btn2;

  @NonNull
  public final LinearLayout btn3;

  @NonNull
  public final LinearLayout btn4;

  /**
   * The fields are final, so a subclass must pass each view already cast to its declared type.
   */
  protected DialogNutriscaleTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btn1, LinearLayout btn2, LinearLayout btn3, LinearLayout btn4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
  }
}
