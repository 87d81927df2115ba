/*
 * Declares the abstract data binding for new_login_entry. Its fields hold the five text views. The
 * static factories inflate or bind the layout through ViewDataBinding, and the data-binding
 * library creates an instance of the concrete subclass for that layout id. The overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one explicitly, so
 * callers who never set a default component get the library's default.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

/**
 * Holds the views of new_login_entry that have ids. Every field is final, so it refers to the same
 * view for the whole life of the binding.
 */
public abstract class NewLoginEntryBinding extends ViewDataBinding {
  @NonNull
  public final MTextView emailSignUpView;

  @NonNull
  public final MTextView googleLoginView;

  @NonNull
  public final MTextView lastTagEmail;

  @NonNull
  public final MTextView lastTagGoogle;

  @NonNull
  public final MTextView loginView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The five views
   * arrive already found by the subclass, in the order of the parameters.
   */
  protected NewLoginEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTextView emailSignUpView, MTextView googleLoginView, MTextView lastTagEmail,
      MTextView lastTagGoogle, MTextView loginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailSignUpView = emailSignUpView;
    this.googleLoginView = googleLoginView;
    this.lastTagEmail = lastTagEmail;
    this.lastTagGoogle = lastTagGoogle;
    this.loginView = loginView;
  }

  @NonNull
  public static NewLoginEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLoginEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is named by its id here. The library inflates it against root and attaches it
    // only when attachToRoot is true, then returns the binding for the inflated views.
    return ViewDataBinding.<NewLoginEntryBinding>inflateInternal(inflater, R.layout.new_login_entry, root, attachToRoot, component);
  }

  @NonNull
  public static NewLoginEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLoginEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<NewLoginEntryBinding>inflateInternal(inflater, R.layout.new_login_entry, null, false, component);
  }

  public static NewLoginEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewLoginEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library's bind returns the base ViewDataBinding type for any
    // layout id.
    return (NewLoginEntryBinding)bind(component, view, R.layout.new_login_entry);
  }
}
