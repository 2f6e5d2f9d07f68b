/*
 * Shows four checkboxes that mirror display flags in the clock's ClockSettings and gives each a
 * ClockToggleListener numbered 0 to 3. Pressing OK writes the settings to preferences, calls
 * SettingsSaver.save and closes the screen.
 */
package style_7.bigdigitclock_7;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import app.clock.settings.ClockActivity;
import app.clock.settings.ClockSettings;
import app.clock.settings.ClockToggleListener;

import prefs.SettingsSaver;

public class SetShow extends ClockActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, and clock.model.settings is read only after
		// super.onCreate returns.
		setContentView(R.layout.set_show);
		super.onCreate(savedInstanceState);

		// the index tells the listener which setting it toggles
		CheckBox cb = (CheckBox) findViewById(R.id.lead_zero);
		// Each box is checked before its listener is attached, so setting the starting state never
		// reaches the listener.
		cb.setChecked(((ClockSettings) clock.model.settings).leadZero);
		cb.setOnCheckedChangeListener(new ClockToggleListener(this, 0));
		
		cb = (CheckBox) findViewById(R.id.second_hand);
		cb.setChecked(((ClockSettings) clock.model.settings).showSecondHand);
		cb.setOnCheckedChangeListener(new ClockToggleListener(this, 1));
		
		cb = (CheckBox) findViewById(R.id.vertical);
		cb.setChecked(((ClockSettings) clock.model.settings).vertical);
		cb.setOnCheckedChangeListener(new ClockToggleListener(this, 2));

		cb = (CheckBox) findViewById(R.id.am_pm);
		cb.setChecked(((ClockSettings) clock.model.settings).amPm);
		cb.setOnCheckedChangeListener(new ClockToggleListener(this, 3));
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok:
			((ClockSettings) clock.model.settings).saveToPrefs(this);
			SettingsSaver.save(this);
			finish();
			break;
		}
	}
}
