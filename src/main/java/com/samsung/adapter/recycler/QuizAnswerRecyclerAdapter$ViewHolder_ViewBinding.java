/*
 * Built by ButterKnife.bind in QuizAnswerRecyclerAdapter.ViewHolder, which finds it by the
 * holder's binary name plus "_ViewBinding". It holds a reference to the holder only until unbind.
 */
package com.samsung.adapter.recycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.R;

/**
 * Fills ViewHolder's answer view and clears it on unbind.
 */
public class QuizAnswerRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuizAnswerRecyclerAdapter.ViewHolder target;

  @UiThread
  public QuizAnswerRecyclerAdapter$ViewHolder_ViewBinding(QuizAnswerRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no TextView with this id, citing the quoted field name.
    target.quizAnswerTextView = Utils.findRequiredViewAsType(source, R.id.quizAnswerTextView, "field 'quizAnswerTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizAnswerRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the field is cleared, which is why the holder was first copied to a
    // local.
    this.target = null;

    target.quizAnswerTextView = null;
  }
}
