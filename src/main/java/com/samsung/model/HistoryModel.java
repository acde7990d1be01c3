/*
 * Description text and image name of one entry, with getters only and no null checks.
 */
package com.samsung.model;

public class HistoryModel {

    private String Description;
    private String ImageName;

    public String getDescription() {
        return Description;
    }

    public String getImageName() {
        return ImageName;
    }
}
