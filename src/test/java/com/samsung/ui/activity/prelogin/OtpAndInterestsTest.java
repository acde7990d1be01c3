/*
 * Covers the phone-confirmation code screen and the interest cards through Robolectric against the
 * test backend. A customer reaches the code screen either by logging in unconfirmed or through
 * loggedInCodeScreen, which logs in and starts OTPActivity with the "phoneNumber" extra the login
 * would pass. Codes are then keyed in digit by digit on the screen's keypad. Results are read from
 * the next started screen, the one-button dialog, the session held by SessionManager, and the
 * backend's own records fetched through ApiService.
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
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.CustomerInterestModel;
import com.samsung.ui.activity.MainActivity;
import com.samsung.utility.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** J06 (unconfirmed phone), J11-J15: the phone code screen and the interest cards. */
public class OtpAndInterestsTest extends AppTestBase {

    /**
     * The number the first test registers as a new account.
     */
    private static final String NEW_PHONE = "5551234567";

    @Test
    public void unconfirmedLoginGetsTheCodeScreenAndTheTextedCodeConfirms() throws IOException {
        HashMap<String, Object> params = new HashMap<>();
        params.put("FirstName", "Zeynep");
        params.put("LastName", "Demir");
        params.put("Email", "zeynep@example.com");
        params.put("Phone", NEW_PHONE);
        params.put("Password", "Sifre123");
        // Registers through the API directly with an empty bearer token, so the account exists but
        // its phone is not yet confirmed when the login is tried.
        assertTrue(ApiService.apiInterface.register("bearer ", params).execute().isSuccessful());

        LoginActivity login = start(LoginActivity.class);
        type(login.findViewById(R.id.phoneNumberSworldEditText), NEW_PHONE.substring(1));
        type(login.findViewById(R.id.passwordSworldEditText), "Sifre123");
        click(login.findViewById(R.id.loginButton));
        Intent code = nextStarted(OTPActivity.class);
        // The login sends an unconfirmed account to OTPActivity with the number in "phoneNumber".
        assertEquals(NEW_PHONE, code.getStringExtra("phoneNumber"));

        OTPActivity otp = start(OTPActivity.class, code);
        assertEquals(NEW_PHONE, ((TextView) otp.findViewById(R.id.phoneNumberTextView)).getText().toString());
        keyIn(otp, backend.lastCodeFor(NEW_PHONE));
        nextStarted(InterestsActivity.class);
    }

    @Test
    public void aWrongCodeShowsTheServerMessage() {
        OTPActivity otp = loggedInCodeScreen();
        // Six zeros, a code the backend rejects; the message shown is the backend's.
        keyIn(otp, "000000");
        waitUntil(() -> otp.getSupportFragmentManager().findFragmentByTag("oneButtonDialog") != null);
        assertTrue(latestDialogText(), latestDialogText().contains("Doğrulama kodu hatalı."));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void resendTextsACodeThatConfirms() {
        OTPActivity otp = loggedInCodeScreen();
        click(otp.findViewById(R.id.resendOtpCodeLayout));
        waitUntil(() -> otp.getSupportFragmentManager().findFragmentByTag("oneButtonDialog") != null);
        assertTrue(latestDialogText().contains(otp.getString(R.string.activation_code_resend)));
        // After the resend, lastCodeFor gives the newly sent code, and that is the one accepted.
        keyIn(otp, backend.lastCodeFor(PHONE));
        nextStarted(InterestsActivity.class);
    }

    @Test
    public void aCorrectedNumberGetsTheCode() {
        OTPActivity otp = loggedInCodeScreen();
        click(otp.findViewById(R.id.wrongPhoneNumberLayout));
        // An empty number is refused by the screen.
        click(otp.findViewById(R.id.updatePhoneButton));
        waitUntil(() -> otp.getSupportFragmentManager().findFragmentByTag("oneButtonDialog") != null);
        assertTrue(latestDialogText().contains(otp.getString(R.string.alert_phone_empty)));

        // Nine digits are typed. Once the change is done, the screen shows the number with its
        // leading 5, 5329998877, and sends the code there.
        type(otp.findViewById(R.id.changePhoneNumberEditText), "329998877");
        click(otp.findViewById(R.id.updatePhoneButton));
        TextView shown = otp.findViewById(R.id.phoneNumberTextView);
        waitUntil(() -> shown.getText().toString().equals("5329998877"));
        // After the number is changed, the code entry layout is visible again.
        assertEquals(View.VISIBLE, otp.findViewById(R.id.otpLayout).getVisibility());
        keyIn(otp, backend.lastCodeFor("5329998877"));
        nextStarted(InterestsActivity.class);
    }

    @Test
    public void rejectingLogsOutToWelcome() {
        OTPActivity otp = loggedInCodeScreen();
        click(otp.findViewById(R.id.rejectOTPLayout));
        nextStarted(WelcomeActivity.class);
        // Rejecting clears the session: both the token and the stored first name come back empty.
        assertEquals("", SessionManager.getInstance().getCustomerToken().getAccess_token());
        assertEquals("", SessionManager.getInstance().getUserSharedPref().getFirstName());
    }

    @Test
    public void swipedCardsAreSavedAndMainActivityOpens() throws IOException {
        logIn();
        InterestsActivity interests = start(InterestsActivity.class);
        ViewGroup deck = interests.findViewById(R.id.swipeDeck);
        waitUntil(() -> deck.getChildCount() > 0);
        // The card on top of the deck is the last child, since a ViewGroup draws its children in
        // order.
        View top = deck.getChildAt(deck.getChildCount() - 1);
        assertEquals("Teknoloji", ((TextView) top.findViewById(R.id.interestTitleTextView)).getText().toString());
        View dots = interests.findViewById(R.id.dottedProggresBar);
        // Measuring with UNSPECIFIED gives the bar its natural width without a layout pass; the
        // check needs that width to be above zero.
        dots.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue("no progress dots", dots.getMeasuredWidth() > 0);

        // Like, dislike, like, dislike: the four cards of the stand-in.
        for (int card = 0; card < 4; card++) {
            // card % 2 == 0 picks like for cards 0 and 2 and dislike for cards 1 and 3, which
            // gives true, false, true, false for the four attribute ids checked below.
            click(interests.findViewById(card % 2 == 0 ? R.id.likeImageView : R.id.unlikeImageView));
        }
        nextStarted(MainActivity.class);
        // After the last card, the skip label reads "continue".
        assertEquals(interests.getString(R.string.continue_), ((TextView) interests.findViewById(R.id.skipInterestsTextView)).getText().toString());

        Map<String, Boolean> kept = new HashMap<>();
        String token = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        // Reads back what the backend saved, keyed by attribute type id, so the assertions check
        // what was stored and not what the screen showed.
        for (CustomerInterestModel interest : ApiService.apiInterface.getCustomerInterestList(token).execute().body()) {
            kept.put(interest.getAttributeTypeId(), interest.isValue());
        }
        assertEquals(true, kept.get("1e7e0000-0000-4000-8000-000000000001"));
        assertEquals(false, kept.get("1e7e0000-0000-4000-8000-000000000002"));
        assertEquals(true, kept.get("1e7e0000-0000-4000-8000-000000000003"));
        assertEquals(false, kept.get("1e7e0000-0000-4000-8000-000000000004"));
    }

    @Test
    public void skipOpensMainActivity() {
        logIn();
        InterestsActivity interests = start(InterestsActivity.class);
        click(interests.findViewById(R.id.skipInterestsTextView));
        nextStarted(MainActivity.class);
    }

    /** The stand-in's customer, logged in, on the code screen as the login would open it. */
    private static OTPActivity loggedInCodeScreen() {
        logIn();
        return start(OTPActivity.class, new Intent(RuntimeEnvironment.getApplication(), OTPActivity.class).putExtra("phoneNumber", PHONE));
    }

    /** Types the code on the screen's own keypad. */
    private static void keyIn(Activity activity, String code) {
        for (char digit : code.toCharArray()) {
            click(activity.findViewById(activity.getResources().getIdentifier("keyboard" + digit + "TextView", "id", activity.getPackageName())));
        }
    }

    /** Clicks, then runs the main looper: Butter Knife takes the next click only after that. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
