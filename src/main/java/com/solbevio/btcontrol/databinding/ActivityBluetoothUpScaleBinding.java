/*
 * Declares the typed fields of the activity_bluetooth_up_scale data-binding layout and the static
 * entry points that create a binding for it. A concrete subclass fills the fields through the
 * protected constructor, which also hands the component, root view and observed-field count to
 * ViewDataBinding. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and every bind overload ends in ViewDataBinding.bind. The data-binding library's mapping for
 * that id decides which concrete class comes back. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.solbevio.btcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solbevio.btcontrol.R;
import com.solbevio.code.databinding.OtherAdContainerLayoutBinding;
import com.solbevio.code.view.CircleImageView;
import com.solbevio.code.view.MTextView;

/**
 * Abstract, so instances exist only through the static methods below, which return the concrete
 * subclass as this type.
 */
public abstract class ActivityBluetoothUpScaleBinding extends ViewDataBinding {
    @NonNull
    public final OtherAdContainerLayoutBinding applovinBannerContainer;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final MTextView bluetoothState;

    @NonNull
    public final MTextView helpTv;

    @NonNull
    public final ImageView hrIcon;

    @NonNull
    public final LinearLayout hrLayout;

    @NonNull
    public final ImageView jiantouScale;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final MTextView measureButtomTipsTv;

    @NonNull
    public final MTextView measuringTipsTv;

    @NonNull
    public final MTextView mysteriousDataTv;

    @NonNull
    public final MTextView mysteriousUnitSureFl;

    @NonNull
    public final MTextView noRToLookHelpVt;

    @NonNull
    public final ImageView saveNextNomindCb;

    /**
     * Nested binding for the included activity_scale_page_down_time layout; the concrete subclass
     * forwards invalidation, lifecycle owner and pending-binding checks to it.
     */
    @NonNull
    public final ActivityScalePageDownTimeBinding scalePageDownTimeLl;

    /**
     * The view that contains the activity_scale_page_down_time include held in
     * scalePageDownTimeLl.
     */
    @NonNull
    public final LinearLayout state1Layout;

    @NonNull
    public final MTextView state2Value;

    @NonNull
    public final LinearLayout state3Layout;

    @NonNull
    public final LinearLayout state4Layout;

    @NonNull
    public final MTextView toBindDeviceTv;

    @NonNull
    public final MTextView toLookHelpVt;

    @NonNull
    public final MTextView toMearsureVt;

    @NonNull
    public final MTextView toRepeatMearsureVt;

    @NonNull
    public final MTextView toSaveDataVt;

    @NonNull
    public final RelativeLayout topRl;

    @NonNull
    public final CircleImageView userLogoClv;

    @NonNull
    public final MTextView userName;

    @NonNull
    public final FrameLayout valueBgFl;

    @NonNull
    public final MTextView weightTipsNoShowTv;

    @NonNull
    public final LinearLayout zkMeasureFaileLl;

    /**
     * _localFieldCount sizes the table of observed objects that the base class tracks; the
     * subclass passes 1, for the included binding.
     */
    protected ActivityBluetoothUpScaleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, OtherAdContainerLayoutBinding applovinBannerContainer,
            ImageView backImg, MTextView bluetoothState, MTextView helpTv, ImageView hrIcon,
            LinearLayout hrLayout, ImageView jiantouScale, LottieAnimationView lottieView,
            MTextView measureButtomTipsTv, MTextView measuringTipsTv, MTextView mysteriousDataTv,
            MTextView mysteriousUnitSureFl, MTextView noRToLookHelpVt, ImageView saveNextNomindCb,
            ActivityScalePageDownTimeBinding scalePageDownTimeLl, LinearLayout state1Layout,
            MTextView state2Value, LinearLayout state3Layout, LinearLayout state4Layout,
            MTextView toBindDeviceTv, MTextView toLookHelpVt, MTextView toMearsureVt,
            MTextView toRepeatMearsureVt, MTextView toSaveDataVt, RelativeLayout topRl,
            CircleImageView userLogoClv, MTextView userName, FrameLayout valueBgFl,
            MTextView weightTipsNoShowTv, LinearLayout zkMeasureFaileLl) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given; the subclass casts them from its array of located
        // views, so the parameter order must match its argument order exactly.
        this.applovinBannerContainer = applovinBannerContainer;
        this.backImg = backImg;
        this.bluetoothState = bluetoothState;
        this.helpTv = helpTv;
        this.hrIcon = hrIcon;
        this.hrLayout = hrLayout;
        this.jiantouScale = jiantouScale;
        this.lottieView = lottieView;
        this.measureButtomTipsTv = measureButtomTipsTv;
        this.measuringTipsTv = measuringTipsTv;
        this.mysteriousDataTv = mysteriousDataTv;
        this.mysteriousUnitSureFl = mysteriousUnitSureFl;
        this.noRToLookHelpVt = noRToLookHelpVt;
        this.saveNextNomindCb = saveNextNomindCb;
        this.scalePageDownTimeLl = scalePageDownTimeLl;
        this.state1Layout = state1Layout;
        this.state2Value = state2Value;
        this.state3Layout = state3Layout;
        this.state4Layout = state4Layout;
        this.toBindDeviceTv = toBindDeviceTv;
        this.toLookHelpVt = toLookHelpVt;
        this.toMearsureVt = toMearsureVt;
        this.toRepeatMearsureVt = toRepeatMearsureVt;
        this.toSaveDataVt = toSaveDataVt;
        this.topRl = topRl;
        this.userLogoClv = userLogoClv;
        this.userName = userName;
        this.valueBgFl = valueBgFl;
        this.weightTipsNoShowTv = weightTipsNoShowTv;
        this.zkMeasureFaileLl = zkMeasureFaileLl;
    }

    @NonNull
    public static ActivityBluetoothUpScaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil; with attachToRoot true the inflated
        // tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBluetoothUpScaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which tree is inflated, and the generic type makes the result come
        // back already typed as this class.
        return ViewDataBinding.<ActivityBluetoothUpScaleBinding>inflateInternal(inflater, R.layout.activity_bluetooth_up_scale, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBluetoothUpScaleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with the default component; see the overload below for the actual
        // inflation.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBluetoothUpScaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false, so the tree is created detached and gets no layout
        // params from a container.
        return ViewDataBinding.<ActivityBluetoothUpScaleBinding>inflateInternal(inflater, R.layout.activity_bluetooth_up_scale, null, false, component);
    }

    @NonNull
    public static ActivityBluetoothUpScaleBinding bind(@NonNull View view) {
        // Binds a tree that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBluetoothUpScaleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to this type, so view must come from this layout for the layout-keyed
        // lookup to yield a matching binding.
        return (ActivityBluetoothUpScaleBinding)bind(component, view, R.layout.activity_bluetooth_up_scale);
    }
}
