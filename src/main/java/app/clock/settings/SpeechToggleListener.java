package app.clock.settings;

import android.widget.CompoundButton;

import style_7.bigdigitclock_7.SetTimeToSpeech;
import style_7.bigdigitclock_7.ViewClock;

/**
 * Mode 0 sets double-tap speech. Any other mode sets high volume.
 */
public final class SpeechToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SetTimeToSpeech owner;

    public SpeechToggleListener(SetTimeToSpeech owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                final ViewClock view = owner.clock;
                // Only the in-memory settings change here. redraw is not called.
                final ClockSettings settings = (ClockSettings) view.model.settings;
                settings.ttsDoubleTap = isChecked;
                break;
            }
            default: {
                final ViewClock view2 = owner.clock;
                final ClockSettings settings2 = (ClockSettings) view2.model.settings;
                settings2.ttsHighSoundVolume = isChecked;
                break;
            }
        }
    }
}
