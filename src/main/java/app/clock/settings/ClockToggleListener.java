package app.clock.settings;

import android.widget.CompoundButton;

import style_7.bigdigitclock_7.SetShow;
import style_7.bigdigitclock_7.ViewClock;

/**
 * Mode 0 sets the leading zero, 1 the second hand, 2 vertical layout, and any other mode AM/PM.
 */
public final class ClockToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final SetShow owner;

    public ClockToggleListener(SetShow owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                final ViewClock viewClock = owner.clock;
                ((ClockSettings) viewClock.model.settings).leadZero = isChecked;
                owner.redraw();
                break;
            }
            case 1: {
                final ViewClock viewClock = owner.clock;
                ((ClockSettings) viewClock.model.settings).showSecondHand = isChecked;
                viewClock.updateSize();
                owner.redraw();
                break;
            }
            case 2: {
                final ViewClock viewClock = owner.clock;
                ((ClockSettings) viewClock.model.settings).vertical = isChecked;
                viewClock.updateSize();
                owner.redraw();
                break;
            }
            default: {
                final ViewClock viewClock = owner.clock;
                ((ClockSettings) viewClock.model.settings).amPm = isChecked;
                owner.redraw();
                break;
            }
        }
    }
}
