/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: no ad content, no network. */
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {
    public static boolean userConsent;

    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }

    /** Reports completion at once: there is no ad network to reach. */
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
