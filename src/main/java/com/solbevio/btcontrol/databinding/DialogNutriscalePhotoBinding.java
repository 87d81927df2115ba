package com.solbevio.btcontrol.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the camera and album rows (btn1, btn2) of dialog_nutriscale_photo,
 * each as a final field. Instances come from the generated mapper through the Impl subclass.
 */
public abstract class DialogNutriscalePhotoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btn1;

  @NonNull
  public final LinearLayout btn2;

  /**
   * The fields are final, so a subclass must pass each view already cast to its declared type.
   */
  protected DialogNutriscalePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btn1, LinearLayout btn2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
  }
}
