/*
 * Binds the icon, title and action label of a thank-you footer row into a
 * FooterContentRecyclerAdapter.ThanksHolder and releases them on unbind. The holder has no
 * description view, so only three ids are looked up.
 */
package com.samsung.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

public class FooterContentRecyclerAdapter$ThanksHolder_ViewBinding implements Unbinder {
  private FooterContentRecyclerAdapter.ThanksHolder target;

  @UiThread
  public FooterContentRecyclerAdapter$ThanksHolder_ViewBinding(FooterContentRecyclerAdapter.ThanksHolder target,
      View source) {
    this.target = target;

    target.footerCardIconImageView = Utils.findRequiredViewAsType(source, R.id.footerCardIconImageView, "field 'footerCardIconImageView'", ImageView.class);
    target.thanksTitleTextView = Utils.findRequiredViewAsType(source, R.id.thanksTitleTextView, "field 'thanksTitleTextView'", TextView.class);
    target.footerActionTextView = Utils.findRequiredViewAsType(source, R.id.footerActionTextView, "field 'footerActionTextView'", TextView.class);
  }

  /**
   * Marked CallSuper so any subclass overriding unbind still runs this clearing. The target is
   * nulled before the fields, so a repeated call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    FooterContentRecyclerAdapter.ThanksHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerCardIconImageView = null;
    target.thanksTitleTextView = null;
    target.footerActionTextView = null;
  }
}
