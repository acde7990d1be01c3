/*
 * Logs in, opens the profile tab in MainActivity, taps log out and confirms the dialog. It then
 * checks that WelcomeActivity starts and MainActivity finishes. It also checks that the stored
 * tokens, the shared-pref user and the in-memory user are all cleared.
 */
package com.samsung.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.ui.activity.MainActivity;
import com.samsung.ui.activity.prelogin.WelcomeActivity;
import com.samsung.utility.SessionManager;

import org.junit.Test;

/** J51: logging out from the profile tab's confirm. */
public class LogOutTest extends AppTestBase {

    @Test
    public void confirmedLogOutClearsTheCustomerAndOpensWelcome() {
        logIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.action_profile).performClick();
        // The profile fragment's views exist only after the tab switch has run, so the test waits
        // for the button.
        waitUntil(() -> main.findViewById(R.id.logOutButton) != null);
        main.findViewById(R.id.logOutButton).performClick();
        DialogFragment[] confirm = new DialogFragment[1];
        waitUntil(() -> (confirm[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("withTitleDialog")) != null);
        assertTrue(latestDialogText().contains(main.getString(R.string.logout_message)));
        // The left action button confirms the log out; idling the main looper then runs the work
        // the confirm posts.
        confirm[0].getDialog().findViewById(R.id.leftActionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        nextStarted(WelcomeActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", SessionManager.getInstance().getCustomerToken().getAccess_token());
        assertEquals("", SessionManager.getInstance().getCustomerToken().getRefresh_token());
        // The shared-pref user reads back an empty first name, while the in-memory user's first
        // name is null.
        assertEquals("", SessionManager.getInstance().getUserSharedPref().getFirstName());
        assertNull(SessionManager.user.getFirstName());
    }
}
