/*
 * Plain stand-in for Fabric (io.fabric.sdk.android), Fabric. The Fabric SDK is retired and its repository is
 * gone, so this tree carries its own stand-in. It does nothing real: with only keeps the last kit of each class
 * it was given, so that a kit's getInstance finds it; nothing is started and nothing is sent.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Fabric {

    private static final Map<Class<?>, Kit> kits = new HashMap<Class<?>, Kit>();

    private Fabric() {
    }

    public static synchronized void with(Context context, Kit... newKits) {
        if (newKits == null) {
            return;
        }
        for (Kit kit : newKits) {
            if (kit != null) {
                kits.put(kit.getClass(), kit);
            }
        }
    }

    /** The last kit of exactly that class given to with, or null. */
    public static synchronized <T extends Kit> T getKit(Class<T> kitClass) {
        return kitClass.cast(kits.get(kitClass));
    }
}
