// Stand-in for the mobile ad SDK, which is not rebuilt here: it only lets the app's code run.
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in: initialising the ad service does nothing. */
public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
