/*
 * Stand-in for the DialogShard library, which no registry serves here: only the members the app
 * calls. A dialog holder whose subclass builds the dialog for an activity; the activity is the one
 * the shard was shown in (the app never shows one, so no showing member is here).
 */
package com.lb.dialog_shard_lib;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

public abstract class DialogShard {

    private Activity activity;

    public abstract Dialog onCreateDialog(Activity activity, Bundle savedInstanceState);

    public Activity getActivity() {
        return activity;
    }
}
