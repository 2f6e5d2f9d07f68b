/*
 * Runs the app's activities under Robolectric to check consent, interstitial and banner loading,
 * sharing, the rate and wallpaper menu items, and the settings list. The ad classes expose fields
 * such as userConsent, shown, adUnitId, adSize and adRequest, which the tests read directly.
 * InterstitialLoader.interstitialAd holds the current interstitial and is expected to be replaced
 * after each show. STORE matches marketUrl's https prefix followed by the package name.
 */
package style_7.bigdigitclock_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;
import android.widget.ShareActionProvider;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import app.clock.settings.InterstitialLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsAndStoreTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=style_7.bigdigitclock_7";

    @Test
    public void appStartInitializesAdsWithConsentAndLoadsAnInterstitial() {
        // The application's start-up alone must have given consent and requested an interstitial
        // with the interstitial unit id.
        assertTrue(MobileAds.userConsent);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.yandex_interstitial_id),
                InterstitialLoader.interstitialAd.adUnitId);
    }

    @Test
    public void okOnASettingsScreenShowsTheInterstitialAndLoadsTheNext() {
        // Captured before OK, so the shown ad can be told apart from its replacement.
        InterstitialAd loaded = InterstitialLoader.interstitialAd;
        SetFontStyle activity = Robolectric.setupActivity(SetFontStyle.class);
        // After OK, the old ad counts one show and a new, unshown ad takes its place.
        ClockScreensTest.ok(activity);
        assertEquals(1, loaded.shown);
        assertNotSame(loaded, InterstitialLoader.interstitialAd);
        assertEquals(0, InterstitialLoader.interstitialAd.shown);
    }

    @Test
    public void shareCarriesTheAppNameAndStoreUrl() throws Exception {
        Main main = Robolectric.setupActivity(Main.class);
        // ShareActionProvider keeps its intent in ActivityChooserModel, which is not public API,
        // under the default history file name, so the test reaches it by reflection.
        Class<?> model = Class.forName("android.widget.ActivityChooserModel");
        Object chooser = model.getMethod("get", Context.class, String.class)
                .invoke(null, main, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
        Intent share = (Intent) model.getMethod("getIntent").invoke(chooser);
        // The shared text is the app name, a space, then the store URL.
        assertEquals("Big Digit Clock " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsOpensTheStoreOrToasts() {
        Main main = Robolectric.setupActivity(Main.class);
        // The first click starts the store page. checkActivities(true) makes a start that no
        // activity resolves throw, so the second click ends in the ":(" toast.
        shadowOf(main).clickMenuItem(R.id.rate_us);
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.rate_us);
        assertEquals(":(", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAsWallpaperOpensThePickerAndSavesOnSuccess() {
        Main main = Robolectric.setupActivity(Main.class);
        shadowOf(main).clickMenuItem(R.id.set_as_wallpaper);
        // Without FEATURE_LIVE_WALLPAPER, the item only toasts not_supported and starts nothing.
        assertEquals(main.getString(R.string.not_supported), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, true);
        // onCreate runs again after the feature is enabled. The interstitial captured next is the
        // one a successful wallpaper result must show.
        app.onCreate();
        InterstitialAd loaded = InterstitialLoader.interstitialAd;
        shadowOf(main).clickMenuItem(R.id.set_as_wallpaper);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Request code 1 and ACTION_CHANGE_LIVE_WALLPAPER must name this app's WallpaperServiceGL
        // as the wallpaper component.
        assertEquals(1, request.requestCode);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, request.intent.getAction());
        assertEquals(new ComponentName(main, WallpaperServiceGL.class),
                request.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // A cancelled result shows no ad; only RESULT_OK shows it once.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, loaded.shown);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(1, loaded.shown);
    }

    private static PreferenceActivityMy openSettingsList() {
        Main main = Robolectric.setupActivity(Main.class);
        main.findViewById(R.id.ok).performClick();
        // Robolectric records the started intent without opening the activity, so the list is
        // built from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PreferenceActivityMy.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PreferenceActivityMy.class, intent).setup().get();
    }

    @Test
    public void settingsListOpensEveryScreenAndMoreAppsAndCloses() {
        PreferenceActivityMy list = openSettingsList();
        PreferenceScreen screen = list.getPreferenceScreen();
        List<String> opened = new ArrayList<>();
        // Only preferences with a component count, which gives the settings screens in list order.
        // more_app opens a data Uri and is checked separately.
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Intent intent = screen.getPreference(i).getIntent();
            if (intent != null && intent.getComponent() != null) {
                opened.add(intent.getComponent().getShortClassName());
            }
        }
        assertEquals(List.of(".SetSize", ".SetAlign", ".SetTimeToSpeech", ".SetFontStyle", ".SetShow", ".SetFont",
                ".SetImage", ".SetColor"), opened);
        assertEquals("https://play.google.com/store/apps/developer?id=" + list.getString(R.string.author),
                list.findPreference("more_app").getIntent().getDataString());
        assertNotNull(list.findPreference("random_shift_of_position"));

        // The home item must finish the list activity.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    @Config(qualifiers = "mcc999")
    public void moreAppsIsDisabledWithoutAnAuthorPage() {
        Preference moreApps = openSettingsList().findPreference("more_app");
        assertFalse(moreApps.isEnabled());
        assertNull(moreApps.getIntent());
    }

    @Test
    public void bannerEntryLoadsABannerAThirdOfTheScreenHigh() {
        PreferenceActivityMy list = openSettingsList();
        PreferenceScreen screen = list.getPreferenceScreen();
        // The banner is the last entry; getView inflates it with a throwaway ListView parent.
        Preference banner = screen.getPreference(screen.getPreferenceCount() - 1);
        View view = banner.getView(null, new ListView(list));
        BannerAdView ad = view.findViewById(R.id.yandex_view);
        DisplayMetrics metrics = list.getResources().getDisplayMetrics();
        // Sizes are in dp: screen pixels divided by density and rounded. For example, 1920 px at
        // density 2 is 960 dp, so the banner is 960 / 3 = 320 dp high.
        assertEquals(Math.round(metrics.heightPixels / metrics.density) / 3, ad.adSize.height);
        assertEquals(Math.round(metrics.widthPixels / metrics.density), ad.adSize.width);
        assertEquals(list.getString(R.string.yandex_banner_id), ad.adUnitId);
        assertNotNull(ad.adRequest);
    }
}
