/*
 * Plain stand-in for Crashlytics (com.crashlytics.android, Fabric Crashlytics 2.x). The SDK is retired and its
 * repository is gone, so this tree carries its own stand-in. It does nothing real: logException writes the
 * exception to android.util.Log and keeps and sends nothing.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    public Crashlytics() {
    }

    /** The instance given to Fabric.with, or null if Fabric.with was not called with one. */
    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException (plain stand-in, not sent)", throwable);
    }
}
