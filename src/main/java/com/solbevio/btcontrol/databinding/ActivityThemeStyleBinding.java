/*
 * Declares public, final, typed references to eleven views of the activity_theme_style layout on
 * top of the data-binding base class, and leaves finding those views to a concrete subclass. Every
 * inflate and bind entry point funnels into the data-binding library with this layout's id. The
 * library then builds the concrete binding, maps the views and returns it cast to this type.
 * Overloads without a component argument pass DataBindingUtil's default component; the deprecated
 * overloads let a caller supply one.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

public abstract class ActivityThemeStyleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout blueStyleFl;

  @NonNull
  public final ImageView blueStyleIv;

  @NonNull
  public final FrameLayout greenStyleFl;

  @NonNull
  public final ImageView greenStyleIv;

  @NonNull
  public final FrameLayout pinkStyleFl;

  @NonNull
  public final ImageView pinkStyleIv;

  @NonNull
  public final FrameLayout purpleStyleFl;

  @NonNull
  public final ImageView purpleStyleIv;

  @NonNull
  public final ImageView styleImg;

  @NonNull
  public final MTextView styleTypeTv;

  @NonNull
  public final LinearLayout themePreview;

  /**
   * Receives views the subclass has already located, and passes the component, root and local
   * field count through to the base class.
   */
  protected ActivityThemeStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout blueStyleFl, ImageView blueStyleIv, FrameLayout greenStyleFl,
      ImageView greenStyleIv, FrameLayout pinkStyleFl, ImageView pinkStyleIv,
      FrameLayout purpleStyleFl, ImageView purpleStyleIv, ImageView styleImg, MTextView styleTypeTv,
      LinearLayout themePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueStyleFl = blueStyleFl;
    this.blueStyleIv = blueStyleIv;
    this.greenStyleFl = greenStyleFl;
    this.greenStyleIv = greenStyleIv;
    this.pinkStyleFl = pinkStyleFl;
    this.pinkStyleIv = pinkStyleIv;
    this.purpleStyleFl = purpleStyleFl;
    this.purpleStyleIv = purpleStyleIv;
    this.styleImg = styleImg;
    this.styleTypeTv = styleTypeTv;
    this.themePreview = themePreview;
  }

  @NonNull
  public static ActivityThemeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root and attachToRoot as given, then binds the
    // result; the type argument fixes the return type.
    return ViewDataBinding.<ActivityThemeStyleBinding>inflateInternal(inflater, R.layout.activity_theme_style, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThemeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned binding's root is a detached view tree.
    return ViewDataBinding.<ActivityThemeStyleBinding>inflateInternal(inflater, R.layout.activity_theme_style, null, false, component);
  }

  public static ActivityThemeStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id from the given view. The cast holds
    // only if the view was inflated from activity_theme_style.
    return (ActivityThemeStyleBinding)bind(component, view, R.layout.activity_theme_style);
  }
}
