/*
 * Checks where the start-up chain leads when systemTokenRequest(true) is called on a started
 * LoginActivity, depending on the stored session. A stored login leads to MainActivity. An expired
 * customer token is refreshed first, and a refused refresh leads to WelcomeActivity. An
 * unconfirmed phone leads to OTPActivity, no refresh token leads to WelcomeActivity, and a version
 * below the minimum stops at a force-update dialog. Each test first sets up the SessionManager
 * singleton, through logIn or its setters, then reads the next started intent and the tokens the
 * chain left behind.
 */
package com.samsung.ui.activity.prelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.model.CustomerTokenModel;
import com.samsung.ui.activity.MainActivity;
import com.samsung.utility.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J04: the start-up chain, BaseActivity.systemTokenRequest called on a running activity. */
public class SessionRestoreTest extends AppTestBase {

    @Test
    public void storedLoginIsRestoredToMainActivity() {
        // logIn stores a customer session first; without one the chain goes to WelcomeActivity, as
        // withoutRefreshTokenWelcomeOpens shows.
        logIn();
        start(LoginActivity.class).systemTokenRequest(true);
        nextStarted(MainActivity.class);
        // The chain also fetches a system token, so a non-empty access token shows that step ran
        // before MainActivity was opened.
        assertFalse(SessionManager.getInstance().getSystemToken().getAccess_token().isEmpty());
    }

    @Test
    public void expiredTokenIsRefreshedFirstAndARefusedRefreshLogsOut() {
        logIn();
        // The old token is kept for two uses: to compare with after the refresh, and to put back
        // later so the chain refreshes with an already used refresh token.
        CustomerTokenModel before = SessionManager.getInstance().getCustomerToken();
        // A death time of -1 lies before any current time, so the chain finds the customer token
        // expired and must refresh it before going on to MainActivity.
        SessionManager.getInstance().setCustomerTokenDeathTime(-1L);
        start(LoginActivity.class).systemTokenRequest(true);
        nextStarted(MainActivity.class);
        CustomerTokenModel after = SessionManager.getInstance().getCustomerToken();
        // Both values change, so the refresh stored a new token pair rather than keeping the old
        // one.
        assertNotEquals(before.getAccess_token(), after.getAccess_token());
        assertNotEquals(before.getRefresh_token(), after.getRefresh_token());

        // The stand-in takes each refresh token once: the old one is refused.
        SessionManager.getInstance().setCustomerToken(before);
        // The chain now refreshes with the restored refresh token; the refusal logs the customer
        // out, which sends it to WelcomeActivity and leaves an empty access token.
        start(LoginActivity.class).systemTokenRequest(true);
        nextStarted(WelcomeActivity.class);
        assertEquals("", SessionManager.getInstance().getCustomerToken().getAccess_token());
    }

    @Test
    public void unconfirmedPhoneIsRestoredToOtpActivity() {
        logIn();
        // Correcting the number on the code screen leaves the phone unconfirmed.
        Intent otp = new Intent(RuntimeEnvironment.getApplication(), OTPActivity.class).putExtra("phoneNumber", PHONE);
        // The code screen is started directly with the phone extra, the same extra the chain
        // passes when it opens OTPActivity.
        OTPActivity otpActivity = start(OTPActivity.class, otp);
        click(otpActivity.findViewById(R.id.wrongPhoneNumberLayout));
        // The field takes the number without its leading 5, as the login test types
        // PHONE.substring(1); the screen then shows 5329998877.
        type(otpActivity.findViewById(R.id.changePhoneNumberEditText), "329998877");
        click(otpActivity.findViewById(R.id.updatePhoneButton));
        TextView shown = otpActivity.findViewById(R.id.phoneNumberTextView);
        // Waiting for the shown number makes sure the update has finished before the chain runs,
        // so the chain sees the new, still unconfirmed number.
        waitUntil(() -> shown.getText().toString().equals("5329998877"));

        start(LoginActivity.class).systemTokenRequest(true);
        // The extra carries the updated number, not PHONE, so the chain reads the number stored by
        // the update.
        assertEquals("5329998877", nextStarted(OTPActivity.class).getStringExtra("phoneNumber"));
    }

    @Test
    public void withoutRefreshTokenWelcomeOpens() {
        // No logIn here, so no refresh token is stored and the chain cannot restore a customer.
        start(LoginActivity.class).systemTokenRequest(true);
        nextStarted(WelcomeActivity.class);
    }

    @Test
    public void versionBelowTheMinimumShowsForceUpdateOpeningTheStore() {
        // A minimum version of 2 is one the test expects the app's own version to fall below.
        backend.setMinVersion(2);
        LoginActivity activity = start(LoginActivity.class);
        activity.systemTokenRequest(true);
        // A one-element array lets the lambda keep the dialog it found, since a lambda can only
        // capture effectively final locals.
        DialogFragment[] dialog = new DialogFragment[1];
        waitUntil(() -> (dialog[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("oneButtonDialog")) != null);
        // The dialog text is also the assertion's message, so a failure shows what the dialog
        // said.
        assertTrue(latestDialogText(), latestDialogText().contains(activity.getString(R.string.sworld_force_text)));

        click(dialog[0].getDialog().findViewById(R.id.rightActionButton));
        // Robolectric records started intents instead of running them; getNextStartedActivity
        // returns the earliest one not yet read.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.sworldapp.android", store.getDataString());
        // The chain stops at the dialog: no check-in and no customer screen follow.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Clicks, then runs the main looper: Butter Knife takes the next click only after that. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
