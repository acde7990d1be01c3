/*
 * Binds the user agreement screen: the text view is found under the root, and then the title
 * string is read. The base binding runs first. unbind, allowed once, nulls the text view and then
 * calls the base unbind.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.activity.BaseActivity_ViewBinding;

/**
 * Binds UserAgreementActivity's text view and the title string.
 */
public class UserAgreementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserAgreementActivity target;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup goes by the layout id, which differs in form from the field name; the quoted text
    // is used only in the failure message.
    target.userAgreementTextView = Utils.findRequiredViewAsType(source, R.id.user_agreementTextView, "field 'userAgreementTextView'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read after the lookup, so a missing text view stops binding before the title is set.
    target.title = res.getString(R.string.activity_title_user_agreement);
  }

  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    // A second unbind throws. The title stays set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAgreementTextView = null;

    super.unbind();
  }
}
