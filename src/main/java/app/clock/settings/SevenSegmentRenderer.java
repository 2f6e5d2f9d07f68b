/*
 * Builds seven-segment digit outlines and paints them on an Android Canvas. The static methods
 * fill a caller-supplied list with integer grid vertices for one of seven outlines (selector 0 to
 * 6), with the grid size picked by settings.font, and shiftPoints moves those vertices in place.
 * At draw time, drawDigit moves the canvas to the glyph origin and runs an optional fill pass and
 * an optional stroke pass, each with AM/PM colours and a glow shadow. Each pass calls
 * drawSegments, which picks which of the seven segmentPaths entries make up a character '0'–'9'.
 * segmentPaths, strokeWidth and shadowSize must hold values before drawDigit is called.
 */
package app.clock.settings;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import b5.PathBuilder;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Mixes stateless geometry helpers (the static fill and shift methods, which touch only their
 * arguments) with per-instance drawing state that drawDigit and drawSegments read but never
 * change.
 */
public final class SevenSegmentRenderer {
    public int glyphWidth;
    public int glyphHeight;
    /**
     * Stroke width applied to the paint only in the stroke pass of drawDigit; the fill pass
     * ignores it.
     */
    public float strokeWidth;
    /**
     * Base glow radius; drawDigit scales it by settings.glow / 50, so a glow of 50 uses this value
     * unchanged and a glow of 0 gives a zero-radius shadow.
     */
    public int shadowSize;
    /**
     * Indexed 0 to 6 by drawSegments, so it needs at least seven entries before any digit other
     * than '1' is drawn; '1' reads only indices 1 and 2.
     */
    public Path[] segmentPaths;

    /**
     * Writes the vertices of one outline on a 5-wide, 8-tall grid, with bars 2 units thick and the
     * vertical midline at y = 4. The selector chooses the outline, and the list is emptied first,
     * so the caller's earlier contents never leak into the result. The last vertex or vertices of
     * each case are appended through PathBuilder with the coordinates given in that call. The list
     * is raw, and every element added here is an android.graphics.Point.
     */
    public static void fillBaseDigitPoints(int digit, ArrayList points) {
        // Clearing here makes the list safe to reuse between calls, and it also means an
        // out-of-range selector yields an empty list rather than stale points.
        points.clear();
        switch (digit) {
            // Outline lying along the y = 0 edge: it spans the full width from x = 0 to x = 5, and
            // its inner edge sits 2 units in, at y = 2.
            case 0:
                points.add(new Point(0, 0));
                points.add(new Point(5, 0));
                PathBuilder.addPoints(3, 2, points, 2, 2);
                return;
            // Outline on the x = 5 edge, running from y = 0 down to the midline. The vertex (4, 4)
            // forms a one-unit point at the midline, and its inner edge is at x = 3.
            case 1:
                points.add(new Point(5, 0));
                points.add(new Point(5, 3));
                points.add(new Point(4, 4));
                points.add(new Point(3, 3));
                PathBuilder.addPoint(3, 2, points);
                return;
            // Mirror of case 1 below the midline: it starts at the corner (5, 8), rises to the
            // point (4, 4), and the inner edge is again at x = 3.
            case 2:
                points.add(new Point(5, 8));
                points.add(new Point(3, 6));
                points.add(new Point(3, 5));
                points.add(new Point(4, 4));
                PathBuilder.addPoint(5, 5, points);
                return;
            // Outline along the y = 8 edge, mirroring case 0: the full-width edge is at y = 8 and
            // the inner edge is at y = 6.
            case 3:
                points.add(new Point(5, 8));
                points.add(new Point(0, 8));
                PathBuilder.addPoints(2, 6, points, 3, 6);
                return;
            // Outline on the x = 0 edge below the midline: it runs from (0, 8) up to the point (1,
            // 4), with its inner edge at x = 2.
            case 4:
                points.add(new Point(0, 8));
                points.add(new Point(0, 5));
                points.add(new Point(1, 4));
                points.add(new Point(2, 5));
                PathBuilder.addPoint(2, 6, points);
                return;
            // Outline on the x = 0 edge above the midline: it runs from the corner (0, 0) down to
            // the point (1, 4), with its inner edge at x = 2.
            case 5:
                points.add(new Point(0, 0));
                points.add(new Point(2, 2));
                points.add(new Point(2, 3));
                points.add(new Point(1, 4));
                PathBuilder.addPoint(0, 3, points);
                return;
            // Bar across the midline: it is pointed at x = 1 and x = 4 on y = 4, and spans y = 3
            // to y = 5, so it is the same 2 units thick as the edge outlines.
            case 6:
                points.add(new Point(1, 4));
                points.add(new Point(2, 3));
                points.add(new Point(3, 3));
                points.add(new Point(4, 4));
                PathBuilder.addPoints(3, 5, points, 2, 5);
                return;
            // Any selector outside 0 to 6 leaves the list empty, because it was already cleared
            // above.
            default:
                return;
        }
    }

    /**
     * Same seven outlines as fillBaseDigitPoints, but the grid size comes from settings.font (0 to
     * 12). Every font keeps the same shape rules for a grid W wide and H tall: bars 2 units thick,
     * the midline at y = H/2, and one-unit points where the vertical outlines meet the middle bar.
     * For example, case 2 always starts (W, H), (W-2, H-2), (W-2, H/2+1), (W-1, H/2) and ends with
     * PathBuilder at (W, H/2+1).
     */
    public static void fillStyledDigitPoints(int digit, ArrayList points, ClockSettings settings) {
        // An unknown font value reaches the default branch, which returns before any clear(). In
        // that case the list keeps whatever it held on entry, unlike an unknown selector inside a
        // known font, which yields an empty list.
        switch (settings.font) {
            // Font 0 reuses the 5×8 base grid. The clear happens inside fillBaseDigitPoints.
            case 0:
                fillBaseDigitPoints(digit, points);
                return;
            // Font 1 uses a 6×8 grid, so only x values tied to the right edge change from the base
            // font. For example, case 0 becomes (0,0), (6,0) with its inner edge from x = 4 to x =
            // 2, and cases 4 and 5 are identical to the base font.
            case 1:
                points.clear();
                switch (digit) {
                    case 0:
                        points.add(new Point(0, 0));
                        points.add(new Point(6, 0));
                        PathBuilder.addPoints(4, 2, points, 2, 2);
                        return;
                    case 1:
                        points.add(new Point(6, 0));
                        points.add(new Point(6, 3));
                        points.add(new Point(5, 4));
                        points.add(new Point(4, 3));
                        PathBuilder.addPoint(4, 2, points);
                        return;
                    case 2:
                        points.add(new Point(6, 8));
                        points.add(new Point(4, 6));
                        points.add(new Point(4, 5));
                        points.add(new Point(5, 4));
                        PathBuilder.addPoint(6, 5, points);
                        return;
                    case 3:
                        points.add(new Point(6, 8));
                        points.add(new Point(0, 8));
                        PathBuilder.addPoints(2, 6, points, 4, 6);
                        return;
                    case 4:
                        points.add(new Point(0, 8));
                        points.add(new Point(0, 5));
                        points.add(new Point(1, 4));
                        points.add(new Point(2, 5));
                        PathBuilder.addPoint(2, 6, points);
                        return;
                    case 5:
                        points.add(new Point(0, 0));
                        points.add(new Point(2, 2));
                        points.add(new Point(2, 3));
                        points.add(new Point(1, 4));
                        PathBuilder.addPoint(0, 3, points);
                        return;
                    case 6:
                        points.add(new Point(1, 4));
                        points.add(new Point(2, 3));
                        points.add(new Point(4, 3));
                        points.add(new Point(5, 4));
                        PathBuilder.addPoints(4, 5, points, 2, 5);
                        return;
                    default:
                        return;
                }
            // Font 2 uses a 7×8 grid, wider again with the same height. The right-side outlines
            // sit at x = 7 with their inner edge at x = 5, and the middle bar runs from x = 1 to x
            // = 6.
            case 2:
                points.clear();
                switch (digit) {
                    case 0:
                        points.add(new Point(0, 0));
                        points.add(new Point(7, 0));
                        PathBuilder.addPoints(5, 2, points, 2, 2);
                        return;
                    case 1:
                        points.add(new Point(7, 0));
                        points.add(new Point(7, 3));
                        points.add(new Point(6, 4));
                        points.add(new Point(5, 3));
                        PathBuilder.addPoint(5, 2, points);
                        return;
                    case 2:
                        points.add(new Point(7, 8));
                        points.add(new Point(5, 6));
                        points.add(new Point(5, 5));
                        points.add(new Point(6, 4));
                        PathBuilder.addPoint(7, 5, points);
                        return;
                    case 3:
                        points.add(new Point(7, 8));
                        points.add(new Point(0, 8));
                        PathBuilder.addPoints(2, 6, points, 5, 6);
                        return;
                    case 4:
                        points.add(new Point(0, 8));
                        points.add(new Point(0, 5));
                        points.add(new Point(1, 4));
                        points.add(new Point(2, 5));
                        PathBuilder.addPoint(2, 6, points);
                        return;
                    case 5:
                        points.add(new Point(0, 0));
                        points.add(new Point(2, 2));
                        points.add(new Point(2, 3));
                        points.add(new Point(1, 4));
                        PathBuilder.addPoint(0, 3, points);
                        return;
                    case 6:
                        points.add(new Point(1, 4));
                        points.add(new Point(2, 3));
                        points.add(new Point(5, 3));
                        points.add(new Point(6, 4));
                        PathBuilder.addPoints(5, 5, points, 2, 5);
                        return;
                    default:
                        return;
                }
            // Font 3 uses a 7×10 grid, so the midline moves to y = 5. Tracing case 1: it runs
            // (7,0) down to (7,4), points at (6,5), and returns along x = 5 up to y = 2.
            case 3:
                points.clear();
                switch (digit) {
                    case 0:
                        points.add(new Point(0, 0));
                        points.add(new Point(7, 0));
                        PathBuilder.addPoints(5, 2, points, 2, 2);
                        return;
                    case 1:
                        points.add(new Point(7, 0));
                        points.add(new Point(7, 4));
                        points.add(new Point(6, 5));
                        points.add(new Point(5, 4));
                        PathBuilder.addPoint(5, 2, points);
                        return;
                    case 2:
                        points.add(new Point(7, 10));
                        points.add(new Point(5, 8));
                        points.add(new Point(5, 6));
                        points.add(new Point(6, 5));
                        PathBuilder.addPoint(7, 6, points);
                        return;
                    case 3:
                        points.add(new Point(7, 10));
                        points.add(new Point(0, 10));
                        PathBuilder.addPoints(2, 8, points, 5, 8);
                        return;
                    case 4:
                        points.add(new Point(0, 10));
                        points.add(new Point(0, 6));
                        points.add(new Point(1, 5));
                        points.add(new Point(2, 6));
                        PathBuilder.addPoint(2, 8, points);
                        return;
                    case 5:
                        points.add(new Point(0, 0));
                        points.add(new Point(2, 2));
                        points.add(new Point(2, 4));
                        points.add(new Point(1, 5));
                        PathBuilder.addPoint(0, 4, points);
                        return;
                    case 6:
                        points.add(new Point(1, 5));
                        points.add(new Point(2, 4));
                        points.add(new Point(5, 4));
                        points.add(new Point(6, 5));
                        PathBuilder.addPoints(5, 6, points, 2, 6);
                        return;
                    default:
                        return;
                }
            // Font 4 uses an 8×10 grid, with the midline at y = 5 and right-hand outlines at x = 8
            // and inner x = 6.
            case 4:
                points.clear();
                switch (digit) {
                    case 0:
                        points.add(new Point(0, 0));
                        points.add(new Point(8, 0));
                        PathBuilder.addPoints(6, 2, points, 2, 2);
                        return;
                    case 1:
                        points.add(new Point(8, 0));
                        points.add(new Point(8, 4));
                        points.add(new Point(7, 5));
                        points.add(new Point(6, 4));
                        PathBuilder.addPoint(6, 2, points);
                        return;
                    case 2:
                        points.add(new Point(8, 10));
                        points.add(new Point(6, 8));
                        points.add(new Point(6, 6));
                        points.add(new Point(7, 5));
                        PathBuilder.addPoint(8, 6, points);
                        return;
                    case 3:
                        points.add(new Point(8, 10));
                        points.add(new Point(0, 10));
                        PathBuilder.addPoints(2, 8, points, 6, 8);
                        return;
                    case 4:
                        points.add(new Point(0, 10));
                        points.add(new Point(0, 6));
                        points.add(new Point(1, 5));
                        points.add(new Point(2, 6));
                        PathBuilder.addPoint(2, 8, points);
                        return;
                    case 5:
                        points.add(new Point(0, 0));
                        points.add(new Point(2, 2));
                        points.add(new Point(2, 4));
                        points.add(new Point(1, 5));
                        PathBuilder.addPoint(0, 4, points);
                        return;
                    case 6:
                        points.add(new Point(1, 5));
                        points.add(new Point(2, 4));
                        points.add(new Point(6, 4));
                        points.add(new Point(7, 5));
                        PathBuilder.addPoints(6, 6, points, 2, 6);
                        return;
                    default:
                        return;
                }
            // Font 5 uses a 7×12 grid, with the midline at y = 6. Case 3 spans (7,12) to (0,12),
            // with its inner edge at y = 10.
            case 5:
                points.clear();
                switch (digit) {
                    case 0:
                        points.add(new Point(0, 0));
                        points.add(new Point(7, 0));
                        PathBuilder.addPoints(5, 2, points, 2, 2);
                        return;
                    case 1:
                        points.add(new Point(7, 0));
                        points.add(new Point(7, 5));
                        points.add(new Point(6, 6));
                        points.add(new Point(5, 5));
                        PathBuilder.addPoint(5, 2, points);
                        return;
                    case 2:
                        points.add(new Point(7, 12));
                        points.add(new Point(5, 10));
                        points.add(new Point(5, 7));
                        points.add(new Point(6, 6));
                        PathBuilder.addPoint(7, 7, points);
                        return;
                    case 3:
                        points.add(new Point(7, 12));
                        points.add(new Point(0, 12));
                        PathBuilder.addPoints(2, 10, points, 5, 10);
                        return;
                    case 4:
                        points.add(new Point(0, 12));
                        points.add(new Point(0, 7));
                        points.add(new Point(1, 6));
                        points.add(new Point(2, 7));
                        PathBuilder.addPoint(2, 10, points);
                        return;
                    case 5:
                        points.add(new Point(0, 0));
                        points.add(new Point(2, 2));
                        points.add(new Point(2, 5));
                        points.add(new Point(1, 6));
                        PathBuilder.addPoint(0, 5, points);
                        return;
                    case 6:
                        points.add(new Point(1, 6));
                        points.add(new Point(2, 5));
                        points.add(new Point(5, 5));
                        points.add(new Point(6, 6));
                        PathBuilder.addPoints(5, 7, points, 2, 7);
                        return;
                    default:
                        return;
                }
            // Font 6 uses an 8×12 grid, with the midline at y = 6. The middle bar spans x = 1 to 7
            // and y = 5 to 7.
            case 6:
                points.clear();
                switch (digit) {
                    case 0:
                        points.add(new Point(0, 0));
                        points.add(new Point(8, 0));
                        PathBuilder.addPoints(6, 2, points, 2, 2);
                        return;
                    case 1:
                        points.add(new Point(8, 0));
                        points.add(new Point(8, 5));
                        points.add(new Point(7, 6));
                        points.add(new Point(6, 5));
                        PathBuilder.addPoint(6, 2, points);
                        return;
                    case 2:
                        points.add(new Point(8, 12));
                        points.add(new Point(6, 10));
                        points.add(new Point(6, 7));
                        points.add(new Point(7, 6));
                        PathBuilder.addPoint(8, 7, points);
                        return;
                    case 3:
                        points.add(new Point(8, 12));
                        points.add(new Point(0, 12));
                        PathBuilder.addPoints(2, 10, points, 6, 10);
                        return;
                    case 4:
                        points.add(new Point(0, 12));
                        points.add(new Point(0, 7));
                        points.add(new Point(1, 6));
                        points.add(new Point(2, 7));
                        PathBuilder.addPoint(2, 10, points);
                        return;
                    case 5:
                        points.add(new Point(0, 0));
                        points.add(new Point(2, 2));
                        points.add(new Point(2, 5));
                        points.add(new Point(1, 6));
                        PathBuilder.addPoint(0, 5, points);
                        return;
                    case 6:
                        points.add(new Point(1, 6));
                        points.add(new Point(2, 5));
                        points.add(new Point(6, 5));
                        points.add(new Point(7, 6));
                        PathBuilder.addPoints(6, 7, points, 2, 7);
                        return;
                    default:
                        return;
                }
            // Font 7 uses a 9×12 grid, with the midline at y = 6 and right-hand outlines at x = 9
            // and inner x = 7.
            case 7:
                points.clear();
                switch (digit) {
                    case 0:
                        points.add(new Point(0, 0));
                        points.add(new Point(9, 0));
                        PathBuilder.addPoints(7, 2, points, 2, 2);
                        return;
                    case 1:
                        points.add(new Point(9, 0));
                        points.add(new Point(9, 5));
                        points.add(new Point(8, 6));
                        points.add(new Point(7, 5));
                        PathBuilder.addPoint(7, 2, points);
                        return;
                    case 2:
                        points.add(new Point(9, 12));
                        points.add(new Point(7, 10));
                        points.add(new Point(7, 7));
                        points.add(new Point(8, 6));
                        PathBuilder.addPoint(9, 7, points);
                        return;
                    case 3:
                        points.add(new Point(9, 12));
                        points.add(new Point(0, 12));
                        PathBuilder.addPoints(2, 10, points, 7, 10);
                        return;
                    case 4:
                        points.add(new Point(0, 12));
                        points.add(new Point(0, 7));
                        points.add(new Point(1, 6));
                        points.add(new Point(2, 7));
                        PathBuilder.addPoint(2, 10, points);
                        return;
                    case 5:
                        points.add(new Point(0, 0));
                        points.add(new Point(2, 2));
                        points.add(new Point(2, 5));
                        points.add(new Point(1, 6));
                        PathBuilder.addPoint(0, 5, points);
                        return;
                    case 6:
                        points.add(new Point(1, 6));
                        points.add(new Point(2, 5));
                        points.add(new Point(7, 5));
                        points.add(new Point(8, 6));
                        PathBuilder.addPoints(7, 7, points, 2, 7);
                        return;
                    default:
                        return;
                }
            // Font 8 uses an 8×14 grid, so the midline is at y = 7. Case 2 runs from (8,14) up
            // through (6,12) and (6,8) to the point (7,7).
            case 8:
                points.clear();
                switch (digit) {
                    case 0:
                        points.add(new Point(0, 0));
                        points.add(new Point(8, 0));
                        PathBuilder.addPoints(6, 2, points, 2, 2);
                        return;
                    case 1:
                        points.add(new Point(8, 0));
                        points.add(new Point(8, 6));
                        points.add(new Point(7, 7));
                        points.add(new Point(6, 6));
                        PathBuilder.addPoint(6, 2, points);
                        return;
                    case 2:
                        points.add(new Point(8, 14));
                        points.add(new Point(6, 12));
                        points.add(new Point(6, 8));
                        points.add(new Point(7, 7));
                        PathBuilder.addPoint(8, 8, points);
                        return;
                    case 3:
                        points.add(new Point(8, 14));
                        points.add(new Point(0, 14));
                        PathBuilder.addPoints(2, 12, points, 6, 12);
                        return;
                    case 4:
                        points.add(new Point(0, 14));
                        points.add(new Point(0, 8));
                        points.add(new Point(1, 7));
                        points.add(new Point(2, 8));
                        PathBuilder.addPoint(2, 12, points);
                        return;
                    case 5:
                        points.add(new Point(0, 0));
                        points.add(new Point(2, 2));
                        points.add(new Point(2, 6));
                        points.add(new Point(1, 7));
                        PathBuilder.addPoint(0, 6, points);
                        return;
                    case 6:
                        points.add(new Point(1, 7));
                        points.add(new Point(2, 6));
                        points.add(new Point(6, 6));
                        points.add(new Point(7, 7));
                        PathBuilder.addPoints(6, 8, points, 2, 8);
                        return;
                    default:
                        return;
                }
            // Font 9 uses a 9×14 grid, with the midline at y = 7 and right-hand outlines at x = 9
            // and inner x = 7.
            case 9:
                points.clear();
                switch (digit) {
                    case 0:
                        points.add(new Point(0, 0));
                        points.add(new Point(9, 0));
                        PathBuilder.addPoints(7, 2, points, 2, 2);
                        return;
                    case 1:
                        points.add(new Point(9, 0));
                        points.add(new Point(9, 6));
                        points.add(new Point(8, 7));
                        points.add(new Point(7, 6));
                        PathBuilder.addPoint(7, 2, points);
                        return;
                    case 2:
                        points.add(new Point(9, 14));
                        points.add(new Point(7, 12));
                        points.add(new Point(7, 8));
                        points.add(new Point(8, 7));
                        PathBuilder.addPoint(9, 8, points);
                        return;
                    case 3:
                        points.add(new Point(9, 14));
                        points.add(new Point(0, 14));
                        PathBuilder.addPoints(2, 12, points, 7, 12);
                        return;
                    case 4:
                        points.add(new Point(0, 14));
                        points.add(new Point(0, 8));
                        points.add(new Point(1, 7));
                        points.add(new Point(2, 8));
                        PathBuilder.addPoint(2, 12, points);
                        return;
                    case 5:
                        points.add(new Point(0, 0));
                        points.add(new Point(2, 2));
                        points.add(new Point(2, 6));
                        points.add(new Point(1, 7));
                        PathBuilder.addPoint(0, 6, points);
                        return;
                    case 6:
                        points.add(new Point(1, 7));
                        points.add(new Point(2, 6));
                        points.add(new Point(7, 6));
                        points.add(new Point(8, 7));
                        PathBuilder.addPoints(7, 8, points, 2, 8);
                        return;
                    default:
                        return;
                }
            // Font 10 uses a 10×14 grid, with the midline at y = 7. The middle bar spans x = 1 to
            // 9 and y = 6 to 8.
            case 10:
                points.clear();
                switch (digit) {
                    case 0:
                        points.add(new Point(0, 0));
                        points.add(new Point(10, 0));
                        PathBuilder.addPoints(8, 2, points, 2, 2);
                        return;
                    case 1:
                        points.add(new Point(10, 0));
                        points.add(new Point(10, 6));
                        points.add(new Point(9, 7));
                        points.add(new Point(8, 6));
                        PathBuilder.addPoint(8, 2, points);
                        return;
                    case 2:
                        points.add(new Point(10, 14));
                        points.add(new Point(8, 12));
                        points.add(new Point(8, 8));
                        points.add(new Point(9, 7));
                        PathBuilder.addPoint(10, 8, points);
                        return;
                    case 3:
                        points.add(new Point(10, 14));
                        points.add(new Point(0, 14));
                        PathBuilder.addPoints(2, 12, points, 8, 12);
                        return;
                    case 4:
                        points.add(new Point(0, 14));
                        points.add(new Point(0, 8));
                        points.add(new Point(1, 7));
                        points.add(new Point(2, 8));
                        PathBuilder.addPoint(2, 12, points);
                        return;
                    case 5:
                        points.add(new Point(0, 0));
                        points.add(new Point(2, 2));
                        points.add(new Point(2, 6));
                        points.add(new Point(1, 7));
                        PathBuilder.addPoint(0, 6, points);
                        return;
                    case 6:
                        points.add(new Point(1, 7));
                        points.add(new Point(2, 6));
                        points.add(new Point(8, 6));
                        points.add(new Point(9, 7));
                        PathBuilder.addPoints(8, 8, points, 2, 8);
                        return;
                    default:
                        return;
                }
            // Font 11 uses a 10×16 grid, so the midline is at y = 8. Case 4 runs from (0,16) up to
            // (0,9), points at (1,8), and its inner edge at x = 2 reaches down to y = 14.
            case 11:
                points.clear();
                switch (digit) {
                    case 0:
                        points.add(new Point(0, 0));
                        points.add(new Point(10, 0));
                        PathBuilder.addPoints(8, 2, points, 2, 2);
                        return;
                    case 1:
                        points.add(new Point(10, 0));
                        points.add(new Point(10, 7));
                        points.add(new Point(9, 8));
                        points.add(new Point(8, 7));
                        PathBuilder.addPoint(8, 2, points);
                        return;
                    case 2:
                        points.add(new Point(10, 16));
                        points.add(new Point(8, 14));
                        points.add(new Point(8, 9));
                        points.add(new Point(9, 8));
                        PathBuilder.addPoint(10, 9, points);
                        return;
                    case 3:
                        points.add(new Point(10, 16));
                        points.add(new Point(0, 16));
                        PathBuilder.addPoints(2, 14, points, 8, 14);
                        return;
                    case 4:
                        points.add(new Point(0, 16));
                        points.add(new Point(0, 9));
                        points.add(new Point(1, 8));
                        points.add(new Point(2, 9));
                        PathBuilder.addPoint(2, 14, points);
                        return;
                    case 5:
                        points.add(new Point(0, 0));
                        points.add(new Point(2, 2));
                        points.add(new Point(2, 7));
                        points.add(new Point(1, 8));
                        PathBuilder.addPoint(0, 7, points);
                        return;
                    case 6:
                        points.add(new Point(1, 8));
                        points.add(new Point(2, 7));
                        points.add(new Point(8, 7));
                        points.add(new Point(9, 8));
                        PathBuilder.addPoints(8, 9, points, 2, 9);
                        return;
                    default:
                        return;
                }
            // Font 12 uses an 11×16 grid, the largest here, with the midline at y = 8 and
            // right-hand outlines at x = 11 and inner x = 9.
            case 12:
                points.clear();
                switch (digit) {
                    case 0:
                        points.add(new Point(0, 0));
                        points.add(new Point(11, 0));
                        PathBuilder.addPoints(9, 2, points, 2, 2);
                        return;
                    case 1:
                        points.add(new Point(11, 0));
                        points.add(new Point(11, 7));
                        points.add(new Point(10, 8));
                        points.add(new Point(9, 7));
                        PathBuilder.addPoint(9, 2, points);
                        return;
                    case 2:
                        points.add(new Point(11, 16));
                        points.add(new Point(9, 14));
                        points.add(new Point(9, 9));
                        points.add(new Point(10, 8));
                        PathBuilder.addPoint(11, 9, points);
                        return;
                    case 3:
                        points.add(new Point(11, 16));
                        points.add(new Point(0, 16));
                        PathBuilder.addPoints(2, 14, points, 9, 14);
                        return;
                    case 4:
                        points.add(new Point(0, 16));
                        points.add(new Point(0, 9));
                        points.add(new Point(1, 8));
                        points.add(new Point(2, 9));
                        PathBuilder.addPoint(2, 14, points);
                        return;
                    case 5:
                        points.add(new Point(0, 0));
                        points.add(new Point(2, 2));
                        points.add(new Point(2, 7));
                        points.add(new Point(1, 8));
                        PathBuilder.addPoint(0, 7, points);
                        return;
                    case 6:
                        points.add(new Point(1, 8));
                        points.add(new Point(2, 7));
                        points.add(new Point(9, 7));
                        points.add(new Point(10, 8));
                        PathBuilder.addPoints(9, 9, points, 2, 9);
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    // Moves each point towards (or away from) the given x / y lines by shift; a non-positive line skips that axis.
    public static void shiftPoints(ArrayList points, int width, int height, int shift) {
        // The Point objects already in the list are mutated directly, so any other holder of the
        // same instances sees the change. Every element must be a Point, or the cast inside the
        // loop throws ClassCastException.
        Point p;
        for (Object obj : points) {
            p = (Point) obj;
            // The comparison is strict, so a coordinate exactly on the line is treated as below it
            // and gets +shift. For example, with width 3 and shift 1, x = 5 becomes 4, x = 3
            // becomes 4, and x = 0 becomes 1.
            if (width > 0) {
                p.x = p.x > width ? p.x - shift : p.x + shift;
            }
            // The vertical axis follows the same rule. With height 4 and shift 1, y = 8 becomes 7
            // and y = 0 becomes 1. A negative shift reverses the direction on both axes.
            if (height > 0) {
                p.y = p.y > height ? p.y - shift : p.y + shift;
            }
        }
    }

    /**
     * Draws one character at (x, y) in up to two passes, fill then stroke, each delegating to
     * drawSegments. The paint's style, colour, stroke width and join stay as set here after the
     * call, so callers must reset them if they reuse the paint. Only the shadow layer is cleared
     * again. If both settings.fill and settings.stroke are false, nothing is painted.
     */
    public final void drawDigit(Canvas canvas, Paint paint, char c, int x, int y, ClockSettings settings, Calendar calendar) {
        // Records whether the fill pass ran, so the stroke pass knows whether to add its own glow.
        boolean fill = false;
        // The save is paired with the restore at the end, so the translate below affects only this
        // glyph and the caller's canvas matrix is unchanged afterwards.
        canvas.save();
        canvas.translate((float) x, (float) y);
        if (settings.fill) {
            paint.setStyle(Paint.Style.FILL);
            // calendar.get(9) reads Calendar.AM_PM, so 0 (AM) picks the AM fill colour and any
            // other value picks the PM colour.
            paint.setColor(calendar.get(9) == 0 ? settings.colorFillAm : settings.colorFillPm);
            // Glow radius = shadowSize × glow / 50, multiplied as ints before the float division.
            // For example, shadowSize 12 and glow 25 give 300 / 50 = 6.0. The shadow has zero
            // offset and uses the fill colour just set.
            paint.setShadowLayer(((float) (this.shadowSize * settings.glow)) / 50.0f, 0.0f, 0.0f, paint.getColor());
            drawSegments(canvas, paint, c);
            // The shadow is removed right after the fill so that a following stroke pass does not
            // get a second glow on top of the first.
            paint.clearShadowLayer();
            fill = true;
        }
        // The stroke pass outlines the same segment paths, with round joins at the path corners.
        if (settings.stroke) {
            paint.setStrokeWidth(this.strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // Same AM/PM rule as the fill colour, using the stroke colour pair.
            paint.setColor(calendar.get(9) == 0 ? settings.colorStrokeAm : settings.colorStrokePm);
            // The stroke gets the glow only when there was no fill pass, so exactly one pass
            // carries the shadow whenever at least one pass runs.
            if (!fill) {
                paint.setShadowLayer(((float) (this.shadowSize * settings.glow)) / 50.0f, 0.0f, 0.0f, paint.getColor());
            }
            drawSegments(canvas, paint, c);
            // Clears only the shadow added in this pass; when the fill ran, the shadow was already
            // cleared above.
            if (!fill) {
                paint.clearShadowLayer();
            }
        }
        canvas.restore();
    }

    /**
     * Maps a character to the set of segmentPaths indices to draw. The sets match the usual a–g
     * seven-segment lettering, with index 0 as a and index 6 as g. Each path is drawn with the
     * paint exactly as drawDigit configured it, so this method sets no style of its own.
     */
    public final void drawSegments(Canvas c, Paint paint, char digit) {
        switch (digit) {
            // '0' lights every index except 6. '8' adds 6, giving all seven.
            case '0':
                c.drawPath(this.segmentPaths[0], paint);
                c.drawPath(this.segmentPaths[1], paint);
                c.drawPath(this.segmentPaths[2], paint);
                c.drawPath(this.segmentPaths[3], paint);
                c.drawPath(this.segmentPaths[4], paint);
                c.drawPath(this.segmentPaths[5], paint);
                return;
            // '1' is the only character drawn from just two paths, indices 1 and 2.
            case '1':
                c.drawPath(this.segmentPaths[1], paint);
                c.drawPath(this.segmentPaths[2], paint);
                return;
            case '2':
                c.drawPath(this.segmentPaths[0], paint);
                c.drawPath(this.segmentPaths[1], paint);
                c.drawPath(this.segmentPaths[3], paint);
                c.drawPath(this.segmentPaths[4], paint);
                c.drawPath(this.segmentPaths[6], paint);
                return;
            case '3':
                c.drawPath(this.segmentPaths[0], paint);
                c.drawPath(this.segmentPaths[1], paint);
                c.drawPath(this.segmentPaths[2], paint);
                c.drawPath(this.segmentPaths[3], paint);
                c.drawPath(this.segmentPaths[6], paint);
                return;
            case '4':
                c.drawPath(this.segmentPaths[1], paint);
                c.drawPath(this.segmentPaths[2], paint);
                c.drawPath(this.segmentPaths[5], paint);
                c.drawPath(this.segmentPaths[6], paint);
                return;
            case '5':
                c.drawPath(this.segmentPaths[0], paint);
                c.drawPath(this.segmentPaths[2], paint);
                c.drawPath(this.segmentPaths[3], paint);
                c.drawPath(this.segmentPaths[5], paint);
                c.drawPath(this.segmentPaths[6], paint);
                return;
            case '6':
                c.drawPath(this.segmentPaths[0], paint);
                c.drawPath(this.segmentPaths[2], paint);
                c.drawPath(this.segmentPaths[3], paint);
                c.drawPath(this.segmentPaths[4], paint);
                c.drawPath(this.segmentPaths[5], paint);
                c.drawPath(this.segmentPaths[6], paint);
                return;
            // '7' lights index 5 along with 0, 1 and 2, so it is drawn with four segments rather
            // than three.
            case '7':
                c.drawPath(this.segmentPaths[0], paint);
                c.drawPath(this.segmentPaths[1], paint);
                c.drawPath(this.segmentPaths[2], paint);
                c.drawPath(this.segmentPaths[5], paint);
                return;
            case '8':
                c.drawPath(this.segmentPaths[0], paint);
                c.drawPath(this.segmentPaths[1], paint);
                c.drawPath(this.segmentPaths[2], paint);
                c.drawPath(this.segmentPaths[3], paint);
                c.drawPath(this.segmentPaths[4], paint);
                c.drawPath(this.segmentPaths[5], paint);
                c.drawPath(this.segmentPaths[6], paint);
                return;
            case '9':
                c.drawPath(this.segmentPaths[0], paint);
                c.drawPath(this.segmentPaths[1], paint);
                c.drawPath(this.segmentPaths[2], paint);
                c.drawPath(this.segmentPaths[3], paint);
                c.drawPath(this.segmentPaths[5], paint);
                c.drawPath(this.segmentPaths[6], paint);
                return;
            // Any other character, such as a space or a colon, draws nothing and returns without
            // touching the canvas.
            default:
                return;
        }
    }
}
