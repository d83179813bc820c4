// Stand-in for the mobile ad SDK, which is not rebuilt here: it only lets the app's code run.
package com.google.android.gms.ads;

/** Stand-in: a request for an ad, which carries nothing. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
