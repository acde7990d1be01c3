/*
 * Collects a phone number for password recovery and asks the server whether it belongs to an
 * account. ButterKnife.bind fills the fields in onCreate, and the button's click handler starts
 * forgotPasswordRequest. That method sends the number with the system token's bearer header. A
 * true body opens ForgotPasswordOTPActivity with the same UserName, and false shows a not-found
 * dialog. Other HTTP errors go to ApiErrorUtils, and network failures show the generic failure
 * dialog.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.utility.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.forgotPasswordMainLayout)
    RelativeLayout forgotPasswordMainLayout;
    @BindView(R.id.sendLinkButton)
    Button sendLinkButton;
    @BindString(R.string.activity_title_forgot_password)
    String activityTitle;
    @BindString(R.string.phone_number_not_found)
    String phoneNumberNotFoundText;
    @BindView(R.id.phoneNumberSworldEditText)
    MaskedEditText phoneNumberSworldEditText;
    private int warningMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Must follow setContentView, because the bound views are looked up in the content that
        // was just set.
        ButterKnife.bind(this);

        initViews();
    }

    @OnClick(R.id.sendLinkButton)
    public void onClick() {
        forgotPasswordRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen sends another analytics event.
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), activityTitle);
    }

    private void initViews() {
        initToolbar();
    }

    public void initToolbar() {
        sworldToolbar.setTitle(activityTitle);
        // sworldToolbar is not declared here, so it comes from BaseActivity.
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
    }

    /**
     * This method will call web service and send username(phone number) to the web service.
     */
    private void forgotPasswordRequest() {
        DialogHelper.showLoadingDialog();
        // Needs SessionManager to already hold a system token. The header is the literal "bearer "
        // followed by its access token.
        String authorization = "bearer " + SessionManager.getInstance().getSystemToken().getAccess_token();
        HashMap<String, Object> params = new HashMap<>();
        // getRawText drops the mask characters, and the literal "5" is prepended. For example, raw
        // digits "1234" are sent as "51234".
        params.put("UserName", "5" + phoneNumberSworldEditText.getRawText().toString().trim());
        Call<Boolean> call = ApiService.apiInterface.forgotPassword(authorization, params);
        // The call is asynchronous. Retrofit on Android delivers these callbacks on the main
        // thread, so they can touch views directly.
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    // The Boolean body decides the branch. Only true moves forward to the
                    // code-entry screen.
                    if (response.body()) {
                        Intent intent = new Intent(ForgotPasswordActivity.this, ForgotPasswordOTPActivity.class);
                        // Rebuilt from the field's current text, so it matches what was sent
                        // unless the user edited the field while the request was running.
                        intent.putExtra("UserName", "5" + phoneNumberSworldEditText.getRawText().toString().trim());
                        startActivity(intent);
                    } else {
                        DialogHelper.showDialogWithOneButton(false, phoneNumberNotFoundText);
                    }
                } else {
                    // Non-2xx responses are handed to ApiErrorUtils, and the loading dialog has
                    // already been hidden above.
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }
}
