/*
 * Gives typed access to the twenty-one views of activity_water_target_layout, including MTextView
 * fields, frames, an ImageView, two plain View fields and a WaveView. It also offers factories
 * that inflate the layout or bind an existing root. Every factory ends in the androidx
 * ViewDataBinding helpers, which build the concrete subclass for the layout id and pass the
 * located views to the protected constructor in one call. The fields are final and set once there,
 * so reading them later needs no lookup by id.
 */
package com.solbevio.waterdrink.databinding;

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

import com.solbevio.code.view.MTextView;
import com.solbevio.waterdrink.R;
import com.solbevio.waterdrink.view.WaveView;

/**
 * Abstract, so instances only come from the factories below through the subclass.
 */
public abstract class ActivityWaterTargetLayoutBinding extends ViewDataBinding {
    /**
     * This field and spLine are typed as plain View, so only View methods are reachable without a
     * cast.
     */
    @NonNull
    public final View atrgetBouttomView;
    @NonNull
    public final LinearLayout dayActionFl;
    @NonNull
    public final MTextView dayActionValueTv;
    @NonNull
    public final MTextView dayTipsTv;
    @NonNull
    public final ImageView editerIv;
    @NonNull
    public final MTextView getRecommendTargetTv;
    @NonNull
    public final FrameLayout sexFl;
    @NonNull
    public final MTextView sexValueTv;
    @NonNull
    public final View spLine;
    @NonNull
    public final MTextView spValueTv;
    @NonNull
    public final FrameLayout specialSegment;
    @NonNull
    public final MTextView sureSaveTv;
    @NonNull
    public final FrameLayout targetBgFl;
    @NonNull
    public final MTextView targetValueTv;
    @NonNull
    public final MTextView tiChangeUnitTv;
    @NonNull
    public final MTextView topTipeTv;
    @NonNull
    public final WaveView waveview;
    @NonNull
    public final FrameLayout weatherFl;
    @NonNull
    public final MTextView weatherValueTv;
    @NonNull
    public final FrameLayout weightFl;
    @NonNull
    public final MTextView weightValueTv;

    /**
     * The twenty-one views arrive in alphabetical order of field name, which differs from layout
     * order; the subclass passes 0 for _localFieldCount.
     */
    protected ActivityWaterTargetLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View atrgetBouttomView, LinearLayout dayActionFl,
        MTextView dayActionValueTv, MTextView dayTipsTv, ImageView editerIv,
        MTextView getRecommendTargetTv, FrameLayout sexFl, MTextView sexValueTv, View spLine,
        MTextView spValueTv, FrameLayout specialSegment, MTextView sureSaveTv,
        FrameLayout targetBgFl, MTextView targetValueTv, MTextView tiChangeUnitTv,
        MTextView topTipeTv, WaveView waveview, FrameLayout weatherFl, MTextView weatherValueTv,
        FrameLayout weightFl, MTextView weightValueTv) {
        // The base state is set before any field, so the object is complete by the time a factory
        // returns it.
        super(_bindingComponent, _root, _localFieldCount);
        this.atrgetBouttomView = atrgetBouttomView;
        this.dayActionFl = dayActionFl;
        this.dayActionValueTv = dayActionValueTv;
        this.dayTipsTv = dayTipsTv;
        this.editerIv = editerIv;
        this.getRecommendTargetTv = getRecommendTargetTv;
        this.sexFl = sexFl;
        this.sexValueTv = sexValueTv;
        this.spLine = spLine;
        this.spValueTv = spValueTv;
        this.specialSegment = specialSegment;
        this.sureSaveTv = sureSaveTv;
        this.targetBgFl = targetBgFl;
        this.targetValueTv = targetValueTv;
        this.tiChangeUnitTv = tiChangeUnitTv;
        this.topTipeTv = topTipeTv;
        this.waveview = waveview;
        this.weatherFl = weatherFl;
        this.weatherValueTv = weatherValueTv;
        this.weightFl = weightFl;
        this.weightValueTv = weightValueTv;
    }

    /**
     * Default-component form; attachToRoot true adds the tree to root, and false uses root only
     * for layout params.
     */
    @NonNull
    public static ActivityWaterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWaterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_water_target_layout and returns the binding built for its
        // root, typed as this class.
        return ViewDataBinding.<ActivityWaterTargetLayoutBinding>inflateInternal(inflater, R.layout.activity_water_target_layout, root, attachToRoot, component);
    }

    /**
     * For a screen's content view: no parent and nothing attached.
     */
    @NonNull
    public static ActivityWaterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWaterTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, the root gets no parent layout params and stays unattached.
        return ViewDataBinding.<ActivityWaterTargetLayoutBinding>inflateInternal(inflater, R.layout.activity_water_target_layout, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_water_target_layout.
     */
    public static ActivityWaterTargetLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWaterTargetLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding by layout id, and the cast matches that
        // layout's type.
        return (ActivityWaterTargetLayoutBinding)bind(component, view, R.layout.activity_water_target_layout);
    }
}
