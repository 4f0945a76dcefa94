package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdListener, with the two callbacks that the screens
 * override: onAdLoaded() when an ad has loaded and onAdClosed() when a shown ad is closed. No ad
 * loads here, so neither is called.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
