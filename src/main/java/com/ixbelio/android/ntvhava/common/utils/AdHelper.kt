/*
 * Keeps two private ad tag path strings in a singleton object.
 */
package com.ixbelio.android.ntvhava.common.utils

object AdHelper {
    private var adTagForAndroidPhone = "YOUR_AD_UNIT_PATH"
    private var interstitialAdTag = "Anasayfa/INS"

}
