/*
 * Butter Knife binding for OneButtonDialog. Its constructor runs on the UI thread with the
 * inflated dialog layout: it looks up the required views by id, stores them in the dialog's fields
 * and attaches a debouncing click listener to the button. unbind undoes this by clearing the
 * fields and detaching the listener, and it may run only once.
 */
package com.samsung.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;

/**
 * Binds OneButtonDialog's icon, message and button, and sends the button's click to its onClick.
 */
public class OneButtonDialog_ViewBinding implements Unbinder {
  private OneButtonDialog target;

  private View rightActionButtonView;

  @UiThread
  public OneButtonDialog_ViewBinding(final OneButtonDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.dialogIconImageView = Utils.findRequiredViewAsType(source, R.id.dialogIconImageView, "field 'dialogIconImageView'", ImageView.class);
    target.dialogMessageTextView = Utils.findRequiredViewAsType(source, R.id.dialogMessageTextView, "field 'dialogMessageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightActionButton, "field 'rightActionButton' and method 'onClick'");
    target.rightActionButton = Utils.castView(view, R.id.rightActionButton, "field 'rightActionButton'", Button.class);
    // Kept so unbind can detach the listener after the field is nulled.
    rightActionButtonView = view;
    // DebouncingOnClickListener drops a second click that comes before it re-enables itself, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneButtonDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogIconImageView = null;
    target.dialogMessageTextView = null;
    target.rightActionButton = null;

    rightActionButtonView.setOnClickListener(null);
    rightActionButtonView = null;
  }
}
