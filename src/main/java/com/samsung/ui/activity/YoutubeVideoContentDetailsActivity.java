/*
 * Shows the same content screen as VideoContentDetailsActivity but plays the video with the
 * YouTube player API. Because it extends YouTubeBaseActivity, it binds its own toolbar and runs
 * its own loading and error dialogs. onCreate reads the extras, then shows intent content or
 * fetches it by id. setFieldsForContent fills the views, extracts a video id from the content URL
 * and starts asynchronous player initialization, whose success callback loads that id. videoId is
 * written before initialize and read in the callback, and youTubePlayer and isFullScreen come from
 * player callbacks and are read by onBackPressed.
 */
package com.samsung.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.ViewHelper;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.ContentModel;
import com.samsung.ui.activity.prelogin.SplashActivity;
import com.samsung.ui.dialog.FixedLoadingDialog;
import com.samsung.ui.view.SworldToolbar;
import com.samsung.utility.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class YoutubeVideoContentDetailsActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {

    /**
     * The request code passed to the library's recovery error dialog.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    @BindView(R.id.sworldToolbar)
    SworldToolbar sworldToolbar;

    @BindString(R.string.activity_title_content_details)
    String activityTitle;

    @BindView(R.id.youTubePlayerView)
    YouTubePlayerView youTubePlayerView;

    @BindView(R.id.videoContentTitleTextView)
    TextView youtubeVideoContentTitleTextView;

    @BindView(R.id.videoContentDescriptionTextView)
    TextView youtubeVideoContentDescriptionTextView;

    @BindView(R.id.seeDetailsButton)
    Button seeDetailsButton;

    @BindString(R.string.youtube_developer_key)
    String youtubeDeveloperKey;

    @BindString(R.string.network_error)
    String networkErrorText;

    @BindString(R.string.unable_to_connect_server)
    String unableToConnectServerText;

    @BindString(R.string.generic_error)
    String genericErrorText;

    @BindString(R.string.dialog_ok)
    String okText;

    /**
     * The dialog from the most recent showLoadingDialog call; null before the first call.
     */
    private FixedLoadingDialog fixedLoadingDialog;
    /**
     * Null until parseYoutubeVideoId runs; while it is null, onInitializationSuccess loads
     * nothing.
     */
    private String videoId;
    private String contentId;
    private String categoryName;
    private ContentModel content;
    private int dialogIcon;
    private boolean shouldOpenSplashActivityOnBackPressed;
    /**
     * Mirrors the player's fullscreen state through the listener set in onInitializationSuccess.
     */
    private boolean isFullScreen = false;
    /**
     * Null until onInitializationSuccess.
     */
    private YouTubePlayer youTubePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_video_content);
        ButterKnife.bind(this);
        getDataFromIntent();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), activityTitle);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that its font settings apply to views
        // inflated by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        youTubePlayer = player;
        // setFullscreenControlFlags replaces any earlier flags with 1; the next two calls add 4
        // and 2, so all three values end up set.
        youTubePlayer.setFullscreenControlFlags(1);
        youTubePlayer.addFullscreenControlFlag(4);
        youTubePlayer.addFullscreenControlFlag(2);
        if (videoId != null) {
            // When the player restored its earlier state, it resumes that video instead of loading
            // it again from the start.
            if (wasRestored) {
                youTubePlayer.play();
            } else {
                youTubePlayer.loadVideo(videoId);
            }
        }

        youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
            @Override
            public void onFullscreen(boolean isFullscreen) {
                YoutubeVideoContentDetailsActivity.this.isFullScreen = isFullscreen;
            }
        });
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Errors the user can fix show the library's error dialog; all others show a "Failed"
        // toast, and the player stays uninitialized.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // isFullScreen can only become true through the listener registered after youTubePlayer
        // was assigned, so youTubePlayer is non-null here.
        if (isFullScreen) {
            youTubePlayer.setFullscreen(false);
        } else {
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

    private void getDataFromIntent() {
        contentId = getIntent().getStringExtra("contentId");
        categoryName = getIntent().getStringExtra("categoryName");
        content = (ContentModel) getIntent().getSerializableExtra("content");
        shouldOpenSplashActivityOnBackPressed = getIntent().getBooleanExtra("shouldSplashActivityOnBackPressed", false);

        if (contentId == null)
            contentId = "";

        if (categoryName == null)
            categoryName = "";
    }

    private void initViews() {
        initToolbar();
        if (content == null)
            getContentDetails();
        else
            setFieldsForContent(content);
    }

    private void initToolbar() {
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
        // The back icon calls onBackPressed, so the fullscreen and splash rules apply to it
        // exactly as to the system back key.
        sworldToolbar.getBackIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        sworldToolbar.setTitle(activityTitle);
    }

    private void initYoutubePlayer() {
        // videoId has to be set before initialize, because onInitializationSuccess reads it.
        parseYoutubeVideoId(content.getVideoUrl());
        // Initialization is asynchronous; the result arrives through this activity's
        // OnInitializedListener methods.
        youTubePlayerView.initialize(youtubeDeveloperKey, YoutubeVideoContentDetailsActivity.this);
    }

    /**
     * Width is the screen width and height is width times 9/16; for example 1440 px gives 810 px.
     * The cast requires MarginLayoutParams.
     */
    private void setVideoPlayerHeight() {
        final int videoPlayerWidthInPixel = getScreenWidthInPixel();
        final float ratio = (float) 9 / (float) 16;
        final float heightFloat = getScreenWidthInPixel() * ratio;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) youTubePlayerView.getLayoutParams();
        marginLayoutParams.height = (int) heightFloat;
        marginLayoutParams.width = videoPlayerWidthInPixel;
        youTubePlayerView.setLayoutParams(marginLayoutParams);
    }

    /**
     * Same request as in the JCVideoPlayer screen, but it uses this activity's own loading dialog
     * and failure dialog.
     */
    private void getContentDetails() {
        showLoadingDialog();
        final String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();
        final HashMap<String, Object> params = new HashMap<>();
        params.put("ContentId", contentId);
        params.put("Id", contentId);
        final Call<ContentModel> call = ApiService.apiInterface.getContentDetails(authorization, params);
        call.enqueue(new Callback<ContentModel>() {
            @Override
            public void onResponse(Call<ContentModel> call, Response<ContentModel> response) {
                hideLoadingDialog();
                if (response.isSuccessful())
                    setFieldsForContent(response.body());
                else
                    ApiErrorUtils.parseError(response);
            }

            @Override
            public void onFailure(Call<ContentModel> call, Throwable t) {
                hideLoadingDialog();
                failedDialog();
            }
        });
    }

    private void setFieldsForContent(ContentModel content) {
        // The isEmpty call below needs getRedirectUrl to be non-null once checkNull has run.
        content.checkNull();
        this.content = content;
        youtubeVideoContentTitleTextView.setText(content.getTitle());
        ViewHelper.setHTMLText(youtubeVideoContentDescriptionTextView, content.getLongDescription());
        if (!content.getRedirectUrl().isEmpty())
            seeDetailsButton.setVisibility(View.VISIBLE);
        // The player is initialized only once content is known, so the video id always comes from
        // the displayed item.
        initYoutubePlayer();
    }

    private int getScreenWidthInPixel() {
        final DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        return displaymetrics.widthPixels;
    }

    private void parseYoutubeVideoId(String videoURL) {
        final int indexOfWatch = videoURL.indexOf("watch");
        // A short share link (youtu.be/<id>) has no watch segment; its id is the last path segment.
        videoId = indexOfWatch < 0 ? Uri.parse(videoURL).getLastPathSegment() : videoURL.substring(indexOfWatch + 8, videoURL.length());
    }

    private void showLoadingDialog() {
        // Each call creates a new dialog and overwrites the reference; the static flag records
        // that a loading dialog is showing.
        fixedLoadingDialog = new FixedLoadingDialog();
        fixedLoadingDialog.show(this,true);
        FixedLoadingDialog.isFixedLoadingDialogShowing = true;
    }

    private void hideLoadingDialog() {
        // If no dialog was ever created, only the static flag is cleared; otherwise the dialog
        // hides itself.
        if (fixedLoadingDialog == null)
            FixedLoadingDialog.isFixedLoadingDialogShowing = false;
        else
            fixedLoadingDialog.hideFixedLoadingDialog();
    }

    /**
     * With no active network, or one not connecting, the network error text is shown; otherwise
     * the server text is shown. Both use the warning icon.
     */
    public void failedDialog() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        final boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        final String message;
        if (!isConnected)
            message = networkErrorText;
        else
            message = unableToConnectServerText;

        showDialogWithOneButton(false, message, okText);
    }

    public void showDialogWithOneButton(boolean dialogType, String message, String buttonText) {
        // A null or empty message becomes the generic error text, and an empty button text becomes
        // the OK text.
        if (message == null)
            message = "";

        if (message.equals(""))
            message = genericErrorText;

        if (buttonText.equals(""))
            buttonText = okText;

        // true selects the success icon and false the warning icon.
        if (dialogType)
            dialogIcon = R.drawable.ic_result_ok;
        else
            dialogIcon = R.drawable.ic_warning_dialog;

        // YouTubeBaseActivity is not a support FragmentActivity, so the one-button dialog's layout
        // is shown in a plain Dialog on this activity.
        final Dialog dialog = new Dialog(this);
        // requestWindowFeature has to be called before setContentView, or Android throws
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_one_button);
        ((ImageView) dialog.findViewById(R.id.dialogIconImageView)).setImageResource(dialogIcon);
        ((TextView) dialog.findViewById(R.id.dialogMessageTextView)).setText(message);
        final Button button = dialog.findViewById(R.id.rightActionButton);
        button.setText(buttonText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button only dismisses the dialog and triggers nothing else.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void openRewardDetailsActivity() {
        final Intent rewardDetailsIntent = new Intent(this, RewardDetailsActivity.class);
        // Reads content, which is non-null once setFieldsForContent has run.
        rewardDetailsIntent.putExtra("rewardId", content.getRedirectUrl());
        rewardDetailsIntent.putExtra("categoryName", content.getCategoryName());
        startActivity(rewardDetailsIntent);
    }
}
