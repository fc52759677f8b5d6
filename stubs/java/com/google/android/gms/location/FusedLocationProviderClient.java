/*
 * Plain stand-in for Play services location (play-services-location), FusedLocationProviderClient. Google Play
 * services' fused location provider is a service that isn't rebuilt here, so this tree carries its own stand-in.
 * It does nothing real beyond this: getLastLocation hands on to Android's LocationManager (of the application
 * context) and returns, as a completed Task from the real play-services-tasks, the newest of the last known
 * locations of the GPS, network and passive providers, or null if none; without the location permission
 * (SecurityException) the task fails with that exception. As with real Tasks, listeners added without an
 * executor run on the main thread.
 */
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER
    };

    private final Context context;

    FusedLocationProviderClient(Activity activity) {
        Context app = activity.getApplicationContext();
        this.context = app != null ? app : activity;
    }

    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return Tasks.forResult(null);
        }
        Location newest = null;
        try {
            for (String provider : PROVIDERS) {
                Location location;
                try {
                    location = manager.getLastKnownLocation(provider);
                } catch (IllegalArgumentException unknownProvider) {
                    location = null;
                }
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException noPermission) {
            return Tasks.forException(noPermission);
        }
        return Tasks.forResult(newest);
    }
}
