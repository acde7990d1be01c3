/*
 * Title, short description and creation time of one notification. The time stays a raw string and
 * is not parsed here.
 */
package com.samsung.model;

public class NotificationModel {

    private String Title;
    private String ShortDescription;
    private String Createddatetime;

    public String getTitle() {
        return Title;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public String getCreateddatetime() {
        return Createddatetime;
    }
}
