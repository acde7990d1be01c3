/*
 * A launch screen that sets its layout, binds the video view, and records an Adjust event at
 * creation. It then shows a fixed message in a dialog that cannot be cancelled, so only its OK
 * button closes it, and that button ends the activity. Each resume reports the screen's simple
 * class name to the analytics helper.
 */
package com.samsung.ui.activity.prelogin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.samsung.R;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.utility.SessionManager;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.videoView)
    VideoView videoView;

    private final int SPLASH_DISPLAY_LENGTH = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must run after setContentView, so that the layout's videoView exists to be
        // found.
        ButterKnife.bind(this);
        AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
        Adjust.trackEvent(event);

        suspendDialog();
    }

    private void suspendDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage("Bu program 1 Mart 2018 tarihi itibariyle sonland\u0131r\u0131lm\u0131\u015ft\u0131r.\r\n Bu g\u00fcne kadar g\u00f6stermi\u015f oldu\u011funuz ilgiden dolay\u0131 te\u015fekk\u00fcr ederiz.");
        // Because the dialog is not cancellable, the back key and outside taps do not close it;
        // the OK button is the only way out.
        alertDialog.setCancelable(false);
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity is finished first and the dialog is dismissed next, so the
                        // dialog is not left attached to a closing window.
                        finish();
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), "");
    }

    /**
     * Returns true only when the token is non-empty and will not expire within the next hour.
     */
    private boolean isSystemTokenAlive() {
        String access_token = SessionManager.getInstance().getSystemToken().getAccess_token();
        Long deathTime = SessionManager.getInstance().getSystemTokenDeathTime();
        Long currentDate = System.currentTimeMillis() / 1000;

        // Adding 3600 seconds makes the comparison require an hour of margin: with deathTime at
        // now+5400 the result is true, and at now+1800 it is false.
        currentDate = currentDate + 1 * 3600;

        if (!access_token.equals("") && currentDate < deathTime) {
            return true;
        } else {
            return false;
        }
    }
}
