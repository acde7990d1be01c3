/*
 * Lets the user set a new password using the UserName and OTP code carried from the previous
 * screens. Tapping save runs checkFields, and only non-empty input reaches
 * changeforgottonPassword. That method posts both password entries with the code and the username.
 * A successful response opens LoginActivity and finishes this task's whole activity stack. If a
 * field is empty, warning icons and a snackbar are shown, and tapping the snackbar hides the icons
 * again.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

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
import com.samsung.ui.view.SworldEditText;
import com.samsung.utility.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordResetAcitivity extends BaseActivity {
    @BindView(R.id.forgotPasswordResetMainLayout)
    RelativeLayout forgotPasswordResetMainLayout;
    @BindView(R.id.newPasswordSworldEditText)
    SworldEditText newPasswordSworldEditText;
    @BindView(R.id.retypeNewPasswordSworldEditText)
    SworldEditText retypeNewPasswordSworldEditText;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindString(R.string.activity_title_forgot_password_reset)
    String activityTitle;
    @BindString(R.string.change_new_password)
    String change_new_password;
    /**
     * Both defaults are overwritten in onCreate, and they become null if the starting intent lacks
     * the extra.
     */
    String otpCode ="";
    String username = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_reset_acitivity);
        ButterKnife.bind(this);
        // Read right after binding. They are used only when save is tapped, so their position
        // relative to initViews does not matter.
        otpCode = getIntent().getStringExtra("otpCode");
        username = getIntent().getStringExtra("UserName");
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), activityTitle);
    }

    @OnClick(R.id.saveButton)
    public void onClick() {
        // The request is sent only when both fields have text after trimming.
        if (checkFields()){
            changeforgottonPassword();
        }
    }

    private void initViews() {
        initToolbar();
        initEditText();
    }

    public void initToolbar() {
        sworldToolbar.setTitle(activityTitle);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
    }

    private void initEditText() {
        // Both fields use the password input variation and show the password icon.
        newPasswordSworldEditText.setEditTextt(R.string.new_password, InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPasswordSworldEditText.showPasswordIcon();
        retypeNewPasswordSworldEditText.setEditTextt(R.string.retype_new_password, InputType.TYPE_TEXT_VARIATION_PASSWORD);
        retypeNewPasswordSworldEditText.showPasswordIcon();
    }

    /**
     * Trims before testing, so whitespace alone counts as empty. Each field gets its own flag, so
     * one empty field marks only that field. Only emptiness is checked here, and both values are
     * sent to the server as they are.
     */
    private boolean checkFields() {
        boolean showNewPasswordWarning = false;
        boolean showRetypePasswordWarning = false;
        if (newPasswordSworldEditText.getEditText().getText().toString().trim().isEmpty()) {
            showNewPasswordWarning = true;
        }
        if (retypeNewPasswordSworldEditText.getEditText().getText().toString().trim().isEmpty()) {
            showRetypePasswordWarning = true;
        }

        if (showNewPasswordWarning || showRetypePasswordWarning) {
            // Both flags go into the snackbar step, so exactly the empty fields get warning icons.
            showSnackbar(showNewPasswordWarning, showRetypePasswordWarning);
            return false;
        }
        return true;
    }

    /**
     * The flags are final because the snackbar's click listener captures them later to undo the
     * same icons.
     */
    private void showSnackbar(final boolean showNewPasswordWarning, final boolean showRetypePasswordWarning) {
        if (showNewPasswordWarning) {
            newPasswordSworldEditText.getWarningIconImageView().setVisibility(View.VISIBLE);
        }
        if (showRetypePasswordWarning) {
            retypeNewPasswordSworldEditText.getWarningIconImageView().setVisibility(View.VISIBLE);
        }
        // alertDialogRedColor is not declared here, so it comes from BaseActivity. Tapping the
        // snackbar hides exactly the icons that this call showed.
        DialogHelper.showSnackbarWithoutAction(forgotPasswordResetMainLayout, R.string.info_empty, alertDialogRedColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showNewPasswordWarning) {
                    newPasswordSworldEditText.getWarningIconImageView().setVisibility(View.GONE);
                }
                if (showRetypePasswordWarning) {
                    retypeNewPasswordSworldEditText.getWarningIconImageView().setVisibility(View.GONE);
                }
            }
        });
    }

    private void changeforgottonPassword() {
        DialogHelper.showLoadingDialog();
        // Uses the same bearer header as the number-lookup request, so SessionManager must still
        // hold a system token.
        String authorization = "bearer " + SessionManager.getInstance().getSystemToken().getAccess_token();
        HashMap<String, Object> params = new HashMap<>();
        params.put("UserName", username);
        params.put("OtpCode", otpCode);
        // The trimmed values are sent, so leading and trailing spaces never become part of the
        // password.
        params.put("Password", newPasswordSworldEditText.getEditText().getText().toString().trim());
        params.put("PasswordAgain", retypeNewPasswordSworldEditText.getEditText().getText().toString().trim());
        Call<Boolean> call = ApiService.apiInterface.changeForgottonPassword(authorization,params);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    // Any 2xx response counts as success, and the Boolean body is not inspected.
                    startActivity(new Intent(ForgotPasswordResetAcitivity.this, LoginActivity.class));
                    // finishAffinity closes this task's activities, so pressing back from login
                    // does not return to the recovery screens.
                    finishAffinity();
                } else {
                    // Non-2xx responses go to ApiErrorUtils, and the user stays on this screen to
                    // retry.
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
