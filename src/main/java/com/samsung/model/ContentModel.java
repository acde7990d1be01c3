/*
 * Holds the text, image, link, category and video fields of one content item, with getters only.
 * It is Serializable, so a whole item can be passed by Java serialization. Until checkNull runs,
 * any field missing from the source reads as null.
 */
package com.samsung.model;

import java.io.Serializable;

public class ContentModel implements Serializable {

    /**
     * Under the plain Gson set up in ApiService, each field is filled from the JSON key spelled
     * exactly like it, so renaming a field loses its value.
     */
    private String Id;
    private String Title;
    private String ShortDescription;
    private String LongDescription;
    private String ImagePath;
    private String InterestTypeName;
    private String RedirectUrl;
    private String CategoryName;
    private String VideoUrl;
    private String VideoPath;

    /**
     * Replaces each null field with "". Fields that already hold text are left alone, so repeat
     * calls change nothing.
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
        if (LongDescription == null) {
            LongDescription = "";
        }
        if (ImagePath == null) {
            ImagePath = "";
        }
        if (InterestTypeName == null) {
            InterestTypeName = "";
        }
        if (RedirectUrl == null) {
            RedirectUrl = "";
        }
        if (CategoryName == null) {
            CategoryName = "";
        }
        if (VideoUrl == null) {
            VideoUrl = "";
        }
        if (VideoPath == null) {
            VideoPath = "";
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

    public String getLongDescription() {
        return LongDescription;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public String getInterestTypeName() {
        return InterestTypeName;
    }

    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public String getVideoPath() {
        return VideoPath;
    }
}
