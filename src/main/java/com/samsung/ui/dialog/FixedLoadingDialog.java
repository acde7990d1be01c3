package com.samsung.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import com.samsung.R;

/**
 * Blocking loading overlay: a plain Dialog with a ProgressBar that back does not close. It is not
 * a support DialogFragment, so any Activity can host it.
 */
public class FixedLoadingDialog {

    /**
     * Shared by every instance; show sets it and hideFixedLoadingDialog clears it.
     */
    public static boolean isFixedLoadingDialogShowing = false;

    private Dialog dialog;

    /**
     * @param indeterminate as for ProgressDialog: true spins without a progress value.
     */
    public void show(Activity activity, boolean indeterminate) {
        // One instance may be reused across activities, so a dialog left on an earlier activity
        // is closed before the new one is built.
        dismissDialog();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fixed_loading);
        dialog.setCancelable(false);
        ProgressBar progressBar = dialog.findViewById(R.id.fixedLoadingProgressBar);
        progressBar.setIndeterminate(indeterminate);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.loading_dialog_background);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
        isFixedLoadingDialogShowing = true;
    }

    public void hideFixedLoadingDialog() {
        dismissDialog();
        isFixedLoadingDialogShowing = false;
    }

    private void dismissDialog() {
        if (dialog == null) {
            return;
        }
        // The window is already gone when its activity was destroyed; dismiss then throws
        // IllegalArgumentException, which is only logged.
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException ex) {
            Log.d("Dialog Exception", "Exception", ex);
        }
        dialog = null;
    }
}
