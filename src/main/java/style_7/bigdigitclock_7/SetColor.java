/*
 * Colour settings screen. Five buttons show the current am/pm fill and stroke colours and the
 * background colour as tinted icons; tapping one opens a ColorPickerDialog seeded with that
 * colour. Two check boxes switch fill and stroke on or off, which enables or disables the matching
 * colour buttons, and two seek bars set stroke width and glow. The ok button saves the edited
 * settings and finishes.
 */
package style_7.bigdigitclock_7;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import app.clock.settings.ClockActivity;
import app.clock.settings.ColorPickerDialog;
import app.clock.settings.ClockSettings;
import app.clock.settings.ColorPickerListener;
import app.clock.settings.StrokeFillToggleListener;
import app.clock.settings.StrokeGlowSeekListener;

import prefs.SettingsSaver;

public class SetColor extends ClockActivity implements ColorPickerListener {

    /**
     * Tints every compound drawable of the button with the colour forced to full opacity, so
     * 0x00336699 becomes 0xFF336699. SRC_IN keeps the drawable's shape and replaces its colour,
     * and null slots of the four-element drawable array are skipped.
     */
    public final void tintColorButton(int id, int color) {
        Button button = this.findViewById(id);
        for (Drawable drawable : button.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.setColorFilter(
                        new PorterDuffColorFilter(0xff000000 | color,
                                PorterDuff.Mode.SRC_IN
                        )
                );
            }
        }
    }

    /**
     * Re-reads all five colours from the live settings rather than only the one that changed.
     */
    public final void refreshColorButtons() {
        ClockSettings cs = (ClockSettings)clock.model.settings;
        tintColorButton(R.id.fill_am, cs.colorFillAm);
        tintColorButton(R.id.fill_pm, cs.colorFillPm);
        tintColorButton(R.id.stroke_am, cs.colorStrokeAm);
        tintColorButton(R.id.stroke_pm, cs.colorStrokePm);
        tintColorButton(R.id.background, cs.colorBack);
    }

    /**
     * Arguments travel in a Bundle so the fragment manager can recreate the dialog with the same
     * title, starting colour and request code.
     */
    public final void showColorDialog(int requestCode, int color, String title) {
        ColorPickerDialog newFragment = new ColorPickerDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("color", color);
        args.putInt("request_code", requestCode);
        newFragment.setArguments(args);
        newFragment.show(this.getFragmentManager(), "color");
    }

    /**
     * Fill buttons follow the fill flag and stroke buttons the stroke flag; the background button
     * stays enabled.
     */
    public final void updateEnabledStates() {
        ClockSettings cs = (ClockSettings)clock.model.settings;
        findViewById(R.id.fill_am).setEnabled(cs.fill);
        findViewById(R.id.fill_pm).setEnabled(cs.fill);
        findViewById(R.id.stroke_am).setEnabled(cs.stroke);
        findViewById(R.id.stroke_pm).setEnabled(cs.stroke);
    }

    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.ok) {
            ((ClockSettings)clock.model.settings).saveToPrefs(this);
            SettingsSaver.save(this);
            this.finish();
        } else {
            String title = "";
            // Every branch below sets both values or returns, so these defaults are never shown.
            int color = 0xFFFFFFFF;
            if (id == R.id.fill_am) {
                // The title is the fill label followed by the lowercased am label in parentheses.
                title = this.getString(R.string.fill) + " (" + this.getString(R.string.am).toLowerCase() + ")";
                color = ((ClockSettings)clock.model.settings).colorFillAm;
            } else if (id == R.id.fill_pm) {
                title = this.getString(R.string.fill) + " (" + this.getString(R.string.pm).toLowerCase() + ")";
                color = ((ClockSettings)clock.model.settings).colorFillPm;
            } else if (id == R.id.stroke_am) {
                title = this.getString(R.string.stroke) + " (" + this.getString(R.string.am).toLowerCase() + ")";
                color = ((ClockSettings)clock.model.settings).colorStrokeAm;
            } else if (id == R.id.stroke_pm) {
                title = this.getString(R.string.stroke) + " (" + this.getString(R.string.pm).toLowerCase() + ")";
                color = ((ClockSettings)clock.model.settings).colorStrokePm;
            } else if (id == R.id.background) {
                title = this.getString(R.string.background);
                color = ((ClockSettings)clock.model.settings).colorBack;
            } else {
                return;
            }
            // The clicked view id is passed as the request code, which tells the five colours
            // apart.
            this.showColorDialog(v.getId(), color, title);
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        this.setContentView(R.layout.set_color);
        super.onCreate(bundle);

        CheckBox cb = findViewById(R.id.fill);
        cb.setChecked(((ClockSettings)clock.model.settings).fill);
        // Index 0 is used for the fill box and 1 for the stroke box; the same listener type serves
        // both.
        cb.setOnCheckedChangeListener(
                new StrokeFillToggleListener(this, 0)
        );

        cb = findViewById(R.id.stroke);
        cb.setChecked(((ClockSettings)clock.model.settings).stroke);
        cb.setOnCheckedChangeListener(
                new StrokeFillToggleListener(this, 1)
        );

        SeekBar widthBar = findViewById(R.id.sb_stroke_width);
        // The bar is offset by 125, so a stroke width of 150 shows as progress 25; glow below is
        // used without an offset.
        widthBar.setProgress(((ClockSettings)clock.model.settings).strokeWidth - 125);
        widthBar.setOnSeekBarChangeListener(
                new StrokeGlowSeekListener(this, 0)
        );

        SeekBar glowBar = findViewById(R.id.sb_glow);
        glowBar.setProgress(((ClockSettings)clock.model.settings).glow);
        glowBar.setOnSeekBarChangeListener(
                new StrokeGlowSeekListener(this, 1)
        );

        // The initial tint and enabled state come from the same settings the check boxes were set
        // from.
        refreshColorButtons();
        updateEnabledStates();
    }
}
