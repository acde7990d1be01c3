/*
 * Callback that receives the value of a pressed key as a String.
 */
package com.samsung.interfaces;

public interface SworldKeyboardKeyListener {
    void onKeyClick(String pressedKeyVal);
}
