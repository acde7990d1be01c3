/*
 * Stand-in for the YouTube Android Player API, a host that can't run here (it needs the YouTube
 * app): only the members the app calls. The stand-in's initialisation never fails, so no result is
 * ever reported; the values are the service's missing or failing.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SERVICE_MISSING("The YouTube app is needed to play this video."),
    INTERNAL_ERROR("The video player could not start.");

    private final String message;

    YouTubeInitializationResult(String message) {
        this.message = message;
    }

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }

    /** A dialog telling the user what is wrong (the stand-in offers no fix to start for requestCode). */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
