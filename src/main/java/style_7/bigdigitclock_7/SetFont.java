/*
 * Font picker: it fills a radio group with thirteen entries, each a numbered radio button followed
 * by a small preview clock drawn in that font with the user's other settings. The current font's
 * button starts checked, a FontRadioListener reacts to changes, and one shared click listener is
 * set on every preview. The ok button saves the main clock's settings and closes.
 */
package style_7.bigdigitclock_7;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import views.ScrollLayoutListener;

import app.clock.settings.ChildClickListener;
import app.clock.settings.ClockActivity;
import app.clock.settings.ClockSettings;
import app.clock.settings.FontRadioListener;

import prefs.SettingsSaver;

import model.ClockModel;

public class SetFont extends ClockActivity {
    public final ChildClickListener clockClickListener = new ChildClickListener(this);
    public RadioGroup radioGroup;

    @Override
    public final void onCreate(final Bundle bundle) {
        this.setContentView(R.layout.set_font);
        super.onCreate(bundle);

        int prevW = this.getResources().getDimensionPixelSize(R.dimen.preview_dx);
        int prevH = this.getResources().getDimensionPixelSize(R.dimen.preview_dy);
        int prevMin = this.getResources().getDimensionPixelSize(R.dimen.dp_min);
        // Previews get a fixed size, are centred and have a bottom margin; buttons share the
        // preview width but only the minimum height.
        RadioGroup.LayoutParams clockParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        clockParams.gravity = Gravity.CENTER;
        clockParams.width = prevW;
        clockParams.height = prevH;
        clockParams.setMargins(0, 0, 0,
                this.getResources().getDimensionPixelSize(R.dimen.preview_margin));
        RadioGroup.LayoutParams buttonParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.width = prevW;
        buttonParams.height = prevMin;
        ClockSettings cs;
        this.radioGroup = findViewById(R.id.rg);
        // each font gets a radio button followed by a preview clock
        for (int i = 0; i < 13; ++i) {
            RadioButton button = new RadioButton(this);
            button.setMinHeight(prevMin);
            button.setText(Integer.toString(i + 1));
            this.radioGroup.addView(button, buttonParams);

            ViewClock clock = new ViewClock(this);
            // Each preview owns a fresh model, loaded from prefs and then overridden so that all
            // thirteen look alike except for the font: no seconds hand, size 100, centred, no
            // random shift, horizontal.
            ClockModel clockModel = new ClockModel();
            clock.model = clockModel;
            cs = ((ClockSettings)clockModel.settings);
            cs.loadFromPrefs(this);
            cs.font = i;
            cs.showSecondHand = false;
            cs.size = 100;
            cs.dy = 0;
            cs.dx = 0;
            cs.randomShiftOfPosition = false;
            cs.vertical = false;

            clock.setOnClickListener(
                    this.clockClickListener
            );

            // The preview background is a solid shape tinted with the saved background colour.
            final Drawable drawable = this.getDrawable(R.drawable.solid_color_back);
            drawable.setColorFilter(
                    new PorterDuffColorFilter(
                            ((ClockSettings)clockModel.settings).colorBack,
                            PorterDuff.Mode.SRC_IN
                    )
            );
            clock.setBackground(drawable);

            this.radioGroup.addView(clock, clockParams);
        }
        // Font 4, for instance, checks child 8, which is its radio button.
        final int checkedIndex = ((ClockSettings)this.clock.model.settings).font;
        ((RadioButton) this.radioGroup.getChildAt(checkedIndex * 2))
                .setChecked(true);

        this.radioGroup.setOnCheckedChangeListener(
                new FontRadioListener(this)
        );

        ScrollView scroll = findViewById(R.id.scroll_view);
        scroll.addOnLayoutChangeListener(
                new ScrollLayoutListener(this, scroll)
        );
    }

    public void onClick(final View v) {
        if (v.getId() == R.id.ok) {
            ((ClockSettings)this.clock.model.settings).saveToPrefs(this);
            SettingsSaver.save(this);
            this.finish();
        }
    }
}
