/*
 * Runs the consent step of sign-up: it reads a pending user from the launch intent, makes the user
 * read and accept two legal texts, and then registers the account through a chain of network
 * calls. Checking either required switch downloads that switch's text and shows it in a
 * non-cancelable dialog. The continue button needs both required switches on. If the optional
 * information switch is off, it asks once more. It then calls register, customer token,
 * permissions, customer and device check-in in that order, and each call is started from the
 * previous call's success callback. One loading dialog spans the whole chain. Any failure after
 * registration sends the user to the welcome screen.
 */
package com.samsung.ui.activity.prelogin;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.helper.TextHelper;
import com.samsung.interfaces.DialogButtonClickListener;
import com.samsung.loyaltynow.core.Constants;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.CustomerTokenModel;
import com.samsung.model.KvkkModel;
import com.samsung.model.User;
import com.samsung.model.UserAgreementModel;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.dialog.WithTitleDialog;
import com.samsung.utility.SessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserContratActivity extends BaseActivity {

    /**
     * Background strip of the first consent row. It is set to white once that text is accepted and
     * to the kvkk_permission colour when the switch goes off.
     */
    @BindView(R.id.kvkkView)
    View kvkkView;
    @BindView(R.id.kvkkMainLayout)
    LinearLayout kvkkMainLayout;

    @BindView(R.id.kvkkSwitch)
    SwitchCompat kvkkSwitch;
    @BindView(R.id.kvkkPermissionTextView)
    TextView kvkkPermissionTextView;
    /**
     * Warning shown when OK is pressed in the first text's dialog before the text has been read to
     * its end.
     */
    @BindString(R.string.kvkk_ok_accept)
    String kvkk_ok_warning;

    @BindView(R.id.privateSwitch)
    SwitchCompat privateSwitch;
    @BindView(R.id.privateTextView)
    TextView privateTextView;
    @BindView(R.id.privateView)
    View privateView;
    @BindString(R.string.private_ok_accept)
    String private_ok_warning;

    /**
     * Optional consent. Its state decides whether continue prompts again through showExitDialog,
     * and which email, SMS and push flags setCustomerPermissions sends.
     */
    @BindView(R.id.informationSwitch)
    SwitchCompat informationSwitch;
    @BindView(R.id.informationTextView)
    TextView informationTextView;

    @BindString(R.string.activity_title_kvkk)
    String activityTitle;
    @BindString(R.string.approve_news)
    String approvewNews;
    @BindString(R.string.disapprove_news)
    String disApproveNews;
    @BindString(R.string.user_agreement_news)
    String agreementsNews;

    @BindView(R.id.kvkkSwitchLayout)
    LinearLayout kvkkSwitchLayout;
    @BindView(R.id.kvkkPermissionAgreementText) TextView kvkkPermissionAgreementText;
    @BindView(R.id.privateAgreementText) TextView privateAgreementText;

    /**
     * Set by kvkkDialog's scroll listener when the end of the text is reached, and read by that
     * dialog's OK button. Nothing in this class sets it back to false, so after one full read,
     * later dialogs for this text accept OK at once.
     */
    private boolean isAcceptKvkkSwitchActive = false;
    /**
     * Same role as isAcceptKvkkSwitchActive, but for the agreement text shown by privateDialog.
     */
    private boolean isAcceptPrivateText = false;
    private boolean kvkkActive = false;
    /**
     * Last successful body from getKvkkText. kvkkDialog reads its long description, so it has to
     * be set before that dialog opens.
     */
    private KvkkModel kvkkModel;
    private String warningMessage = "";
    /**
     * Pending registration data from the launch intent. getRegisterUserParams, getCustomerToken
     * and openVerifyPhoneActivity all read it, so the intent must carry a User under the key
     * "user".
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_contrat);
        // Binding has to happen before initViews, which attaches listeners to the bound switches.
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, not only the first, with the class's simple name and the screen
        // title.
        AnalyticsHelper.sendEvent(this.getClass().getSimpleName(), activityTitle);
    }

    private void initViews() {
        initToolbar();
        // Reads the user here, before any click can start registration.
        getUserExtra();

        // Checking a switch does not accept anything by itself. It fetches the text and opens the
        // dialog, and only the dialog's OK turns the row white. Close, back or a failed request
        // unchecks the switch again, which lands in the grey branch below.
        kvkkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getKvkkText();
                } else {
                    kvkkPermissionTextView.setTextColor(Color.parseColor("#939393"));
                    kvkkPermissionAgreementText.setTextColor(Color.parseColor("#939393"));
                    kvkkView.setBackgroundColor(ContextCompat.getColor(currentActivity,R.color.kvkk_permission));
                }
            }
        });
        privateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getUserAgreement();
                } else {
                    privateTextView.setTextColor(Color.parseColor("#939393"));
                    privateAgreementText.setTextColor(Color.parseColor("#939393"));
                    privateView.setBackgroundColor(ContextCompat.getColor(currentActivity,R.color.kvkk_permission));
                }
            }
        });
    }

    private void initToolbar(){
        sworldToolbar.setTitle(activityTitle);
    }

    private void getUserExtra() {
        user=(User)getIntent().getSerializableExtra("user");
    }

    /**
     * ButterKnife also routes clicks on the two required switches here, but they match no case;
     * their work happens in the checked-change listeners. Tapping a row calls setChecked(true),
     * which fires the listener, and so the download, only when the switch was off. Tapping a row
     * whose switch is already on does nothing.
     */
    @OnClick({R.id.kvkkSwitch, R.id.privateSwitch, R.id.continueButton, R.id.informationSwitch, R.id.linearKvkkPermission, R.id.linearPrivacyPolicy})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.linearKvkkPermission:
                kvkkSwitch.setChecked(true);
                break;
            case R.id.linearPrivacyPolicy:
                privateSwitch.setChecked(true);
                break;
            case R.id.informationSwitch:
                // The click arrives after the switch has toggled, so isChecked is already the new
                // state: on gives white text, off gives grey.
                if (informationSwitch.isChecked()){
                    informationTextView.setTextColor(Color.parseColor("#ffffff"));
                }else {
                    informationTextView.setTextColor(Color.parseColor("#939393"));
                }
                break;
            case R.id.continueButton:
                // onSaveKvkk shows its own snackbar when a required switch is off, so nothing else
                // happens then. With both on, an unchecked information switch leads to one more
                // prompt, and a checked one registers at once.
                if (onSaveKvkk()) {
                    if (!informationSwitch.isChecked()) {
                        showExitDialog();
                    } else if (informationSwitch.isChecked()) {
                        registerUser();
                    }
                }
                break;
        }
    }

    /**
     * Gives a last chance to turn on the optional consent, and both buttons end in registration.
     * The left button leaves the information switch off. The right button turns it on first, so
     * every channel flag is sent as true. onSaveKvkk is checked again before each registerUser
     * call, and the dialog is dismissed whether or not registration starts.
     */
    public void showExitDialog() {

        final FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
        // Arguments are the warning icon, an empty title, the agreementsNews message and the two
        // button texts.
        final WithTitleDialog exitDialog = WithTitleDialog.newInstance(R.drawable.ic_warning_dialog, "", agreementsNews, disApproveNews, approvewNews);
        exitDialog.setDialogButtonClickedListener(new DialogButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                switch (v.getId()) {
                    case R.id.leftActionButton:
                        if (onSaveKvkk()) {
                            registerUser();
                        }
                        exitDialog.dismiss();
                        break;
                    case R.id.rightActionButton:
                        // setChecked does not pass through the OnClick handler, so only the switch
                        // state changes here. That state is what setCustomerPermissions reads
                        // later.
                        informationSwitch.setChecked(true);
                        if (onSaveKvkk()) {
                            registerUser();
                        }
                        exitDialog.dismiss();
                        break;
                }
            }
        });
        exitDialog.show(fragmentManager, "withTitleDialog");
    }



    /**
     * Checks in a fixed order and reports only the first missing acceptance: with both switches
     * off, the user sees only the first text's snackbar. It returns true only when both required
     * switches are on. The information switch is not checked here.
     */
    private boolean onSaveKvkk() {
        boolean result = false;
        if (!kvkkSwitch.isChecked()) {
            showSnackBar(R.string.kvkk_ok);
        } else if (!privateSwitch.isChecked()) {
            showSnackBar(R.string.private_ok);
        } else {
            result = true;
        }
        return result;
    }
    /**
     * Red snackbar anchored on the main layout, with an empty click action. It is used for the two
     * missing-acceptance messages.
     */
    private void showSnackBar(int resourceId) {
        DialogHelper.showSnackbarWithoutAction(kvkkMainLayout, resourceId, alertDialogRedColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Builds the agreement dialog from the same kvkk_dialog layout as kvkkDialog. It is filled
     * from userAgreementModel, which getUserAgreement sets just before calling this. The dialog is
     * not cancelable, so it ends only through OK, the close icon or back, and the last two uncheck
     * the switch.
     */
    private void privateDialog(){
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setCancelable(false);
        View mView = getLayoutInflater().inflate(R.layout.kvkk_dialog, null);
        final ImageView closeImg = mView.findViewById(R.id.close_img);
        final TextView kvkkTextView=mView.findViewById(R.id.kvkkContentTextView);
        final Button kvkkOkButton=mView.findViewById(R.id.kvkk_ok_button);
        final NestedScrollView kvkkScroll=mView.findViewById(R.id.kvkkScroll);

        mBuilder.setView(mView);

        final AlertDialog dialog = mBuilder.create();
        dialog.show();
        // The Html.fromHtml overload that takes a flag argument exists from API 24 (N); older
        // releases use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            kvkkTextView.setText(Html.fromHtml(userAgreementModel.getLongDescription(),Html.FROM_HTML_MODE_LEGACY));
        }else {
            kvkkTextView.setText(Html.fromHtml(userAgreementModel.getLongDescription()));
        }
        kvkkOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK is refused until the text has been read to the bottom; a text that cannot
                // scroll further down is shown to its end. setChecked(true) is then a no-op
                // because the switch is already on, so the colours are set here by hand.
                if (isAcceptPrivateText || !kvkkScroll.canScrollVertically(1)) {
                    privateSwitch.setChecked(true);
                    privateTextView.setTextColor(Color.parseColor("#ffffff"));
                    privateAgreementText.setTextColor(Color.parseColor("#ffffff"));
                    privateView.setBackgroundColor(ContextCompat.getColor(currentActivity,R.color.white));
                    dialog.dismiss();
                } else {
                    // The dialog stays open, and the user has to keep scrolling before OK is
                    // accepted.
                    DialogHelper.showDialogWithOneButton(false, private_ok_warning);
                }
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking fires the listener's off branch, which turns the row grey again.
                privateSwitch.setChecked(false);
                dialog.dismiss();
            }
        });

        // Returns true for every key, so all keys are consumed while the dialog is open. Only back
        // acts, and it unchecks the switch just like the close icon.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    privateSwitch.setChecked(false);
                    dialog.dismiss();
                }
                return true;
            }
        });
        kvkkScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reaching the end means scrollY is at least the content height minus the viewport
                // height. For example, with content 3000 px tall in a 1200 px view, that happens
                // from scrollY 1800 on.
                if (scrollY >= ( v.getChildAt( 0 ).getMeasuredHeight() - v.getMeasuredHeight() ) ) {
                    isAcceptPrivateText = true;
                }
            }
        });
    }

    /**
     * Same dialog as privateDialog, but for the first text. It reads kvkkModel, records reading in
     * isAcceptKvkkSwitchActive, and drives kvkkSwitch and its row.
     */
    private void kvkkDialog() {
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setCancelable(false);
        View mView = getLayoutInflater().inflate(R.layout.kvkk_dialog, null);
        final ImageView closeImg = mView.findViewById(R.id.close_img);
        final TextView kvkkTextView=mView.findViewById(R.id.kvkkContentTextView);
        final Button kvkkOkButton=mView.findViewById(R.id.kvkk_ok_button);
        final NestedScrollView kvkkScroll=mView.findViewById(R.id.kvkkScroll);

        mBuilder.setView(mView);

        final AlertDialog dialog = mBuilder.create();
        dialog.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            kvkkTextView.setText(Html.fromHtml(kvkkModel.getLongDescription(),Html.FROM_HTML_MODE_LEGACY));
        }else {
            kvkkTextView.setText(Html.fromHtml(kvkkModel.getLongDescription()));
        }
        kvkkOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the agreement dialog: OK goes through once the scroll listener has
                // set the flag, or when the text is too short to scroll.
                if (isAcceptKvkkSwitchActive || !kvkkScroll.canScrollVertically(1)) {
                    kvkkSwitch.setChecked(true);
                    kvkkPermissionTextView.setTextColor(Color.parseColor("#ffffff"));
                    kvkkPermissionAgreementText.setTextColor(Color.parseColor("#ffffff"));
                    kvkkView.setBackgroundColor(ContextCompat.getColor(currentActivity,R.color.white));
                    dialog.dismiss();
                } else {
                    DialogHelper.showDialogWithOneButton(false, kvkk_ok_warning);
                }
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kvkkSwitch.setChecked(false);
                dialog.dismiss();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    kvkkSwitch.setChecked(false);
                    dialog.dismiss();
                }
                return true;
            }
        });
        kvkkScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Same end-of-text test as in privateDialog, recorded in this dialog's own flag.
                if (scrollY >= ( v.getChildAt( 0 ).getMeasuredHeight() - v.getMeasuredHeight() ) ) {
                    isAcceptKvkkSwitchActive = true;
                }
            }
        });
    }

    /**
     * The loading dialog is shown before the call and hidden first thing in both callbacks. The
     * request is authorised with getCustomerOrSystemToken, unlike getUserAgreement, which uses the
     * system token's access token.
     */
    private void getKvkkText() {
        DialogHelper.showLoadingDialog();
        String token = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();
        Call<KvkkModel> call = ApiService.apiInterface.getKvkk(token);
        call.enqueue(new Callback<KvkkModel>() {
            @Override
            public void onResponse(Call<KvkkModel> call, Response<KvkkModel> response) {
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    kvkkModel=response.body();
                    // A missing text becomes an empty one, so the dialog always has a string to
                    // render. An empty text cannot scroll, so its OK is accepted immediately.
                    if(kvkkModel.getLongDescription()==null){
                        kvkkModel.setLongDescription("");
                    }
                    kvkkDialog();
                } else {
                    // Error responses and failures uncheck the switch, so it does not stay on
                    // without a dialog. The listener's off branch then greys the row.
                    kvkkSwitch.setChecked(false);
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<KvkkModel> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                kvkkSwitch.setChecked(false);
                DialogHelper.showFailedDialog();
            }
        });
    }

    // get usermodel
    private UserAgreementModel userAgreementModel;
    /**
     * Same flow as getKvkkText, but for the agreement text and privateSwitch, ending in
     * privateDialog.
     */
    private void getUserAgreement() {
        DialogHelper.showLoadingDialog();
        String token = "bearer " + SessionManager.getInstance().getSystemToken().getAccess_token();
        Call<UserAgreementModel> call = ApiService.apiInterface.getUserAgreement(token);
        call.enqueue(new Callback<UserAgreementModel>() {
            @Override
            public void onResponse(Call<UserAgreementModel> call, Response<UserAgreementModel> response) {
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    userAgreementModel=response.body();
                    if(userAgreementModel.getLongDescription()==null){
                        userAgreementModel.setLongDescription("");
                    }
                    privateDialog();
                } else {
                    privateSwitch.setChecked(false);
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<UserAgreementModel> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                privateSwitch.setChecked(false);
                DialogHelper.showFailedDialog();
            }
        });
    }

    //kvkk permission and register user requests
    //register user
    private HashMap<String, Object> getRegisterUserParams() {
        // Registration request body built from the intent's user. The keys are the field names
        // sent to the server, and the birthday goes through TextHelper's request date format.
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

    /**
     * First link of the sign-up chain. The loading dialog opened here stays up through
     * getCustomerToken, setCustomerPermissions and getCustomer. It is hidden on a failure or when
     * userDeviceCheckIn answers. A rejected registration shows the parsed error and leaves the
     * user on this screen to try again.
     */
    private void registerUser() {
        DialogHelper.showLoadingDialog();
        String token = "bearer " + SessionManager.getInstance().getSystemToken().getAccess_token();
        Call<Void> call = ApiService.apiInterface.register(token, getRegisterUserParams());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // Records a successful registration as an Adjust event before the chain
                    // continues.
                    AdjustEvent event = new AdjustEvent("rkp42t");
                    Adjust.trackEvent(event);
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

    /**
     * Logs the new account in with a password grant, using the phone number as the user name and
     * the password just registered. The token is stored before setCustomerPermissions runs,
     * because that call and every later step take their authorisation from getCustomerToken.
     */
    private void getCustomerToken() {
        Call<CustomerTokenModel> call = ApiService.apiInterface.getCustomerToken("password", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", user.getPhone(), user.getPassword());
        call.enqueue(new Callback<CustomerTokenModel>() {
            @Override
            public void onResponse(Call<CustomerTokenModel> call, Response<CustomerTokenModel> response) {
                if (response.isSuccessful()) {
                    CustomerTokenModel customerTokenModel = response.body();
                    SessionManager.getInstance().setCustomerToken(customerTokenModel);
                    setCustomerPermissions();
                } else {

                    DialogHelper.hideLoadingDialog();
                    // From here on the account already exists, so failures do not come back to
                    // this screen. They open the welcome screen, and finishAffinity closes this
                    // activity and the ones below it in the task.
                    startActivity(new Intent(UserContratActivity.this, WelcomeActivity.class));
                    finishAffinity();
                }
            }

            @Override
            public void onFailure(Call<CustomerTokenModel> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                startActivity(new Intent(UserContratActivity.this, WelcomeActivity.class));
                finishAffinity();
            }
        });
    }

    //SetCustomerPermission
    private void setCustomerPermissions() {
        // Kvkk is sent as true in both branches because registration only starts after onSaveKvkk
        // has seen both required switches on. Only the three channel flags follow the information
        // switch: off sends false, false, false with Kvkk true, and on sends true for all four.
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (informationSwitch.isChecked()) {
            params.put("IsEmailAccept", true);
            params.put("IsSmsAccept", true);
            params.put("IsPushAccept", true);
            params.put("Kvkk", true);
        } else {
            params.put("IsEmailAccept", false);
            params.put("IsSmsAccept", false);
            params.put("IsPushAccept", false);
            params.put("Kvkk", true);
        }
        String token = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        Call<Boolean> call = ApiService.apiInterface.setCustomerPermission(token, params);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.isSuccessful()) {
                    getCustomer();
                } else {
                    DialogHelper.hideLoadingDialog();
                    startActivity(new Intent(UserContratActivity.this, WelcomeActivity.class));
                    finishAffinity();
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                startActivity(new Intent(UserContratActivity.this, WelcomeActivity.class));
                finishAffinity();
            }
        });
    }

    //get customer
    public void getCustomer() {
        String token = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        Call<User> call = ApiService.apiInterface.getCustomer(token);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    // Kept both in the static SessionManager.user and in shared preferences before
                    // the device check-in runs.
                    SessionManager.user = response.body();
                    SessionManager.getInstance().setUserSharedPref(SessionManager.user);
                    userDeviceCheckIn();
                } else {
                    DialogHelper.hideLoadingDialog();
                    startActivity(new Intent(UserContratActivity.this, WelcomeActivity.class));
                    finishAffinity();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                startActivity(new Intent(UserContratActivity.this, WelcomeActivity.class));
                finishAffinity();
            }
        });
    }

    // userDeviceCheckin
    private void userDeviceCheckIn() {
        // Last network step. It hides the loading dialog on every outcome, then either opens phone
        // verification or falls back to the welcome screen.
        String token = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        Call<Boolean> call = ApiService.apiInterface.setUserDeviceCheckIn(token, getDeviceCheckinParams());
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    openVerifyPhoneActivity();
                } else {
                    startActivity(new Intent(UserContratActivity.this, WelcomeActivity.class));
                    finishAffinity();
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                DialogHelper.hideLoadingDialog();
                startActivity(new Intent(UserContratActivity.this, WelcomeActivity.class));
                finishAffinity();
            }
        });
    }

    /**
     * Passes the registered phone number to OTPActivity and calls finishAffinity, which closes
     * this activity and the ones below it in the task, so back does not lead to them.
     */
    private void openVerifyPhoneActivity() {
        Intent intent=new Intent(this, OTPActivity.class);
        intent.putExtra("phoneNumber",user.getPhone());
        startActivity(intent);
        finishAffinity();
    }

    private HashMap<String, Object> getDeviceCheckinParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The device is identified by ANDROID_ID from Settings.Secure, paired with the app's
        // Android device type constant.
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("DeviceId", id);
        params.put("DeviceTypeId", Constants.LN_DEVICE_TYPE_ID_ANDROID);
        return params;
    }
}
