/*
 * Shows one content item's image, title, texts, optional interest tag and optional link to a
 * reward. The item either arrives whole in the "content" extra or is fetched by contentId. In both
 * cases setFieldsForContent fills the views and reveals the scroll view. The see-details button
 * opens RewardDetailsActivity using the stored content, and when the launching intent asks for it,
 * back restarts the splash screen instead of returning.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.helper.ImageLoadHelper;
import com.samsung.helper.ViewHelper;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.ContentModel;
import com.samsung.ui.activity.prelogin.SplashActivity;
import com.samsung.ui.view.VerticalLabelView;
import com.samsung.utility.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ContentDetailsActivity extends BaseActivity {

    @BindView(R.id.contentDetailsMainLayout)
    ScrollView contentDetailsMainLayout;
    @BindView(R.id.contentDetailsImageView)
    ImageView contentDetailsImageView;
    @BindView(R.id.contentDetailsTagLayout)
    RelativeLayout contentDetailsTagLayout;
    @BindView(R.id.contentDetailsTagTextView)
    VerticalLabelView contentDetailsTagTextView;
    @BindView(R.id.contentDetailsTitleTextView)
    TextView contentDetailsTitleTextView;
    @BindView(R.id.contentDetailsSubtitleTextView)
    TextView contentDetailsSubtitleTextView;
    @BindView(R.id.contentDetailsTextView)
    TextView contentDetailsTextView;
    @BindView(R.id.seeDetailsButton)
    Button seeDetailsButton;

    @BindDrawable(R.drawable.ic_favorite_white)
    Drawable whiteFavIconDrawable;
    @BindString(R.string.activity_title_content_details)
    String activityTitle;

    private String categoryName;
    private String contentId;
    private ContentModel content;
    /**
     * Set from the "shouldSplashActivityOnBackPressed" extra, false when the extra is absent.
     */
    private boolean shouldOpenSplashActivityOnBackPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_details);
        ButterKnife.bind(this);
        getDataFromIntent();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen with its bound title on every resume.
        AnalyticsHelper.sendEvent(this.getClass().getSimpleName(), activityTitle);
    }

    @OnClick(R.id.seeDetailsButton)
    public void onClick() {
        // Uses the content stored by setFieldsForContent, which is also the only place in this
        // class that makes the button visible.
        openRewardDetailsActivity();
    }

    private void getDataFromIntent() {
        contentId = getIntent().getStringExtra("contentId");
        categoryName = getIntent().getStringExtra("categoryName");
        shouldOpenSplashActivityOnBackPressed = getIntent().getBooleanExtra("shouldSplashActivityOnBackPressed", false);
        content = (ContentModel) getIntent().getSerializableExtra("content");

        // Missing extras become empty strings, so the request sends "" rather than null for
        // ContentId and Id.
        if (contentId == null) {
            contentId = "";
        }
        if (categoryName == null) {
            categoryName = "";
        }
    }

    private void initViews() {
        initToolbar();
        // A passed-in item is displayed directly and no request is made; the detail is fetched by
        // contentId only when no item was passed.
        if (content == null) {
            getContentDetails();
        }
        else {
            setFieldsForContent(content);
        }
    }

    private void initToolbar() {
        sworldToolbar.setBgColor(R.color.fragment_background);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
        sworldToolbar.setTitle(activityTitle);
    }

    @Override
    public void onBackPressed() {
        if (shouldOpenSplashActivityOnBackPressed) {
            startActivity(new Intent(this, SplashActivity.class));
            // finishAffinity closes this activity and those below it in the task, so the splash
            // screen becomes the only screen left.
            finishAffinity();
        }
        else {
            super.onBackPressed();
        }
    }

    private void getContentDetails() {
        DialogHelper.showLoadingDialog();
        String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();
        HashMap<String, Object> params = new HashMap<>();
        // The same id is sent under both the ContentId and Id keys.
        params.put("ContentId", contentId);
        params.put("Id", contentId);
        Call<ContentModel> call = ApiService.apiInterface.getContentDetails(authorization, params);
        call.enqueue(new retrofit2.Callback<ContentModel>() {
            @Override
            public void onResponse(Call<ContentModel> call, Response<ContentModel> response) {
                DialogHelper.hideLoadingDialog();
                // On a non-2xx reply the fields stay unfilled and the main layout keeps whatever
                // visibility the layout gives it.
                if (response.isSuccessful()) {
                    setFieldsForContent(response.body());
                }
                else {
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<ContentModel> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    private void setFieldsForContent(ContentModel content) {
        // checkNull runs on the item before any getter is read, and the item is stored so the
        // see-details button can use it later.
        content.checkNull();
        this.content = content;
        ImageLoadHelper.loadImage(contentDetailsImageView, content.getImagePath(), R.drawable.placeholder_detail);
        contentDetailsTitleTextView.setText(content.getTitle());
        contentDetailsSubtitleTextView.setText(content.getShortDescription());
        ViewHelper.setHTMLText(contentDetailsTextView, content.getLongDescription());
        // The tag and the see-details button are only switched on here, never off, so they appear
        // only when their text is non-empty.
        if (!content.getInterestTypeName().isEmpty()) {
            contentDetailsTagLayout.setVisibility(View.VISIBLE);
            contentDetailsTagTextView.setText(content.getInterestTypeName());
        }
        if (!content.getRedirectUrl().isEmpty()) {
            seeDetailsButton.setVisibility(View.VISIBLE);
        }

        // The scroll view is made visible last, once every field has been set.
        contentDetailsMainLayout.setVisibility(View.VISIBLE);
    }

    private void openRewardDetailsActivity() {
        Intent rewardDetailsIntent = new Intent(this, RewardDetailsActivity.class);
        // The content's redirect URL holds the id of the linked reward
        rewardDetailsIntent.putExtra("rewardId", content.getRedirectUrl());
        rewardDetailsIntent.putExtra("categoryName", content.getCategoryName());
        rewardDetailsIntent.putExtra("titleTextColor", "white");
        startActivity(rewardDetailsIntent);
    }
}
