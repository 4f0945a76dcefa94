package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view. It keeps the ad unit id that its layout
 * gives as ads:adUnitId; there is no ad server here, so loadAd shows nothing.
 */
public class AdView extends FrameLayout {
    private final String adUnitId;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdView);
        adUnitId = a.getString(R.styleable.AdView_adUnitId);
        a.recycle();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * This stub does nothing, whereas the SDK's AdView requests an ad and shows it.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
