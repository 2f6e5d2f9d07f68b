package app.clock.settings;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import style_7.bigdigitclock_7.R;
import style_7.bigdigitclock_7.SetColor;

/**
 * Mode 0 handles the fill checkbox. Any other mode handles stroke.
 */
public final class StrokeFillToggleListener implements CompoundButton.OnCheckedChangeListener {
	public final int mode;
	public final SetColor owner;

	public StrokeFillToggleListener(SetColor owner, int mode) {
		super();
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		switch (mode) {
			case 0: {
				final ClockSettings sett = (ClockSettings) owner.clock.model.settings;
				sett.fill = isChecked;
				// Fill and stroke may not both be off. Clearing one while the other is off turns
				// the other back on and ticks its checkbox.
				if (!isChecked && !sett.stroke) {
					sett.stroke = true;
					((CheckBox) owner.findViewById(R.id.stroke)).setChecked(true);
				}
				owner.redraw();
				owner.updateEnabledStates();
				break;
			}
			default: {
				final ClockSettings sett = (ClockSettings) owner.clock.model.settings;
				sett.stroke = isChecked;
				if (!sett.fill && !isChecked) {
					sett.fill = true;
					((CheckBox) owner.findViewById(com.yandex.mobile.ads.R.id.fill)).setChecked(true);
				}
				owner.redraw();
				owner.updateEnabledStates();
				break;
			}
		}
	}
}
