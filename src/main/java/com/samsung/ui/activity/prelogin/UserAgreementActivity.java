/*
 * Shows the user agreement in an activity with a titled toolbar and a visible back icon. Creation
 * binds the fields and runs initViews, which sets up the toolbar and then starts an asynchronous
 * Retrofit request authorised with the session's system token. A loading dialog covers the
 * request. On success the returned long description is rendered as HTML into the text view; an
 * error response goes to the API error parser, and a network failure shows a generic failure
 * dialog. Each resume reports the screen name to the analytics helper.
 */
package com.samsung.ui.activity.prelogin;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.UserAgreementModel;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.utility.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserAgreementActivity extends BaseActivity {

    @BindString(R.string.activity_title_user_agreement)
    String title;

    @BindView(R.id.user_agreementTextView)
    TextView userAgreementTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // Binding must come before initViews, because initToolbar reads the bound title string.
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), "");
    }

    private void initViews() {
        initToolbar();

        getUserAgreement();
    }

    private void initToolbar() {
        sworldToolbar.setTitle(title);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
    }

    private void getUserAgreement() {
        // Each callback below hides this loading dialog, whether the request succeeds or fails.
        DialogHelper.showLoadingDialog();

        // The header value is the access token prefixed with "bearer ", as the API expects.
        String authToken = "bearer " + SessionManager.getInstance().getSystemToken().getAccess_token();

        Call<UserAgreementModel> call = ApiService.apiInterface.getUserAgreement(authToken);
        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread, so they may update views directly.
        call.enqueue(new Callback<UserAgreementModel>() {
            @Override
            public void onResponse(Call<UserAgreementModel> call, Response<UserAgreementModel> response) {
                DialogHelper.hideLoadingDialog();
                if (response.isSuccessful()) {
                    setFields(response.body().getLongDescription());
                } else {
                    // Non-2xx responses are handed to ApiErrorUtils, and the text view keeps its
                    // current content.
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<UserAgreementModel> call, Throwable failure) {
                DialogHelper.hideLoadingDialog();
                DialogHelper.showFailedDialog();
            }
        });
    }

    private void setFields(String text) {
        // A null or empty description leaves the text view as it was instead of clearing it.
        if (text != null && !text.isEmpty()) {
            // From API 24 onward, the overload with a mode flag is used; older devices only have
            // the one-argument version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                userAgreementTextView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
            } else {
                userAgreementTextView.setText(Html.fromHtml(text));
            }
        }
    }
}
