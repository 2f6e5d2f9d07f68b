package app.clock.settings;

import android.widget.SeekBar;

import style_7.bigdigitclock_7.SetFontStyle;
import style_7.bigdigitclock_7.ViewClock;

/**
 * Mode 0 sets italic, mode 1 sets rounded, and any other mode sets gap. Progress is stored
 * unchanged, then the clock is refreshed.
 */
public final class FontStyleSeekListener implements SeekBar.OnSeekBarChangeListener {
	public final int mode;
	public final SetFontStyle owner;

	public FontStyleSeekListener(SetFontStyle owner, int mode) {
		super();
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		switch (mode) {
			case 0: {
				final ViewClock mainView = owner.clock;
				((ClockSettings) mainView.model.settings).fontItalic = progress;
				mainView.updateSize();
				owner.redraw();
				break;
			}
			case 1: {
				final ViewClock mainView = owner.clock;
				((ClockSettings) mainView.model.settings).fontRounded = progress;
				mainView.updateSize();
				owner.redraw();
				break;
			}
			default: {
				final ViewClock mainView = owner.clock;
				((ClockSettings) mainView.model.settings).fontGap = progress;
				mainView.updateSize();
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
