/*
 * Shows the details of one reward. onCreate reads the reward id and display options from the
 * launching Intent, then requests the reward asynchronously with Retrofit and fills the screen
 * only when the response arrives. The loaded RewardModel is the shared state: setFieldsForReward
 * renders it, the toolbar favourite icon updates it through a callback, the click handler reads
 * its URL and online flag to pick the next screen, and onBackPressed compares its favourite flag
 * with the one passed in to choose the result. Any video that is playing is stopped whenever the
 * screen pauses.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.helper.ImageLoadHelper;
import com.samsung.helper.TextHelper;
import com.samsung.helper.ViewHelper;
import com.samsung.interfaces.FavoriteRequestCallback;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.RewardModel;
import com.samsung.utility.SessionManager;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardDetailsActivity extends BaseActivity {
    @BindView(R.id.rewardDetailsMainLayout) LinearLayout rewardDetailsMainLayout;
    @BindView(R.id.rewardDetailsImageView) ImageView rewardDetailsImageView;
    @BindView(R.id.rewardDetailsTitleTextView) TextView rewardDetailsTitleTextView;
    @BindView(R.id.rewardDetailsSubtitleTextView) TextView rewardDetailsSubtitleTextView;
    @BindView(R.id.rewardConditionsImageView) ImageView rewardConditionsImageView;
    @BindView(R.id.rewardEndDateLabelTextView) TextView rewardEndDateLabelTextView;
    @BindView(R.id.rewardEndDateTextView) TextView rewardEndDateTextView;
    @BindView(R.id.rewardDetailsTextView) TextView rewardDetailsTextView;

    @BindView(R.id.getCodeButton) Button getCodeButton;
    @BindView(R.id.validLocationsButton) Button validLocationsButton;
    @BindView(R.id.rewardGoStoresButton) Button rewardGoStoresButton;

    @BindView(R.id.rewardDetailsVideoPlayer) JCVideoPlayerStandard rewardDetailsVideoPlayer;
    @BindView(R.id.rewardDetailsRelativeLayout) RelativeLayout rewardDetailsRelativeLayout;

    @BindColor(R.color.welcome_slogan_text) int whiteTextColor;
    @BindColor(R.color.fragment_background) int blackTextColor;
    @BindDrawable(R.drawable.ic_favorite_active) Drawable redFavIconDrawable;
    @BindDrawable(R.drawable.ic_favorite_white) Drawable whiteFavIconDrawable;

    @BindString(R.string.activity_title_reward_details) String activityTitle;

    private String rewardId;
    private String categoryName;
    /**
     * Conditions text taken from the reward's custom parameter; it stays null until the details
     * load, so a conditions screen opened earlier receives null.
     */
    private String rewardConditions;
    private String titleTextColor;
    /**
     * Null until the details request succeeds; onBackPressed handles that case before reading it.
     */
    private RewardModel rewardModel;

    /**
     * Favourite state given by the caller; onBackPressed compares it with the final state to
     * decide whether the caller gets a result.
     */
    private boolean isFavoriteIntent;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_details);
        ButterKnife.bind(this);

        // Order matters: the Intent values must be read before getRewardDetails sends rewardId,
        // and binding must already have filled the view fields that these steps use.
        getDataFromIntent();
        initViews();
        getRewardDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a screen view each time the screen returns to the foreground, not only when it
        // is first created.
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), activityTitle);
    }

    @Override
    public void onPause() {
        super.onPause();
        // As on the video content screen, playback does not go on behind another screen.
        JCVideoPlayer.releaseAllVideos();
    }


    private void getDataFromIntent() {
        rewardId = getIntent().getStringExtra("rewardId");
        categoryName = getIntent().getStringExtra("categoryName");
        titleTextColor = getIntent().getStringExtra("titleTextColor");
        // The current field value, false at this point, is the default when the extra is absent.
        isFavoriteIntent = getIntent().getBooleanExtra("isFavorite", isFavoriteIntent);

        // Missing extras become an empty id, an empty category and the colour name black, so later
        // isEmpty and equalsIgnoreCase calls never meet null; an empty id is still sent in the
        // request.
        if (rewardId == null) { rewardId = ""; }
        if (categoryName == null) { categoryName = ""; }
        if (titleTextColor == null) { titleTextColor = "black"; }
    }

    private void initViews() {
        initToolbar();
    }

    private void initToolbar() {
        sworldToolbar.setBgColor(R.color.fragment_background);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
        sworldToolbar.setTitle(activityTitle);
    }

    /**
     * Fav iconunu backend'e baglar.
     */
    private void showFavoriteIcon(boolean isFavorited) {
        // Favori ekleme
        sworldToolbar.getFavoriteIcon().setVisibility(View.VISIBLE);

        // Starts from the favourite state that the loaded reward reports: red when favourited,
        // white otherwise.
        if (isFavorited) {
            sworldToolbar.getFavoriteIcon().setImageDrawable(redFavIconDrawable);
        } else {
            sworldToolbar.getFavoriteIcon().setImageDrawable(whiteFavIconDrawable);
        }

        // The listener is attached only here, after rewardModel has been assigned, so the success
        // callback has a model to update.
        sworldToolbar.getFavoriteIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty customer access token means no member is logged in, so the user is
                // asked to log in and no request is sent.
                if (SessionManager.getInstance().getCustomerToken().getAccess_token().isEmpty()) {

                    DialogHelper.showNeedToLoginDialog(R.string.need_to_be_a_member_reward);

                } else {

                    // The model and the icon change only in onSuccess, taking the state reported
                    // back instead of flipping it locally.
                    currentActivity.setFavorite(rewardId, new FavoriteRequestCallback() {
                        @Override
                        public void onSuccess(Boolean isFavorited) {

                            // Keeping the model in step is what lets onBackPressed report the
                            // change to the caller.
                            rewardModel.setFavourite(isFavorited);

                            if (isFavorited) {
                                sworldToolbar.getFavoriteIcon().setImageDrawable(redFavIconDrawable);
                            } else {
                                sworldToolbar.getFavoriteIcon().setImageDrawable(whiteFavIconDrawable);
                            }
                        }
                    });

                }

            }
        });
    }

    @Override
    public void onBackPressed() {

        // The details may not have been loaded (request pending or failed).
        if (rewardModel == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("rewardId", rewardId);
        bundle.putBoolean("isFavorite", rewardModel.isFavourite());

        Intent favoriteResultIntent = new Intent();
        favoriteResultIntent.putExtras(bundle);

        // A result goes back only when the favourite state ends up different from the one passed
        // in: launched with false and favourited once gives true, so RESULT_OK carries rewardId
        // and true; favourited and then unfavourited gives false again and RESULT_CANCELED.
        if (isFavoriteIntent != rewardModel.isFavourite()) {
            setResult(RESULT_OK, favoriteResultIntent);
        } else {
            setResult(RESULT_CANCELED);
        }

        finish();
    }

    private void getRewardDetails() {
        // The loading dialog is hidden in both callbacks, covering a success, an HTTP error and a
        // network failure.
        DialogHelper.showLoadingDialog();

        // Builds the bearer authorization header from the session's customer-or-system token.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();

        HashMap<String, Object> params = new HashMap<>();
        params.put("Id", rewardId);

        Call<RewardModel> call = ApiService.apiInterface.getRewardDetails(
                authorization,
                params
        );

        // Runs asynchronously, and Retrofit on Android delivers these callbacks on the main
        // thread, which is why they can touch views directly.
        call.enqueue(new Callback<RewardModel>() {
            @Override
            public void onResponse(Call<RewardModel> call, Response<RewardModel> response) {
                DialogHelper.hideLoadingDialog();

                if (response.isSuccessful()) {
                    response.body().checkNull();
                    rewardModel = response.body();
                    setFieldsForReward();

                } else {
                    // HTTP errors go to the shared error parser and setFieldsForReward is not
                    // called, so the fields stay unfilled.
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<RewardModel> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    /**
     * Must run only after rewardModel is assigned; making the main layout visible is its last
     * step.
     */
    private void setFieldsForReward() {
        rewardModel.checkNull();
        rewardConditions = rewardModel.getCustomParam();
        ImageLoadHelper.loadImage(rewardDetailsImageView, rewardModel.getImageName(), R.drawable.placeholder_detail);
        showFavoriteIcon(rewardModel.getIsFavourite());
        rewardDetailsTitleTextView.setText(rewardModel.getTitle());
        rewardDetailsSubtitleTextView.setText(rewardModel.getDescription());

        // Any value other than white, including the default black from getDataFromIntent, gives
        // the dark colour.
        if (titleTextColor.equalsIgnoreCase("white")) {
            rewardDetailsTitleTextView.setTextColor(whiteTextColor);
        } else {
            rewardDetailsTitleTextView.setTextColor(blackTextColor);
        }

        // Reward Details Text.
        ViewHelper.setHTMLText(rewardDetailsTextView, rewardModel.getInformation());

        // Check if a video url is provided.
        if (! rewardModel.getVideoPath().isEmpty()) {
            // A non-empty video path swaps the image area for the video player, set up to play it.
            rewardDetailsRelativeLayout.setVisibility(View.GONE);
            rewardDetailsVideoPlayer.setVisibility(View.VISIBLE);
            rewardDetailsVideoPlayer.setUp(rewardModel.getVideoPath(), 0, "");
        }

        // Conditional visibility of buttons.
        if (rewardModel.isOnline() && ! rewardModel.getExternalUrl().isEmpty()) {
            // Online with a URL: only the get-code button stays visible, and it opens that URL.
            rewardGoStoresButton.setVisibility(View.GONE);
            validLocationsButton.setVisibility(View.GONE);
            getCodeButton.setVisibility(View.VISIBLE);

        } else if (! rewardModel.isOnline() && ! rewardModel.getExternalUrl().isEmpty()) {
            // Offline with a URL: only the go-stores button shows, and it opens the URL in
            // WebViewActivity. With an empty URL neither branch runs, and the buttons keep their
            // layout visibility.
            rewardGoStoresButton.setVisibility(View.VISIBLE);
            validLocationsButton.setVisibility(View.GONE);
            getCodeButton.setVisibility(View.GONE);
        }

        // Check if there is a campaign end date, if not then hide the title and the date.
        if (rewardModel.getEndDateTime().isEmpty()) {
            // Only the label is hidden; the date view keeps its layout text, and that text is what
            // later screens receive as offerDetailDateTime.
            rewardEndDateLabelTextView.setVisibility(View.GONE);
        } else {
            rewardEndDateTextView.setText(TextHelper.formatDateForAndroid(rewardModel.getEndDateTime()));
        }

        if (rewardModel.isOnline()) {
            // Online rewards never show valid locations, whatever the branches above chose.
            validLocationsButton.setVisibility(View.GONE);
        }

        // Check if there is a campaign end date, if not then hide the title and the date.
        if (rewardModel.getEndDateTime().isEmpty()) {
            rewardEndDateLabelTextView.setVisibility(View.GONE);
        } else {
            rewardEndDateTextView.setText(TextHelper.formatDateForAndroid(rewardModel.getEndDateTime()));
        }

        // Open the layout.
        rewardDetailsMainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * One handler for the four clickable views, wired up by the binding class; it picks the action
     * by view id.
     */
    @OnClick({ R.id.rewardConditionsImageView, R.id.getCodeButton, R.id.validLocationsButton, R.id.rewardGoStoresButton })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rewardConditionsImageView:
                openRewardConditionsActivity();
                break;

            // Reads rewardModel directly, so it depends on the details having loaded.
            case R.id.getCodeButton:
                // This only occurs in online rewards.
                openRewardWebViewActivity(rewardModel.getExternalUrl());
                break;


            case R.id.rewardGoStoresButton:
                // An empty URL leads to the code screen, which needs a logged-in member; otherwise
                // the URL opens in a plain web view.
                if (rewardModel.getExternalUrl().isEmpty()) {
                    openRewardCodesActivity();
                } else {
                    openExternalUrl(rewardModel.getExternalUrl()); // THIS IS NOT EMPTY
                }

                break;

            case R.id.validLocationsButton:
                openValidLocations();
                break;
        }
    }

    /**
     * Sends the URL and the reward context to RewardCodesActivity, including the end date exactly
     * as it is shown on screen.
     */
    private void openRewardWebViewActivity(String webUrl) {
        Intent rewardWebViewIntent = new Intent(this, RewardCodesActivity.class);
        rewardWebViewIntent.putExtra("webPageURL", webUrl);
        rewardWebViewIntent.putExtra("isOnline", rewardModel.isOnline());
        rewardWebViewIntent.putExtra("categoryName", categoryName);
        rewardWebViewIntent.putExtra("rewardId", rewardId);
        rewardWebViewIntent.putExtra("offerDetailDateTime", rewardEndDateTextView.getText().toString());
        startActivity(rewardWebViewIntent);
    }

    private void openExternalUrl(String webUrl) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webPageURL", webUrl);
        startActivity(intent);
    }

    private void openRewardConditionsActivity() {
        Intent rewardConditionsIntent = new Intent(this, RewardConditionsActivity.class);
        rewardConditionsIntent.putExtra("rewardConditions", rewardConditions);
        startActivity(rewardConditionsIntent);
    }

    private void openRewardCodesActivity() {

        // Check if user is logged in. If so, proceed to reward codes activity.
        if (SessionManager.getInstance().getCustomerToken().getAccess_token().isEmpty()) {
            DialogHelper.showNeedToLoginDialog(R.string.need_login_to_use_offer);

        } else {
            Intent rewardCodesIntent = new Intent(this, RewardCodesActivity.class);
            rewardCodesIntent.putExtra("categoryName", categoryName);
            rewardCodesIntent.putExtra("rewardId", rewardId);
            rewardCodesIntent.putExtra("webPageURL", rewardModel.getExternalUrl());
            rewardCodesIntent.putExtra("isOnline", rewardModel.isOnline());
            rewardCodesIntent.putExtra("offerDetailDateTime", rewardEndDateTextView.getText().toString());
            startActivity(rewardCodesIntent);
        }
    }

    private void openValidLocations() {
        Intent storesIntent = new Intent(this, OfferStoresListActivity.class);
        // The key here is RewardId with a capital R, unlike the rewardId key used for the other
        // screens.
        storesIntent.putExtra("RewardId", rewardId);
        startActivity(storesIntent);
    }
}
