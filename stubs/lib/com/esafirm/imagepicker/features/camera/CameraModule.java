/*
 * Stand-in for the esafirm image picker library, which no registry serves here: only the members
 * the app calls.
 */
package com.esafirm.imagepicker.features.camera;

import android.content.Context;
import android.content.Intent;

public interface CameraModule {

    /** Turns the result of a camera activity into images and hands them to the listener. */
    void getImage(Context context, Intent intent, OnImageReadyListener imageReadyListener);
}
