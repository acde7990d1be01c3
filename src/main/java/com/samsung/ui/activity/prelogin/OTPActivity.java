/*
 * Verifies the user's phone with a six-digit code typed on an in-app keyboard. Each key press
 * redraws six indicator images, and the sixth digit sends the code to the server; on success the
 * interests screen opens and this one finishes. The user can also ask for the code to be resent,
 * log out, or switch to a change-phone form whose update request returns to the code view showing
 * the new number. Every request sends the access token stored in SessionManager, so a customer
 * token must be stored before this activity starts. A loading dialog is shown before each request
 * and hidden in each of its callbacks.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.helper.ViewHelper;
import com.samsung.interfaces.SworldKeyboardKeyListener;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.view.SworldKeyboard;
import com.samsung.utility.SessionManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPActivity extends BaseActivity {

    @BindView(R.id.wrongPhoneNumberLayout)
    RelativeLayout wrongPhoneNumberLayout;
    @BindView(R.id.otpLayout)
    RelativeLayout otpLayout;
    @BindDrawable(R.drawable.ic_otp_code_character_empty)
    Drawable emptyCharacterDrawable;
    @BindDrawable(R.drawable.ic_otp_code_character_filled)
    Drawable filledCharacterDrawable;
    /**
     * The six code indicators in on-screen order; showStars fills them by position in this list.
     */
    @BindViews({R.id.optCodeCharacter1ImageView, R.id.optCodeCharacter2ImageView, R.id.optCodeCharacter3ImageView, R.id.optCodeCharacter4ImageView, R.id.optCodeCharacter5ImageView, R.id.optCodeCharacter6ImageView})
    List<ImageView> imageViews;
    @BindView(R.id.phoneNumberTextView)
    TextView phoneNumberTextView;
    @BindView(R.id.sworldKeyboard)
    SworldKeyboard sworldKeyboard;
    @BindView(R.id.resendOtpCodeLayout)
    RelativeLayout resendOtpCodeLayout;
    @BindView(R.id.rejectOTPLayout)
    RelativeLayout rejectOTPLayout;
    @BindView(R.id.updatePhoneButton)
    Button updatePhoneButton;
    @BindView(R.id.changePhoneNumberEditText)
    MaskedEditText changePhoneNumberEditText;
    @BindView(R.id.changePhoneNumberLayout)
    LinearLayout changePhoneNumberLayout;
    @BindString(R.string.activity_title_otp)
    String activityTitle;
    @BindString(R.string.activation_code_resend)
    String activation_code_resend;
    @BindString(R.string.verify_changePhone_title)
    String changePhoneTitle;
    @BindString(R.string.alert_phone_empty)
    String alert_phone_empty;

    /**
     * Replaced in onCreate by the number from the launching intent.
     */
    private String phoneNumber = "";

    //region Activity Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        ButterKnife.bind(this);
        // Runs after binding because it writes to the bound phone number text view, and before
        // initViews.
        getDataFromIntent();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), activityTitle);
    }
    //endregion

    @OnClick({R.id.resendOtpCodeLayout, R.id.rejectOTPLayout, R.id.wrongPhoneNumberLayout, R.id.updatePhoneButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resendOtpCodeLayout:
                resendOtp();
                break;
            case R.id.rejectOTPLayout:
                // Rejecting only calls SessionManager's logout; this activity starts no navigation
                // itself.
                SessionManager.getInstance().logout();
                break;
            case R.id.wrongPhoneNumberLayout:
                // Switches to the change-phone form; updateLayout reverses these three steps after
                // a successful update.
                sworldToolbar.setTitle(changePhoneTitle);
                otpLayout.setVisibility(View.GONE);
                changePhoneNumberLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.updatePhoneButton:
                if (checkChangePhone())
                    updatePhoneNumber();
                break;

        }
    }

    /**
     * Gets data from Intent
     * It's intent from activity that start OTPActivity
     */
    private void getDataFromIntent() {
        // The launching intent must carry extras, since getExtras returns null when there are
        // none, and the "phoneNumber" key set by LoginActivity must be among them.
        phoneNumber = getIntent().getExtras().getString("phoneNumber");

        phoneNumberTextView.setText(phoneNumber);
    }


    /**
     * Init views
     * Sets toolbar and SworldKeyboard
     */
    private void initViews() {
        initToolbar();
        initSworldKeyboard();
    }

    private void initToolbar() {
        sworldToolbar.setTitle(activityTitle);
    }

    /**
     * Init sworld keyboard to use it instead android keyboard
     */
    private void initSworldKeyboard() {
        sworldKeyboard.setKeyListener(new SworldKeyboardKeyListener() {
            @Override
            public void onKeyClick(String editTextText) {
                // The listener receives the whole text typed so far, so its length is the number
                // of indicators to fill.
                showStars(editTextText.length());
                // The code is sent only when the length is exactly six, once for each time the
                // text reaches six characters.
                if (editTextText.length() == 6)
                    sendVerificationCode(editTextText); //confirm phone number
            }
        });
        // The system keyboard is hidden because all input comes through the in-app keyboard.
        ViewHelper.hideKeyboard();
    }

    /**
     * Shows verification code characters with filled icon as count
     * Max 6 character for verification code
     *
     * @param characterCount count of entered code in sworld keyboard
     */
    private void showStars(int characterCount) {
        // Counts outside 0 to 6 are ignored and leave the indicators unchanged.
        if (characterCount <= 6 && characterCount >= 0)
            for (int i = 1; i < imageViews.size() + 1; i++) {
                if (i <= characterCount)
                    imageViews.get(i - 1).setImageDrawable(filledCharacterDrawable);
                else
                    imageViews.get(i - 1).setImageDrawable(emptyCharacterDrawable);
            }
    }

    /**
     * @param activationCode User entered verification code to check phone number correctness
     */
    private void sendVerificationCode(String activationCode) {
        DialogHelper.showLoadingDialog();
        String accessToken = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();

        HashMap<String, Object> params = new HashMap<String, Object>();
        // The code travels in the request body under the key "ConfirmCode".
        params.put("ConfirmCode", activationCode);

        Call<Boolean> call = ApiService.apiInterface.validatePhoneNumber(accessToken, params);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                DialogHelper.hideLoadingDialog();
                // Only the HTTP status decides success here; the Boolean in the response body is
                // not read.
                if (response.isSuccessful()) {

                    startActivity(new Intent(OTPActivity.this, InterestsActivity.class));
                    // Finishing removes the code screen, so Back from the interests screen does
                    // not return to it.
                    finish();

                } else {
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

    /**
     * Resend activation code
     */
    private void resendOtp() {
        DialogHelper.showLoadingDialog();
        String accessToken = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();

        Call<String> call = ApiService.apiInterface.resendOTP(accessToken);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    // A successful resend shows the resend message in a one-button dialog, with
                    // true as the flag.
                    DialogHelper.showDialogWithOneButton(true, activation_code_resend);
                } else {
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    /**
     * If change phone edittext is empty don't call change phone api
     *
     * @return if mobile phone is empty return false otherwise true
     */
    private boolean checkChangePhone() {
        boolean isValid = false;
        // Trimmed raw text without mask characters, so an untouched or whitespace-only field shows
        // the empty-phone alert and blocks the request.
        if (changePhoneNumberEditText.getRawText().toString().trim().equals(""))
            DialogHelper.showDialogWithOneButton(false, alert_phone_empty);
        else
            isValid = true;
        return isValid;
    }

    /**
     * Updates user phone number
     * If success shows otp layout with the new phone number
     */
    private void updatePhoneNumber() {
        DialogHelper.showLoadingDialog();
        String accessToken = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        // The same leading "5" as at login is added. The value is final so the callback can pass
        // the sent number to updateLayout.
        final String changePhone = "5" + changePhoneNumberEditText.getRawText().toString().trim();

        HashMap<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("Phone", changePhone);

        Call<Boolean> call = ApiService.apiInterface.updatePhoneNumber(accessToken, parameters);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                DialogHelper.hideLoadingDialog();

                if (response.isSuccessful()) {
                    // On success the code view comes back with the new number shown; the
                    // phoneNumber field keeps its value from the intent.
                    updateLayout(changePhone);
                } else
                    ApiErrorUtils.parseError(response);
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    /**
     * Update toolbar and layout to display otp layout
     * @param telephone phone number to get update otp layout description
     */
    private void updateLayout(String telephone) {
        // Restores the OTP title that the wrong-number switch replaced with the change-phone
        // title.
        sworldToolbar.setTitle(activityTitle);
        otpLayout.setVisibility(View.VISIBLE);
        changePhoneNumberLayout.setVisibility(View.GONE);
        phoneNumberTextView.setText(telephone);
    }


}
