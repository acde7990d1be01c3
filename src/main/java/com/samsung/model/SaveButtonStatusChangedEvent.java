package com.samsung.model;

/**
 * EventBus event: a settings page reports whether it has unsaved changes.
 */
public class SaveButtonStatusChangedEvent {

    private boolean isUpdated;

    public SaveButtonStatusChangedEvent(boolean isUpdated) {
        this.isUpdated = isUpdated;
    }

    public boolean isUpdated() {
        return isUpdated;
    }
}
