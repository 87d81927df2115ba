package com.solbevio.btcontrol.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the help and measure-again rows of dialog_nutriscale_remeasure,
 * each as a final field. Instances come from the generated mapper through the Impl subclass.
 */
public abstract class DialogNutriscaleRemeasureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout helpBtn;

  @NonNull
  public final LinearLayout restartBtn;

  /**
   * The fields are final, so a subclass must pass each view already cast to its declared type.
   */
  protected DialogNutriscaleRemeasureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout helpBtn, LinearLayout restartBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpBtn = helpBtn;
    this.restartBtn = restartBtn;
  }
}
