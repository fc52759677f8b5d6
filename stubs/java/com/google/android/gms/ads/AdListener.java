/*
 * Plain stand-in for Google Mobile Ads (play-services-ads), old-API AdListener (its onAdFailedToLoad(int) was
 * removed in v20). The app's code uses two API generations of that SDK that no single published version holds,
 * so this tree carries its own stand-in. It does nothing real: every method is empty, for callers to override.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    /** @param errorCode 3 = no fill, the only code the stand-in reports */
    public void onAdFailedToLoad(int errorCode) {
    }
}
