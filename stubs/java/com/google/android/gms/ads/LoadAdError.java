/*
 * Plain stand-in for Google Mobile Ads (play-services-ads), LoadAdError. The app's code uses two API generations
 * of that SDK that no single published version holds, so this tree carries its own stand-in.
 * It only carries a code and a message; the stand-in's AdManagerInterstitialAd.load hands one to its callback.
 */
package com.google.android.gms.ads;

public class LoadAdError {

    private final String message;

    public LoadAdError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
