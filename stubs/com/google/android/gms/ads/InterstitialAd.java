// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): loading needs no
// network, marks the ad loaded and tells the listener on the main looper; show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * True as soon as loadAd returns, before onAdLoaded runs; in the SDK it turns true only once
     * an ad has actually arrived.
     */
    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
    }
}
