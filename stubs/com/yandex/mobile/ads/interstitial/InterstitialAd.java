/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: no ad content, no network. */
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public final class InterstitialAd {
    public final String adUnitId;
    public int shown;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows nothing; counts the calls. */
    public void show(Activity activity) {
        shown++;
    }
}
