/*
 * Plain stand-in for Google Mobile Ads (play-services-ads), AdManagerInterstitialAdLoadCallback. The app's code
 * uses two API generations of that SDK that no single published version holds, so this tree carries its own
 * stand-in. It does nothing real: both methods are empty, for callers to override.
 */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback {

    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
