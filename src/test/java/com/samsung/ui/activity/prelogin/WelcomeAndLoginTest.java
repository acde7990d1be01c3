/*
 * Drives the welcome screen and the login form through their views as a user would. It covers the
 * welcome pager and its three choices, a successful login, and two refused attempts. Each test
 * starts an activity, types and clicks, then checks the next started screen and what
 * SessionManager holds afterwards.
 */
package com.samsung.ui.activity.prelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.ui.activity.MainActivity;
import com.samsung.ui.view.SworldEditText;
import com.samsung.utility.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J05 and J06: the welcome screen and logging in. */
public class WelcomeAndLoginTest extends AppTestBase {

    @Test
    public void welcomePagesShowAndItsChoicesOpenTheirScreens() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        ViewPager pages = welcome.findViewById(R.id.welcomeSloganViewPager);
        // The pager adds its page views only after layout, so the test waits for a child before
        // reading one.
        waitUntil(() -> pages.getChildCount() > 0);
        assertEquals(3, pages.getAdapter().getCount());
        // The first page's main layout has its background set, so that slide has been drawn.
        assertNotNull(pages.getChildAt(0).findViewById(R.id.welcomePagerMainLayout).getBackground());

        // All three buttons are clicked on the same welcome activity, and each click's intent is
        // checked before the next click.
        click(welcome.findViewById(R.id.loginButton));
        nextStarted(LoginActivity.class);
        click(welcome.findViewById(R.id.registerButton));
        nextStarted(RegisterActivity.class);
        click(welcome.findViewById(R.id.trySWordTextView));
        nextStarted(MainActivity.class);
    }

    @Test
    public void registeredCustomerLogsInToMainActivity() {
        LoginActivity login = start(LoginActivity.class);
        // The phone field takes the number without its first character.
        type(login.findViewById(R.id.phoneNumberSworldEditText), PHONE.substring(1));
        type(login.findViewById(R.id.passwordSworldEditText), PASSWORD);
        click(login.findViewById(R.id.loginButton));
        nextStarted(MainActivity.class);

        // The death time is compared in seconds, so the current time in milliseconds is divided by
        // 1000; a future value means the new token is still valid.
        assertTrue(SessionManager.getInstance().getCustomerTokenDeathTime() > System.currentTimeMillis() / 1000);
        assertTrue(!SessionManager.getInstance().getCustomerToken().getRefresh_token().isEmpty());
        // The in-memory user and the shared-pref user are both filled from the login, so each
        // store is checked.
        assertEquals("5321112233", SessionManager.user.getMobilePhone());
        assertEquals("Ayşe", SessionManager.getInstance().getUserSharedPref().getFirstName());
    }

    @Test
    public void anEmptyFieldIsRefusedAndAWrongPasswordShowsTheServerMessage() {
        LoginActivity login = start(LoginActivity.class);
        type(login.findViewById(R.id.phoneNumberSworldEditText), PHONE.substring(1));
        // Only the phone is typed, so the password field is empty when the button is clicked.
        click(login.findViewById(R.id.loginButton));
        TextView[] snackbar = new TextView[1];
        // The snackbar view appears only after the click is handled, so the test waits for it; the
        // array lets the lambda keep the view it found.
        waitUntil(() -> (snackbar[0] = login.findViewById(android.support.design.R.id.snackbar_text)) != null);
        assertEquals(login.getString(R.string.info_empty), snackbar[0].getText().toString());
        SworldEditText password = login.findViewById(R.id.passwordSworldEditText);
        // The empty field is marked with its own warning icon, besides the snackbar.
        assertEquals(View.VISIBLE, password.getWarningIconImageView().getVisibility());

        // A non-empty wrong password passes the form's own check, so the request reaches the
        // server and the dialog shows the server's message.
        type(password, "Yanlis123");
        click(login.findViewById(R.id.loginButton));
        waitUntil(() -> login.getSupportFragmentManager().findFragmentByTag("oneButtonDialog") != null);
        assertTrue(latestDialogText(), latestDialogText().contains("Telefon numarası veya şifre hatalı."));
        // A refused login opens no screen and stores no token.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", SessionManager.getInstance().getCustomerToken().getAccess_token());
    }

    /** Clicks, then runs the main looper: Butter Knife takes the next click only after that. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
