/*
 * Declares the data-binding holder for the email-help screen. It exposes a bottom text, a bottom
 * action row, a data list and a send text as final fields, set once by the constructor. Every
 * inflate and bind overload ends in ViewDataBinding with the activity_email_help layout id, which
 * yields the concrete subclass registered for that layout. The overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class ActivityEmailHelpBinding extends ViewDataBinding {
  @NonNull
  public final MTextView bottumTv;

  @NonNull
  public final LinearLayout buttomActionLl;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final MTextView sendEmailTv;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The four views must
   * arrive in this parameter order, because the subclass passes them positionally.
   */
  protected ActivityEmailHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView bottumTv, LinearLayout buttomActionLl, RecyclerView dataList,
      MTextView sendEmailTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottumTv = bottumTv;
    this.buttomActionLl = buttomActionLl;
    this.dataList = dataList;
    this.sendEmailTv = sendEmailTv;
  }

  @NonNull
  public static ActivityEmailHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed straight to the library inflation rather than handled here, unlike
    // the view-binding classes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_email_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmailHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, matching the one-argument form above.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_email_help, null, false, component);
  }

  public static ActivityEmailHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on the activity_email_help layout id, so view must be the root of a view
    // tree inflated from that layout.
    return (ActivityEmailHelpBinding)bind(component, view, R.layout.activity_email_help);
  }
}
