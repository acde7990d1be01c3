/*
 * Assigns VideoContentDetailsActivity's bound view fields from a source view, attaches the details
 * button's click handler and loads the title string; unbind undoes this in reverse. It must run
 * after setContentView, since every required lookup throws when its id is absent from the layout.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoContentDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VideoContentDetailsActivity target;

    private View seeDetailsButtonView;

    @UiThread
    public VideoContentDetailsActivity_ViewBinding(VideoContentDetailsActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoContentDetailsActivity_ViewBinding(final VideoContentDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JCVideoPlayerStandard.class);
        target.videoContentTitleTextView = Utils.findRequiredViewAsType(source, R.id.videoContentTitleTextView, "field 'videoContentTitleTextView'", TextView.class);
        target.videoContentDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.videoContentDescriptionTextView, "field 'videoContentDescriptionTextView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.seeDetailsButton, "field 'seeDetailsButton' and method 'onClick'");
        target.seeDetailsButton = Utils.castView(view, R.id.seeDetailsButton, "field 'seeDetailsButton'", Button.class);
        // Kept apart from the target field so that unbind can still remove the listener after
        // clearing the target's references.
        seeDetailsButtonView = view;
        // A DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap opens the reward screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        Context context = source.getContext();
        target.activityTitle = context.getResources().getString(R.string.activity_title_content_details);
    }

    @Override
    public void unbind() {
        VideoContentDetailsActivity target = this.target;
        // A second unbind throws, since the target reference is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoPlayer = null;
        target.videoContentTitleTextView = null;
        target.videoContentDescriptionTextView = null;
        target.seeDetailsButton = null;

        seeDetailsButtonView.setOnClickListener(null);
        seeDetailsButtonView = null;

        // The superclass's bindings are cleared after this class's own fields.
        super.unbind();
    }
}
