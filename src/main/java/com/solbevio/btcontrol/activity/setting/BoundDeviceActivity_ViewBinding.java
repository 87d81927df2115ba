/*
 * Binds a BoundDeviceActivity's view fields to views looked up by id in a source view, and routes
 * clicks on three of those views to the activity's onClick. The constructor fills every field and
 * attaches debounced click listeners. It also keeps its own references to the clickable views.
 * unbind reverses this: it clears the activity's fields and detaches the listeners, and it may run
 * only once per binding.
 */
package com.solbevio.btcontrol.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbevio.btcontrol.R;

public class BoundDeviceActivity_ViewBinding implements Unbinder {
  private BoundDeviceActivity target;

  private View notBoundView;

  private View boundDeviceResearchView;

  private View boundDeviceSureView;

  @UiThread
  public BoundDeviceActivity_ViewBinding(BoundDeviceActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoundDeviceActivity_ViewBinding(final BoundDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // text names the field in that error message.
    target.bluetoothState = Utils.findRequiredViewAsType(source, R.id.bluetooth_state, "field 'bluetoothState'", TextView.class);
    target.boundAnimation = Utils.findRequiredViewAsType(source, R.id.bound_animation, "field 'boundAnimation'", ImageView.class);
    target.state1Layout = Utils.findRequiredViewAsType(source, R.id.state1Layout, "field 'state1Layout'", LinearLayout.class);
    target.boundValue = Utils.findRequiredViewAsType(source, R.id.bound_value, "field 'boundValue'", TextView.class);
    target.boundUnit = Utils.findRequiredViewAsType(source, R.id.bound_unit, "field 'boundUnit'", TextView.class);
    target.boundTip = Utils.findRequiredViewAsType(source, R.id.bound_tip, "field 'boundTip'", TextView.class);
    target.state2Layout = Utils.findRequiredViewAsType(source, R.id.state2Layout, "field 'state2Layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.not_bound, "field 'notBound' and method 'onClick'");
    target.notBound = Utils.castView(view, R.id.not_bound, "field 'notBound'", TextView.class);
    // Kept here so unbind can still detach the listener after the activity's field is nulled.
    notBoundView = view;
    // The debouncing listener drops rapid repeat taps instead of passing each one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same onClick and pass the tapped view, so the
        // activity must tell them apart from that argument.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bound_device_research, "field 'boundDeviceResearch' and method 'onClick'");
    target.boundDeviceResearch = Utils.castView(view, R.id.bound_device_research, "field 'boundDeviceResearch'", TextView.class);
    boundDeviceResearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bound_device_sure, "field 'boundDeviceSure' and method 'onClick'");
    target.boundDeviceSure = Utils.castView(view, R.id.bound_device_sure, "field 'boundDeviceSure'", TextView.class);
    boundDeviceSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundDeviceActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call hits the check above.
    this.target = null;

    target.bluetoothState = null;
    target.boundAnimation = null;
    target.state1Layout = null;
    target.boundValue = null;
    target.boundUnit = null;
    target.boundTip = null;
    target.state2Layout = null;
    target.notBound = null;
    target.boundDeviceResearch = null;
    target.boundDeviceSure = null;

    // Detaching the listener stops the anonymous listener from keeping the activity reachable
    // through the view.
    notBoundView.setOnClickListener(null);
    notBoundView = null;
    boundDeviceResearchView.setOnClickListener(null);
    boundDeviceResearchView = null;
    boundDeviceSureView.setOnClickListener(null);
    boundDeviceSureView = null;
  }
}
