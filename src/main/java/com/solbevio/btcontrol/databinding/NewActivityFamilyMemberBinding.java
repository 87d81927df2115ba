/*
 * Gives typed access to four views of new_activity_family_member (two MTextViews, a LinearLayout
 * and a RecyclerView) and provides the static inflate and bind factories for that layout. The
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones. Those hand off to ViewDataBinding, which constructs the concrete subclass that
 * fills the fields.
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

public abstract class NewActivityFamilyMemberBinding extends ViewDataBinding {
  @NonNull
  public final MTextView addRoleMaxTipsTv;

  @NonNull
  public final MTextView addUserInfoTv;

  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final RecyclerView roleListRv;

  /**
   * The four views arrive in alphabetical order of field name, which differs from their slot order
   * in the implementing class.
   */
  protected NewActivityFamilyMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MTextView addRoleMaxTipsTv, MTextView addUserInfoTv,
      LinearLayout emptyLl, RecyclerView roleListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRoleMaxTipsTv = addRoleMaxTipsTv;
    this.addUserInfoTv = addUserInfoTv;
    this.emptyLl = emptyLl;
    this.roleListRv = roleListRv;
  }

  @NonNull
  public static NewActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller must still add the returned view to a parent; root, if
    // given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.new_activity_family_member selects the layout that inflateInternal inflates and
    // binds.
    return ViewDataBinding.<NewActivityFamilyMemberBinding>inflateInternal(inflater, R.layout.new_activity_family_member, root, attachToRoot, component);
  }

  @NonNull
  public static NewActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewActivityFamilyMemberBinding>inflateInternal(inflater, R.layout.new_activity_family_member, null, false, component);
  }

  public static NewActivityFamilyMemberBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewActivityFamilyMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (NewActivityFamilyMemberBinding)bind(component, view, R.layout.new_activity_family_member);
  }
}
