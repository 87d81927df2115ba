/*
 * Binds the questionnaire_rhyme_layout resource: three choice cards under a LinearLayout root, each with
 * its card LinearLayout, check ImageView, MTextView title and MTextView description. bind returns a
 * binding whose fields are all non-null or throws naming the first missing id.
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbevio.btcontrol.R;
import com.solbevio.code.view.MTextView;

/**
 * Views are grouped only by the digit in their names. Each of the three cards gives four fields,
 * twelve in all, and there is no per-card object.
 */
public final class QuestionnaireRhymeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView rhyme1DescTv;

  @NonNull
  public final ImageView rhyme1Iv;

  /**
   * This is a LinearLayout child found under rootView, distinct from rootView even though both
   * have that class. Use rhyme1Ll, not getRoot, to reach the first card.
   */
  @NonNull
  public final LinearLayout rhyme1Ll;

  @NonNull
  public final MTextView rhyme1TitleTv;

  @NonNull
  public final MTextView rhyme2DescTv;

  @NonNull
  public final ImageView rhyme2Iv;

  @NonNull
  public final LinearLayout rhyme2Ll;

  @NonNull
  public final MTextView rhyme2TitleTv;

  @NonNull
  public final MTextView rhyme3DescTv;

  @NonNull
  public final ImageView rhyme3Iv;

  @NonNull
  public final LinearLayout rhyme3Ll;

  @NonNull
  public final MTextView rhyme3TitleTv;

  /**
   * Parameters follow the field order, which is alphabetical by id within each card: desc, iv, ll,
   * title. Swapping two arguments of the same type, such as two MTextViews, would still compile
   * and bind the wrong view, so the call in bind must match this list exactly.
   */
  private QuestionnaireRhymeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView rhyme1DescTv, @NonNull ImageView rhyme1Iv, @NonNull LinearLayout rhyme1Ll,
      @NonNull MTextView rhyme1TitleTv, @NonNull MTextView rhyme2DescTv,
      @NonNull ImageView rhyme2Iv, @NonNull LinearLayout rhyme2Ll,
      @NonNull MTextView rhyme2TitleTv, @NonNull MTextView rhyme3DescTv,
      @NonNull ImageView rhyme3Iv, @NonNull LinearLayout rhyme3Ll,
      @NonNull MTextView rhyme3TitleTv) {
    this.rootView = rootView;
    this.rhyme1DescTv = rhyme1DescTv;
    this.rhyme1Iv = rhyme1Iv;
    this.rhyme1Ll = rhyme1Ll;
    this.rhyme1TitleTv = rhyme1TitleTv;
    this.rhyme2DescTv = rhyme2DescTv;
    this.rhyme2Iv = rhyme2Iv;
    this.rhyme2Ll = rhyme2Ll;
    this.rhyme2TitleTv = rhyme2TitleTv;
    this.rhyme3DescTv = rhyme3DescTv;
    this.rhyme3Iv = rhyme3Iv;
    this.rhyme3Ll = rhyme3Ll;
    this.rhyme3TitleTv = rhyme3TitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireRhymeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with false and then added by addView, so parent's layout params apply
   * and the root is attached once. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static QuestionnaireRhymeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_rhyme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The twelve lookups run from rhyme1 through rhyme3. If rhyme2_iv and rhyme3_ll are both absent,
   * the exception names rhyme2_iv, and none of the later lookups happen.
   */
  @NonNull
  public static QuestionnaireRhymeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rhyme1_desc_tv;
      MTextView rhyme1DescTv = ViewBindings.findChildViewById(rootView, id);
      if (rhyme1DescTv == null) {
        break missingId;
      }

      id = R.id.rhyme1_iv;
      ImageView rhyme1Iv = ViewBindings.findChildViewById(rootView, id);
      if (rhyme1Iv == null) {
        break missingId;
      }

      id = R.id.rhyme1_ll;
      LinearLayout rhyme1Ll = ViewBindings.findChildViewById(rootView, id);
      if (rhyme1Ll == null) {
        break missingId;
      }

      id = R.id.rhyme1_title_tv;
      MTextView rhyme1TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rhyme1TitleTv == null) {
        break missingId;
      }

      id = R.id.rhyme2_desc_tv;
      MTextView rhyme2DescTv = ViewBindings.findChildViewById(rootView, id);
      if (rhyme2DescTv == null) {
        break missingId;
      }

      id = R.id.rhyme2_iv;
      ImageView rhyme2Iv = ViewBindings.findChildViewById(rootView, id);
      if (rhyme2Iv == null) {
        break missingId;
      }

      id = R.id.rhyme2_ll;
      LinearLayout rhyme2Ll = ViewBindings.findChildViewById(rootView, id);
      if (rhyme2Ll == null) {
        break missingId;
      }

      id = R.id.rhyme2_title_tv;
      MTextView rhyme2TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rhyme2TitleTv == null) {
        break missingId;
      }

      id = R.id.rhyme3_desc_tv;
      MTextView rhyme3DescTv = ViewBindings.findChildViewById(rootView, id);
      if (rhyme3DescTv == null) {
        break missingId;
      }

      id = R.id.rhyme3_iv;
      ImageView rhyme3Iv = ViewBindings.findChildViewById(rootView, id);
      if (rhyme3Iv == null) {
        break missingId;
      }

      id = R.id.rhyme3_ll;
      LinearLayout rhyme3Ll = ViewBindings.findChildViewById(rootView, id);
      if (rhyme3Ll == null) {
        break missingId;
      }

      id = R.id.rhyme3_title_tv;
      MTextView rhyme3TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rhyme3TitleTv == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found. A non-LinearLayout root with
      // every child present therefore throws ClassCastException here, not the missing-id
      // exception.
      return new QuestionnaireRhymeLayoutBinding((LinearLayout) rootView, rhyme1DescTv, rhyme1Iv,
          rhyme1Ll, rhyme1TitleTv, rhyme2DescTv, rhyme2Iv, rhyme2Ll, rhyme2TitleTv, rhyme3DescTv,
          rhyme3Iv, rhyme3Ll, rhyme3TitleTv);
    }
    // This point is reached only through a break, with id still holding the lookup that returned
    // null. getResourceName turns that id into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
