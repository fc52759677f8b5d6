/*
 * Plain stand-in for Google Mobile Ads (play-services-ads), AdManagerAdRequest. The app's code uses two API
 * generations of that SDK that no single published version holds, so this tree carries its own stand-in.
 * It does nothing real: an empty request made by its Builder.
 */
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {

    private AdManagerAdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
