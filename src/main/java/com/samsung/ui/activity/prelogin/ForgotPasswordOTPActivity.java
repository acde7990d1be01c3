/*
 * Takes a six-character code from the custom on-screen keyboard and opens the password-reset
 * screen with that code and the UserName passed in from the previous screen. Every key press gives
 * the listener the whole code typed so far. showStars then fills that many of the six image slots,
 * and a full code launches ForgotPasswordResetAcitivity. This screen does not check the code with
 * the server. The code is only forwarded.
 */
package com.samsung.ui.activity.prelogin;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.ViewHelper;
import com.samsung.interfaces.SworldKeyboardKeyListener;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.view.SworldKeyboard;

import java.util.List;

public class ForgotPasswordOTPActivity extends BaseActivity {
    @BindViews({R.id.otpCodeOneImageView, R.id.otpCodeTwoImageView, R.id.otpCodeThreeImageView, R.id.otpCodeFourImageView,
            R.id.otpCodeFiveImageView, R.id.otpCodeSixImageView})
    List<ImageView> imageViews;
    @BindView(R.id.sworldKeyboard)
    SworldKeyboard sworldKeyboard;
    @BindView(R.id.forgotPasswordOTPMainLayout)
    RelativeLayout forgotPasswordOTPMainLayout;
    @BindString(R.string.activity_title_forgot_password)
    String activityTitle;
    @BindDrawable(R.drawable.ic_otp_code_character_empty)
    Drawable emptyCharacterDrawable;
    @BindDrawable(R.drawable.ic_otp_code_character_filled)
    Drawable filledCharacterDrawable;
    /**
     * Replaced in onCreate with the intent extra, which is null if the starting intent carried no
     * UserName.
     */
    String username = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_otp);
        ButterKnife.bind(this);

        initViews();
        // Read after initViews. The keyboard listener uses username only when the sixth character
        // arrives, so this order does not affect it.
        username = getIntent().getStringExtra("UserName");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), activityTitle);
    }

    private void initViews() {
        initToolbar();
        initSworldKeyboard();
    }

    private void initSworldKeyboard() {
        sworldKeyboard.setKeyListener(new SworldKeyboardKeyListener() {
            @Override
            public void onKeyClick(final String otpCode) {
                // Redraws the slots from the code's current length, so the slots follow deletions
                // as well as additions.
                showStars(otpCode.length());
                // Exactly six characters trigger navigation. Each key press that leaves six
                // characters starts another reset screen.
                if (otpCode.length() == 6) {
                  Intent intent = new  Intent(ForgotPasswordOTPActivity.this,ForgotPasswordResetAcitivity.class);
                  intent.putExtra("otpCode",otpCode);
                  intent.putExtra("UserName",username);
                    startActivity(intent);
                }
            }
        });
        // Hides the system soft keyboard, because the custom keyboard is the input for this
        // screen.
        ViewHelper.hideKeyboard();
    }

    /**
     * The method will show the stars that the user typed.
     * param length will get a integer value and according to integer value show the star drawable to the user.
     */
    private void showStars(int length) {
        // Lengths outside 0 to 6 leave the slots unchanged.
        if (length <= 6 && length >= 0) {
            // The loop counts from 1, so slot i is filled when i is at most length. For example,
            // length 2 fills slots 1 and 2 and empties slots 3 to 6.
            for (int i = 1; i < imageViews.size() + 1; i++) {
                if (i <= length) {
                    imageViews.get(i - 1).setImageDrawable(filledCharacterDrawable);
                } else {
                    imageViews.get(i - 1).setImageDrawable(emptyCharacterDrawable);
                }
            }
        }
    }

    public void initToolbar() {
        sworldToolbar.setTitle(activityTitle);
        sworldToolbar.getBackIcon().setVisibility(View.VISIBLE);
    }
}
