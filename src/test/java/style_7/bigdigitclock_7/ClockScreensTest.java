/*
 * Robolectric tests that drive each clock screen through its widgets and check two things: the
 * live ClockSettings held by the activity's clock model, and the keys in the "ini" preferences
 * once OK is pressed. Most tests keep one order: set up the activity, click or move widgets, check
 * the live settings, press OK, then read the stored keys. The static helpers here are also used by
 * SpeechTest and WallpaperTest, so they must keep working for screens other than these.
 */
package style_7.bigdigitclock_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.clock.settings.ClockActivity;
import app.clock.settings.ClockSettings;
import app.clock.settings.ColorPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ClockScreensTest {
    /**
     * Opens the private "ini" file of the test application; the screens are expected to store
     * their keys there, so reading it after OK shows what was saved, and writing it reaches a
     * running screen.
     */
    static SharedPreferences ini() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ini", Context.MODE_PRIVATE);
    }

    static ClockSettings settings(ClockActivity activity) {
        return activity.clock.model.settings;
    }

    /**
     * Stored keys are read only after this, so every such check relies on the OK button both
     * writing the keys and finishing the screen.
     */
    static void ok(ClockActivity activity) {
        activity.findViewById(R.id.ok).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Down time and meta state are 0; only the event time the caller passes spaces the events,
     * which is what flings and double taps are judged by.
     */
    static MotionEvent touch(int action, long time, float x, float y) {
        return MotionEvent.obtain(0, time, action, x, y, 0);
    }

    @Test
    public void mainShowsTheCurrentTimeAndRedrawsWhenIniChanges() {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();
        assertTrue(main.clock.model.unit > 0);
        // Horizontal layout puts all six digits on one line, so the text can match HH_mm_ss, where
        // each separator cell has no lit segments and reads as '_'.
        settings(main).vertical = false;
        // The time is taken before and after drawing, so a second that changes during the draw
        // still passes: drawn at 09:59:59.999 the clock may show 10_00_00, which equals after.
        String before = new SimpleDateFormat("HH_mm_ss", Locale.US).format(new Date());
        DigitReader reader = new DigitReader(main.clock.model);
        main.clock.model.draw(reader);
        String after = new SimpleDateFormat("HH_mm_ss", Locale.US).format(new Date());
        assertTrue(reader.text(), reader.text().equals(before) || reader.text().equals(after));
        // The tick runs while the activity is started.
        assertTrue(main.handler.hasCallbacks(main.refreshRunnable));

        // apply() is enough: the new font shows in the settings with no looper step, so the screen
        // picks up preference changes as they are written.
        ini().edit().putInt("font", 12).apply();
        assertEquals(12, settings(main).font);
        // For font 12 the glyph is expected to be 11 units wide, which shows the renderer was
        // rebuilt and not just the field changed.
        assertEquals(11 * main.clock.model.unit, main.clock.model.renderer.glyphWidth);
        controller.pause().stop();
        assertFalse(main.handler.hasCallbacks(main.refreshRunnable));
    }

    @Test
    public void setSizeScalesTheClockAndStoresTheSize() {
        SetSize activity = Robolectric.setupActivity(SetSize.class);
        int unit = activity.clock.model.unit;
        ((SeekBar) activity.findViewById(R.id.seekBarSize)).setProgress(30);
        assertEquals(50, settings(activity).size);
        assertTrue(activity.clock.model.unit < unit);
        ok(activity);
        assertEquals(50, ini().getInt("size", 0));
    }

    @Test
    public void setAlignDragsAndCentresTheClockAndHintsOnce() {
        SetAlign activity = Robolectric.setupActivity(SetAlign.class);
        // The hint shows on the first start and align_hint is written false already then, not on
        // OK; the last part of this test depends on that.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(ini().getBoolean("align_hint", true));
        settings(activity).size = 50;
        activity.clock.updateSize();
        // A press at the bottom-left corner of the view moves the clock to the far ends of its
        // offsets, dx -100 and dy 100.
        activity.clock.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0, activity.clock.getHeight()));
        assertEquals(-100, settings(activity).dx);
        assertEquals(100, settings(activity).dy);
        activity.findViewById(R.id.center_horizontal).performClick();
        assertEquals(0, settings(activity).dx);
        // After centring, twice the left margin plus the clock's width in pixels must equal the
        // view width within one pixel, so both margins match.
        assertEquals(activity.clock.model.left * 2 + activity.clock.model.unit * activity.clock.model.widthInUnits(),
                activity.clock.getWidth(), 1);
        ok(activity);
        assertEquals(100, ini().getInt("dy", 0));

        // reset clears the remembered dialog, so null proves the second start showed none because
        // align_hint is already false.
        ShadowAlertDialog.reset();
        Robolectric.setupActivity(SetAlign.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void setShowTogglesWhatTheClockShows() {
        SetShow activity = Robolectric.setupActivity(SetShow.class);
        int height = activity.clock.model.heightInUnits();
        boolean vertical = settings(activity).vertical;
        boolean amPm = settings(activity).amPm;
        // Each click toggles one option; the stored checks expect lead_zero and second_hand to
        // start on, while vertical and am_pm are compared with their starting values.
        activity.findViewById(R.id.vertical).performClick();
        activity.findViewById(R.id.lead_zero).performClick();
        activity.findViewById(R.id.second_hand).performClick();
        activity.findViewById(R.id.am_pm).performClick();
        assertEquals(!vertical, settings(activity).vertical);
        assertTrue(activity.clock.model.heightInUnits() != height);
        ok(activity);
        // The default passed to getBoolean is the old value, so a missing key fails instead of
        // passing by chance.
        assertEquals(!vertical, ini().getBoolean("is_vertical", vertical));
        assertFalse(ini().getBoolean("is_lead_zero", true));
        assertFalse(ini().getBoolean("is_show_second_hand", true));
        assertEquals(!amPm, ini().getBoolean("is_am_pm", amPm));
    }

    @Test
    public void setFontStyleBarsShapeTheFont() {
        SetFontStyle activity = Robolectric.setupActivity(SetFontStyle.class);
        int width = activity.clock.model.widthInUnits();
        ((SeekBar) activity.findViewById(R.id.sb_italic)).setProgress(40);
        ((SeekBar) activity.findViewById(R.id.sb_font_rounded)).setProgress(10);
        ((SeekBar) activity.findViewById(R.id.sb_font_gap)).setProgress(70);
        assertTrue(activity.clock.model.widthInUnits() > width);
        ok(activity);
        assertEquals(40, ini().getInt("font_italic", 0));
        assertEquals(10, ini().getInt("font_rounded", 0));
        assertEquals(70, ini().getInt("font_gap", 0));
    }

    @Test
    public void setFontPreviewsEachFontAndAClickSelectsIt() {
        SetFont activity = Robolectric.setupActivity(SetFont.class);
        RadioGroup group = activity.findViewById(R.id.rg);
        // Children come in pairs, a RadioButton at 2k and a ViewClock preview at 2k+1 for font k,
        // so 26 children mean 13 fonts; index 6 is font 3's button, index 9 the preview of font 4.
        assertEquals(26, group.getChildCount());
        assertTrue(((RadioButton) group.getChildAt(3 * 2)).isChecked());
        // The list shows the checked font once laid out.
        assertEquals(group.getChildAt(3 * 2).getTop(), activity.findViewById(R.id.scroll_view).getScrollY());
        assertEquals(4, ((ViewClock) group.getChildAt(9)).model.settings.font);
        // The click goes to the preview, not the radio button, and must still select its font.
        group.getChildAt(9).performClick();
        assertEquals(4, settings(activity).font);
        ok(activity);
        assertEquals(4, ini().getInt("font", 0));
    }

    @Test
    public void setColorKeepsFillOrStrokeAndPicksColours() {
        SetColor activity = Robolectric.setupActivity(SetColor.class);
        CheckBox fill = activity.findViewById(R.id.fill);
        CheckBox stroke = activity.findViewById(R.id.stroke);
        fill.performClick();
        assertFalse(settings(activity).fill);
        assertFalse(activity.findViewById(R.id.fill_am).isEnabled());
        // Fill and stroke can't both be off: unchecking stroke while fill is off turns fill back
        // on and checks its box, and the next fill click turns stroke back on.
        stroke.performClick();
        assertTrue(settings(activity).fill && !settings(activity).stroke && fill.isChecked());
        fill.performClick();
        assertTrue(settings(activity).stroke && stroke.isChecked());

        ((SeekBar) activity.findViewById(R.id.sb_stroke_width)).setProgress(50);
        ((SeekBar) activity.findViewById(R.id.sb_glow)).setProgress(30);
        // The stroke width bar is scaled, progress 50 giving 175, while glow is stored as set.
        assertEquals(175, settings(activity).strokeWidth);
        assertEquals(30, settings(activity).glow);

        // Each button opens the picker found by the tag "color"; idling the main looper lets the
        // fragment transaction commit before the lookup. Red is set to 0x10 plus the index, so
        // each target gets its own colour.
        int[] buttons = {R.id.fill_am, R.id.fill_pm, R.id.stroke_am, R.id.stroke_pm, R.id.background};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ColorPickerDialog dialog = (ColorPickerDialog) activity.getFragmentManager().findFragmentByTag("color");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            dialog.r.setProgress(0x10 + i);
            dialog.g.setProgress(0x20);
            dialog.b.setProgress(0x30);
            ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ClockSettings s = settings(activity);
        // Full alpha is added to the picked channels: 0x10, 0x20 and 0x30 give 0xFF102030, and the
        // background, index 4, 0xFF142030.
        assertEquals(0xFF102030, s.colorFillAm);
        assertEquals(0xFF112030, s.colorFillPm);
        assertEquals(0xFF122030, s.colorStrokeAm);
        assertEquals(0xFF132030, s.colorStrokePm);
        assertEquals(0xFF142030, s.colorBack);
        ok(activity);
        assertEquals(0xFF142030, ini().getInt("color_back", 0));
        assertEquals(175, ini().getInt("stroke_width", 0));
    }

    @Test
    public void recreatedSettingsScreenKeepsUnsavedValues() {
        ActivityController<SetShow> first = Robolectric.buildActivity(SetShow.class);
        shadowOf(first.get()).setIsTaskRoot(false);
        first.setup();
        first.get().findViewById(R.id.lead_zero).performClick();
        boolean leadZero = settings(first.get()).leadZero;
        Bundle state = new Bundle();
        // The toggle lives only in this bundle, since OK is never pressed and the preference keeps
        // its old value.
        first.saveInstanceState(state);

        ActivityController<SetShow> second = Robolectric.buildActivity(SetShow.class);
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup(state);
        assertEquals(leadZero, settings(second.get()).leadZero);
        assertEquals(leadZero, ((CheckBox) second.get().findViewById(R.id.lead_zero)).isChecked());
        assertTrue(ini().getBoolean("is_lead_zero", true) != leadZero);
    }

    @Test
    public void fullScreenClockClosesOnALongFling() {
        ActivityFullScreen activity = Robolectric.setupActivity(ActivityFullScreen.class);
        long now = SystemClock.uptimeMillis();
        // The first swipe moves 20 pixels in 20 ms and must not close the screen; the second, a
        // fresh press 100 ms later, moves 290 pixels in 20 ms and must.
        activity.onTouchEvent(touch(MotionEvent.ACTION_DOWN, now, 10, 100));
        activity.onTouchEvent(touch(MotionEvent.ACTION_MOVE, now + 10, 20, 100));
        activity.onTouchEvent(touch(MotionEvent.ACTION_UP, now + 20, 30, 100));
        assertFalse(activity.isFinishing());
        activity.onTouchEvent(touch(MotionEvent.ACTION_DOWN, now + 100, 10, 100));
        activity.onTouchEvent(touch(MotionEvent.ACTION_MOVE, now + 110, 150, 100));
        activity.onTouchEvent(touch(MotionEvent.ACTION_UP, now + 120, 300, 100));
        assertTrue(activity.isFinishing());
    }
}
