/*
 * Tests the guest's members-only dialog from the profile tab: its left button starts the login
 * screen and finishes the main screen, and its right button starts registration. Each button needs
 * a fresh main screen. askedToBeAMember opens one and waits for the dialog fragment tagged
 * twoButtonsDialog, then clickDialogButton clicks inside that dialog.
 */
package com.samsung.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.ui.activity.prelogin.LoginActivity;
import com.samsung.ui.activity.prelogin.RegisterActivity;

import org.junit.Test;

/** J19: a guest's profile tab asks to log in or register. */
public class MembersOnlyGateTest extends AppTestBase {

    @Test
    public void theGuestDialogOpensLoginAndRegister() {
        MainActivity main = askedToBeAMember();
        clickDialogButton(main, R.id.leftActionButton);
        nextStarted(LoginActivity.class);
        assertTrue(main.isFinishing());

        clickDialogButton(askedToBeAMember(), R.id.rightActionButton);
        nextStarted(RegisterActivity.class);
    }

    private static MainActivity askedToBeAMember() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.action_profile).performClick();
        // The dialog fragment is added asynchronously, so its tag is polled for.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("twoButtonsDialog") != null);
        assertTrue(latestDialogText().contains(main.getString(R.string.need_to_be_a_member)));
        return main;
    }

    private static void clickDialogButton(MainActivity main, int buttonId) {
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("twoButtonsDialog");
        dialog.getDialog().findViewById(buttonId).performClick();
        // Idling the main looper runs the click's effects, such as starting an activity, before
        // the test checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
