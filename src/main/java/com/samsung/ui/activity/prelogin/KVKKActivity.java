/*
 * The User passed in the intent under "user" supplies the registration fields and the phone and
 * password for the token request, so it must be present before accept is pressed. Two pieces of
 * state gate the consent actions: isAcceptKvkkSwitchActive, set once by the scroll listener, and
 * acceptButtonClickCount, which counts accept presses made while the switch is off. Each request
 * in the accept chain starts the next one only on success. Any failure hides the loading dialog
 * and stops the chain. The consent text is fetched once in onCreate, using whichever token the
 * session returns.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.helper.TextHelper;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.CustomerTokenModel;
import com.samsung.model.KvkkModel;
import com.samsung.model.User;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.utility.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration consent screen. The user must scroll the text to the bottom, unless it fits on
 * screen, before the consent switch works. Accepting chains these steps: register, customer token,
 * permissions, customer fetch, then the OTP screen.
 */
public class KVKKActivity extends BaseActivity {

    @BindString(R.string.activity_title_kvkk)
    String activityTitle;

    @BindView(R.id.kvkkMainLayout)
    LinearLayout kvkkMainLayout;
    @BindView(R.id.kvkkContentScrollView)
    NestedScrollView kvkkContentScrollView;
    @BindView(R.id.kvkkContentTextView)
    TextView kvkkContentTextView;
    @BindView(R.id.kvkkSwitchLayout)
    RelativeLayout kvkkSwitchLayout;
    @BindView(R.id.kvkkLayout)
    RelativeLayout kvkkLayout;
    @BindView(R.id.kvkkSwitch)
    SwitchCompat kvkkSwitch;
    @BindView(R.id.acceptSmsSwitch)
    SwitchCompat acceptSmsSwitch;
    @BindView(R.id.acceptCallSwitch)
    SwitchCompat acceptCallSwitch;
    @BindView(R.id.acceptEmailSwitch)
    SwitchCompat acceptEmailSwitch;
    @BindView(R.id.acceptPushSwitch)
    SwitchCompat acceptPushSwitch;
    @BindView(R.id.rejectPermissionButton)
    Button rejectPermissionButton;
    @BindView(R.id.acceptPermissionButton)
    Button acceptPermissionButton;
    @BindView(R.id.notificationPermissonTextView)
    TextView notificationPermissonTextView;

    /**
     * Only the scroll listener sets this flag and nothing resets it. Both click handlers take it
     * to mean the text was read.
     */
    private boolean isAcceptKvkkSwitchActive = false;
    /**
     * After one press with the consent switch off, the next press registers even if the switch is
     * still off.
     */
    private int acceptButtonClickCount = 0;
    /**
     * Read from the intent in onCreate. Registration, the token request and the OTP screen intent
     * all read it.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kvkk);
        ButterKnife.bind(this);

        initViews();
        getKvkkText();
        // The user is read after the text fetch has started, which does not matter because only
        // click handlers use it.
        getUserFromIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), activityTitle);
    }

    private void getUserFromIntent() {
        user = (User) getIntent().getSerializableExtra("user");
    }

    @OnClick({R.id.kvkkSwitchLayout, R.id.kvkkLayout, R.id.acceptPermissionButton, R.id.rejectPermissionButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kvkkSwitchLayout:
                onAcceptKvkkSwitchClicked();
                break;

            case R.id.kvkkLayout:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;

            case R.id.acceptPermissionButton:
                onSaveKvkkClicked();
                break;

            case R.id.rejectPermissionButton:
                // Reject leaves the screen as back would, and nothing is sent.
                onBackPressed();
                break;
        }
    }


    private void initViews() {
        initToolbar();
        initKvkkSwitch();
    }

    private void getKvkkText() {
        DialogHelper.showLoadingDialog();

        // Unlike the other requests here, this header concatenates the session's returned value
        // directly rather than reading getAccess_token from a token model.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();

        Call<KvkkModel> call = ApiService.apiInterface.getKvkk(authorization);
        call.enqueue(new Callback<KvkkModel>() {
            @Override
            public void onResponse(Call<KvkkModel> call, Response<KvkkModel> response) {
                DialogHelper.hideLoadingDialog();

                if (response.isSuccessful()) {
                    setKvkkTextView(response.body());
                } else {
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<KvkkModel> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    private void setKvkkTextView(KvkkModel kvkkModel) {
        // Null or empty text leaves the view empty. That keeps the fits-on-screen shortcut in both
        // click handlers off, since it needs a text length above zero.
        if (kvkkModel.getLongDescription() != null && !kvkkModel.getLongDescription().isEmpty()) {
            // The fromHtml overload that takes flags exists from API 24 on; older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                kvkkContentTextView.setText(Html.fromHtml(kvkkModel.getLongDescription(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                kvkkContentTextView.setText(Html.fromHtml(kvkkModel.getLongDescription()));
            }
        }
    }

    private void initToolbar() {
        sworldToolbar.setTitle(activityTitle);
    }

    private void initKvkkSwitch() {
        // Until the scroll listener makes the switch clickable, the switch does not consume a tap,
        // so the tap reaches kvkkSwitchLayout, whose handler decides whether to toggle it.
        kvkkSwitch.setClickable(false);
        kvkkContentScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The switch becomes usable only once the text has been scrolled to the bottom
                if (scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Fires at the bottom. For example, content 2000 tall in an 800 tall view
                    // fires from scrollY 1200 on. The flag is never reset, so scrolling back up
                    // keeps the switch usable.
                    kvkkSwitch.setClickable(true);
                    isAcceptKvkkSwitchActive = true;
                }
            }
        });
    }

    private void onAcceptKvkkSwitchClicked() {
        // A shown text that fits on screen cannot scroll, so no scroll event marks it read.
        if (isAcceptKvkkSwitchActive || (kvkkContentTextView.length() > 0 && !kvkkContentScrollView.canScrollVertically(1))) {
            // The switch is toggled by code because it is not clickable on its own until scrolling
            // marks the text read.
            kvkkSwitch.setChecked(!kvkkSwitch.isChecked());
        } else {
            showSnackBar(R.string.alert_read_kvkk);
        }
    }

    /**
     * Nothing is sent until the text has been scrolled to the bottom, or shown whole. After that,
     * either a checked switch or a second press registers the user.
     */
    private void onSaveKvkkClicked() {
        // Worked case with the text read and the switch off: the first press raises the count to 1
        // and shows the accept alert, and the second press registers with Kvkk sent as false.
        if (isAcceptKvkkSwitchActive || (kvkkContentTextView.length() > 0 && !kvkkContentScrollView.canScrollVertically(1))) {
            if (kvkkSwitch.isChecked() || acceptButtonClickCount > 0) {
                registerUser();
            } else {
                acceptButtonClickCount++;
                showSnackBar(R.string.alert_accept_kvkk);
            }
        } else {
            showSnackBar(R.string.alert_read_kvkk);
        }
    }

    private void showSnackBar(int stringResId) {
        // The click listener passed here does nothing, so tapping the snackbar has no effect.
        DialogHelper.showSnackbarWithoutAction(kvkkMainLayout, stringResId,
                alertDialogRedColor, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
    }

    /**
     * Only Birthday is reformatted, through TextHelper; every other value comes from the intent's
     * user as it stands.
     */
    private HashMap<String, Object> getRegisterUserParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("FirstName", user.getFirstName());
        params.put("LastName", user.getLastName());
        params.put("Email", user.getEmail());
        params.put("Phone", user.getPhone());
        params.put("Password", user.getPassword());
        params.put("GenderTypeId", user.getGenderTypeId());
        params.put("Birthday", TextHelper.formatDateForRequest(user.getBirthday()));

        return params;
    }

    private void registerUser() {
        DialogHelper.showLoadingDialog();

        // Registration uses the system token, because the customer token is obtained only after
        // this succeeds, in getCustomerToken.
        String authorization = "bearer " + SessionManager.getInstance().getSystemToken().getAccess_token();
        Call<Void> call = ApiService.apiInterface.register(authorization, getRegisterUserParams());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // On success the loading dialog stays up while the chain goes on; a later step
                // hides it when the chain ends or fails.
                if (response.isSuccessful()) {
                    getCustomerToken();
                } else {
                    DialogHelper.hideLoadingDialog();
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });

    }

    private void setCustomerPermissions() {
        HashMap<String, Object> params = new HashMap<>();
        // Each channel switch and the consent switch are sent as their checked state at the moment
        // of sending, true or false.
        params.put("IsSmsAccept", acceptSmsSwitch.isChecked());
        params.put("IsCallAccept", acceptCallSwitch.isChecked());
        params.put("IsEmailAccept", acceptEmailSwitch.isChecked());
        params.put("IsPushAccept", acceptPushSwitch.isChecked());
        params.put("Kvkk", kvkkSwitch.isChecked());

        // Needs the customer token that getCustomerToken stored in the session just before this
        // call.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        Call<Boolean> call = ApiService.apiInterface.setCustomerPermission(authorization, params);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.isSuccessful()) {
                    getCustomer();
                } else {
                    DialogHelper.hideLoadingDialog();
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

    private void getCustomerToken() {
        // Logs in as the newly registered user with the same phone and password that were sent at
        // registration.
        Call<CustomerTokenModel> call = ApiService.apiInterface.getCustomerToken(
                "password", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET",
                user.getPhone(),
                user.getPassword());
        call.enqueue(new Callback<CustomerTokenModel>() {
            @Override
            public void onResponse(Call<CustomerTokenModel> call, Response<CustomerTokenModel> response) {
                if (response.isSuccessful()) {
                    CustomerTokenModel customerTokenModel = response.body();
                    // Stored before setCustomerPermissions runs, because that call and getCustomer
                    // read it from the session for their headers.
                    SessionManager.getInstance().setCustomerToken(customerTokenModel);

                    setCustomerPermissions();
                } else {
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

    public void getCustomer() {
        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        Call<User> call = ApiService.apiInterface.getCustomer(authorization);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                DialogHelper.hideLoadingDialog();

                if (response.isSuccessful()) {
                    // The customer is kept both in the static session field and in shared
                    // preferences.
                    SessionManager.user = response.body();
                    SessionManager.getInstance().setUserSharedPref(SessionManager.user);

                    openVerifyPhoneActivity();
                } else {
                    DialogHelper.hideLoadingDialog();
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

    private void openVerifyPhoneActivity() {
        Intent intent = new Intent(this, OTPActivity.class);
        // The OTP screen receives the phone number from the intent's user under the key
        // phoneNumber.
        intent.putExtra("phoneNumber", user.getPhone());
        startActivity(intent);
        // finishAffinity also finishes the activities below this one in the task, so back from the
        // OTP screen does not lead into registration again.
        finishAffinity();
    }

}
