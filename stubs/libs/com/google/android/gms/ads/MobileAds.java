package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad network SDK's entry point (not served by any registry this build uses).
 * It shows no ads, so there is nothing to set up.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
