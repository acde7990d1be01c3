/*
 * Stand-in for Google Maps (play-services-maps), a host that can't run here (it needs Google Play
 * services to draw and never calls back without them): only the members the app calls, so the
 * app's code can run. A marker icon, known by its drawable resource.
 */
package com.google.android.gms.maps.model;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
