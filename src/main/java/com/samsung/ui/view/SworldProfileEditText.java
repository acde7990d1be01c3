/*
 * Profile field that inflates a layout with a title, an EditText, and edit and warning icons, and
 * lets callers set the title, input type and warning icon. Taps on the whole layout or on the edit
 * icon focus the text field and force the soft keyboard, but only while the EditText is enabled.
 * setEnabled is redirected to the inner EditText, so enabling through this view is what makes
 * those taps take effect.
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
import android.widget.TextView;

import com.samsung.R;
import com.samsung.ui.activity.BaseActivity;

public class SworldProfileEditText extends LinearLayout{

    private View view;
    private ImageView warningIconImageView;
    private ImageView editTextIconsLayout;
    private ImageView editIconImageView;
    private TextView editTitle;

    private Typeface typeface;

    private EditText editText;

    public SworldProfileEditText(Context context) {
        super(context);
        init(context);
    }

    public SworldProfileEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        view = inflate(context, R.layout.layout_sworld_profile_edittext, this);

        editTitle = view.findViewById(R.id.editTitle);
        editText = view.findViewById(R.id.editText);
        editIconImageView = view.findViewById(R.id.editIconImageView);
        warningIconImageView = view.findViewById(R.id.warningIconImageView);

        // Both tap handlers check the inner EditText's enabled state, which setEnabled on this
        // view controls.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editText.isEnabled()) {
                    focusEditText();
                }
            }
        });

        editIconImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editText.isEnabled()) {
                    focusEditText();
                }
            }
        });
    }

    /**
     * Resolves the icon through the static BaseActivity.currentActivity, which must be set when
     * this is called, and makes the warning icon visible.
     */
    public void setWarningIcon(int resourceId) {
        warningIconImageView.setVisibility(VISIBLE);
        warningIconImageView.setImageDrawable(ContextCompat.getDrawable(BaseActivity.currentActivity, resourceId));
    }

    public void setTitleText(String titleText) {
        editTitle.setText(titleText);
    }

    /**
     * Applies the same type mapping as SworldEditText.setEditTextt but sets no hint. Password,
     * phone and email get matching flags, and anything else becomes plain text without
     * suggestions. The typeface read first is set back after the change.
     */
    public void setEditText(int inputType){
        typeface = editText.getTypeface();
        if ( inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD ){
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else if ( inputType == InputType.TYPE_CLASS_PHONE){
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_PHONE);
        } else if ( inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS){
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        } else  {
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT);
        }
        editText.setTypeface(typeface);
    }

    public ImageView getWarningIconImageView() {
        return warningIconImageView;
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getEditTitle() {
        return editTitle;
    }

    public ImageView getEditIconImageView() {
        return editIconImageView;
    }

    private void focusEditText() {
        editText.setEnabled(true);
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) BaseActivity.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard to stay open until it is explicitly hidden, unlike an
        // implicit show.
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Only the inner EditText changes state. The flag is not passed to the layout itself, so its
     * own isEnabled is unaffected by this call.
     */
    @Override
    public void setEnabled(boolean enabled) {
        editText.setEnabled(enabled);
    }
}
