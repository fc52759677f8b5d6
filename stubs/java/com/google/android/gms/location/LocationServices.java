/*
 * Plain stand-in for Play services location (play-services-location), LocationServices. Google Play services'
 * fused location provider is a service that isn't rebuilt here, so this tree carries its own stand-in.
 * It does nothing real beyond handing out a FusedLocationProviderClient that asks Android's LocationManager.
 */
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
