/*
 * Robolectric tests of spoken time: a double tap on Main and the full-screen clock, the speech
 * settings screen and its menu, and SpeechHelper's queue and volume. SpeechHelper keeps its
 * engine, ready flag, pending request and volume in static fields, so setUp clears the flag and
 * the request, and each test that needs a working engine first reports the engine as initialised.
 * Spoken text is read from that engine's ShadowTextToSpeech, and times are compared in the 24-hour
 * form unless is_am_pm is on.
 */
package style_7.bigdigitclock_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.Calendar;

import app.channelflow.SpeechHelper;
import app.clock.settings.ClockActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    @Before
    public void setUp() {
        // Reset so each test starts with no ready engine and no queued request; the engine itself
        // is not recreated here.
        SpeechHelper.ready = false;
        SpeechHelper.pending = null;
    }

    /** The system reports the engine that ApplicationMy made as up. */
    static void engineUp() {
        // Fires the listener the engine was built with, as the system would after init;
        // SpeechHelper.tts must already exist from application start.
        shadowOf(SpeechHelper.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    static String spoken() {
        return shadowOf(SpeechHelper.tts).getLastSpokenText();
    }

    /** The time as 24 hours speak it, e.g. "7:05". */
    static String now24() {
        Calendar now = Calendar.getInstance();
        // Hours have no leading zero and minutes two digits, so 7:05 or 13:00; this matches only
        // while is_am_pm is false.
        return now.get(Calendar.HOUR_OF_DAY) + ":" + String.format("%02d", now.get(Calendar.MINUTE));
    }

    /**
     * Two down-up pairs at one point, each 10 ms long and 100 ms apart, so the screen sees a
     * double tap.
     */
    static void doubleTap(ClockActivity activity) {
        long now = SystemClock.uptimeMillis();
        activity.onTouchEvent(ClockScreensTest.touch(MotionEvent.ACTION_DOWN, now, 100, 100));
        activity.onTouchEvent(ClockScreensTest.touch(MotionEvent.ACTION_UP, now + 10, 100, 100));
        activity.onTouchEvent(ClockScreensTest.touch(MotionEvent.ACTION_DOWN, now + 100, 100, 100));
        activity.onTouchEvent(ClockScreensTest.touch(MotionEvent.ACTION_UP, now + 110, 100, 100));
    }

    @Test
    public void doubleTapOnTheClockSpeaksTheTimeWhenOn() {
        engineUp();
        ClockScreensTest.ini().edit().putBoolean("is_am_pm", false).commit();
        for (Class<? extends ClockActivity> screen : java.util.List.of(Main.class, ActivityFullScreen.class)) {
            ClockActivity activity = Robolectric.setupActivity(screen);
            shadowOf(SpeechHelper.tts).clearLastSpokenText();
            String before = now24();
            doubleTap(activity);
            // Both the time before and after the tap count, so a minute change during it does not
            // fail the test.
            assertTrue(spoken(), before.equals(spoken()) || now24().equals(spoken()));

            // Turning ttsDoubleTap off on the live settings is enough; clearing the shadow's text
            // first makes null prove nothing new was spoken.
            activity.clock.model.settings.ttsDoubleTap = false;
            shadowOf(SpeechHelper.tts).clearLastSpokenText();
            doubleTap(activity);
            assertNull(spoken());
        }
    }

    @Test
    public void speechScreenStoresItsChoiceAndApplies() {
        SetTimeToSpeech activity = Robolectric.setupActivity(SetTimeToSpeech.class);
        // Each click switches an option off, so both stored keys are false, and OK applies the low
        // volume, 0.5, at once.
        activity.findViewById(R.id.by_double_tap).performClick();
        activity.findViewById(R.id.high_sound_volume).performClick();
        ClockScreensTest.ok(activity);
        assertEquals(false, ClockScreensTest.ini().getBoolean("tts_double_tap", true));
        assertEquals(false, ClockScreensTest.ini().getBoolean("tts_high_sound_volume", true));
        assertEquals(0.5f, SpeechHelper.volume, 0f);
    }

    @Test
    public void menuTestSpeaksAndSettingsOpensTheSystemsSpeechSettings() {
        engineUp();
        ClockScreensTest.ini().edit().putBoolean("is_am_pm", true).commit();
        SetTimeToSpeech activity = Robolectric.setupActivity(SetTimeToSpeech.class);
        shadowOf(activity).clickMenuItem(R.id.test);
        // With is_am_pm on, the Test item speaks the 12-hour form ending in AM or PM.
        assertTrue(spoken(), spoken().endsWith("AM") || spoken().endsWith("PM"));

        shadowOf(activity).clickMenuItem(R.id.settings);
        // While no activity handles the speech settings action, the Settings item starts nothing;
        // once a resolver is registered, the same item starts an intent with that action.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent settings = new Intent("com.android.settings.TTS_SETTINGS");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "TtsSettings";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(settings, info);
        shadowOf(activity).clickMenuItem(R.id.settings);
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void requestBeforeInitIsSpokenAfterIt() {
        ClockScreensTest.ini().edit().putBoolean("is_am_pm", false).commit();
        SpeechHelper.speakTest(RuntimeEnvironment.getApplication());
        assertNull(spoken());
        assertNotNull(SpeechHelper.pending);
        engineUp();
        // A request made before init waits in pending and is not spoken at init itself; within
        // three seconds of main looper time it is spoken and pending is cleared.
        assertNull(spoken());
        String before = now24();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(SpeechHelper.pending);
        assertTrue(spoken(), before.equals(spoken()) || now24().equals(spoken()));
    }

    @Test
    public void highOrLowVolumeAsSaved() {
        engineUp();
        SpeechHelper.speakTest(RuntimeEnvironment.getApplication());
        // The volume is read from the params bundle of the last speak: 1 by default, 0.5 once
        // tts_high_sound_volume is false and applySettings has reread the preferences.
        assertEquals(1f, ShadowTextToSpeech.getLastParams().getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME), 0f);
        ClockScreensTest.ini().edit().putBoolean("tts_high_sound_volume", false).commit();
        SpeechHelper.applySettings(RuntimeEnvironment.getApplication());
        SpeechHelper.speakTest(RuntimeEnvironment.getApplication());
        assertEquals(0.5f, ShadowTextToSpeech.getLastParams().getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME), 0f);
    }
}
