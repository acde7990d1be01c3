/*
 * Stand-in for the esafirm image picker library, which no registry serves here: only the members
 * the app calls.
 */
package com.esafirm.imagepicker.features.camera;

import com.esafirm.imagepicker.model.Image;

import java.util.List;

public interface OnImageReadyListener {

    void onImageReady(List<Image> images);
}
