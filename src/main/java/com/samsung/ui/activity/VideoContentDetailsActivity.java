/*
 * Shows one video content item: its title, an HTML description, an inline JCVideoPlayer sized to
 * 16:9 of the screen width, and a details button when the item has a redirect value. onCreate
 * binds views, reads the launch extras, then either uses a ContentModel passed in the intent or
 * fetches one by id from the API. Both paths meet in setFieldsForContent, which fills the views
 * and only then sets up the player, so the player is never set up before content is known. The
 * content field is shared state that the button handler reads later. A back press goes to the
 * player first, then may relaunch the splash screen.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.helper.ViewHelper;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.ContentModel;
import com.samsung.ui.activity.prelogin.SplashActivity;
import com.samsung.utility.SessionManager;

import fm.jiecao.jcvideoplayer_lib.JCUserActionStandard;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class VideoContentDetailsActivity extends BaseActivity {

    @BindView(R.id.videoPlayer)
    JCVideoPlayerStandard videoPlayer;

    @BindView(R.id.videoContentTitleTextView)
    TextView videoContentTitleTextView;

    @BindView(R.id.videoContentDescriptionTextView)
    TextView videoContentDescriptionTextView;

    @BindView(R.id.seeDetailsButton)
    Button seeDetailsButton;

    @BindString(R.string.activity_title_content_details)
    String activityTitle;

    /**
     * Set to "" when the extra is absent, so it is never null after getDataFromIntent; it is the
     * id sent to the API when no content was passed in.
     */
    private String contentId;
    private String categoryName;
    /**
     * Null until the intent supplies it or the fetch succeeds; openRewardDetailsActivity
     * dereferences it.
     */
    private ContentModel content;
    /**
     * Holds the content's video path; it is used both to clear saved progress and to set up the
     * player.
     */
    private String videoURL;
    /**
     * Read from the extra "shouldSplashActivityOnBackPressed"; when true, back relaunches the
     * splash screen and finishes this activity and those below it in the task that share its
     * affinity.
     */
    private boolean shouldOpenSplashActivityOnBackPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_content);
        // Binding has to come before initViews, which uses the bound toolbar title string and text
        // views.
        ButterKnife.bind(this);
        getDataFromIntent();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, not only on create, so coming back from the reward screen is
        // reported again.
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), activityTitle);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every JCVideoPlayer when the activity leaves the foreground, so playback does
        // not carry on behind another screen.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress() returns true when the player consumed the press itself; only otherwise does
        // the activity apply its own back rule.
        if (!JCVideoPlayer.backPress()) {
            if (shouldOpenSplashActivityOnBackPressed) {
                startActivity(new Intent(this, SplashActivity.class));
                finishAffinity();
            } else
                super.onBackPressed();

        }
    }

    @OnClick(R.id.seeDetailsButton)
    public void onClick() {
        openRewardDetailsActivity();
    }

    /**
     * Every extra is optional: missing ids become "", a missing content stays null, and the flag
     * defaults to false.
     */
    private void getDataFromIntent() {
        contentId = getIntent().getStringExtra("contentId");
        categoryName = getIntent().getStringExtra("categoryName");
        // The cast requires the extra to be a ContentModel; a Serializable of another type throws
        // ClassCastException here.
        content = (ContentModel) getIntent().getSerializableExtra("content");
        shouldOpenSplashActivityOnBackPressed = getIntent().getBooleanExtra("shouldSplashActivityOnBackPressed", false);

        if (contentId == null)
            contentId = "";

        if (categoryName == null)
            categoryName = "";
    }

    private void initViews() {
        initToolbar();
        // Content passed in the intent is shown at once with no network call; otherwise it is
        // fetched asynchronously and shown in the callback.
        if (content == null)
            getContentDetails();
        else
            setFieldsForContent(content);
    }

    private void initToolbar() {
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
        sworldToolbar.setTitle(activityTitle);
    }

    /**
     * Runs only from setFieldsForContent, so content is already set. Clearing saved progress for
     * this URL makes playback start from the beginning; the empty string passed to setUp is what
     * the listener later logs as objects[0].
     */
    private void initVideoPlayer() {
        videoURL = content.getVideoPath();
        setVideoPlayerHeight();
        JCVideoPlayer.clearSavedProgress(this, videoURL);
        videoPlayer.setUp(videoURL, 0, "");
        // setJcUserAction is called on the class, not on the view, so the listener is static, and
        // each time content is set it is replaced.
        JCVideoPlayer.setJcUserAction(new MyUserActionStandard());
    }

    /**
     * Height is width * 9/16, e.g. a 1080 px wide screen gives 607 px. The cast throws
     * ClassCastException if the player's layout params are not MarginLayoutParams.
     */
    private void setVideoPlayerHeight() {
        final int videoPlayerWidthInPixel = getScreenWidthInPixel();
        final float ratio = (float) 9 / (float) 16;
        final float heightFloat = getScreenWidthInPixel() * ratio;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) videoPlayer.getLayoutParams();
        marginLayoutParams.height = (int) heightFloat;
        marginLayoutParams.width = videoPlayerWidthInPixel;
        // Setting the params again makes the view lay itself out with the new size.
        videoPlayer.setLayoutParams(marginLayoutParams);
    }

    private int getScreenWidthInPixel() {
        // Uses the current resources' display metrics, so the width is in pixels for the current
        // orientation.
        final DisplayMetrics displaymetrics = currentActivity.getResources().getDisplayMetrics();
        return displaymetrics.widthPixels;
    }

    /**
     * The same contentId is sent under both the "ContentId" and "Id" keys with a "bearer " token.
     * The loading dialog is hidden in both callbacks, so it closes on success, on an error status
     * and on a transport failure alike.
     */
    private void getContentDetails() {
        DialogHelper.showLoadingDialog();
        final String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();
        final HashMap<String, Object> params = new HashMap<>();
        params.put("ContentId", contentId);
        params.put("Id", contentId);
        final Call<ContentModel> call = ApiService.apiInterface.getContentDetails(authorization, params);
        call.enqueue(new retrofit2.Callback<ContentModel>() {
            @Override
            public void onResponse(Call<ContentModel> call, Response<ContentModel> response) {
                DialogHelper.hideLoadingDialog();
                // Only a 2xx response reaches setFieldsForContent; any other status goes to
                // ApiErrorUtils.parseError and the views stay empty.
                if (response.isSuccessful())
                    setFieldsForContent(response.body());
                else
                    ApiErrorUtils.parseError(response);
            }

            @Override
            public void onFailure(Call<ContentModel> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                // Retrofit calls onFailure when no HTTP response arrived at all, for example with
                // no connection or on a timeout.
                DialogHelper.showFailedDialog();
            }
        });
    }

    /**
     * Both the intent path and the fetch path end here. checkNull runs before any getter, and the
     * isEmpty call below needs getRedirectUrl to be non-null.
     */
    private void setFieldsForContent(ContentModel content) {
        content.checkNull();
        this.content = content;
        videoContentTitleTextView.setText(content.getTitle());
        ViewHelper.setHTMLText(videoContentDescriptionTextView, content.getLongDescription());
        // The button is only ever made visible here and never hidden again; its starting
        // visibility comes from the layout.
        if (!content.getRedirectUrl().isEmpty())
            seeDetailsButton.setVisibility(View.VISIBLE);
        initVideoPlayer();
    }

    /**
     * Passes the redirect URL as "rewardId", along with the content's own category name rather
     * than the one read from the intent.
     */
    private void openRewardDetailsActivity() {
        final Intent rewardDetailsIntent = new Intent(this, RewardDetailsActivity.class);
        rewardDetailsIntent.putExtra("rewardId", content.getRedirectUrl());
        rewardDetailsIntent.putExtra("categoryName", content.getCategoryName());
        startActivity(rewardDetailsIntent);
    }

    /**
     * Only logs player events under the tag "USER_EVENT": the event name, objects[0] or "", the
     * URL and the screen value. No event changes any state.
     */
    class MyUserActionStandard implements JCUserActionStandard {
        @Override
        public void onEvent(int type, String url, int screen, Object... objects) {
            switch (type) {
                case ON_CLICK_START_ICON:
                    // The length check keeps events that carry no extra arguments from throwing
                    // ArrayIndexOutOfBoundsException.
                    Log.i("USER_EVENT", "ON_CLICK_START_ICON title is : " +
                            (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_START_ERROR:
                    Log.i("USER_EVENT", "ON_CLICK_START_ERROR title is : " +
                            (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_START_AUTO_COMPLETE:
                    Log.i("USER_EVENT", "ON_CLICK_START_AUTO_COMPLETE title is : " +
                            (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_PAUSE:
                    Log.i("USER_EVENT", "ON_CLICK_PAUSE title is : " +
                            (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_RESUME:
                    Log.i("USER_EVENT", "ON_CLICK_RESUME title is : " +
                            (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_SEEK_POSITION:
                    Log.i("USER_EVENT", "ON_SEEK_POSITION title is : " +
                            (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_AUTO_COMPLETE:
                    Log.i("USER_EVENT", "ON_AUTO_COMPLETE title is : " +
                            (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_ENTER_FULLSCREEN:
                    Log.i("USER_EVENT", "ON_ENTER_FULLSCREEN title is : " +
                            (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_QUIT_FULLSCREEN:
                    Log.i("USER_EVENT", "ON_QUIT_FULLSCREEN title is : " +
                            (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_ENTER_TINYSCREEN:
                    Log.i("USER_EVENT", "ON_ENTER_TINYSCREEN title is : " +
                            (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_QUIT_TINYSCREEN:
                    Log.i("USER_EVENT", "ON_QUIT_TINYSCREEN title is : " +
                            (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_TOUCH_SCREEN_SEEK_VOLUME:
                    Log.i("USER_EVENT", "ON_TOUCH_SCREEN_SEEK_VOLUME title is : " +
                            (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_TOUCH_SCREEN_SEEK_POSITION:
                    Log.i("USER_EVENT", "ON_TOUCH_SCREEN_SEEK_POSITION title is : " +
                            (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_START_THUMB:
                    Log.i("USER_EVENT", "ON_CLICK_START_THUMB title is : " +
                            (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_BLANK:
                    Log.i("USER_EVENT", "ON_CLICK_BLANK title is : " +
                            (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                // Any type code without a case logs a fixed message, without the URL or the
                // arguments.
                default:
                    Log.i("USER_EVENT", "unknow");
                    break;
            }
        }
    }
}
