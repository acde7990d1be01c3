/*
 * Callback that receives the View whose dialog button was clicked.
 */
package com.samsung.interfaces;

import android.view.View;

public interface DialogButtonClickListener {

    void onButtonClick(View view);
}
