/*
 * Binds FAQDetailActivity's two text views and its title string on construction, and clears the
 * view fields on unbind.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.samsung.R;

public class FAQDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FAQDetailActivity target;

  @UiThread
  public FAQDetailActivity_ViewBinding(FAQDetailActivity target) {
    // The window's decor view is the root that is searched for the view ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQDetailActivity_ViewBinding(FAQDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or its view has a
    // different type, so the layout must contain both text views.
    target.faqDetail = Utils.findRequiredViewAsType(source, R.id.tvFaqDetail, "field 'faqDetail'", TextView.class);
    target.faqDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvFaqDetailTitle, "field 'faqDetailTitle'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is read once here; unbind does not clear it.
    target.faqTitle = res.getString(R.string.faq_title);
  }

  @Override
  public void unbind() {
    FAQDetailActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqDetail = null;
    target.faqDetailTitle = null;

    super.unbind();
  }
}
