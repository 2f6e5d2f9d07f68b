/*
 * Font style screen with three seek bars for italic slant, roundness and letter gap, each starting
 * from the current setting and served by a FontStyleSeekListener told apart by index 0, 1 or 2.
 * The ok button saves the settings and closes the screen.
 */
package style_7.bigdigitclock_7;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import app.clock.settings.ClockActivity;
import app.clock.settings.ClockSettings;
import app.clock.settings.FontStyleSeekListener;

import prefs.SettingsSaver;

public class SetFontStyle extends ClockActivity {

    public void onClick(final View view) {
        if(view.getId() == R.id.ok) {
            ((ClockSettings)this.clock.model.settings).saveToPrefs(this);
            SettingsSaver.save(this);
            this.finish();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        this.setContentView(R.layout.set_font_style);
        super.onCreate(bundle);

        SeekBar bar = findViewById(R.id.sb_italic);
        // Progress is the stored value with no offset.
        bar.setProgress(((ClockSettings)this.clock.model.settings).fontItalic);
        bar.setOnSeekBarChangeListener(
                new FontStyleSeekListener(this, 0)
        );

        bar = findViewById(R.id.sb_font_rounded);
        bar.setProgress(((ClockSettings)this.clock.model.settings).fontRounded);
        bar.setOnSeekBarChangeListener(
                new FontStyleSeekListener(this, 1)
        );

        bar = findViewById(R.id.sb_font_gap);
        bar.setProgress(((ClockSettings)this.clock.model.settings).fontGap);
        bar.setOnSeekBarChangeListener(
                new FontStyleSeekListener(this, 2)
        );
    }
}
