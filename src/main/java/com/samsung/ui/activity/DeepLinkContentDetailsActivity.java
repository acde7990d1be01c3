/*
 * Turns a deep link's content id into a full content record, hands that record to one of three
 * detail screens, and closes itself. onCreate reads the id from the intent, then getContentDetails
 * sends it to the content-details endpoint. The asynchronous response stores the body in
 * contentModel, and openMatchingContentDetailsActivity picks a screen by which video field is
 * filled. Each open method passes the same extras and then finishes this activity, so it does not
 * stay in the back stack.
 */
package com.samsung.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.samsung.R;
import com.samsung.helper.DialogHelper;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.ContentModel;
import com.samsung.utility.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeepLinkContentDetailsActivity extends AppCompatActivity
{
    /**
     * Replaced by the "contentId" intent extra in getIntentExtras; getStringExtra gives null when
     * that extra is absent, so the empty default does not survive a missing extra.
     */
    private String contentId = "";
    /**
     * Set only on a successful response, right before it is used to pick the target screen; the
     * open methods expect it to be non-null.
     */
    private ContentModel contentModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deeplink_content_details);

        getIntentExtras();
        getContentDetails();
    }

    private void getIntentExtras() {
        contentId = getIntent().getStringExtra("contentId");
    }


    private void getContentDetails() {
        DialogHelper.showLoadingDialog();

        String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();

        HashMap<String, Object> params = new HashMap<>();
        // The same id is sent under both the "ContentId" and the "Id" keys.
        params.put("ContentId", contentId);
        params.put("Id",        contentId);

        Call<ContentModel> call = ApiService.apiInterface.getContentDetails(authorization, params);
        call.enqueue(new Callback<ContentModel>() {
            @Override
            public void onResponse(Call<ContentModel> call, Response<ContentModel> response) {
                // The loading dialog is hidden first on every path: success, server error or
                // network failure.
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    contentModel = response.body();
                    openMatchingContentDetailsActivity();
                }
                else
                    ApiErrorUtils.parseError(response);
            }
            @Override
            public void onFailure(Call<ContentModel> call, Throwable t) {
                // On a network failure no target screen starts, so this activity stays open behind
                // the failure dialog.
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    private void openMatchingContentDetailsActivity() {
        // The order sets the priority. A record with both a video URL and a video path opens the
        // YouTube screen, and one with neither opens the plain details screen. Both getters must
        // return non-null strings, since isEmpty is called on them.
        if (!contentModel.getVideoUrl().isEmpty())
            openYoutubeVideoContentDetailsActivity();
        else if (!contentModel.getVideoPath().isEmpty())
            openVideoContentDetailsActivity();
        else
            openContentDetailsActivity();
    }

    private void openYoutubeVideoContentDetailsActivity() {
        Intent contentDetailsIntent = new Intent(this, YoutubeVideoContentDetailsActivity.class);
        contentDetailsIntent.putExtra("content", contentModel);
        contentDetailsIntent.putExtra("categoryName", contentModel.getCategoryName());
        contentDetailsIntent.putExtra("shouldSplashActivityOnBackPressed", true);
        // Started through the shared static BaseActivity.currentActivity, not through this
        // activity, which extends AppCompatActivity directly; finish() then closes this screen.
        BaseActivity.currentActivity.startActivity(contentDetailsIntent);
        finish();
    }

    private void openVideoContentDetailsActivity() {
        Intent contentDetailsIntent = new Intent(this, VideoContentDetailsActivity.class);
        contentDetailsIntent.putExtra("content", contentModel);
        contentDetailsIntent.putExtra("categoryName", contentModel.getCategoryName());
        contentDetailsIntent.putExtra("shouldSplashActivityOnBackPressed", true);
        BaseActivity.currentActivity.startActivity(contentDetailsIntent);
        finish();
    }

    private void openContentDetailsActivity() {
        Intent contentDetailsIntent = new Intent(this, ContentDetailsActivity.class);
        contentDetailsIntent.putExtra("content", contentModel);
        contentDetailsIntent.putExtra("categoryName", contentModel.getCategoryName());
        contentDetailsIntent.putExtra("shouldSplashActivityOnBackPressed", true);
        // The three open methods differ only in the target class; the extras and the
        // start-and-finish steps are the same.
        BaseActivity.currentActivity.startActivity(contentDetailsIntent);
        finish();
    }
}
