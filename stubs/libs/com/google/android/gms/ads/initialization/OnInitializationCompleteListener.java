package com.google.android.gms.ads.initialization;

/** Part of the ad network SDK stand-in (see MobileAds): told when set-up is done. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(Object status);
}
