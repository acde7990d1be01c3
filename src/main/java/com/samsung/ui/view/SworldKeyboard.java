/*
 * On-screen digit pad that builds a code of at most six digits from taps on ten digit keys and a
 * backspace key. After each change it reports the whole code to a single listener. init inflates
 * the layout and makes this view the click handler for all eleven keys. onClick edits the private
 * code string and then calls the listener with its new value. Until setKeyListener is given a
 * non-null listener, taps are ignored and the code stays unchanged.
 */
package com.samsung.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.samsung.R;
import com.samsung.interfaces.SworldKeyboardKeyListener;

public class SworldKeyboard extends TableLayout implements View.OnClickListener {

    private View rootView;
    private TextView keyboard1TextView;
    private TextView keyboard2TextView;
    private TextView keyboard3TextView;
    private TextView keyboard4TextView;
    private TextView keyboard5TextView;
    private TextView keyboard6TextView;
    private TextView keyboard7TextView;
    private TextView keyboard8TextView;
    private TextView keyboard9TextView;
    private TextView keyboard0TextView;
    private ImageView backspaceImageView;

    /**
     * Digits entered so far, from 0 to 6 characters; the code only shrinks through backspace, one
     * digit at a time.
     */
    private String otpCode = "";
    /**
     * The single listener. Setting a new one replaces the old, and setting null makes the keypad
     * ignore taps.
     */
    private SworldKeyboardKeyListener keyListener;

    public SworldKeyboard(Context context) {
        super(context);
        init(context);
    }

    public SworldKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root adds the keys as children of this TableLayout, so
        // findViewById finds them.
        rootView = inflate(context, R.layout.layout_sworld_keyboard, this);
        keyboard1TextView = rootView.findViewById(R.id.keyboard1TextView);
        keyboard2TextView = rootView.findViewById(R.id.keyboard2TextView);
        keyboard3TextView = rootView.findViewById(R.id.keyboard3TextView);
        keyboard4TextView = rootView.findViewById(R.id.keyboard4TextView);
        keyboard5TextView = rootView.findViewById(R.id.keyboard5TextView);
        keyboard6TextView = rootView.findViewById(R.id.keyboard6TextView);
        keyboard7TextView = rootView.findViewById(R.id.keyboard7TextView);
        keyboard8TextView = rootView.findViewById(R.id.keyboard8TextView);
        keyboard9TextView = rootView.findViewById(R.id.keyboard9TextView);
        keyboard0TextView = rootView.findViewById(R.id.keyboard0TextView);
        backspaceImageView = rootView.findViewById(R.id.backspaceImageView);

        keyboard1TextView.setOnClickListener(this);
        keyboard2TextView.setOnClickListener(this);
        keyboard3TextView.setOnClickListener(this);
        keyboard4TextView.setOnClickListener(this);
        keyboard5TextView.setOnClickListener(this);
        keyboard6TextView.setOnClickListener(this);
        keyboard7TextView.setOnClickListener(this);
        keyboard8TextView.setOnClickListener(this);
        keyboard9TextView.setOnClickListener(this);
        keyboard0TextView.setOnClickListener(this);
        backspaceImageView.setOnClickListener(this);
    }

    public void setKeyListener(SworldKeyboardKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public void onClick(View view) {
        // Returning before any edit keeps the code unchanged while no listener is set, so taps
        // made then are lost rather than buffered.
        if (keyListener == null) {
            return;
        }

        if (view.getId() == R.id.backspaceImageView) {
            // Backspace on an empty code does nothing and sends no callback. Otherwise it drops
            // the last digit: for example, "123" becomes "12" and the listener receives "12".
            if (otpCode.length() > 0) {
                otpCode = otpCode.substring(0, otpCode.length() - 1);
                keyListener.onKeyClick(otpCode);
            }
        } else {
            // Once six digits are held, further digit taps are dropped without a callback, while
            // backspace still works.
            if (otpCode.length() < 6) {
                switch (view.getId()) {
                    case R.id.keyboard1TextView:
                        // Adding an int to a String appends its decimal text, so "12" plus 1 gives
                        // "123".
                        otpCode += 1;
                        keyListener.onKeyClick(otpCode);
                        break;
                    case R.id.keyboard2TextView:
                        otpCode += 2;
                        keyListener.onKeyClick(otpCode);
                        break;
                    case R.id.keyboard3TextView:
                        otpCode += 3;
                        keyListener.onKeyClick(otpCode);
                        break;
                    case R.id.keyboard4TextView:
                        otpCode += 4;
                        keyListener.onKeyClick(otpCode);
                        break;
                    case R.id.keyboard5TextView:
                        otpCode += 5;
                        keyListener.onKeyClick(otpCode);
                        break;
                    case R.id.keyboard6TextView:
                        otpCode += 6;
                        keyListener.onKeyClick(otpCode);
                        break;
                    case R.id.keyboard7TextView:
                        otpCode += 7;
                        keyListener.onKeyClick(otpCode);
                        break;
                    case R.id.keyboard8TextView:
                        otpCode += 8;
                        keyListener.onKeyClick(otpCode);
                        break;
                    case R.id.keyboard9TextView:
                        otpCode += 9;
                        keyListener.onKeyClick(otpCode);
                        break;
                    case R.id.keyboard0TextView:
                        // The zero key appends "0", so leading zeros are kept; for example, "0"
                        // followed by a tap on 5 gives "05".
                        otpCode += 0;
                        keyListener.onKeyClick(otpCode);
                        break;
                }
            }
        }
    }
}
