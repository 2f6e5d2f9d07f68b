/*
 * Each call asks InterstitialLoader to load whether or not an ad was shown, and uses the given
 * activity both to show the ad over and as the context for the load.
 */
package prefs;

import android.app.Activity;

import app.clock.settings.InterstitialLoader;

/**
 * Runs after each confirmed settings change: shows the interstitial that is loaded, if any, and
 * starts loading the next.
 */
public final class SettingsSaver {
    public static void save(Activity activity) {
        if (InterstitialLoader.interstitialAd != null) {
            InterstitialLoader.interstitialAd.show(activity);
        }
        InterstitialLoader.load(activity);
    }
}
