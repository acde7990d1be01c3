/*
 * Butter Knife binding that fills WithoutButtonDialog's icon and message fields from the inflated
 * layout and clears them in unbind. The dialog has no buttons, so there is no click listener to
 * attach or detach, and the target is the only state it keeps.
 */
package com.samsung.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

/**
 * Binds WithoutButtonDialog's icon and message.
 */
public class WithoutButtonDialog_ViewBinding implements Unbinder {
  private WithoutButtonDialog target;

  @UiThread
  public WithoutButtonDialog_ViewBinding(WithoutButtonDialog target, View source) {
    this.target = target;

    // Both lookups are required and throw if the layout lacks the id or holds a view of another
    // type.
    target.dialogIconImageView = Utils.findRequiredViewAsType(source, R.id.dialogIconImageView, "field 'dialogIconImageView'", ImageView.class);
    target.dialogMessageTextView = Utils.findRequiredViewAsType(source, R.id.dialogMessageTextView, "field 'dialogMessageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithoutButtonDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogIconImageView = null;
    target.dialogMessageTextView = null;
  }
}
