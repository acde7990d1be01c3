/*
 * Stand-in for the esafirm image picker library, which no registry serves here: only the members
 * the app calls. A picked image, known by its file path.
 */
package com.esafirm.imagepicker.model;

public class Image {

    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
