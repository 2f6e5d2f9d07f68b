/*
 * Robolectric tests of the live wallpaper's engine with native graphics. setUp starts the service,
 * makes its engine, and calls onCreate then onSurfaceChanged with a 200 by 300 surface, so the
 * model has a size before any frame; tearDown destroys the engine. Tests draw frames with
 * drawFrame and inspect pixels, read digits with DigitReader, and feed touches and preference
 * changes straight to the engine.
 */
package style_7.bigdigitclock_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;

import app.channelflow.SpeechHelper;
import app.clock.settings.ClockEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    private WallpaperServiceGL service;
    private ClockEngine engine;

    @Before
    public void setUp() {
        service = Robolectric.setupService(WallpaperServiceGL.class);
        engine = (ClockEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 200, 300);
    }

    @After
    public void tearDown() {
        engine.onDestroy();
    }

    /** How many pixels of the frame have the colour. */
    private static int count(Bitmap frame, int color) {
        // Only exact ARGB matches count, so antialiased edge pixels in other shades are left out.
        int count = 0;
        for (int x = 0; x < frame.getWidth(); x++) {
            for (int y = 0; y < frame.getHeight(); y++) {
                count += frame.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void frameShowsTheCurrentTimeOverTheBackground() throws Exception {
        engine.model.settings.vertical = false;
        // updateLayout rebuilds the layout after the switch, so the reader sees one line of six
        // digits with '_' separators.
        engine.model.updateLayout();
        DigitReader reader = new DigitReader(engine.model);
        engine.model.draw(reader);
        assertTrue(reader.text(), reader.text().matches("\\d\\d_\\d\\d_\\d\\d"));

        Bitmap frame = engine.drawFrame();
        assertEquals(200, frame.getWidth());
        // With no background image the corner is black, and more than 100 pixels in either stroke
        // colour show the digits were drawn.
        assertEquals(Color.BLACK, frame.getPixel(0, 0));
        assertTrue(count(frame, engine.model.settings.colorStrokeAm) + count(frame, engine.model.settings.colorStrokePm) > 100);

        Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // An image named back.png in the service's files folder is picked up when the engine
        // becomes visible, so the corner then reads red.
        try (FileOutputStream out = new FileOutputStream(new File(service.getFilesDir(), "back.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        engine.onVisibilityChanged(true);
        assertEquals(Color.RED, engine.drawFrame().getPixel(0, 0));
    }

    @Test
    public void doubleTapSpeaksTheTime() {
        shadowOf(SpeechHelper.tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        long now = SystemClock.uptimeMillis();
        // Unlike the activity test, only down, up, down are sent; the second down is expected to
        // speak.
        engine.onTouchEvent(ClockScreensTest.touch(MotionEvent.ACTION_DOWN, now, 50, 50));
        engine.onTouchEvent(ClockScreensTest.touch(MotionEvent.ACTION_UP, now + 10, 50, 50));
        engine.onTouchEvent(ClockScreensTest.touch(MotionEvent.ACTION_DOWN, now + 100, 50, 50));
        assertNotNull(shadowOf(SpeechHelper.tts).getLastSpokenText());
    }

    @Test
    public void settingsChangeShowsOnTheNextFrame() {
        // Committed preferences show on the next drawFrame with no other call: a blue background,
        // size 50, and a clock at most 100 pixels wide, half of the 200-pixel surface.
        ClockScreensTest.ini().edit().putInt("color_back", Color.BLUE).putInt("size", 50).commit();
        assertEquals(Color.BLUE, engine.drawFrame().getPixel(0, 0));
        assertEquals(50, engine.model.settings.size);
        assertTrue(engine.model.unit * engine.model.widthInUnits() <= 100);
    }
}
