/*
 * Shows a phone-and-password login form and, once both fields are non-empty, runs a chain of two
 * requests. The first requests a customer token with a password grant and stores the token and its
 * expiry in SessionManager. The second reads that stored token to fetch the customer profile,
 * stores the profile, and then opens either the main screen or the OTP screen depending on whether
 * the phone is confirmed. A loading dialog opens before the first request and is hidden on every
 * path that ends the chain. Other links open the forgot-password and registration screens.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.helper.ViewHelper;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.CustomerTokenModel;
import com.samsung.model.User;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.activity.MainActivity;
import com.samsung.ui.view.SworldEditText;
import com.samsung.utility.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.loginActivityMainLayout)
    RelativeLayout loginActivityMainLayout;
    @BindView(R.id.phoneNumberSworldEditText)
    MaskedEditText phoneNumberSworldEditText;
    @BindView(R.id.passwordSworldEditText)
    SworldEditText passwordSworldEditText;
    @BindView(R.id.rememberMeSwitch)
    SwitchCompat rememberMeSwitch;
    @BindView(R.id.loginButton)
    Button loginButton;
    @BindView(R.id.forgotPasswordTextView)
    TextView forgotPasswordTextView;
    @BindView(R.id.registerTextView)
    TextView registerTextView;
    @BindString(R.string.info_empty)
    String infoEmptyText;
    @BindString(R.string.new_here)
    String newHereText;
    @BindString(R.string.register_in_login)
    String registerInLoginText;

    //region Activity Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Binding must come before initViews, because initEditTexts uses the bound password field.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends an analytics event on every resume, named after the runtime class, with an empty
        // second argument.
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), "");
    }
    //endregion

    @OnClick({R.id.loginButton, R.id.forgotPasswordTextView, R.id.registerTextView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginButton:
                // The keyboard is hidden before validation, so it closes whether or not the
                // request goes out.
                ViewHelper.hideKeyboard();
                // The login request is sent only when checkFields finds both inputs non-empty;
                // otherwise the warning snackbar is already showing.
                if (checkFields())
                    userLogin();
                break;
            case R.id.forgotPasswordTextView:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            case R.id.registerTextView:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }


    /**
     * Setups GUI components and associated components
     */
    private void initViews() {
        initEditTexts();
    }

    /**
     * Sets password SworldEditText properties
     * <p>
     * Left icon, editText (hint, length), password icon
     */
    private void initEditTexts(){

        passwordSworldEditText.setLeftIcon(R.drawable.ic_password);
        // Passes the password hint and 128 as the length value, as the method comment describes.
        passwordSworldEditText.setEditTextt(R.string.hint_password,128);
        passwordSworldEditText.showPasswordIcon();

    }

    private void initRegisterTextView() {
        Spannable wordtoSpan = new SpannableString(newHereText + " " + registerInLoginText);
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 19, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        registerTextView.setText(wordtoSpan);
    }

    /**
     * Reports whether both inputs hold something other than whitespace, and on failure shows the
     * warning as a side effect. For example, an empty phone and the password "abc" set only the
     * phone flag, show the snackbar and return false.
     */
    private boolean checkFields() {
        boolean showPhoneNumberWarning = false, showPasswordWarning = false;
        boolean validated = false;

        // The masked field's raw text leaves out the mask characters, so an untouched mask counts
        // as empty.
        if (phoneNumberSworldEditText.getRawText().toString().trim().isEmpty())
            showPhoneNumberWarning = true;

        if (passwordSworldEditText.getEditText().getText().toString().trim().isEmpty())
            showPasswordWarning = true;

        if (showPhoneNumberWarning || showPasswordWarning)
            showSnackbar(showPhoneNumberWarning, showPasswordWarning);
        else
            validated = true;

        return validated;
    }


    /**
     * Both fields share the same info_empty message. Only the password field has a warning icon to
     * toggle; the phone flag only decides whether the snackbar appears.
     */
    private void showSnackbar(boolean showPhoneNumberWarning, boolean showPasswordWarning) {

        if (showPasswordWarning)
            passwordSworldEditText.getWarningIconImageView().setVisibility(View.VISIBLE);

        DialogHelper.showSnackbarWithoutAction(loginActivityMainLayout, R.string.info_empty, alertDialogRedColor, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the snackbar hides the password warning icon again, but only if this
                // call showed it.
                if (showPasswordWarning)
                    passwordSworldEditText.getWarningIconImageView().setVisibility(View.GONE);
            }
        });
    }


    /**
     * Logins user and gets access token
     */
    private void userLogin() {
        DialogHelper.showLoadingDialog();
        // A leading "5" is added to the raw digits, so the raw text "321234567" is sent as
        // "5321234567".
        final String phoneNumber = "5" + phoneNumberSworldEditText.getRawText().toString().trim();
        String password = passwordSworldEditText.getEditText().getText().toString().trim();

        // Password grant, with the prefixed phone number used as the user name.
        Call<CustomerTokenModel> call = ApiService.apiInterface.getCustomerToken("password",
                "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET",
                phoneNumber, password);

        call.enqueue(new Callback<CustomerTokenModel>() {
            @Override
            public void onResponse(Call<CustomerTokenModel> call, Response<CustomerTokenModel> response) {
                if (response.isSuccessful()) {
                    CustomerTokenModel customerTokenModel = response.body();
                    // The token must be stored before getCustomer runs, because getCustomer reads
                    // the access token back from SessionManager rather than taking it as an
                    // argument.
                    SessionManager.getInstance().setCustomerToken(customerTokenModel);

                    long expiresIn = customerTokenModel.getExpires_in();
                    // The server's expires_in value is passed on unchanged; SessionManager decides
                    // how it becomes a death time.
                    SessionManager.getInstance().setCustomerTokenDeathTime(expiresIn);

                    // The loading dialog stays open here; getCustomer's callbacks close it.
                    getCustomer();

                } else {
                    // An unsuccessful token response ends the chain, so the dialog is hidden
                    // before the error is parsed.
                    DialogHelper.hideLoadingDialog();
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<CustomerTokenModel> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });

    }

    /**
     * Gets customer information with access token
     * Then checks if phone is confirmed
     */
    public void getCustomer() {
        // Prefixes the stored access token with its token type to build the value the API call
        // expects.
        String accessToken = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();

        Call<User> call = ApiService.apiInterface.getCustomer(accessToken);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Hidden first, so the dialog closes for both successful and error responses.
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    // The Adjust event is tracked only after a successful profile fetch, not after
                    // the token request alone.
                    AdjustEvent adjustEvent = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
                    Adjust.trackEvent(adjustEvent);

                    // The profile goes both into the static field and into shared preferences.
                    // checkIsPhoneVerified reads the static field, so this assignment must come
                    // first.
                    SessionManager.user = response.body();
                    SessionManager.getInstance().setUserSharedPref(SessionManager.user);
                    checkIsPhoneVerified();

                } else {
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    /**
     * If phone is verified direct MainActivity
     * Otherwise show verification screen to verify phone number
     */
    private void checkIsPhoneVerified() {
        if (SessionManager.user.getIsPhoneConfirmed()) { //verified

            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            // finishAffinity closes this activity and the ones below it in the task, so Back from
            // the main screen does not return to the login flow.
            finishAffinity();

        } else { //not verified

            Intent intent = new Intent(LoginActivity.this, OTPActivity.class);
            // OTPActivity reads its displayed number from the "phoneNumber" extra, so this key
            // must match there.
            intent.putExtra("phoneNumber", SessionManager.user.getMobilePhone());
            startActivity(intent);
            finishAffinity();
        }
    }


}
