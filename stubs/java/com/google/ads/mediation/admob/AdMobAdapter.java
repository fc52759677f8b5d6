/*
 * Plain stand-in for Google Mobile Ads (play-services-ads), AdMobAdapter. The app's code uses two API generations
 * of that SDK that no single published version holds, so this tree carries its own stand-in.
 * It does nothing: the app only uses it as a Class token in PublisherAdRequest.Builder.addNetworkExtrasBundle.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
