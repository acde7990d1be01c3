/*
 * Shows the outcome of an add-product attempt. On creation it reads the isSuccess extra, then
 * fills the image, title, description and button label from either the success set or the failure
 * set. The back key, the toolbar back icon and the single button all go through onBackPressed.
 * That method returns RESULT_OK with an isNewProduct flag equal to isSuccess and finishes. Each
 * resume logs a screen event with the class name and title.
 */
package com.samsung.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;

public class AddProductResultActivity extends BaseActivity {

    @BindView(R.id.barcodeResultImageView)
    ImageView barcodeResultImageView;
    @BindView(R.id.barcodeResultTitleTextView)
    TextView barcodeResultTitleTextView;
    @BindView(R.id.barcodeResultDescriptionTextView)
    TextView barcodeResultDescriptionTextView;
    @BindView(R.id.goBackToAddProductButton)
    Button goBackToAddProductButton;

    @BindDrawable(R.drawable.ic_result_ok)
    Drawable successDrawable;
    @BindDrawable(R.drawable.ic_result_failed)
    Drawable failedDrawable;

    @BindString(R.string.activity_title_add_product)
    String activityTitle;
    @BindString(R.string.congratulations)
    String successBarcodeTitle;
    @BindString(R.string.product_added)
    String successBarcodeDescription;
    @BindString(R.string.add_new_product)
    String addNewProductText;
    @BindString(R.string.sorry)
    String failedBarcodeTitle;
    @BindString(R.string.product_cannot_added)
    String failedBarcodeDescription;
    @BindString(R.string.retry)
    String retryText;

    /**
     * Defaults to false when the extra is missing, so such an intent shows the failure screen and
     * reports isNewProduct false.
     */
    private boolean isSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product_result);
        // Binding must come before initViews, since the views and strings used there are only
        // assigned by bind.
        ButterKnife.bind(this);
        getDataFromIntent();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, not only on first creation, so coming back to this screen is
        // logged again.
        AnalyticsHelper.sendEvent(this.getClass().getSimpleName(), activityTitle);
    }

    @Override
    public void onBackPressed() {
        // The result code is always RESULT_OK, and the caller learns the outcome from
        // isNewProduct; a failed attempt returns RESULT_OK with isNewProduct=false.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNewProduct", isSuccess);
        Intent barcodeResultIntent = new Intent();
        barcodeResultIntent.putExtras(bundle);
        setResult(Activity.RESULT_OK, barcodeResultIntent);
        finish();
    }

    @OnClick(R.id.goBackToAddProductButton)
    public void onClick() {
        // Routing through onBackPressed gives the button the same result as pressing back.
        onBackPressed();
    }

    private void getDataFromIntent() {
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
    }

    private void initViews() {
        initToolbar();
        // Picks one of two fixed resource sets; the button reads the add-new-product text after
        // success and the retry text after failure.
        if (isSuccess)
            setFieldsForSuccess();
        else
            setFieldsForFailed();
    }

    private void initToolbar() {
        sworldToolbar.setTitle(activityTitle);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
        sworldToolbar.getBackIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setFieldsForSuccess() {
        barcodeResultImageView.setImageDrawable(successDrawable);
        barcodeResultTitleTextView.setText(successBarcodeTitle);
        barcodeResultDescriptionTextView.setText(successBarcodeDescription);
        goBackToAddProductButton.setText(addNewProductText);
    }

    private void setFieldsForFailed() {
        barcodeResultImageView.setImageDrawable(failedDrawable);
        barcodeResultTitleTextView.setText(failedBarcodeTitle);
        barcodeResultDescriptionTextView.setText(failedBarcodeDescription);
        goBackToAddProductButton.setText(retryText);
    }
}
