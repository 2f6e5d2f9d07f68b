package app.clock.settings;

import android.widget.RadioGroup;

import style_7.bigdigitclock_7.SetFont;
import style_7.bigdigitclock_7.ViewClock;

/**
 * Each radio button must be followed directly by a ViewClock preview. The preview's font is copied
 * to the main clock.
 */
public final class FontRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final SetFont owner;

    public FontRadioListener(SetFont owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        final ViewClock view = (ViewClock) group.getChildAt(group.indexOfChild(owner.findViewById(checkedId)) + 1);
        final ViewClock mainView = owner.clock;
        ((ClockSettings) mainView.model.settings).font = ((ClockSettings) view.model.settings).font;
        mainView.updateSize();
        owner.redraw();
    }
}
