/*
 * Injects the views, the white favorite drawable and the title string into a
 * ContentDetailsActivity after the base class's bindings, and wires the see-details button to the
 * activity's onClick. unbind nulls every view field, detaches the click listener and then lets the
 * base class release its own bindings.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;
import com.samsung.ui.view.VerticalLabelView;

public class ContentDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContentDetailsActivity target;

  private View seeDetailsButtonView;

  @UiThread
  public ContentDetailsActivity_ViewBinding(ContentDetailsActivity target) {
    // Looks views up in the window's decor view when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentDetailsActivity_ViewBinding(final ContentDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.contentDetailsMainLayout = Utils.findRequiredViewAsType(source, R.id.contentDetailsMainLayout, "field 'contentDetailsMainLayout'", ScrollView.class);
    target.contentDetailsImageView = Utils.findRequiredViewAsType(source, R.id.contentDetailsImageView, "field 'contentDetailsImageView'", ImageView.class);
    target.contentDetailsTagLayout = Utils.findRequiredViewAsType(source, R.id.contentDetailsTagLayout, "field 'contentDetailsTagLayout'", RelativeLayout.class);
    target.contentDetailsTagTextView = Utils.findRequiredViewAsType(source, R.id.contentDetailsTagTextView, "field 'contentDetailsTagTextView'", VerticalLabelView.class);
    target.contentDetailsTitleTextView = Utils.findRequiredViewAsType(source, R.id.contentDetailsTitleTextView, "field 'contentDetailsTitleTextView'", TextView.class);
    target.contentDetailsSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.contentDetailsSubtitleTextView, "field 'contentDetailsSubtitleTextView'", TextView.class);
    target.contentDetailsTextView = Utils.findRequiredViewAsType(source, R.id.contentDetailsTextView, "field 'contentDetailsTextView'", TextView.class);
    // The button is found once and kept both as the typed field and as seeDetailsButtonView, so
    // unbind can still remove its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.seeDetailsButton, "field 'seeDetailsButton' and method 'onClick'");
    target.seeDetailsButton = Utils.castView(view, R.id.seeDetailsButton, "field 'seeDetailsButton'", Button.class);
    seeDetailsButtonView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has processed the
    // current one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The drawable is resolved through ContextCompat with the source view's context, and the
    // string through that context's resources.
    target.whiteFavIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorite_white);
    target.activityTitle = res.getString(R.string.activity_title_content_details);
  }

  @Override
  public void unbind() {
    ContentDetailsActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentDetailsMainLayout = null;
    target.contentDetailsImageView = null;
    target.contentDetailsTagLayout = null;
    target.contentDetailsTagTextView = null;
    target.contentDetailsTitleTextView = null;
    target.contentDetailsSubtitleTextView = null;
    target.contentDetailsTextView = null;
    target.seeDetailsButton = null;

    // Removing the listener drops its reference to the activity, which it holds through the
    // captured target.
    seeDetailsButtonView.setOnClickListener(null);
    seeDetailsButtonView = null;

    super.unbind();
  }
}
