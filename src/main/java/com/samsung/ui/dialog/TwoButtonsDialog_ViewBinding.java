/*
 * Butter Knife binding for TwoButtonsDialog. Its constructor runs on the UI thread with the
 * inflated layout: it looks up the icon, the message and both buttons by id, stores them in the
 * dialog's fields and gives each button a debouncing listener that calls the same onClick. unbind
 * clears the fields and detaches both listeners, and it may run only once.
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
 * Binds TwoButtonsDialog's icon, message and buttons, and sends both buttons' clicks to its
 * onClick.
 */
public class TwoButtonsDialog_ViewBinding implements Unbinder {
  private TwoButtonsDialog target;

  private View leftActionButtonView;

  private View rightActionButtonView;

  @UiThread
  public TwoButtonsDialog_ViewBinding(final TwoButtonsDialog target, View source) {
    this.target = target;

    View view;
    target.dialogIconImageView = Utils.findRequiredViewAsType(source, R.id.dialogIconImageView, "field 'dialogIconImageView'", ImageView.class);
    target.dialogMessageTextView = Utils.findRequiredViewAsType(source, R.id.dialogMessageTextView, "field 'dialogMessageTextView'", TextView.class);
    // The error text names both the field and the method because this one view serves both of
    // them.
    view = Utils.findRequiredView(source, R.id.leftActionButton, "field 'leftActionButton' and method 'onClick'");
    target.leftActionButton = Utils.castView(view, R.id.leftActionButton, "field 'leftActionButton'", Button.class);
    // Kept so unbind can detach the listeners after the fields are nulled.
    leftActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view is reused for the second button; leftActionButtonView already holds the first one.
    view = Utils.findRequiredView(source, R.id.rightActionButton, "field 'rightActionButton' and method 'onClick'");
    target.rightActionButton = Utils.castView(view, R.id.rightActionButton, "field 'rightActionButton'", Button.class);
    rightActionButtonView = view;
    // Each button has its own DebouncingOnClickListener, and each drops a second click that comes
    // before it re-enables itself, so a quick double tap calls onClick once.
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
    TwoButtonsDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogIconImageView = null;
    target.dialogMessageTextView = null;
    target.leftActionButton = null;
    target.rightActionButton = null;

    leftActionButtonView.setOnClickListener(null);
    leftActionButtonView = null;
    rightActionButtonView.setOnClickListener(null);
    rightActionButtonView = null;
  }
}
