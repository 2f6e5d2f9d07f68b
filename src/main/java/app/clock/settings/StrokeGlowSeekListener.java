package app.clock.settings;

import android.widget.SeekBar;

import style_7.bigdigitclock_7.SetColor;
import style_7.bigdigitclock_7.ViewClock;

/**
 * Mode 0 sets stroke width. Any other mode sets glow.
 */
public final class StrokeGlowSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final SetColor owner;

    public StrokeGlowSeekListener(SetColor owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0: {
                final ViewClock view = owner.clock;
                ((ClockSettings) view.model.settings).strokeWidth = progress + 125;
                view.updateSize();
                owner.redraw();
                break;
            }
            default: {
                final ViewClock view = owner.clock;
                ((ClockSettings) view.model.settings).glow = progress;
                owner.redraw();
                break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
