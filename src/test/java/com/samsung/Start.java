package com.samsung;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the program as the launcher icon does, on Robolectric as the
 * Android host, with the backend stand-in running, and prints what the screen shows. Not part of
 * the test run (no Test suffix).
 */
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + backend.url());
        Activity launched = LauncherTest.launch();
        System.out.println("Started: " + launched.getClass().getName());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("Screen shows: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        System.out.println("Button: [" + dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText() + "]");
    }
}
