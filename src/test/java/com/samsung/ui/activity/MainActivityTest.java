/*
 * Tests the bottom navigation of the main screen. For a logged-in customer, each item swaps the
 * fragment in the container, tapping the current tab keeps the same instance, and the QR item
 * starts the reader screen. An initialFragmentName extra picks the first tab. For a guest, the
 * profile and QR items leave the offers tab selected, show a members-only dialog instead and start
 * nothing.
 */
package com.samsung.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.samsung.AppTestBase;
import com.samsung.R;
import com.samsung.ui.fragment.NearbyFragment;
import com.samsung.ui.fragment.OffersFragment;
import com.samsung.ui.fragment.ProfileFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {

    private static Fragment tab(MainActivity main) {
        // Fragment transactions run on the main looper, so it is drained before the container is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Taps the bottom bar item, as a user does, and returns the tab then on screen. */
    private static Fragment tap(MainActivity main, int itemId) {
        main.findViewById(itemId).performClick();
        return tab(main);
    }

    private static MainActivity startWithTab(String initialFragmentName) {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("initialFragmentName", initialFragmentName));
    }

    @Test
    public void bottomBarSwitchesTabsForACustomer() {
        logIn();
        MainActivity main = start(MainActivity.class);
        Fragment offers = tab(main);
        assertTrue(offers instanceof OffersFragment);
        // assertSame shows that tapping the tab already on screen does not replace its fragment.
        assertSame(offers, tap(main, R.id.action_offers));
        assertTrue(tap(main, R.id.action_profile) instanceof ProfileFragment);
        Fragment nearby = tap(main, R.id.action_nearby);
        assertTrue(nearby instanceof NearbyFragment);
        assertSame(nearby, tap(main, R.id.action_nearby));
        assertTrue(tap(main, R.id.action_offers) instanceof OffersFragment);
        tap(main, R.id.action_qr_reader);
        nextStarted(QRReaderActivity.class);

        assertTrue(tab(startWithTab("profileFragment")) instanceof ProfileFragment);
        assertTrue(tab(startWithTab("nearbyFragment")) instanceof NearbyFragment);
        // A name with no matching tab falls back to the offers tab.
        assertTrue(tab(startWithTab("settingsFragment")) instanceof OffersFragment);
    }

    @Test
    public void guestGetsTheMembersOnlyDialogForProfileAndQr() {
        MainActivity main = start(MainActivity.class);
        String membersOnly = main.getString(R.string.need_to_be_a_member);
        for (int itemId : new int[]{R.id.action_profile, R.id.action_qr_reader}) {
            // The latest dialog is taken before each tap, so assertNotSame proves the tap opened a
            // new dialog rather than leaving the one from the previous pass.
            Dialog before = ShadowDialog.getLatestDialog();
            assertTrue(tap(main, itemId) instanceof OffersFragment);
            assertEquals(R.id.action_offers, main.bottomNavigationView.getSelectedItemId());
            assertNotSame(before, ShadowDialog.getLatestDialog());
            // The dialog text doubles as the failure message, so a failing run shows what appeared
            // instead.
            assertTrue(latestDialogText(), latestDialogText().contains(membersOnly));
        }
        // Null means neither tap started any screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
