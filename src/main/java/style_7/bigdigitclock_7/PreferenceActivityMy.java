/*
 * Settings screen built from the preferences XML and stored in the "ini" file, the same file Main
 * listens to, so edits made here reach the open clock. It also points the "more_app" entry at the
 * developer's store page for the store chosen by market_kind, and finishes on the action bar's up
 * button.
 */
package style_7.bigdigitclock_7;

import android.app.ActionBar;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

public class PreferenceActivityMy extends PreferenceActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must run before addPreferencesFromResource so the preferences read and write "ini"
        // rather than the default file.
        this.getPreferenceManager().setSharedPreferencesName("ini");
        this.addPreferencesFromResource(R.xml.preferences);

        Preference preference = this.findPreference("more_app");
        String s;
        switch (this.getResources().getInteger(R.integer.market_kind)) {
            case 0: {
                s = "https://play.google.com/store/apps/developer?id=" + this.getString(R.string.author);
                break;
            }
            case 1: {
                s = "samsungapps://SellerDetail/000000012345";
                break;
            }
            case 3: {
                s = "rustore://apps.rustore.ru/developer/0a1b2c3d";
                break;
            }
            // Any other market_kind, such as 2, yields an empty string.
            default: {
                s = "";
            }
        }

        // With no store page the entry is disabled instead of being given an intent.
        if (s.length() == 0) {
            preference.setEnabled(false);
        } else {
            preference.setIntent(new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(s))
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            );
        }

        final ActionBar actionBar = this.getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated; true is still returned.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
