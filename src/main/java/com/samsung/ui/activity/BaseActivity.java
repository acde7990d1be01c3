/*
 * Base activity for the app's screens: it keeps a static reference to the activity most recently
 * started or resumed, dispatches pending deep links on resume, and runs the startup chain of
 * asynchronous Retrofit calls. The chain starts in systemTokenRequest, which stores a system
 * token. getVersion then checks the installed version code: an outdated build gets a force-update
 * dialog leading to the store. Otherwise userDeviceCheckIn registers the device, and if the
 * customer token is valid, getCustomer loads the user and opens the main or OTP screen. isLoggedIn
 * hands an expired customer token to refreshTokenRequest, which also ends in getCustomer. Each
 * callback picks the next step, and the loading-dialog flag is passed along so a later step can
 * hide the dialog.
 */
package com.samsung.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.adjust.sdk.Adjust;
import com.google.firebase.iid.FirebaseInstanceId;
import com.samsung.R;
import com.samsung.helper.DialogHelper;
import com.samsung.interfaces.DialogButtonClickListener;
import com.samsung.interfaces.FavoriteRequestCallback;
import com.samsung.loyaltynow.core.Constants;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.CustomerTokenModel;
import com.samsung.model.DeepLinkModel;
import com.samsung.model.SystemTokenModel;
import com.samsung.model.User;
import com.samsung.ui.activity.prelogin.OTPActivity;
import com.samsung.ui.activity.prelogin.WelcomeActivity;
import com.samsung.ui.dialog.OneButtonDialog;
import com.samsung.ui.view.SworldToolbar;
import com.samsung.utility.DeepLinkIntentHelper;
import com.samsung.utility.DeepLinkUri2IntentMapper;
import com.samsung.utility.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * This creates a base class for the application's activities.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * A reference to the current Activity
     */
    public static BaseActivity currentActivity;

    /**
     * The application's SworldToolbar
     */
    @BindView(R.id.sworldToolbar)
    @Nullable
    public SworldToolbar sworldToolbar;

    /**
     * The application's Red alerttitle color
     */
    @BindColor(R.color.error_dialog_background)
    public int alertDialogRedColor;

    /**
     * The application's generic error String
     */
    @BindString(R.string.generic_error)
    public String genericErrorText;

    /**
     * The application's title string
     */
    @BindString(R.string.alert)
    public String alertTitle;

    /**
     * The application's network error String
     */
    @BindString(R.string.network_error)
    public String networkErrorText;
    /**
     * The application's unable to connect server connection String
     */
    @BindString(R.string.unable_to_connect_server)
    public String unableToConnectServerText;

    /**
     * The application's ok button text
     */
    @BindString(R.string.dialog_ok)
    public String okText;

    /**
     * The application's retry button text
     */
    @BindString(R.string.dialog_retry)
    public String retryText;

    /**
     * A Deep link model to be processed on the next resume
     */
    private static DeepLinkModel deepLinkModel;

    /**
     * Package-private, like the three fields below, so BaseActivity_ViewBinding in the same
     * package can assign it.
     */
    @BindString(R.string.need_to_be_a_member)
    String needToBeMemberText;

    @BindString(R.string.login)
    String loginText;

    @BindString(R.string.register)
    String registerText;

    /**
     * Message shown by forceUpdateDialog when the version check reports an outdated build.
     */
    @BindString(R.string.sworld_force_text)
    String sworld_force_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onStart and onResume repeat this registration, so the static reference follows whichever
        // activity most recently came to the foreground.
        setCurrentActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setCurrentActivity(this);
        // A link in this activity's intent replaces any model stored through setDeepLinkModel. The
        // link is taken off the intent, so a later resume does not dispatch it again.
        if (getIntent().getData() != null) {
            deepLinkModel = DeepLinkUri2IntentMapper.getInstance().dispatchIntent(getIntent());
            getIntent().setData(null);
        }
        // The field is cleared after processing so each link is handled once. A model stored
        // through setDeepLinkModel while no link is on the intent waits here for the next resume
        // of any BaseActivity subclass, because the field is static.
        if (deepLinkModel != null) {
            DeepLinkIntentHelper.getInstance().processDeepLink(deepLinkModel);
            deepLinkModel = null;
        }
        // Paired with Adjust.onPause in onPause, so the attribution SDK is told when this activity
        // enters and leaves the foreground.
        Adjust.onResume();
    }

    /**
     * Stores the model in the static field shared by all BaseActivity instances; the next onResume
     * of any of them processes it, unless a link on that activity's intent replaces it first.
     */
    public void setDeepLinkModel(DeepLinkModel model) {
        deepLinkModel = model;
    }

    @Override
    public void onPause() {
        super.onPause();
        Adjust.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setCurrentActivity(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets that library apply its custom fonts to
        // views inflated in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * @param currentActivity The current activity
     */
    public void setCurrentActivity(BaseActivity currentActivity) {
        // currentActivity is static, so this assignment through the instance updates the one
        // reference shared by every activity; forceUpdateDialog reads it to obtain a fragment
        // manager.
        this.currentActivity = currentActivity;
    }

    /**
     * This method calls getSystemToken method from apiInterface and saves the response to SessionManager's systemToken
     * Then redirects to getVersion
     *
     * @param shouldShowLoadingDialog Shows loading dialog.
     */
    public void systemTokenRequest(final boolean shouldShowLoadingDialog) {
        // With the flag set, the dialog stays up while the chain moves into getVersion; a later
        // step or the error branches below hide it.
        if (shouldShowLoadingDialog) {
            DialogHelper.showLoadingDialog();
        }
        // Requests an app-level token with the client_credentials grant, so it does not depend on
        // a signed-in customer.
        Call<SystemTokenModel> call = ApiService.apiInterface.getSystemToken("client_credentials", "CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER");

        call.enqueue(new Callback<SystemTokenModel>() {
            @Override
            public void onResponse(Call<SystemTokenModel> call, Response<SystemTokenModel> response) {
                if (response.isSuccessful()) {

                    SystemTokenModel systemTokenModel = response.body();
                    SessionManager.getInstance().setSystemToken(systemTokenModel);

                    // The token and its expires_in are stored before getVersion runs, because
                    // getVersion builds its bearer header from getCustomerOrSystemToken.
                    long expiresIn = systemTokenModel.getExpires_in();
                    SessionManager.getInstance().setSystemTokenDeathTime(expiresIn);
                    getVersion(shouldShowLoadingDialog);
                } else {
                    if (shouldShowLoadingDialog) {
                        DialogHelper.hideLoadingDialog();
                    }
                    // A non-success status is reported with networkErrorText. The left action
                    // button relaunches the app so startup runs again, and the right one finishes
                    // this activity.
                    DialogHelper.showDialogWithTwoButtons(false, networkErrorText, retryText, okText, new DialogButtonClickListener() {
                        @Override
                        public void onButtonClick(View view) {
                            switch (view.getId()) {
                                case R.id.leftActionButton:
                                    // Resolves this package's own launch intent;
                                    // FLAG_ACTIVITY_CLEAR_TOP brings the launch activity back and
                                    // clears anything above it if it is already in the task.
                                    Intent i = getBaseContext().getPackageManager()
                                            .getLaunchIntentForPackage(getBaseContext().getPackageName());
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    break;
                                case R.id.rightActionButton:
                                    finish();
                                    break;
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<SystemTokenModel> call, Throwable t) {
                if (shouldShowLoadingDialog) {
                    DialogHelper.hideLoadingDialog();
                }
                // onFailure covers transport errors. No active network, or one that is neither
                // connected nor connecting, gives networkErrorText; with a connection,
                // unableToConnectServerText is shown instead.
                ConnectivityManager cm = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null &&
                        activeNetwork.isConnectedOrConnecting();
                String message;
                if (!isConnected) {
                    message = networkErrorText;
                } else {
                    message = unableToConnectServerText;
                }
                // Same buttons as the non-success branch above: relaunch from the launch activity,
                // or finish this activity.
                DialogHelper.showDialogWithTwoButtons(false, message, retryText, okText, new DialogButtonClickListener() {
                    @Override
                    public void onButtonClick(View view) {
                        switch (view.getId()) {
                            case R.id.leftActionButton:
                                Intent i = getBaseContext().getPackageManager()
                                        .getLaunchIntentForPackage(getBaseContext().getPackageName());
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                break;
                            case R.id.rightActionButton:
                                finish();
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Check if user logged in or not
     *
     * @return true if user is logged in else refreshes customer token and return false
     */
    public Boolean isLoggedIn() {
        // Starts true and becomes false only when the access token is empty or its death time has
        // been reached.
        Boolean result = true;
        String access_token = SessionManager.getInstance().getCustomerToken().getAccess_token();
        Long deathTime = SessionManager.getInstance().getCustomerTokenDeathTime();
        // The death time is compared in epoch seconds. For example, 5,000,500 ms becomes 5,000 s,
        // and a death time of 5,000 then counts as expired because the test is >=.
        Long currentDate = System.currentTimeMillis() / 1000L;

        // false is returned even when a refresh is started, because the refresh finishes
        // asynchronously and its callbacks open the next screen themselves.
        if (access_token.equals("") || currentDate >= deathTime) {
            String refresh_token = SessionManager.getInstance().getCustomerToken().getRefresh_token();
            // With no refresh token the customer must sign in again, so the welcome screen
            // replaces this activity.
            if (refresh_token.equals("")) {
                startActivity(new Intent(this, WelcomeActivity.class));
                finish();
            } else {
                // Runs without the loading dialog; its callbacks end on the main, OTP or welcome
                // screen.
                refreshTokenRequest(refresh_token, false);
            }
            result = false;
        }
        return result;
    }

    /**
     * This method calls getRefreshToken method from apiInterface and saves the response to SessionManager's customerToken
     * Then redirects to getCustomer
     *
     * @param refresh_token           The customer's refresh token
     * @param shouldShowLoadingDialog Shows loading dialog.
     */
    public void refreshTokenRequest(String refresh_token, final boolean shouldShowLoadingDialog) {
        if (shouldShowLoadingDialog) {
            DialogHelper.showLoadingDialog();
        }
        // Exchanges the stored refresh token with the refresh_token grant, sending the same client
        // credentials as the system token request.
        Call<CustomerTokenModel> call = ApiService.apiInterface.getRefreshToken("refresh_token", "CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER", refresh_token);

        call.enqueue(new Callback<CustomerTokenModel>() {
            @Override
            public void onResponse(Call<CustomerTokenModel> call, Response<CustomerTokenModel> response) {
                if (shouldShowLoadingDialog) {
                    DialogHelper.hideLoadingDialog();
                }
                if (response.isSuccessful()) {
                    CustomerTokenModel customerTokenModel = response.body();
                    SessionManager.getInstance().setCustomerToken(customerTokenModel);

                    // The new customer token must be stored first, because getCustomer reads the
                    // access token from SessionManager for its bearer header.
                    getCustomer(shouldShowLoadingDialog);

                } else {
                    // A rejected refresh clears the stored customer token, so a later isLoggedIn
                    // finds no valid token, and the user is sent to the welcome screen.
                    SessionManager.getInstance().cleanCustomerToken();
                    startActivity(new Intent(BaseActivity.this, WelcomeActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CustomerTokenModel> call, Throwable t) {
                // Unlike onResponse, this hides the loading dialog whatever the flag is, then
                // shows the generic failure dialog.
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
                SessionManager.getInstance().cleanCustomerToken();
                startActivity(new Intent(BaseActivity.this, WelcomeActivity.class));
                finish();
            }
        });

    }

    /**
     * This method calls getCustomer method from apiInterface and saves the response to SessionManager's user
     * Then opens MainActivity, or OTPActivity if the phone is not confirmed
     *
     * @param shouldShowLoadingDialog Shows loading dialog.
     */
    public void getCustomer(final boolean shouldShowLoadingDialog) {
        if (shouldShowLoadingDialog) {
            DialogHelper.showLoadingDialog();
        }
        // The header is built from the stored customer access token with a lower-case bearer
        // scheme.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        Call<User> call = ApiService.apiInterface.getCustomer(authorization);

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (shouldShowLoadingDialog) {
                    DialogHelper.hideLoadingDialog();
                }
                if (response.isSuccessful()) {
                    // The user is kept in SessionManager's user field and passed to
                    // setUserSharedPref before the screen is chosen.
                    SessionManager.getInstance().user = response.body();
                    SessionManager.getInstance().setUserSharedPref(SessionManager.getInstance().user);
                    // A confirmed phone leads to MainActivity. Otherwise OTPActivity receives the
                    // mobile number in the phoneNumber extra, and finishAffinity closes this
                    // activity and those below it in the task that share its affinity.
                    if (SessionManager.getInstance().user.getIsPhoneConfirmed()) {
                        startActivity(new Intent(BaseActivity.this, MainActivity.class));
                        finish();
                    } else {
                        Intent intent = new Intent(BaseActivity.this, OTPActivity.class);
                        intent.putExtra("phoneNumber", SessionManager.getInstance().user.getMobilePhone());
                        startActivity(intent);
                        finishAffinity();
                    }
                } else {
                    // A non-success status opens the welcome screen without clearing the stored
                    // customer token.
                    startActivity(new Intent(BaseActivity.this, WelcomeActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                if (shouldShowLoadingDialog) {
                    DialogHelper.hideLoadingDialog();
                }
                DialogHelper.showFailedDialog();
                startActivity(new Intent(BaseActivity.this, WelcomeActivity.class));
                finish();
            }
        });
    }


    /**
     * This method sends the device info with setUserDeviceCheckIn, then loads the customer if logged in
     *
     * @param shouldShowLoadingDialog Shows loading dialog.
     */
    private void userDeviceCheckIn(final boolean shouldShowLoadingDialog) {
        HashMap<String, Object> params = new HashMap<>();
        // The device is identified by ANDROID_ID, the Firebase instance token and the Android
        // device type constant.
        params.put("DeviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("DeviceToken", FirebaseInstanceId.getInstance().getToken());
        params.put("DeviceTypeId", Constants.LN_DEVICE_TYPE_ID_ANDROID);

        // The header token comes from getCustomerOrSystemToken, the same source getVersion uses.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();
        Call<Boolean> call = ApiService.apiInterface.setUserDeviceCheckIn(authorization, params);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (shouldShowLoadingDialog) {
                    DialogHelper.hideLoadingDialog();
                }

                // The check-in result is ignored; success and failure both go on to isLoggedIn. If
                // it returns false, it has already started a refresh or sent the user to the
                // welcome screen.
                if (isLoggedIn()) {
                    getCustomer(shouldShowLoadingDialog);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                if (shouldShowLoadingDialog) {
                    DialogHelper.hideLoadingDialog();
                }
                if (isLoggedIn()) {
                    getCustomer(shouldShowLoadingDialog);
                }
            }
        });
    }


    /**
     * This method calls setFavorite method and returns with a callback
     *
     * @param campaignId The campaignId
     */
    public void setFavorite(String campaignId, final FavoriteRequestCallback callback) {
        // Uses the customer access token directly, without an isLoggedIn check, and sends the
        // campaign id under the Id key.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        HashMap<String, Object> params = new HashMap<>();
        params.put("Id", campaignId);
        Call<Boolean> call = ApiService.apiInterface.setFavorite(authorization, params);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // callback hears only about success. Error statuses go to ApiErrorUtils.parseError
                // and transport failures show the failure dialog, so callers get no callback in
                // those cases.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {

                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                DialogHelper.showFailedDialog();
            }
        });
    }


    /**
     * This method calls checkVersion method and shows the force update dialog if the app is outdated,
     * otherwise continues with userDeviceCheckIn
     *
     * @param shouldShowLoadingDialog Shows loading dialog.
     */
    public void getVersion(final boolean shouldShowLoadingDialog) {
        if (shouldShowLoadingDialog) {
            DialogHelper.showLoadingDialog();
        }
        String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();
        HashMap<String, Object> params = new HashMap<>();
        params.put("DeviceTypeId", Constants.LN_DEVICE_TYPE_ID_ANDROID);
        // The server receives the integer from versionCode. A true reply lets startup continue;
        // false leads to the forced update.
        params.put("Version", versionCode());
        Call<Boolean> call = ApiService.apiInterface.checkVersion(authorization, params);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.isSuccessful()) {
                    Boolean actualApp = response.body();

                    if (actualApp) {
                        userDeviceCheckIn(shouldShowLoadingDialog);
                    } else {
                        // An outdated build stops the chain here: the loading dialog is hidden and
                        // the store dialog is the only way forward.
                        if (shouldShowLoadingDialog) {
                            DialogHelper.hideLoadingDialog();
                        }
                        forceUpdateDialog("Google Play Store");
                    }
                } else {
                    // Error statuses, and transport failures in onFailure below, do not block
                    // startup; both continue with device check-in as if the version were current.
                    userDeviceCheckIn(shouldShowLoadingDialog);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                userDeviceCheckIn(shouldShowLoadingDialog);
            }
        });
    }

    /**
     * @return Return Package version code
     */
    public int versionCode() {
        // Reads versionCode from this package's own PackageInfo; flags 0 request no extra details.
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionCode;
    }

    private void openStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The market scheme opens the store app on this application's listing page.
        intent.setData(Uri.parse("market://details?id=com.sworldapp.android"));
        startActivity(intent);
    }

    /**
     * An empty buttonText falls back to okText; getVersion passes a store name instead.
     */
    public void forceUpdateDialog(String buttonText) {
        String buttonLabel;
        buttonLabel = buttonText.equals("") ? okText : buttonText;
        // The dialog uses the fragment manager of the static currentActivity, which can be a
        // different instance from the one this method runs on.
        FragmentManager fm = currentActivity.getSupportFragmentManager();
        final OneButtonDialog oneButtonDialog = OneButtonDialog.newInstance(R.drawable.ic_warning_dialog, sworld_force_text, buttonLabel);
        // The button dismisses the dialog and then opens the store listing.
        oneButtonDialog.setDialogButtonClickedListener(new DialogButtonClickListener() {

            @Override
            public void onButtonClick(View view) {
                oneButtonDialog.dismiss();
                openStore();
            }
        });
        oneButtonDialog.show(fm, "oneButtonDialog");
    }
}
