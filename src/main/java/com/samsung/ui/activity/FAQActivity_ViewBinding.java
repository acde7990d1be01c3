/*
 * Copies FAQ screen views and strings into FAQActivity's fields, and undoes that in unbind. The
 * constructor runs the base binding first. It then looks up the list and the call button under the
 * given root, sends the button's clicks to target.onClick, and reads two strings from the root's
 * resources. unbind may run only once after construction; it clears the list field and the
 * listener, then lets the base class clear its part.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;

/**
 * Binds FAQActivity's list, the call button's click and two strings.
 */
public class FAQActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FAQActivity target;

  private View makeCallButtonView;

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQActivity_ViewBinding(final FAQActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.faqRecyclerView = Utils.findRequiredViewAsType(source, R.id.faqRecyclerView, "field 'faqRecyclerView'", RecyclerView.class);
    // The call button has no field; it is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.makeCallButton, "method 'onClick'");
    // Kept so unbind can detach the listener from this exact view, since the target holds no field
    // for the button.
    makeCallButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The strings are read once, from the root's context, so they match the configuration in force
    // at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.faqTitle = res.getString(R.string.faq_title);
    target.faq_number = res.getString(R.string.faq_number);
  }

  @Override
  public void unbind() {
    FAQActivity target = this.target;
    // A second unbind throws. The strings stay set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqRecyclerView = null;

    makeCallButtonView.setOnClickListener(null);
    makeCallButtonView = null;

    super.unbind();
  }
}
