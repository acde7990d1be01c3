/*
 * Binds QuizActivity's answer RecyclerView, question TextView and title string from a root view,
 * defaulting to the window's decor view. unbind nulls the two view fields and rejects a second
 * call. It then defers to the base binding, which handles the BaseActivity fields.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.samsung.R;

public class QuizActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuizActivity target;

  @UiThread
  public QuizActivity_ViewBinding(QuizActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizActivity_ViewBinding(QuizActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required and typed; the description string names the field in the error for
    // a missing or mismatched view.
    target.quizAnswersRecyclerView = Utils.findRequiredViewAsType(source, R.id.quizAnswersRecyclerView, "field 'quizAnswersRecyclerView'", RecyclerView.class);
    target.quizQuestionTextView = Utils.findRequiredViewAsType(source, R.id.quizQuestionTextView, "field 'quizQuestionTextView'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.activityTitle = res.getString(R.string.activity_title_quiz);
  }

  @Override
  public void unbind() {
    QuizActivity target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quizAnswersRecyclerView = null;
    target.quizQuestionTextView = null;

    super.unbind();
  }
}
