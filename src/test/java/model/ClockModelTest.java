/*
 * Runs ClockModel under Robolectric in a 1000 x 400 view with preference defaults, forced
 * horizontal and 24-hour, then checks size, placement and drawn digits. draw recomputes the layout
 * and records the output in a DigitReader. As the expected strings show, its text uses an
 * underscore for each separator or blanked digit. Its positions give each digit's coordinates, and
 * its colors list the colours used.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import app.clock.settings.ClockSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import style_7.bigdigitclock_7.DigitReader;

@RunWith(RobolectricTestRunner.class)
public class ClockModelTest {
    private ClockModel model;
    private ClockSettings settings;

    @Before
    public void setUp() {
        model = new ClockModel();
        // This is the model's own settings object, so a change followed by updateLayout changes
        // the model.
        settings = model.settings;
        // Preferences give the remaining defaults; vertical and amPm are overridden afterwards, so
        // every test starts from the same layout.
        settings.loadFromPrefs(RuntimeEnvironment.getApplication());
        settings.vertical = false;
        settings.amPm = false;
        model.viewSize.set(1000, 400);
        model.updateLayout();
    }

    private static Calendar at(int hour, int minute, int second) {
        // Calendar.getInstance keeps the current milliseconds; only hour, minute and second matter
        // here.
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.MARCH, 1, hour, minute, second);
        return calendar;
    }

    private DigitReader draw(Calendar calendar) {
        // Layout is recomputed before every drawing, so settings changed in a test take effect.
        model.updateLayout();
        DigitReader reader = new DigitReader(model);
        model.draw(reader, calendar);
        return reader;
    }

    @Test
    public void fitsTheViewAtTheGivenSize() {
        for (int size : new int[]{100, 50}) {
            settings.size = size;
            model.updateLayout();
            // unit must be the largest that fits. The clock stays within size percent of the view,
            // and one more unit would overflow a side. At size 50, the box is 500 x 200.
            int width = model.unit * model.widthInUnits();
            int height = model.unit * model.heightInUnits();
            assertTrue(width <= 1000 * size / 100 && height <= 400 * size / 100);
            assertTrue(width + model.widthInUnits() > 1000 * size / 100 || height + model.heightInUnits() > 400 * size / 100);
        }
    }

    @Test
    public void placesTheClockByDxAndDyWithinTheMargin() {
        settings.size = 50;
        model.updateLayout();
        // free is the spare width at size 50. dx 100 pushes the clock to the right edge (free / 2
        // * 2, using integer halves), dy -100 to the top, and dx 0 centres it.
        int free = 1000 - model.unit * model.widthInUnits();
        settings.dx = 100;
        settings.dy = -100;
        model.updateLayout();
        assertEquals(free / 2 * 2, model.left);
        assertEquals(0, model.top);
        settings.dx = 0;
        model.updateLayout();
        assertEquals(free / 2, model.left);
    }

    @Test
    public void verticalPutsHoursMinutesAndSecondsInRows() {
        settings.vertical = true;
        DigitReader reader = draw(at(15, 7, 9));
        // Vertical drawing has no separators. Digit 2, the first minute digit, shares digit 0's x
        // and sits lower, so the clock is taller than wide.
        assertEquals("150709", reader.text());
        assertEquals(reader.positions.get(0)[0], reader.positions.get(2)[0]);
        assertTrue(reader.positions.get(2)[1] > reader.positions.get(0)[1]);
        assertTrue(model.heightInUnits() > model.widthInUnits());
    }

    @Test
    public void secondsShowOnlyWhenAsked() {
        // Measured before seconds are switched off, for the width comparison.
        int withSeconds = model.widthInUnits();
        assertEquals("15_07_09", draw(at(15, 7, 9)).text());
        settings.showSecondHand = false;
        assertEquals("15_07", draw(at(15, 7, 9)).text());
        assertTrue(model.widthInUnits() < withSeconds);
    }

    @Test
    public void hoursIn12Or24WithOrWithoutLeadingZero() {
        assertEquals("03_04_05", draw(at(3, 4, 5)).text());
        settings.amPm = true;
        // In 12-hour mode, 15 shows as 03 and midnight as 12. Without leadZero, a leading zero is
        // blanked (_3), while 11 keeps both digits.
        assertEquals("03_04_05", draw(at(15, 4, 5)).text());
        assertEquals("12_00_00", draw(at(0, 0, 0)).text());
        settings.leadZero = false;
        assertEquals("_3_04_05", draw(at(15, 4, 5)).text());
        assertEquals("11_04_05", draw(at(11, 4, 5)).text());
    }

    @Test
    public void amAndPmDrawInTheirOwnColours() {
        // With only fill or only stroke on, each drawing uses one colour, chosen by AM or PM hour
        // (9 versus 21).
        settings.fill = true;
        settings.stroke = false;
        assertEquals(Set.of(settings.colorFillAm), new HashSet<>(draw(at(9, 0, 0)).colors));
        assertEquals(Set.of(settings.colorFillPm), new HashSet<>(draw(at(21, 0, 0)).colors));
        settings.fill = false;
        settings.stroke = true;
        assertEquals(Set.of(settings.colorStrokeAm), new HashSet<>(draw(at(9, 0, 0)).colors));
        assertEquals(Set.of(settings.colorStrokePm), new HashSet<>(draw(at(21, 0, 0)).colors));
    }

    @Test
    public void fontStyleShapesTheSegmentsAndZeroLeavesTheTable() {
        // With fontRounded 0, segment 0 is a plain 7 x 2 unit rectangle at the origin. Gap and
        // italic at 100 must change its outline.
        settings.fontRounded = 0;
        model.updateLayout();
        android.graphics.RectF plain = new android.graphics.RectF();
        model.renderer.segmentPaths[0].computeBounds(plain, true);
        assertEquals(new android.graphics.RectF(0, 0, 7 * model.unit, 2 * model.unit), plain);
        settings.fontGap = 100;
        settings.fontItalic = 100;
        model.updateLayout();
        android.graphics.RectF styled = new android.graphics.RectF();
        model.renderer.segmentPaths[0].computeBounds(styled, true);
        assertNotEquals(plain, styled);
        // margins, six digits 7 wide slanted by 3, two colons and seven gaps
        assertEquals(2 + 6 * (7 + 3) + 2 * 2 + 7 * 2, model.widthInUnits());
    }

    @Test
    public void randomShiftMovesTheClockEachMinuteAndKeepsDxDy() {
        settings.size = 50;
        // Ten minutes must give more than one left position, each within [0, maxLeft]. dx and dy
        // stay 0, so the shift is not written into settings.
        settings.randomShiftOfPosition = true;
        model.updateLayout();
        int maxLeft = 1000 - model.unit * model.widthInUnits();
        Set<Integer> places = new HashSet<>();
        for (int minute = 0; minute < 10; minute++) {
            draw(at(10, minute, 0));
            places.add(model.left);
            assertTrue(model.left >= 0 && model.left <= maxLeft);
        }
        assertTrue(places.size() > 1);
        assertEquals(0, settings.dx);
        assertEquals(0, settings.dy);
    }
}
