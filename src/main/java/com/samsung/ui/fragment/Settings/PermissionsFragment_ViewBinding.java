/*
 * Binding class for PermissionsFragment in ButterKnife's generated style. The constructor first
 * lets the base binding fill its fields, then stores five required row layouts and seven resource
 * strings into the fragment's package-private fields. unbind clears the view fields and then lets
 * the superclass clear its own.
 */
package com.samsung.ui.fragment.Settings;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.fragment.BaseFragment_ViewBinding;

public class PermissionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Becomes null on unbind; this null is what marks the bindings as already cleared.
   */
  private PermissionsFragment target;

  @UiThread
  public PermissionsFragment_ViewBinding(PermissionsFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is absent from the layout; the message names the field
    // that could not be bound.
    target.smsLayout = Utils.findRequiredView(source, R.id.smsLayout, "field 'smsLayout'");
    target.notificationLayout = Utils.findRequiredView(source, R.id.notificatinLayout, "field 'notificationLayout'");
    target.permission_emailLayout = Utils.findRequiredView(source, R.id.permission_emailLayout, "field 'permission_emailLayout'");
    target.permissionCall = Utils.findRequiredView(source, R.id.callLayout, "field 'permissionCall'");
    target.permissionKvkk = Utils.findRequiredView(source, R.id.kvkkLayout, "field 'permissionKvkk'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are read once, at bind time, from the resources of the inflated view's context.
    target.permission_mailText = res.getString(R.string.permission_mailText);
    target.permission_mailHint = res.getString(R.string.permission_mailHint);
    target.permission_smsText = res.getString(R.string.permission_smsText);
    target.permission_smsHint = res.getString(R.string.permission_smsHint);
    target.permission_notificationText = res.getString(R.string.permission_notificationText);
    target.permission_notificationHint = res.getString(R.string.permission_notificationHint);
    target.permissionUpdatedText = res.getString(R.string.permission_updated);
  }

  @Override
  public void unbind() {
    PermissionsFragment target = this.target;
    // A second unbind throws instead of clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the string fields keep their values.
    target.smsLayout = null;
    target.notificationLayout = null;
    target.permission_emailLayout = null;
    target.permissionCall = null;
    target.permissionKvkk = null;

    super.unbind();
  }
}
