package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd. There is no ad server here, so no ad
 * ever loads: isLoaded() stays false and show() shows nothing.
 */
public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * This always returns false here, whereas in the SDK it turns true once an ad has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
