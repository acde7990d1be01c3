/*
 * Finds the five views of a survey footer row, including the custom rating bar, and stores them in
 * a FooterContentRecyclerAdapter.SurveyHolder for the adapter to fill. The constructor must
 * receive the inflated row as source. Unbind later nulls every field and the held target, so the
 * row's views are no longer referenced through this object.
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
import com.samsung.ui.view.SworldRatingBar;

public class FooterContentRecyclerAdapter$SurveyHolder_ViewBinding implements Unbinder {
  private FooterContentRecyclerAdapter.SurveyHolder target;

  /**
   * Annotated for the main thread, where Android views should only be touched. The rating bar
   * lookup also checks that the view is a SworldRatingBar and fails with the quoted field name
   * otherwise.
   */
  @UiThread
  public FooterContentRecyclerAdapter$SurveyHolder_ViewBinding(FooterContentRecyclerAdapter.SurveyHolder target,
      View source) {
    this.target = target;

    target.footerCardIconImageView = Utils.findRequiredViewAsType(source, R.id.footerCardIconImageView, "field 'footerCardIconImageView'", ImageView.class);
    target.surveyTitleTextView = Utils.findRequiredViewAsType(source, R.id.surveyTitleTextView, "field 'surveyTitleTextView'", TextView.class);
    target.surveyDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.surveyDescriptionTextView, "field 'surveyDescriptionTextView'", TextView.class);
    target.surveyRatingBar = Utils.findRequiredViewAsType(source, R.id.surveyRatingBar, "field 'surveyRatingBar'", SworldRatingBar.class);
    target.footerActionTextView = Utils.findRequiredViewAsType(source, R.id.footerActionTextView, "field 'footerActionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FooterContentRecyclerAdapter.SurveyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerCardIconImageView = null;
    target.surveyTitleTextView = null;
    target.surveyDescriptionTextView = null;
    target.surveyRatingBar = null;
    target.footerActionTextView = null;
  }
}
