/*
 * Reports a switch's new on/off state together with its position index.
 */
package com.samsung.interfaces;

public interface SwitchCheckedListener {
    void onSwitchChanged(final boolean isSwitchedOn, final int position);
}
