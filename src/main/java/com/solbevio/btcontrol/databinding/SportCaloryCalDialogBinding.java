/*
 * Declares the typed view fields of the calorie calculation dialog on top of ViewDataBinding,
 * including two nested bindings for the common and AI algorithm sections. All static inflate and
 * bind methods end in ViewDataBinding.inflateInternal or bind for layout sport_calory_cal_dialog.
 * Those calls pick the concrete subclass, which fills these fields through the protected
 * constructor. The overloads without a component use DataBindingUtil.getDefaultComponent.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class SportCaloryCalDialogBinding extends ViewDataBinding {
  @NonNull
  public final MTextView applyBtnTv;

  @NonNull
  public final MTextView caloryTv;

  @NonNull
  public final MTextView caloryUnitTv;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final SportCaloryAiAlgorithmLayoutBinding sportCaloryAiAlgorithmLayout;

  @NonNull
  public final SportCaloryCommonAlgorithmLayoutBinding sportCaloryCommonAlgorithmLayout;

  @NonNull
  public final MTextView sportNameTv;

  @NonNull
  public final MTextView tabAiTv;

  @NonNull
  public final MTextView tabCommonTv;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * here passes 0.
   */
  protected SportCaloryCalDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView applyBtnTv, MTextView caloryTv, MTextView caloryUnitTv, ImageView closeIcon,
      SportCaloryAiAlgorithmLayoutBinding sportCaloryAiAlgorithmLayout,
      SportCaloryCommonAlgorithmLayoutBinding sportCaloryCommonAlgorithmLayout,
      MTextView sportNameTv, MTextView tabAiTv, MTextView tabCommonTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyBtnTv = applyBtnTv;
    this.caloryTv = caloryTv;
    this.caloryUnitTv = caloryUnitTv;
    this.closeIcon = closeIcon;
    this.sportCaloryAiAlgorithmLayout = sportCaloryAiAlgorithmLayout;
    this.sportCaloryCommonAlgorithmLayout = sportCaloryCommonAlgorithmLayout;
    this.sportNameTv = sportNameTv;
    this.tabAiTv = tabAiTv;
    this.tabCommonTv = tabCommonTv;
  }

  @NonNull
  public static SportCaloryCalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is the one set through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportCaloryCalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportCaloryCalDialogBinding>inflateInternal(inflater, R.layout.sport_calory_cal_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SportCaloryCalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportCaloryCalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the root-taking overload with a null root and attachToRoot false, so the dialog
    // view is created detached.
    return ViewDataBinding.<SportCaloryCalDialogBinding>inflateInternal(inflater, R.layout.sport_calory_cal_dialog, null, false, component);
  }

  @NonNull
  public static SportCaloryCalDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportCaloryCalDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id. The view must come from the
    // sport_calory_cal_dialog layout, because the binding class is looked up from that layout id.
    return (SportCaloryCalDialogBinding)bind(component, view, R.layout.sport_calory_cal_dialog);
  }
}
