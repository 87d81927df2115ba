/*
 * Exposes ten views of new_activity_login as typed fields: two ImageViews, two MEditTexts, two
 * MCheckBoxes, a FrameLayout and three MTextViews. Static factories inflate or bind that layout.
 * The overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones. Those call ViewDataBinding, which builds the concrete subclass and assigns
 * every field once through the protected constructor.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MCheckBox;
import com.solbevio.code.view.MEditText;
import com.solbevio.code.view.MTextView;

public abstract class NewActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backUp;

  @NonNull
  public final MEditText emailEt;

  @NonNull
  public final MTextView forgetPwdTv;

  @NonNull
  public final ImageView googleLoginIv;

  @NonNull
  public final MTextView login;

  @NonNull
  public final MEditText pwdEt;

  @NonNull
  public final MCheckBox pwdShowStatusCb;

  @NonNull
  public final MCheckBox reamberPwd;

  @NonNull
  public final FrameLayout titleFl;

  @NonNull
  public final MTextView toRegisterTv;

  /**
   * Parameters follow field names alphabetically, from backUp to toRegisterTv. A caller must pass
   * them in that order because several share a type, such as the two MEditTexts and the two
   * MCheckBoxes, and a swap would still compile.
   */
  protected NewActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backUp, MEditText emailEt, MTextView forgetPwdTv, ImageView googleLoginIv,
      MTextView login, MEditText pwdEt, MCheckBox pwdShowStatusCb, MCheckBox reamberPwd,
      FrameLayout titleFl, MTextView toRegisterTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backUp = backUp;
    this.emailEt = emailEt;
    this.forgetPwdTv = forgetPwdTv;
    this.googleLoginIv = googleLoginIv;
    this.login = login;
    this.pwdEt = pwdEt;
    this.pwdShowStatusCb = pwdShowStatusCb;
    this.reamberPwd = reamberPwd;
    this.titleFl = titleFl;
    this.toRegisterTv = toRegisterTv;
  }

  @NonNull
  public static NewActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot true the inflated tree is added to root; otherwise root
    // only shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses what inflateInternal inflates; the component may be null.
    return ViewDataBinding.<NewActivityLoginBinding>inflateInternal(inflater, R.layout.new_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static NewActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the returned view detached until the caller adds it.
    return ViewDataBinding.<NewActivityLoginBinding>inflateInternal(inflater, R.layout.new_activity_login, null, false, component);
  }

  public static NewActivityLoginBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; no inflation happens here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast; the layout id tells it
    // which binding to create.
    return (NewActivityLoginBinding)bind(component, view, R.layout.new_activity_login);
  }
}
