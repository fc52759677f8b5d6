/*
 * Plain stand-in for Google Mobile Ads (play-services-ads), FullScreenContentCallback. The app's code uses two
 * API generations of that SDK that no single published version holds, so this tree carries its own stand-in.
 * It does nothing real: both methods are empty and the stand-in never calls them (no ad is ever shown).
 */
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
