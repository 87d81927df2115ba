/*
 * Declares the typed view fields of the questionnaire_adapter_item data-binding layout and the
 * static entry points that create a binding for it or attach one to an existing view. A concrete
 * subclass fills the fields through the protected constructor once the data-binding runtime has
 * resolved the views. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with this layout id. The short overloads supply DataBindingUtil's default component.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;
import com.daimajia.swipe.SwipeLayout;

public abstract class QuestionnaireAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout infoCard;

  @NonNull
  public final SwipeLayout itemLayout;

  @NonNull
  public final MTextView questionItemNameTv;

  @NonNull
  public final LinearLayout questionItemRootLl;

  @NonNull
  public final ImageView questionItemSelectCb;

  @NonNull
  public final ImageView swipeDeleteIcon;

  /**
   * _localFieldCount is the number of observable fields the runtime tracks for this binding; the
   * shown subclass passes 0. The views arrive already resolved and cast, so this constructor only
   * stores them.
   */
  protected QuestionnaireAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout infoCard, SwipeLayout itemLayout, MTextView questionItemNameTv,
      LinearLayout questionItemRootLl, ImageView questionItemSelectCb, ImageView swipeDeleteIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoCard = infoCard;
    this.itemLayout = itemLayout;
    this.questionItemNameTv = questionItemNameTv;
    this.questionItemRootLl = questionItemRootLl;
    this.questionItemSelectCb = questionItemSelectCb;
    this.swipeDeleteIcon = swipeDeleteIcon;
  }

  /**
   * Same as the four-argument form, but uses DataBindingUtil's process-wide default component.
   */
  @NonNull
  public static QuestionnaireAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionnaireAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step. The type argument
    // lets callers receive this abstract type while the runtime builds the concrete class.
    return ViewDataBinding.<QuestionnaireAdapterItemBinding>inflateInternal(inflater, R.layout.questionnaire_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionnaireAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionnaireAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuestionnaireAdapterItemBinding>inflateInternal(inflater, R.layout.questionnaire_adapter_item, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from questionnaire_adapter_item. The
   * runtime picks the binding class from the layout id passed below, so the view must come from
   * that layout.
   */
  public static QuestionnaireAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionnaireAdapterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and narrows the result to
    // this type.
    return (QuestionnaireAdapterItemBinding)bind(component, view, R.layout.questionnaire_adapter_item);
  }
}
