package com.samsung.model;

/**
 * EventBus event: the settings save button was pressed on the tab at fragmentPosition.
 */
public class SaveButtonClickedEvent {

    private int fragmentPosition;

    public SaveButtonClickedEvent(int fragmentPosition) {
        this.fragmentPosition = fragmentPosition;
    }

    public int getFragmentPosition() {
        return fragmentPosition;
    }
}
