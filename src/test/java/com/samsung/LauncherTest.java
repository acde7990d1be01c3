/*
 * Checks that the launcher entry point shows a notice dialog that Back cannot dismiss and that
 * only its neutral button closes, which finishes the activity. launch() gets the launcher activity
 * from the package manager instead of naming a class, so it follows whatever the manifest marks as
 * MAIN/LAUNCHER. Start reuses it for the same reason.
 */
package com.samsung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LauncherTest extends AppTestBase {

    /** Starts what the launcher icon starts: the manifest's MAIN/LAUNCHER activity. */
    static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.samsung");
        // getLaunchIntentForPackage names the class only as a string. Class.forName with
        // asSubclass turns it into an Activity class and throws ClassCastException if the manifest
        // points at something that is not an activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void launcherShowsTheEndOfServiceNoticeUntilOk() throws Exception {
        Activity splash = launch();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        String text = ((TextView) notice.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text, text.startsWith("Bu program 1 Mart 2018 tarihi itibariyle sonland"));

        // Back goes to the dialog itself, not the activity. The notice must stay shown and the
        // splash must not finish, so the dialog has to be non-cancelable.
        notice.onBackPressed();
        assertTrue(notice.isShowing());
        assertFalse(splash.isFinishing());

        assertEquals("OK", notice.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        notice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Finishing may be posted to the main looper, so waitUntil idles the looper instead of
        // asserting at once.
        waitUntil(splash::isFinishing);
        assertFalse(notice.isShowing());
    }
}
