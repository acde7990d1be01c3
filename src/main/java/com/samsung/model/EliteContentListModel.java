/*
 * Holds the text, image and video fields of one elite content card, with read-only getters.
 * checkNull, called on one item or across a list, turns missing strings into "" for the adapter.
 */
package com.samsung.model;

import java.util.ArrayList;

public class EliteContentListModel {

    private String Id;
    private String Title;
    private String ShortDescription;
    private String ImagePath;
    private String VideoUrl;
    private String VideoPath;

    /**
     * Every field that is null becomes ""; fields already set are untouched.
     */
    public void checkNull() {
        if (Id == null) {
            Id = "";
        }
        if (Title == null) {
            Title = "";
        }
        if (ShortDescription == null) {
            ShortDescription = "";
        }
        if (ImagePath == null) {
            ImagePath = "";
        }
        if (VideoUrl == null) {
            VideoUrl = "";
        }
        if (VideoPath == null) {
            VideoPath = "";
        }
    }

    /**
     * Normalizes each element in order. An empty list does nothing, while a null list or a null
     * element throws NullPointerException.
     */
    public static void checkNull(ArrayList<EliteContentListModel> eliteContentList) {
        for (EliteContentListModel model : eliteContentList) {
            model.checkNull();
        }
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

    public String getVideoUrl() {
        return VideoUrl;
    }

    public String getVideoPath() {
        return VideoPath;
    }
}
