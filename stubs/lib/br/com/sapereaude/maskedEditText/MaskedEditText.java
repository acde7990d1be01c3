/*
 * Stand-in for the MaskedEditText library, which no registry serves here: only the members the app
 * calls, doing the real work with Android classes. The `mask` attribute (app:mask, declared in the
 * app's res/values/attrs.xml) gives the shape of the text: each '#' takes one typed digit, every
 * other character is shown as it is.
 */
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class MaskedEditText extends AppCompatEditText {

    private static final char PLACEHOLDER = '#';

    private final String mask;
    private String rawText = "";
    private boolean formatting;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask = readMask(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!formatting) {
                    format(s);
                }
            }
        });
        format(getText());
    }

    /** The digits typed into the placeholders, without the mask's own characters. */
    public String getRawText() {
        return mask == null ? getText().toString() : rawText;
    }

    // The attribute belongs to the app's package, so it is looked up by name.
    private static String readMask(Context context, AttributeSet attrs) {
        int maskAttr = context.getResources().getIdentifier("mask", "attr", context.getPackageName());
        if (maskAttr == 0 || attrs == null) {
            return null;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{maskAttr});
        try {
            return array.getString(0);
        } finally {
            array.recycle();
        }
    }

    private void format(Editable text) {
        if (mask == null) {
            return;
        }
        rawText = extractRaw(text);
        StringBuilder formatted = new StringBuilder();
        int used = 0;
        // Mask characters are written up to the last filled placeholder only.
        for (int i = 0; i < mask.length() && used < rawText.length(); i++) {
            if (mask.charAt(i) == PLACEHOLDER) {
                formatted.append(rawText.charAt(used++));
            } else {
                formatted.append(mask.charAt(i));
            }
        }
        if (!formatted.toString().equals(text.toString())) {
            formatting = true;
            text.replace(0, text.length(), formatted);
            formatting = false;
            setSelection(text.length());
        }
    }

    // Walks the text along the mask: a mask character found in its place is skipped, digits fill
    // the placeholders in order, anything else (and digits beyond the last placeholder) is dropped.
    private String extractRaw(CharSequence text) {
        int placeholders = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (mask.charAt(i) == PLACEHOLDER) {
                placeholders++;
            }
        }
        StringBuilder raw = new StringBuilder();
        int maskIndex = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (maskIndex < mask.length() && mask.charAt(maskIndex) != PLACEHOLDER && mask.charAt(maskIndex) == c) {
                maskIndex++;
            } else if (Character.isDigit(c) && raw.length() < placeholders) {
                raw.append(c);
                maskIndex = mask.indexOf(PLACEHOLDER, maskIndex) + 1;
            }
        }
        return raw.toString();
    }
}
