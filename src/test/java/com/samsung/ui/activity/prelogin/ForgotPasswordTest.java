/*
 * Walks the forgotten-password screens through Robolectric against the test backend: phone entry,
 * the texted code keyed on the screen's keypad, the new password, and a fresh login with it.
 * Failures are checked by waiting for the "oneButtonDialog" fragment, matching its text and making
 * sure no further screen was started. Each click is followed by idling the main looper so the next
 * click is accepted.
 */
package com.samsung.ui.activity.prelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J16-J18: a forgotten password, from the login screen's link back to logging in. */
public class ForgotPasswordTest extends AppTestBase {

    @Test
    public void theTextedCodeAndANewPasswordLetTheCustomerLogInAgain() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.forgotPasswordTextView));
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, nextStarted(ForgotPasswordActivity.class));
        // The phone field is typed without the number's first digit, which the field puts back:
        // the screen passes the full PHONE on as "UserName".
        type(forgot.findViewById(R.id.phoneNumberSworldEditText), PHONE.substring(1));
        click(forgot.findViewById(R.id.sendLinkButton));
        Intent toCode = nextStarted(ForgotPasswordOTPActivity.class);
        assertEquals(PHONE, toCode.getStringExtra("UserName"));

        ForgotPasswordOTPActivity code = start(ForgotPasswordOTPActivity.class, toCode);
        // lastCodeFor returns the code the backend last sent to that number, so the test types
        // exactly what a user would receive.
        keyIn(code, backend.lastCodeFor(PHONE));
        ForgotPasswordResetAcitivity reset = start(ForgotPasswordResetAcitivity.class, nextStarted(ForgotPasswordResetAcitivity.class));
        type(reset.findViewById(R.id.newPasswordSworldEditText), "Yeni12345");
        type(reset.findViewById(R.id.retypeNewPasswordSworldEditText), "Yeni12345");
        click(reset.findViewById(R.id.saveButton));

        LoginActivity again = start(LoginActivity.class, nextStarted(LoginActivity.class));
        type(again.findViewById(R.id.phoneNumberSworldEditText), PHONE.substring(1));
        type(again.findViewById(R.id.passwordSworldEditText), "Yeni12345");
        click(again.findViewById(R.id.loginButton));
        // Landing on MainActivity shows that the backend accepted the new password.
        nextStarted(MainActivity.class);
    }

    @Test
    public void anUnknownPhoneIsNotFound() {
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);
        // Nine typed digits that belong to no account.
        type(forgot.findViewById(R.id.phoneNumberSworldEditText), "329998877");
        click(forgot.findViewById(R.id.sendLinkButton));
        waitUntil(() -> forgot.getSupportFragmentManager().findFragmentByTag("oneButtonDialog") != null);
        assertTrue(latestDialogText().contains(forgot.getString(R.string.phone_number_not_found)));
        // Null means no screen was started after the failed request.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void twoDifferentPasswordsAreRefused() {
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);
        type(forgot.findViewById(R.id.phoneNumberSworldEditText), PHONE.substring(1));
        click(forgot.findViewById(R.id.sendLinkButton));
        nextStarted(ForgotPasswordOTPActivity.class);
        // After a code has been requested, the test builds the reset screen's intent itself with
        // "otpCode" and "UserName", skipping the code screen.
        Intent toReset = new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordResetAcitivity.class)
                .putExtra("otpCode", backend.lastCodeFor(PHONE)).putExtra("UserName", PHONE);

        ForgotPasswordResetAcitivity reset = start(ForgotPasswordResetAcitivity.class, toReset);
        type(reset.findViewById(R.id.newPasswordSworldEditText), "Yeni12345");
        type(reset.findViewById(R.id.retypeNewPasswordSworldEditText), "Yeni54321");
        click(reset.findViewById(R.id.saveButton));
        waitUntil(() -> reset.getSupportFragmentManager().findFragmentByTag("oneButtonDialog") != null);
        // Passing the dialog text as the assertion message shows what was actually displayed when
        // the check fails.
        assertTrue(latestDialogText(), latestDialogText().contains("Şifreler birbiriyle aynı değil."));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Types the code on the screen's own keypad. */
    private static void keyIn(Activity activity, String code) {
        for (char digit : code.toCharArray()) {
            // Each digit names a key view by resource name, so '4' finds keyboard4TextView. A
            // character with no such id gets 0 from getIdentifier, findViewById returns null and
            // the click throws.
            click(activity.findViewById(activity.getResources().getIdentifier("keyboard" + digit + "TextView", "id", activity.getPackageName())));
        }
    }

    /** Clicks, then runs the main looper: Butter Knife takes the next click only after that. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
