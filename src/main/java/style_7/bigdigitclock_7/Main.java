/*
 * Main clock screen. It shows the clock through the ClockActivity base, offers menu actions for
 * full screen, sharing, rating and setting the live wallpaper, and opens the settings screen from
 * the ok button. It listens to the "ini" preferences file that PreferenceActivityMy edits, so any
 * change there reloads the clock settings and redraws at once; the listener is added in onCreate
 * and removed in onDestroy.
 */
package style_7.bigdigitclock_7;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ShareActionProvider;
import android.widget.Toast;

import utils.StoreUrls;

import app.clock.settings.ClockActivity;
import app.clock.settings.ClockSettings;

import prefs.SettingsSaver;

public class Main extends ClockActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public final void onCreate(Bundle bundle) {
        // The layout is set before the base onCreate runs, the same order the other clock screens
        // use.
        setContentView(R.layout.main);
        super.onCreate(bundle);
        this.getSharedPreferences("ini", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate first so the share item exists; its provider then gets a plain-text send intent
        // made of the app name, a space and the store link for this package.
        this.getMenuInflater().inflate(R.menu.main, menu);
        ((ShareActionProvider)
                menu.findItem(R.id.share).getActionProvider()
        ).setShareIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                getString(R.string.app_name) + " " + Uri.parse(StoreUrls.marketUrl(this) + this.getPackageName())
        ));

        return true;
    }

    /**
     * Back from another screen: SetImage may have written a new background.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        this.applyBackground();
    }

    @Override
    public final void onDestroy() {
        this.getSharedPreferences("ini", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if(id == R.id.full_screen) {
            this.startActivity(new Intent(this, ActivityFullScreen.class));
        } else if(id == R.id.rate_us) {
            // market_kind 1 selects a different rating URL scheme; every other value uses the URL
            // from StoreUrls. The package name is appended to either prefix.
            String url = this.getResources().getInteger(R.integer.market_kind) == 1 ?
                    "samsungapps://AppRating/" :
                    StoreUrls.marketUrl(this);
            // These flags open the store in its own task and keep it out of this app's back stack.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url + this.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                this.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, ":(", Toast.LENGTH_LONG).show();
            }
        } else if(id == R.id.set_as_wallpaper) {
            if (ApplicationMy.supportsLiveWallpaper) {
                try {
                    ComponentName component = new ComponentName(this,
                            WallpaperServiceGL.class);
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
                    // Request code 1 ties the picker result to onActivityResult, which saves
                    // settings only on RESULT_OK.
                    this.startActivityForResult(intent, 1);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // fall back to the generic live wallpaper chooser
                    try {
                        this.startActivityForResult(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), 1);
                        return true;
                    } catch (ActivityNotFoundException e1) {
                    }
                }
            }
            // Reached when live wallpapers are unsupported or neither picker could be started.
            Toast.makeText(this, R.string.not_supported, Toast.LENGTH_LONG).show();
        }

        // Every item, known or not, is reported as handled.
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            // A cancelled picker writes nothing.
            SettingsSaver.save(this);
        }
    }

    public void onClick(final View view) {
        if (view.getId() == R.id.ok) {
            this.startActivity(new Intent(this, PreferenceActivityMy.class));
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The key is ignored: any change reloads the whole settings object, then size, drawing and
        // background are redone in that order.
        ClockSettings clockSettings = (ClockSettings) this.clock.model.settings;
        clockSettings.loadFromPrefs(this);
        this.clock.updateSize();
        this.redraw();
        this.applyBackground();
    }
}
