/*
 * Lets the user set the clock size with a full-screen seek bar. Each change goes straight into the
 * shared ClockSettings and the clock is redrawn at once; OK saves and closes.
 */
package style_7.bigdigitclock_7;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import app.clock.settings.ClockActivity;
import app.clock.settings.ClockSettings;

import prefs.SettingsSaver;

public class SetSize extends ClockActivity implements SeekBar.OnSeekBarChangeListener {
	public SeekBar seekBar;
	public int offset;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The title request and fullscreen flags come before setContentView, because Android
		// rejects window feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.set_size);
		super.onCreate(savedInstanceState);

		seekBar = (SeekBar) findViewById(R.id.seekBarSize);
		// Progress 0 maps to size 100 minus the bar's max, so the top of the bar is size 100. For
		// example, with max 70 the offset is 30 and sizes run from 30 to 100.
		offset = 100 - seekBar.getMax();
		seekBar.setOnSeekBarChangeListener(this);
		seekBar.setProgress(((ClockSettings) clock.model.settings).size - offset);
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		((ClockSettings) clock.model.settings).size = this.seekBar.getProgress() + offset;
		clock.updateSize();
		redraw();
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
