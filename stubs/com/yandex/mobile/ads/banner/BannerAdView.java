/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: no ad content, no network. */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;

/** An empty view that keeps what it was given. */
public final class BannerAdView extends View {
    public BannerAdSize adSize;
    public String adUnitId;
    public AdRequest adRequest;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        // Only stores the request; the SDK's view fetches and shows an ad.
        this.adRequest = adRequest;
    }
}
