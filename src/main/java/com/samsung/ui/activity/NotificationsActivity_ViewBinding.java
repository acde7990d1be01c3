/*
 * Binds the notifications screen: the empty-state layout and the list are found under the root and
 * stored in the target, and then the title string is read. The base binding runs before any of
 * this. unbind, allowed once, nulls both view fields and then calls the base unbind.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.samsung.R;

/**
 * Binds NotificationsActivity's empty-state layout, its list and the title string.
 */
public class NotificationsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NotificationsActivity target;

  @UiThread
  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required, so a layout missing either one makes construction throw before the
    // title is read.
    target.notificationsLayoutIsEmpty = Utils.findRequiredViewAsType(source, R.id.notificationsLayoutIsEmpty, "field 'notificationsLayoutIsEmpty'", LinearLayout.class);
    target.notificationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.notificationsRecyclerView, "field 'notificationsRecyclerView'", RecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.activityTitle = res.getString(R.string.activity_title_notifications);
  }

  @Override
  public void unbind() {
    NotificationsActivity target = this.target;
    // A second unbind throws. The title stays set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; nothing here holds a listener that would need detaching.
    target.notificationsLayoutIsEmpty = null;
    target.notificationsRecyclerView = null;

    super.unbind();
  }
}
