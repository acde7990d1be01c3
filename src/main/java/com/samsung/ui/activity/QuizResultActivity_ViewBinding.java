/*
 * Connects a QuizResultActivity to its layout. The constructor looks up the result image, the
 * title, the description and the details button in the source view and stores them in the
 * activity's fields. It wires the button to the activity's onClick and loads two drawables and
 * three strings from resources. unbind reverses the field and listener assignments and may be
 * called only once per binding.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;

public class QuizResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuizResultActivity target;

  private View view2131689724;

  @UiThread
  public QuizResultActivity_ViewBinding(QuizResultActivity target) {
    // The one-argument form uses the activity's window decor view as the root searched for every
    // view id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizResultActivity_ViewBinding(final QuizResultActivity target, View source) {
    // The base binding runs first, so fields declared for BaseActivity are filled before this
    // class's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.quizResultImageView = Utils.findRequiredViewAsType(source, R.id.quizResultImageView, "field 'quizResultImageView'", ImageView.class);
    target.quizResultTitleTextView = Utils.findRequiredViewAsType(source, R.id.quizResultTitleTextView, "field 'quizResultTitleTextView'", TextView.class);
    target.quizResultDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.quizResultDescriptionTextView, "field 'quizResultDescriptionTextView'", TextView.class);
    // The view is fetched untyped first because it serves both the button field and the click
    // listener. The quoted description is used in the exception raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.seeQuizContentDetailsButton, "field 'seeQuizContentDetailsButton' and method 'onClick'");
    target.seeQuizContentDetailsButton = Utils.castView(view, R.id.seeQuizContentDetailsButton, "field 'seeQuizContentDetailsButton'", Button.class);
    view2131689724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.successedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_result_ok);
    target.failedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_result_failed);
    target.activityTitle = res.getString(R.string.activity_title_quiz);
    target.successedText = res.getString(R.string.quiz_successed);
    target.failedText = res.getString(R.string.quiz_failed);
  }

  @Override
  public void unbind() {
    QuizResultActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.quizResultImageView = null;
    target.quizResultTitleTextView = null;
    target.quizResultDescriptionTextView = null;
    target.seeQuizContentDetailsButton = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131689724.setOnClickListener(null);
    view2131689724 = null;

    super.unbind();
  }
}
