/*
 * Binds the views of the KVKK screen's layout into fields of its activity, sends clicks from four
 * of those views to the activity's single onClick handler, and loads the screen title from a
 * string resource. The constructor first lets the base binding bind shared fields, then looks up
 * each view by id under the given root view. unbind reverses this: it clears the activity's
 * fields, detaches the four click listeners and then hands off to the base binding. It may run
 * only once per binding, because a second call throws.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.activity.BaseActivity_ViewBinding;

public class KVKKActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private KVKKActivity target;

  /**
   * Views that carry click listeners are kept here, so unbind can detach the listeners after the
   * activity's own fields are already null.
   */
  private View kvkkSwitchLayoutView;

  private View acceptPermissionButtonView;

  private View rejectPermissionButtonView;

  private View kvkkLayoutView;

  @UiThread
  public KVKKActivity_ViewBinding(KVKKActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KVKKActivity_ViewBinding(final KVKKActivity target, View source) {
    // The base binding runs first, so its shared fields are set before any of this screen's views
    // are looked up.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is not under source or
    // the view has the wrong type, so a layout change fails here rather than later.
    target.kvkkMainLayout = Utils.findRequiredViewAsType(source, R.id.kvkkMainLayout, "field 'kvkkMainLayout'", LinearLayout.class);
    target.kvkkContentScrollView = Utils.findRequiredViewAsType(source, R.id.kvkkContentScrollView, "field 'kvkkContentScrollView'", NestedScrollView.class);
    target.kvkkContentTextView = Utils.findRequiredViewAsType(source, R.id.kvkkContentTextView, "field 'kvkkContentTextView'", TextView.class);
    // Looked up once as a plain View, then cast for the field, so the same instance backs both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.kvkkSwitchLayout, "field 'kvkkSwitchLayout' and method 'onClick'");
    target.kvkkSwitchLayout = Utils.castView(view, R.id.kvkkSwitchLayout, "field 'kvkkSwitchLayout'", RelativeLayout.class);
    kvkkSwitchLayoutView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same target.onClick, which has to tell them apart by
        // view id.
        target.onClick(p0);
      }
    });
    target.kvkkSwitch = Utils.findRequiredViewAsType(source, R.id.kvkkSwitch, "field 'kvkkSwitch'", SwitchCompat.class);
    target.notificationPermissonTextView = Utils.findRequiredViewAsType(source, R.id.notificationPermissonTextView, "field 'notificationPermissonTextView'", TextView.class);
    target.acceptSmsSwitch = Utils.findRequiredViewAsType(source, R.id.acceptSmsSwitch, "field 'acceptSmsSwitch'", SwitchCompat.class);
    target.acceptEmailSwitch = Utils.findRequiredViewAsType(source, R.id.acceptEmailSwitch, "field 'acceptEmailSwitch'", SwitchCompat.class);
    target.acceptCallSwitch = Utils.findRequiredViewAsType(source, R.id.acceptCallSwitch, "field 'acceptCallSwitch'", SwitchCompat.class);
    target.acceptPushSwitch = Utils.findRequiredViewAsType(source, R.id.acceptPushSwitch, "field 'acceptPushSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.acceptPermissionButton, "field 'acceptPermissionButton' and method 'onClick'");
    target.acceptPermissionButton = Utils.castView(view, R.id.acceptPermissionButton, "field 'acceptPermissionButton'", Button.class);
    acceptPermissionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rejectPermissionButton, "field 'rejectPermissionButton' and method 'onClick'");
    target.rejectPermissionButton = Utils.castView(view, R.id.rejectPermissionButton, "field 'rejectPermissionButton'", Button.class);
    rejectPermissionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kvkkLayout, "field 'kvkkLayout' and method 'onClick'");
    target.kvkkLayout = Utils.castView(view, R.id.kvkkLayout, "field 'kvkkLayout'", RelativeLayout.class);
    kvkkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The title is read through the root view's context, so it follows that context's current
    // locale and configuration.
    target.activityTitle = res.getString(R.string.activity_title_kvkk);
  }

  @Override
  public void unbind() {
    KVKKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvkkMainLayout = null;
    target.kvkkContentScrollView = null;
    target.kvkkContentTextView = null;
    target.kvkkSwitchLayout = null;
    target.kvkkSwitch = null;
    target.notificationPermissonTextView = null;
    target.acceptSmsSwitch = null;
    target.acceptEmailSwitch = null;
    target.acceptCallSwitch = null;
    target.acceptPushSwitch = null;
    target.acceptPermissionButton = null;
    target.rejectPermissionButton = null;
    target.kvkkLayout = null;

    // Listeners are removed so these views stop holding the anonymous listeners, and through them
    // the activity, once unbound.
    kvkkSwitchLayoutView.setOnClickListener(null);
    kvkkSwitchLayoutView = null;
    acceptPermissionButtonView.setOnClickListener(null);
    acceptPermissionButtonView = null;
    rejectPermissionButtonView.setOnClickListener(null);
    rejectPermissionButtonView = null;
    kvkkLayoutView.setOnClickListener(null);
    kvkkLayoutView = null;

    // The base binding is cleared last, after this screen's own fields and listeners.
    super.unbind();
  }
}
