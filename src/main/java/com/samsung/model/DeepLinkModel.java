package com.samsung.model;

/**
 * A deep link reduced to its event name and its id parameter; the id may be null.
 */
public class DeepLinkModel {

    private String Event;
    private String Id;

    public DeepLinkModel(String event, String id) {
        Event = event;
        Id = id;
    }

    public String getEvent() {
        return Event;
    }

    public String getId() {
        return Id;
    }
}
