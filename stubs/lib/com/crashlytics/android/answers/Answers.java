/*
 * Stand-in for the Answers (Crashlytics) library, which no registry serves here, and whose
 * analytics host can't be reached: only the members the app calls. Events go to the Android log.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, "Logged custom event: " + event);
    }
}
