/*
 * Starts loading an interstitial ad, with the ad unit id taken from string resources and the load
 * result delivered to an AdsInitListener.
 */
package app.clock.settings;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import ads.AdsInitListener;
import style_7.bigdigitclock_7.R;

public abstract class InterstitialLoader {
    public static InterstitialAd interstitialAd;

    public static void load(Context context) {
        // The previous ad is dropped before loading starts, so interstitialAd stays null until
        // something sets it again.
        interstitialAd = null;
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(context);
        interstitialAdLoader.setAdLoadListener(new AdsInitListener(context));
        interstitialAdLoader.loadAd(new AdRequestConfiguration.Builder(context.getString(R.string.yandex_interstitial_id)).build());
    }
}
