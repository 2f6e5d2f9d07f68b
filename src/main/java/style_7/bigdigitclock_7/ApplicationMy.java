/*
 * Process-wide startup: in the app's main process it starts the ads SDK, creates the shared
 * text-to-speech engine and caches three device facts in static fields that activities read later,
 * such as Main checking supportsLiveWallpaper before offering the wallpaper picker. The static
 * values are captured once per process and are not refreshed here if the setting or orientation
 * changes later.
 */
package style_7.bigdigitclock_7;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.yandex.mobile.ads.common.MobileAds;

import ads.AdsInitListener;

import app.channelflow.SpeechHelper;

import app.clock.settings.TtsInitListener;

public class ApplicationMy extends Application {

    public static boolean is24HourFormat;
    public static boolean isLandscape;
    public static boolean supportsLiveWallpaper;

    @Override
    public final void onCreate() {
        super.onCreate();

        String name;
        try {
            // API 28 and later have a public call for the process name; older versions reach it by
            // reflection. Any failure in this lookup, including a null name, is swallowed and the
            // full startup runs.
            name = Build.VERSION.SDK_INT >= 28 ?
                    Application.getProcessName() :
                    (String) Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName").invoke(null);
            // only the main process initializes the app
            if (!name.equals(this.getPackageName())) return;
        } catch (Exception e) {
        }

        MobileAds.setUserConsent(true);
        MobileAds.initialize(this, new AdsInitListener(this));

        supportsLiveWallpaper = this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER);
        try {
            TextToSpeech tts = new TextToSpeech(this,
                    new TtsInitListener(this)
            );
            // Kept in a static holder so other code shares one engine; if construction throws, the
            // field is not assigned and a toast is shown instead.
            SpeechHelper.tts = tts;
        } catch (Exception e) {
            Toast.makeText(this, "Text to speech module is not exists!", Toast.LENGTH_SHORT).show();
        }

        is24HourFormat = DateFormat.is24HourFormat(this);

        Display display = ((WindowManager)this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Width greater than height counts as landscape, so a 1080x2340 display gives false, and a
        // square display also gives false.
        isLandscape = point.x > point.y;
    }
}
