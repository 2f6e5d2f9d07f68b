/*
 * Static holder for one text-to-speech engine and its state, shared by every caller in the
 * process. A request made before ready is set is parked in pending, and only the latest is kept
 * because each one overwrites the field. Speech uses QUEUE_FLUSH, so a new request cuts off any
 * speech still playing.
 */
package app.channelflow;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.util.Calendar;
import java.util.Locale;

import app.clock.settings.ClockSettings;

/**
 * Speaks the time through the TextToSpeech engine that ApplicationMy makes.
 */
public final class SpeechHelper {
    public static TextToSpeech tts;
    /** Set once the engine is up. */
    public static boolean ready;
    /** The context of a request that came before the engine was up, or null. */
    public static Object pending;
    /** 1 at high volume, lower otherwise. */
    public static float volume = 1f;

    /** On a successful init: the device locale's language and the saved settings. */
    public static void prepare(Context context) {
        tts.setLanguage(Locale.getDefault());
        applySettings(context);
    }

    public static void applySettings(Context context) {
        ClockSettings settings = new ClockSettings();
        settings.loadFromPrefs(context);
        // Example: with ttsHighSoundVolume false the volume is 0.5, half of full, and speakTest
        // passes it with each utterance.
        volume = settings.ttsHighSoundVolume ? 1f : 0.5f;
    }

    /** Speaks the current time, 12- or 24-hour as the settings say; kept as pending until ready. */
    public static void speakTest(Context context) {
        // Also true while tts is null, so nothing is spoken before the engine exists.
        if (!ready || tts == null) {
            pending = context;
            return;
        }
        ClockSettings settings = new ClockSettings();
        settings.loadFromPrefs(context);
        Calendar now = Calendar.getInstance();
        String text;
        if (settings.amPm) {
            // HOUR runs 0..11, so midnight and noon both read 0, which is shown as 12.
            int hour = now.get(Calendar.HOUR);
            text = String.format(Locale.US, "%d:%02d %s", hour == 0 ? 12 : hour, now.get(Calendar.MINUTE),
                    now.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");
        } else {
            // Locale.US keeps the digits ASCII; 9:05 in the evening becomes "21:05", and in the
            // morning "9:05".
            text = String.format(Locale.US, "%d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        }
        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume);
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, "time");
    }
}
