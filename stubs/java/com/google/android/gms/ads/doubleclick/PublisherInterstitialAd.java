/*
 * Plain stand-in for Google Mobile Ads (play-services-ads), old-API PublisherInterstitialAd (removed in v20).
 * The app's code uses two API generations of that SDK that no single published version holds, so this tree
 * carries its own stand-in. It does nothing real: loadAd never loads an ad; it calls the listener's
 * onAdFailedToLoad(3) (no fill) on the main thread, later, like an asynchronous SDK. show does nothing.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {

    private static final int ERROR_CODE_NO_FILL = 3;

    private String adUnitId;
    private AdListener adListener;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(PublisherAdRequest request) {
        final AdListener listener = adListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    /** Does nothing: no ad is ever loaded. */
    public void show() {
    }
}
