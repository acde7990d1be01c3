/*
 * Shows an icon, a message and two buttons, all read from an arguments bundle that newInstance
 * builds. onCreateDialog inflates the layout, has Butter Knife bind the views and route both
 * buttons to onClick, and then fills the views from the bundle through setFields, so the bundle
 * must exist before the dialog is created. onClick passes each tap to the listener set with
 * setDialogButtonClickedListener.
 */
package com.samsung.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.R;
import com.samsung.interfaces.DialogButtonClickListener;

/**
 * Icon, message and two buttons. Clicks go to the listener, which tells the buttons apart by
 * R.id.leftActionButton and R.id.rightActionButton; the dialog never dismisses itself.
 */
public class TwoButtonsDialog extends DialogFragment {

    @BindView(R.id.dialogIconImageView)
    ImageView dialogIconImageView;
    @BindView(R.id.dialogMessageTextView)
    TextView dialogMessageTextView;
    @BindView(R.id.leftActionButton)
    Button leftActionButton;
    @BindView(R.id.rightActionButton)
    Button rightActionButton;

    /**
     * Kept only in memory, not in the bundle, so a fragment the system recreates has no listener
     * until one is set again, and both buttons do nothing until then.
     */
    private DialogButtonClickListener dialogButtonClickListener;

    /**
     * Null texts are stored as null and reach setText as null, which a TextView shows as empty
     * text.
     */
    public static TwoButtonsDialog newInstance(@DrawableRes int icon, String message, String leftButtonText, String rightButtonText) {
        TwoButtonsDialog fragment = new TwoButtonsDialog();
        // The texts travel in the arguments bundle so that they are restored with the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("icon", icon);
        bundle.putString("message", message);
        bundle.putString("leftButtonText", leftButtonText);
        bundle.putString("rightButtonText", rightButtonText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View dialogResource = View.inflate(getActivity(), R.layout.dialog_two_buttons, null);
        // Binding must run before setFields, which writes into the bound views.
        ButterKnife.bind(this, dialogResource);
        setFields();
        dialog.setContentView(dialogResource);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committed here so that an IllegalStateException (host state already saved) is only
        // logged; the dialog is then not shown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException ex) {
            Log.d("Dialog Exception", "Exception", ex);
        }
    }

    @OnClick({R.id.leftActionButton, R.id.rightActionButton})
    public void onClick(final View v) {
        // Without a listener, taps on either button are ignored.
        if (dialogButtonClickListener != null)
            dialogButtonClickListener.onButtonClick(v);
    }

    private void setFields() {
        // Expects the bundle from newInstance; a fragment built with the plain constructor has no
        // arguments, and the lines below then throw.
        Bundle arguments = getArguments();
        dialogIconImageView.setImageResource(arguments.getInt("icon"));
        dialogMessageTextView.setText(arguments.getString("message"));
        leftActionButton.setText(arguments.getString("leftButtonText"));
        rightActionButton.setText(arguments.getString("rightButtonText"));
    }

    public void setDialogButtonClickedListener(final DialogButtonClickListener dialogButtonClickListener) {
        this.dialogButtonClickListener = dialogButtonClickListener;
    }
}
