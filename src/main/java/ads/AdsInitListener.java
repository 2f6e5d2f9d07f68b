/*
 * Connects the ads SDK's callbacks to InterstitialLoader. When initialization completes it asks
 * the loader to load, and a successful load is stored in the loader's static interstitialAd field,
 * which SettingsSaver reads.
 */
package ads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import app.clock.settings.InterstitialLoader;

/**
 * Starts loading an interstitial once the ads SDK is up, and keeps the one that loads.
 */
public final class AdsInitListener implements InitializationListener, InterstitialAdLoadListener {
    public final Context context;

    public AdsInitListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInitializationCompleted() {
        InterstitialLoader.load(context);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialLoader.interstitialAd = interstitialAd;
    }

    /**
     * A failed load leaves InterstitialLoader.interstitialAd as it was.
     */
    @Override
    public void onAdFailedToLoad(AdRequestError error) {
    }
}
