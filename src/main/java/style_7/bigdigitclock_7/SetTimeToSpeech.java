/*
 * Settings screen for spoken time. Two checkboxes mirror the double-tap and high-volume speech
 * flags through SpeechToggleListener. An options menu either opens the system text-to-speech
 * settings or speaks a test. OK stores the settings, pushes them to SpeechHelper, saves and
 * closes.
 */
package style_7.bigdigitclock_7;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import app.channelflow.SpeechHelper;
import app.clock.settings.ClockActivity;
import app.clock.settings.ClockSettings;
import app.clock.settings.SpeechToggleListener;

import prefs.SettingsSaver;

public class SetTimeToSpeech extends ClockActivity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.set_time_to_speech);
		super.onCreate(savedInstanceState);

		// the index tells the listener which setting it toggles
		CheckBox cb = (CheckBox) findViewById(R.id.by_double_tap);
		cb.setChecked(((ClockSettings) clock.model.settings).ttsDoubleTap);
		cb.setOnCheckedChangeListener(new SpeechToggleListener(this, 0));
		
		cb = (CheckBox) findViewById(R.id.high_sound_volume);
		cb.setChecked(((ClockSettings) clock.model.settings).ttsHighSoundVolume);
		cb.setOnCheckedChangeListener(new SpeechToggleListener(this, 1));
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok:
			((ClockSettings) clock.model.settings).saveToPrefs(this);
			// SpeechHelper.applySettings runs after the flags are written to preferences and
			// before the screen finishes.
			SpeechHelper.applySettings(this);
			SettingsSaver.save(this);
			finish();
			break;
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.tts, menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.settings:
			Intent i = new Intent();
			i.setAction("com.android.settings.TTS_SETTINGS");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The intent is started only when some activity resolves the TTS settings action, so a
            // device without one does nothing instead of throwing ActivityNotFoundException.
            if (i.resolveActivity(getPackageManager()) != null) {
                startActivity(i);
            }
			break;
		case R.id.test:
			SpeechHelper.speakTest(this);
			break;
		}
		// Both handled items still return the superclass result.
		return super.onOptionsItemSelected(item);
	}

}
