/*
 * Binds the YouTube content-details activity's views and string resources into its fields and
 * routes taps on the details button to its onClick method. The two-argument constructor does all
 * of the lookups, starting from a root view. The one-argument constructor feeds it the window's
 * decor view. unbind reverses the view bindings and the listener, and it may be called only once
 * per binding.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubePlayerView;
import com.samsung.R;
import com.samsung.ui.view.SworldToolbar;

public class YoutubeVideoContentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields, and set to null there so that a second
   * unbind call is detected.
   */
  private YoutubeVideoContentDetailsActivity target;

  /**
   * The button is kept separately so that unbind can detach its listener after the activity's own
   * field has been nulled.
   */
  private View seeDetailsButtonView;

  @UiThread
  public YoutubeVideoContentDetailsActivity_ViewBinding(
      YoutubeVideoContentDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoutubeVideoContentDetailsActivity_ViewBinding(final YoutubeVideoContentDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong class makes this throw IllegalStateException, and the
    // quoted description names the field in that message.
    target.sworldToolbar = Utils.findRequiredViewAsType(source, R.id.sworldToolbar, "field 'sworldToolbar'", SworldToolbar.class);
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youTubePlayerView, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.youtubeVideoContentTitleTextView = Utils.findRequiredViewAsType(source, R.id.videoContentTitleTextView, "field 'youtubeVideoContentTitleTextView'", TextView.class);
    target.youtubeVideoContentDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.videoContentDescriptionTextView, "field 'youtubeVideoContentDescriptionTextView'", TextView.class);
    // The description names both the field and the click method, so a failed lookup reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.seeDetailsButton, "field 'seeDetailsButton' and method 'onClick'");
    target.seeDetailsButton = Utils.castView(view, R.id.seeDetailsButton, "field 'seeDetailsButton'", Button.class);
    seeDetailsButtonView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread's next loop pass, which stops a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });

    // The strings are read once, when binding happens, from the root view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.activityTitle = res.getString(R.string.activity_title_content_details);
    target.youtubeDeveloperKey = res.getString(R.string.youtube_developer_key);
    target.networkErrorText = res.getString(R.string.network_error);
    target.unableToConnectServerText = res.getString(R.string.unable_to_connect_server);
    target.genericErrorText = res.getString(R.string.generic_error);
    target.okText = res.getString(R.string.dialog_ok);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoutubeVideoContentDetailsActivity target = this.target;
    // Calling unbind twice fails fast instead of nulling fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sworldToolbar = null;
    target.youTubePlayerView = null;
    target.youtubeVideoContentTitleTextView = null;
    target.youtubeVideoContentDescriptionTextView = null;
    target.seeDetailsButton = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    seeDetailsButtonView.setOnClickListener(null);
    seeDetailsButtonView = null;
  }
}
