/*
 * Screen for moving the clock in a full-screen, title-less window: buttons re-centre it
 * horizontally or vertically, and the ok button stores the settings and closes. A one-time help
 * dialog appears the first time the screen opens.
 */
package style_7.bigdigitclock_7;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.clock.settings.ClockActivity;
import app.clock.settings.ClockSettings;

import prefs.SettingsSaver;

public class SetAlign extends ClockActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        // Window feature and flags are set before setContentView, which requestWindowFeature
        // requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.set_align);
        super.onCreate(bundle);
        SharedPreferences prefs = this.getSharedPreferences("ini", MODE_PRIVATE);
        // the hint is shown only once
        if (prefs.getBoolean("align_hint", true)) {
            // The flag is cleared before the dialog appears, so the hint never comes back even if
            // the dialog is dismissed without pressing ok.
            prefs.edit().putBoolean("align_hint", false).apply();
            // The message string is found by name at runtime rather than through a compiled
            // resource id.
            @SuppressLint("DiscouragedApi") int messageId = this.getResources().getIdentifier("align_hint", "string", this.getPackageName());
            new AlertDialog.Builder(this)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(messageId)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    public void onClick(final View view) {
        final ClockSettings clockSettings;
        boolean redraw = true;
        switch (view.getId()) {
            case R.id.center_horizontal:
                clockSettings = (ClockSettings)this.clock.model.settings;
                clockSettings.dx = 0;
                break;
            case R.id.center_vertical:
                clockSettings = (ClockSettings)this.clock.model.settings;
                clockSettings.dy = 0;
                break;
            case R.id.ok: {
                ((ClockSettings)this.clock.model.settings).saveToPrefs(this);
                SettingsSaver.save(this);
                // No redraw after saving, since the screen is closing.
                redraw = false;
                this.finish();
                break;
            }
            default:
                return;
        }
        if (redraw) {
            this.clock.updateSize();
            this.redraw();
        }
    }
}
