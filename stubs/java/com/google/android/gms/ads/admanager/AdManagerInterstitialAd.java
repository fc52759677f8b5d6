/*
 * Plain stand-in for Google Mobile Ads (play-services-ads), AdManagerInterstitialAd. The app's code uses two API
 * generations of that SDK that no single published version holds, so this tree carries its own stand-in.
 * It does nothing real: load never loads an ad. It reports onAdFailedToLoad (code 3, no fill) on the main thread,
 * later, like an asynchronous SDK; so no instance of this class is ever handed out, and show does nothing.
 */
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerInterstitialAd {

    private static final String NO_AD_MESSAGE = "No ad network is available (plain stand-in for Google Mobile Ads)";

    private FullScreenContentCallback fullScreenContentCallback;

    private AdManagerInterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
            final AdManagerInterstitialAdLoadCallback loadCallback) {
        if (loadCallback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, NO_AD_MESSAGE));
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Nothing to show: the stand-in has no ad content. */
    public void show(Activity activity) {
    }
}
