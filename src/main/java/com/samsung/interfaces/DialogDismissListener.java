/*
 * Callback with no arguments, invoked through onDismiss when a dialog closes.
 */
package com.samsung.interfaces;

public interface DialogDismissListener {

    void onDismiss();
}
