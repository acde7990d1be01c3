/*
 * Stand-in for Google Maps (play-services-maps), a host that can't run here (it needs Google Play
 * services to draw and never calls back without them): only the members the app calls, so the
 * app's code can run.
 */
package com.google.android.gms.maps;

public class UiSettings {

    UiSettings() {
    }

    /** The stand-in draws no map, so there is no compass to show or hide. */
    public void setCompassEnabled(boolean enabled) {
    }
}
