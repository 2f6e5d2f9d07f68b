/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: no ad content, no network. */
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public final class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    /** Hands the listener an empty ad for the requested unit at once. */
    public void loadAd(AdRequestConfiguration configuration) {
        if (listener != null) {
            // Never calls onAdFailedToLoad; with no listener set, the request is dropped.
            listener.onAdLoaded(new InterstitialAd(configuration.adUnitId));
        }
    }
}
