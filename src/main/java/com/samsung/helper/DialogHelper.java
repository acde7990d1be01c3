/*
 * Shows app-wide UI feedback against the activity held in BaseActivity.currentActivity: snackbars,
 * a shared loading dialog and several styled dialog fragments. Each dialog method builds its
 * dialog with a newInstance factory, attaches a click listener and shows it through that
 * activity's support FragmentManager. These calls therefore belong on the UI thread while an
 * activity is current. The loading dialog is one lazily created instance whose visibility is
 * tracked by the static flag FixedLoadingDialog.isFixedLoadingDialogShowing, so showLoadingDialog
 * and hideLoadingDialog are meant to be called in pairs.
 */
package com.samsung.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.androidadvance.topsnackbar.TSnackbar;
import com.samsung.R;
import com.samsung.interfaces.DialogButtonClickListener;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.activity.prelogin.LoginActivity;
import com.samsung.ui.activity.prelogin.RegisterActivity;
import com.samsung.ui.dialog.FixedLoadingDialog;
import com.samsung.ui.dialog.OneButtonDialog;
import com.samsung.ui.dialog.TwoButtonsDialog;
import com.samsung.ui.dialog.WithTitleDialog;
import com.samsung.ui.dialog.WithoutButtonDialog;

public class DialogHelper {

    private static ProgressDialog progressDialog;
    /**
     * Created on the first showLoadingDialog call and reused afterwards; null means no loading
     * dialog has been shown yet.
     */
    private static FixedLoadingDialog fixedLoadingDialog;

    // mesaj ekranı oluşturan method
    public static void showSnackbarWithoutAction(View view, int message, int background, final View.OnClickListener onClickListener) {
        // LENGTH_INDEFINITE keeps the bar on screen until it is dismissed; the tap handler below
        // is what dismisses it.
        final TSnackbar snackbar = TSnackbar.make(view, message, TSnackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.setIconRight(R.drawable.ic_close, 20);
        snackbar.setIconPadding(8);
        View snackbarView = snackbar.getView();
        // background is applied as a color int, whereas message is passed to make as a string
        // resource id.
        snackbarView.setBackgroundColor(background);
        TextView textView = ButterKnife.findById(snackbarView, R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(BaseActivity.currentActivity, R.color.white));
        textView.setTextSize(12);

        snackbarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs after the bar starts hiding. A null
                // onClickListener throws on the next line, after the dismiss.
                snackbar.dismiss();
                onClickListener.onClick(v);

            }
        });
        snackbar.show();
    }

    public static void showLoadingDialog() {
        // The shared flag, not the field, decides whether to show, so a second call while the
        // dialog is up does nothing.
        if (!FixedLoadingDialog.isFixedLoadingDialogShowing) {
            if (fixedLoadingDialog == null) {
                fixedLoadingDialog = new FixedLoadingDialog();
            }
            fixedLoadingDialog.show(BaseActivity.currentActivity, true);
            FixedLoadingDialog.isFixedLoadingDialogShowing = true;
        }
    }

    /**
     * With no instance yet, only the flag is reset. Otherwise hiding is delegated to
     * hideFixedLoadingDialog, and the flag is not touched here.
     */
    public static void hideLoadingDialog() {
        if (fixedLoadingDialog == null) {
            FixedLoadingDialog.isFixedLoadingDialogShowing = false;
        } else {
            fixedLoadingDialog.hideFixedLoadingDialog();
        }
    }

    public static void showNeedToLoginDialog(@StringRes int messageResId) {
        String message = BaseActivity.currentActivity.getString(messageResId);

        FragmentManager fm = BaseActivity.currentActivity.getSupportFragmentManager();
        final TwoButtonsDialog twoButtonsDialog = TwoButtonsDialog.newInstance(R.drawable.ic_warning_dialog,
                message,
                BaseActivity.currentActivity.getString(R.string.login),
                BaseActivity.currentActivity.getString(R.string.register));
        twoButtonsDialog.setCancelable(true);
        // The left button opens login and the right opens registration. Both finish the current
        // activity so it is removed from the back stack; the dialog itself is not dismissed here.
        twoButtonsDialog.setDialogButtonClickedListener(new DialogButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                switch (view.getId()) {
                    case R.id.leftActionButton:
                        BaseActivity.currentActivity.startActivity(new Intent(BaseActivity.currentActivity, LoginActivity.class));
                        BaseActivity.currentActivity.finish();
                        break;
                    case R.id.rightActionButton:
                        BaseActivity.currentActivity.startActivity(new Intent(BaseActivity.currentActivity, RegisterActivity.class));
                        BaseActivity.currentActivity.finish();
                        break;
                    default:
                        break;
                }
            }
        });
        twoButtonsDialog.show(fm, "twoButtonsDialog");
    }

    /**
     * Shows the dialog before setContentView so the custom layout is set after the dialog has
     * built its window. It then dismisses it, so the caller gets a hidden dialog that is ready to
     * show.
     */
    private static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.dismiss();
        return dialog;
    }

    // Shows a network error or a server error, depending on connectivity
    public static void showFailedDialog() {
        // No active network, or one that is neither connected nor connecting, gives the network
        // error text; otherwise the server error text is used. Both are shown with the warning
        // icon because dialogType is false.
        ConnectivityManager cm = (ConnectivityManager) BaseActivity.currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        String message;
        if (!isConnected) {
            message = BaseActivity.currentActivity.getString(R.string.network_error);
        } else {
            message = BaseActivity.currentActivity.getString(R.string.unable_to_connect_server);
        }
        showDialogWithOneButton(false, message, BaseActivity.currentActivity.getString(R.string.dialog_ok));
    }

    public static void showDialogWithoutButton() {
        FragmentManager fm = BaseActivity.currentActivity.getSupportFragmentManager();
        // Shows a fixed icon and message; no button listener is attached.
        WithoutButtonDialog withoutButtonDialog = WithoutButtonDialog.newInstance(R.drawable.ic_result_ok, "Lorem ipsum dolor sit amet, consectetur adipiscing elit.");
        withoutButtonDialog.show(fm, "withoutButtonDialog");
    }


    public static void showDialogWithOneButton(boolean dialogType, String message) {
        // A null buttonText makes the overload fall back to the ok string.
        showDialogWithOneButton(dialogType, message, null);
    }

    public static void showDialogWithOneButton(boolean dialogType, String message, @Nullable String buttonText) {
        // Null and empty messages both end up as the generic error text: null first becomes empty,
        // and empty is then replaced.
        if (message == null) {
            message = "";
        }
        if (message.equals("")) {
            message = BaseActivity.currentActivity.getString(R.string.generic_error);
        }

        if (buttonText == null) {
            buttonText = BaseActivity.currentActivity.getString(R.string.ok);
        }

        int dialogIcon;
        // true selects the success icon and false the warning icon; showDialogWithTwoButtons uses
        // the same mapping.
        if (dialogType) {
            dialogIcon = R.drawable.ic_result_ok;
        } else {
            dialogIcon = R.drawable.ic_warning_dialog;
        }

        FragmentManager fm = BaseActivity.currentActivity.getSupportFragmentManager();
        final OneButtonDialog oneButtonDialog = OneButtonDialog.newInstance(dialogIcon, message, buttonText);
        // The only button just dismisses the dialog.
        oneButtonDialog.setDialogButtonClickedListener(new DialogButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                oneButtonDialog.dismiss();
            }
        });
        oneButtonDialog.show(fm, "oneButtonDialog");
    }

    public static void showDialogWithTwoButtons(boolean dialogType, String message, String leftButtonText, String rightButtonText, final DialogButtonClickListener dialogButtonClickListener) {
        FragmentManager fm = BaseActivity.currentActivity.getSupportFragmentManager();
        final TwoButtonsDialog twoButtonsDialog = TwoButtonsDialog.newInstance(dialogType ? R.drawable.ic_result_ok : R.drawable.ic_warning_dialog, message, leftButtonText, rightButtonText);
        // Not cancelable, so back or outside taps do not close it; nothing in this method
        // dismisses it, leaving that to the caller's listener or the dialog.
        twoButtonsDialog.setCancelable(false);
        twoButtonsDialog.setDialogButtonClickedListener(dialogButtonClickListener);
        twoButtonsDialog.show(fm, "twoButtonsDialog");
    }

    public static void showDialogWithTitle() {
        FragmentManager fm = BaseActivity.currentActivity.getSupportFragmentManager();
        // The icon, title, message and button labels are fixed literals.
        final WithTitleDialog withTitleDialog = WithTitleDialog.newInstance(R.drawable.ic_map_yellow, "Neredesiniz?", "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Mauris vitae mauris at est vestibulum sodales.", "EVET", "HAYIR");
        withTitleDialog.setDialogButtonClickedListener(new DialogButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                switch (view.getId()) {
                    case R.id.leftActionButton:
                        Toast.makeText(BaseActivity.currentActivity, "Left clicked!", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.rightActionButton:
                        Toast.makeText(BaseActivity.currentActivity, "Right clicked!", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
                // Dismisses after either button, or after any other id.
                withTitleDialog.dismiss();
            }
        });
        withTitleDialog.show(fm, "withTitleDialog");
    }
}
