/*
 * Compound input field that inflates a layout holding an EditText and several icons, then offers
 * setters for the hint, input type and left icon, plus getters for the inner views. Tapping
 * anywhere on the inflated layout focuses the text field and toggles the soft keyboard. For
 * password fields, showPasswordIcon wires the visible-password icon to this view's onClick, which
 * flips the text between masked and plain and shows or hides the second eye icon. setEditTextt or
 * setCapitalization should run before the first toggle, because the toggle reapplies the typeface
 * those methods capture.
 */
package com.samsung.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.R;
import com.samsung.ui.activity.BaseActivity;

public class SworldEditText extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private ImageView leftIconImageView;
    private ImageView warningIconImageView;
    private ImageView passwordVisibleIconImageView;
    private ImageView passwordInvisibleIconImageView;
    private ImageView cameraIconImageView;
    private EditText editText;
    /**
     * Typeface read from the EditText by setEditTextt or setCapitalization and reapplied after
     * every input-type change.
     */
    private Typeface typeFace;

    /**
     * Starts true, so the first tap on the eye icon reveals the text.
     */
    private boolean isPasswordHidden = true;

    public SworldEditText(Context context) {
        super(context);
        init(context);
    }

    public SworldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout's views to this LinearLayout and returns
        // this, so the lookups below search the children just added.
        rootView = inflate(context, R.layout.layout_sworld_edittext, this);
        leftIconImageView = rootView.findViewById(R.id.leftIconImageView);
        warningIconImageView = rootView.findViewById(R.id.warningIconImageView);
        passwordVisibleIconImageView = rootView.findViewById(R.id.passwordVisibleIconImageView);
        passwordInvisibleIconImageView = rootView.findViewById(R.id.passwordInvisibleIconImageView);
        cameraIconImageView = rootView.findViewById(R.id.cameraIconImageView);
        editText = rootView.findViewById(R.id.editText);

        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                focusEditText();
            }
        });
    }

    public void setLeftIcon(int resourceId) {
        leftIconImageView.setVisibility(VISIBLE);
        // The drawable is resolved through the static BaseActivity.currentActivity rather than
        // this view's context, so that field must hold an activity when this is called.
        leftIconImageView.setImageDrawable(ContextCompat.getDrawable(BaseActivity.currentActivity, resourceId));
    }

    public void showPasswordIcon() {
        passwordVisibleIconImageView.setOnClickListener(this);
        passwordVisibleIconImageView.setVisibility(VISIBLE);
    }

    /**
     * Maps the requested type to a full flag set. Password becomes a masked text field, and phone
     * and email get their class plus no-suggestions. Any other value, for example
     * TYPE_CLASS_NUMBER, falls back to plain text with no suggestions.
     */
    public void setEditTextt(int hint, int inputType){
        editText.setHint(BaseActivity.currentActivity.getString(hint));
        // setInputType can swap the font for password variations, so the current typeface is saved
        // here and restored after the change.
        typeFace = editText.getTypeface();
        if ( inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD ){
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else if ( inputType == InputType.TYPE_CLASS_PHONE){
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_PHONE);
        } else if ( inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS){
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        } else  {
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT);
        }
        editText.setTypeface(typeFace);
    }

    /**
     * Sets the hint like setEditTextt, but always applies plain text with sentence capitalisation
     * and no suggestions, preserving the typeface the same way.
     */
    public void setCapitalization(int hint){
        editText.setHint(BaseActivity.currentActivity.getString(hint));
        typeFace = editText.getTypeface();
        editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
        editText.setTypeface(typeFace);
    }

    @Override
    public void onClick(View view) {
        hideShowPassword();
    }

    /**
     * Switches between the visible-password and masked-password variations. The invisible-eye icon
     * is shown only while the text is revealed. The flag flips after the change, so the next tap
     * does the opposite.
     */
    private void hideShowPassword() {
        if (isPasswordHidden) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            passwordInvisibleIconImageView.setVisibility(VISIBLE);

        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            passwordInvisibleIconImageView.setVisibility(INVISIBLE);
        }

        isPasswordHidden = !isPasswordHidden;
        editText.setTypeface(typeFace);
    }

    private void focusEditText() {
        // Focus is requested first so that the keyboard brought up by the input method manager
        // targets this EditText.
        editText.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) BaseActivity.currentActivity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public ImageView getLeftIconImageView() {
        return leftIconImageView;
    }

    public ImageView getWarningIconImageView() {
        return warningIconImageView;
    }

    public ImageView getPasswordVisibleIconImageView() {
        return passwordVisibleIconImageView;
    }

    public ImageView getPasswordInvisibleIconImageView() {
        return passwordInvisibleIconImageView;
    }

    public EditText getEditText() {
        return editText;
    }

    public ImageView getCameraIconImageView() { return cameraIconImageView; }
}
