/*
 * Plain stand-in for Google Mobile Ads (play-services-ads), old-API PublisherAdRequest (removed in v20). The
 * app's code uses two API generations of that SDK that no single published version holds, so this tree carries
 * its own stand-in. It does nothing real: the Builder accepts the network extras and the request carries nothing.
 */
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

public class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        /** Accepted and dropped: no ad network reads the extras. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
