/*
 * Stand-in for the esafirm image picker library, which no registry serves here: only the members
 * the app calls, doing the real work with Android classes.
 */
package com.esafirm.imagepicker.features.camera;

import android.content.Context;
import android.content.Intent;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;

public class ImmediateCameraModule implements CameraModule {

    @Override
    public void getImage(Context context, Intent intent, OnImageReadyListener imageReadyListener) {
        // The camera result carries the photo's Uri like a picker result; no data gives no image.
        imageReadyListener.onImageReady(intent == null ? new ArrayList<Image>() : ImagePicker.getImages(intent));
    }
}
