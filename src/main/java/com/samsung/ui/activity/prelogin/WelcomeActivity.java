/*
 * Shows the welcome screen: a paged slogan carousel with a circle indicator, a caption whose first
 * characters are white, and three entries that open the login, registration or main screen.
 * onCreate inflates the layout, binds the annotated fields, builds the views and then sends a
 * device check-in request. The check-in runs asynchronously and its result is only logged, so the
 * screen neither waits for it nor reacts to it.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.samsung.R;
import com.samsung.adapter.viewpager.WelcomePagerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.loyaltynow.core.Constants;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.activity.MainActivity;
import com.samsung.utility.SessionManager;

import java.util.HashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.welcomeSloganViewPager)
    ViewPager welcomeSloganViewPager;
    @BindView(R.id.welcomeSloganMagicIndicator)
    MagicIndicator welcomeSloganMagicIndicator;
    @BindView(R.id.trySWordTextView)
    TextView trySWordTextView;

    /**
     * The bound strings and colour are filled by ButterKnife.bind, so they are usable only after
     * onCreate has bound them.
     */
    @BindString(R.string.want_to_try)
    String wantToTryText;
    @BindString(R.string.app_name)
    String appNameText;
    @BindColor(R.color.main_yellow)
    int mainYellowColor;

    private WelcomePagerAdapter welcomePagerAdapter;

    @BindView(R.id.loginButton) Button loginButton;
    @BindView(R.id.registerButton)Button registerButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or the view lookups would fail.
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        initViews();

        UpdateToken();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Sends an analytics event named after this class on each resume, with an empty second
        // argument.
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), "");
    }

    @OnClick({R.id.loginButton,R.id.registerButton,R.id.trySWordTextView})
    public void onClick(View v) {
        // Each case starts the target screen without finishing this one, so back returns here.
        switch (v.getId()) {
            case R.id.loginButton:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.registerButton:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.trySWordTextView:
                startActivity(new Intent(this, MainActivity.class));
                break;
            default:
                break;
        }
    }

    private void initViews() {
        // The pager must get its adapter before the indicator is built, because the circle count
        // is read from that adapter.
        initViewPager();
        initViewPagerIndicator();
        initVisitorTextView();
    }

    private void initViewPager() {
        welcomePagerAdapter = new WelcomePagerAdapter();
        welcomeSloganViewPager.setAdapter(welcomePagerAdapter);
        welcomePagerAdapter.notifyDataSetChanged();
    }

    private void initViewPagerIndicator() {
        CircleNavigator circleNavigator = new CircleNavigator(this);
        // With follow-touch off, the indicator moves on page selection rather than tracking the
        // drag.
        circleNavigator.setFollowTouch(false);
        circleNavigator.setCircleCount(welcomePagerAdapter.getCount());
        circleNavigator.setCircleColor(mainYellowColor);
        welcomeSloganMagicIndicator.setNavigator(circleNavigator);

        // Links the indicator to the pager's scroll and selection events.
        ViewPagerHelper.bind(welcomeSloganMagicIndicator, welcomeSloganViewPager);
    }

    private void initVisitorTextView() {
        // The app name comes first, so the span below starts on it.
        Spannable wordtoSpan = new SpannableString(appNameText + wantToTryText);
        // Colours characters 0 to 6 white; setSpan throws if the combined text is shorter than
        // seven characters.
        wordtoSpan.setSpan(
                new ForegroundColorSpan(Color.WHITE), 0, 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        trySWordTextView.setText(wordtoSpan);
    }

    private void UpdateToken() {
        HashMap<String, Object> params = new HashMap<>();
        // The device id, the Firebase token and a device type constant make up the request body.
        String deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        params.put("DeviceId", deviceId);
        String tokenId = FirebaseInstanceId.getInstance().getToken();
        params.put("DeviceToken", tokenId);
        params.put("DeviceTypeId", Constants.LN_DEVICE_TYPE_ID_ANDROID);
        // The stored customer session's access token is sent as a bearer authorization value.
        String userToken =
                "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        Call<Boolean> call = ApiService.apiInterface.setUserDeviceCheckIn(userToken, params);
        // Retrofit runs the call off the main thread and delivers these callbacks on the main
        // thread.
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Unsuccessful responses are dropped without any log.
                if(response.isSuccessful()){
                    Log.i("WELCOME","success");
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                Log.i("WELCOME","failure : "+t.getMessage());

            }
        });

    }
}
