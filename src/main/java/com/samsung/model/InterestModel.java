/*
 * Holds the id, texts and image of one interest card, plus the user's like flag.
 */
package com.samsung.model;

/**
 * Value is the user's choice on the card: true when liked.
 */
public class InterestModel {

    private String Id;
    private String Title;
    private String ShortDescription;
    private String ImagePath;
    private boolean Value;

    /**
     * Sets only the id and the flag; title, description and image stay null.
     */
    public InterestModel(String id, boolean isLiked) {
        Id = id;
        Value = isLiked;
    }

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public String getImagePath() {
        return ImagePath;
    }
}
