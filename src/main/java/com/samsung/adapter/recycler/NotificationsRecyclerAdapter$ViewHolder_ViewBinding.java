/*
 * Fills a notification row holder: it looks up five child views by id into the holder's fields and
 * loads the read and unread offer drawables from the row's context. unbind clears the view fields
 * and detaches the holder only once; a second call throws IllegalStateException. The holder's
 * constructor relies on this wiring, because right after binding it attaches a listener to the
 * action text view.
 */
package com.samsung.adapter.recycler;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

public class NotificationsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationsRecyclerAdapter.ViewHolder target;

  @UiThread
  public NotificationsRecyclerAdapter$ViewHolder_ViewBinding(
      NotificationsRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout mismatch
    // surfaces as soon as a row holder is made.
    target.notificationCategoryImageView = Utils.findRequiredViewAsType(source, R.id.notificationCategoryImageView, "field 'notificationCategoryImageView'", ImageView.class);
    target.notificationTitleTextView = Utils.findRequiredViewAsType(source, R.id.notificationTitleTextView, "field 'notificationTitleTextView'", TextView.class);
    target.notificationDateAndCategoryTextView = Utils.findRequiredViewAsType(source, R.id.notificationDateAndCategoryTextView, "field 'notificationDateAndCategoryTextView'", TextView.class);
    target.notificationDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.notificationDescriptionTextView, "field 'notificationDescriptionTextView'", TextView.class);
    target.notificationActionTextView = Utils.findRequiredViewAsType(source, R.id.notificationActionTextView, "field 'notificationActionTextView'", TextView.class);
    // The drawables are resolved against the row's own context and theme.
    Context context = source.getContext();
    target.readOfferNotificationDrawable = ContextCompat.getDrawable(context, R.drawable.ic_offer_read);
    target.unreadOfferNotificationDrawable = ContextCompat.getDrawable(context, R.drawable.ic_offer_unread);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the guard above.
    this.target = null;

    target.notificationCategoryImageView = null;
    target.notificationTitleTextView = null;
    target.notificationDateAndCategoryTextView = null;
    target.notificationDescriptionTextView = null;
    target.notificationActionTextView = null;
  }
}
