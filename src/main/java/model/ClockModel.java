/*
 * Turns settings and a view size into a layout, then draws the time. updateLayout computes the
 * pixel unit, the top-left corner and the seven segment outlines. It must run again after viewSize
 * or the settings change, since draw only reads those fields. draw formats hours, minutes and
 * seconds, splits them into rows, and hands each character to the renderer, moving right by the
 * character's width plus GAP. With randomShiftOfPosition set, draw picks a new offset once a
 * minute and lays out again.
 */
package model;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import app.clock.settings.ClockSettings;
import app.clock.settings.SevenSegmentRenderer;

/**
 * The clock that a ViewClock or the live wallpaper draws: the current time in seven-segment
 * digits, fitted into viewSize. Sizes are counted in units, the cells of the font's grid; unit is
 * the number of pixels in one.
 */
public final class ClockModel {
    /** Grid width and height of each font, as fillStyledDigitPoints' comment lists them. */
    public static final int[] FONT_WIDTH = {5, 6, 7, 7, 8, 7, 8, 9, 8, 9, 10, 10, 11};
    public static final int[] FONT_HEIGHT = {8, 8, 8, 10, 10, 12, 12, 12, 14, 14, 14, 16, 16};
    /** Units between two characters or rows, around the whole clock, and for a ':'. */
    public static final int GAP = 2;
    public static final int MARGIN = 1;
    public static final int COLON = 2;

    public final ClockSettings settings = new ClockSettings();
    public final Point viewSize = new Point();
    public final SevenSegmentRenderer renderer = new SevenSegmentRenderer();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Random random = new Random();
    /**
     * 0 until viewSize is set, because the constructor lays out with a zero size, and then nothing
     * drawn has any size.
     */
    public int unit;
    /** Top left corner of the clock in the view, in pixels. */
    public int left;
    public int top;
    /** The offsets, -100..100 like dx and dy, that the random shift of position uses instead. */
    public int shiftX;
    public int shiftY;
    /**
     * The minute the random shift was last chosen for; -1 forces a new shift on the first draw.
     */
    public int lastMinute = -1;

    public ClockModel() {
        updateLayout();
    }

    /** The rows of characters shown for the given hours, minutes and seconds. */
    public String[] rows(String hours, String minutes, String seconds) {
        // Example: vertical with seconds gives three rows of two characters; horizontal gives one
        // row such as "12:34:56".
        if (settings.vertical) {
            return settings.showSecondHand ? new String[]{hours, minutes, seconds} : new String[]{hours, minutes};
        }
        return new String[]{settings.showSecondHand ? hours + ":" + minutes + ":" + seconds : hours + ":" + minutes};
    }

    /** Units that the italic slant adds to a digit's width. */
    public int slantInUnits() {
        // Rounded up: a height of 10 with fontItalic 100 gives (1000 + 399) / 400 = 3 units, where
        // 2.5 would be exact.
        return (FONT_HEIGHT[settings.font] * settings.fontItalic + 399) / 400;
    }

    public int charInUnits(char c) {
        // A colon is always COLON wide; every other character, a space included, takes a full
        // digit width.
        return c == ':' ? COLON : FONT_WIDTH[settings.font] + slantInUnits();
    }

    public int widthInUnits() {
        int width = 0;
        // Measured with "88", so the size doesn't change as the digits change.
        for (String row : rows("88", "88", "88")) {
            int rowWidth = GAP * (row.length() - 1);
            for (int i = 0; i < row.length(); i++) {
                rowWidth += charInUnits(row.charAt(i));
            }
            width = Math.max(width, rowWidth);
        }
        return width + 2 * MARGIN;
    }

    public int heightInUnits() {
        int rows = rows("88", "88", "88").length;
        // Example: font 0 with two rows gives 2 * 8 + 1 * 2 + 2 = 20 units.
        return rows * FONT_HEIGHT[settings.font] + (rows - 1) * GAP + 2 * MARGIN;
    }

    /**
     * Fits the clock into viewSize at settings.size percent, places it by dx and dy (or the random
     * shift) within the free margin, and builds the renderer's segments for the font.
     */
    public void updateLayout() {
        int width = widthInUnits();
        int height = heightInUnits();
        // Integer division at each step. Example: a 1080x1920 view at size 80, with font 0, no
        // italic, one row "88:88" (32 by 10 units) gives min(864 / 32, 1536 / 10) = min(27, 153) =
        // 27.
        unit = Math.min(viewSize.x * settings.size / 100 / width, viewSize.y * settings.size / 100 / height);
        // Half the space left over on each side; it stays non-negative while size is at most 100.
        int marginX = (viewSize.x - unit * width) / 2;
        int marginY = (viewSize.y - unit * height) / 2;
        // The offset is a percentage of that margin: -100 puts the clock at the left edge, 0
        // centres it, and 100 puts it at the right edge.
        left = marginX + (settings.randomShiftOfPosition ? shiftX : settings.dx) * marginX / 100;
        top = marginY + (settings.randomShiftOfPosition ? shiftY : settings.dy) * marginY / 100;

        renderer.glyphWidth = FONT_WIDTH[settings.font] * unit;
        renderer.glyphHeight = FONT_HEIGHT[settings.font] * unit;
        // strokeWidth is counted in 500ths of a unit, fontGap and fontItalic in 400ths, and
        // fontRounded in 200ths of each edge.
        renderer.strokeWidth = unit * settings.strokeWidth / 500f;
        renderer.shadowSize = unit;
        Matrix italic = new Matrix();
        // Shifts x by fontItalic/400 of the distance above the glyph's bottom, so the bottom edge
        // stays put and the top leans right.
        italic.setSkew(-settings.fontItalic / 400f, 0, 0, renderer.glyphHeight);
        int gap = settings.fontGap * unit / 400;
        ArrayList points = new ArrayList();
        Path[] paths = new Path[7];
        for (int segment = 0; segment < 7; segment++) {
            SevenSegmentRenderer.fillStyledDigitPoints(segment, points, settings);
            int minX = Integer.MAX_VALUE, maxX = 0, minY = Integer.MAX_VALUE, maxY = 0;
            for (Object o : points) {
                Point p = (Point) o;
                p.set(p.x * unit, p.y * unit);
                minX = Math.min(minX, p.x);
                maxX = Math.max(maxX, p.x);
                minY = Math.min(minY, p.y);
                maxY = Math.max(maxY, p.y);
            }
            // Bars 0, 3 and 6 lie across and shrink along x; the side bars shrink along y.
            boolean across = segment == 0 || segment == 3 || segment == 6;
            // The bar's centre along its length is passed, and the other coordinate gets 0.
            SevenSegmentRenderer.shiftPoints(points, across ? (minX + maxX) / 2 : 0, across ? 0 : (minY + maxY) / 2, gap);
            // A fontRounded of 100 gives 0.5, which cuts half of each edge.
            paths[segment] = roundedPath(points, settings.fontRounded / 200f);
            paths[segment].transform(italic);
        }
        renderer.segmentPaths = paths;
    }

    /** A closed outline through points whose corners are cut by round (0..0.5) of each edge. */
    public static Path roundedPath(ArrayList points, float round) {
        Path path = new Path();
        int n = points.size();
        // Each vertex becomes a curve: the path enters at a point round of the way back toward
        // prev, bends with p as control point, and leaves round of the way toward next.
        for (int i = 0; i < n; i++) {
            Point p = (Point) points.get(i);
            Point prev = (Point) points.get((i + n - 1) % n);
            Point next = (Point) points.get((i + 1) % n);
            // Example: p (0,0), prev (10,0) and round 0.2 start the curve at (2,0).
            float x = p.x + (prev.x - p.x) * round;
            float y = p.y + (prev.y - p.y) * round;
            // Only the first vertex starts the path; each later one joins the previous curve's end
            // with a line.
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            path.quadTo(p.x, p.y, p.x + (next.x - p.x) * round, p.y + (next.y - p.y) * round);
        }
        path.close();
        return path;
    }

    public void draw(Canvas canvas) {
        draw(canvas, Calendar.getInstance());
    }

    /** Draws the time that calendar holds. */
    public void draw(Canvas canvas, Calendar calendar) {
        int minute = calendar.get(Calendar.MINUTE);
        // A shift is chosen at most once a minute; without random shift, dx and dy keep the
        // position fixed.
        if (settings.randomShiftOfPosition && minute != lastMinute) {
            lastMinute = minute;
            // nextInt(201) - 100 gives -100..100, the same range as dx and dy.
            shiftX = random.nextInt(201) - 100;
            shiftY = random.nextInt(201) - 100;
            updateLayout();
        }
        int hour = calendar.get(settings.amPm ? Calendar.HOUR : Calendar.HOUR_OF_DAY);
        if (settings.amPm && hour == 0) {
            hour = 12;
        }
        // Example: hour 7 gives "07" with leadZero, or " 7" without; the space still takes a full
        // digit width.
        String hours = (hour < 10 ? (settings.leadZero ? "0" : " ") : "") + hour;
        String minutes = (minute < 10 ? "0" : "") + minute;
        int second = calendar.get(Calendar.SECOND);
        String seconds = (second < 10 ? "0" : "") + second;
        int y = top + MARGIN * unit;
        for (String row : rows(hours, minutes, seconds)) {
            int x = left + MARGIN * unit;
            for (int i = 0; i < row.length(); i++) {
                char c = row.charAt(i);
                renderer.drawDigit(canvas, paint, c, x, y, settings, calendar);
                // Advances by the same sums widthInUnits uses, so a row fills exactly the width
                // that was measured.
                x += (charInUnits(c) + GAP) * unit;
            }
            y += (FONT_HEIGHT[settings.font] + GAP) * unit;
        }
    }
}
