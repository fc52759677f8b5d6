/*
 * Plain stand-in for Google Mobile Ads (play-services-ads), MobileAds. The app's code uses two API generations
 * of that SDK that no single published version holds, so this tree carries its own stand-in.
 * It does nothing real: initialize starts nothing and contacts no ad network.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    /** Does nothing: there is no SDK to start. */
    public static void initialize(Context context) {
    }
}
