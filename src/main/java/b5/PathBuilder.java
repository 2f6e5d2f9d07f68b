/*
 * Static helpers that append Point vertices to a caller's list; addPoints appends (x1, y1) and
 * then (x2, y2), keeping the outline's order.
 */
package b5;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * Small helpers that add the closing vertices of an outline.
 */
public final class PathBuilder {
    public static void addPoints(int x1, int y1, ArrayList points, int x2, int y2) {
        points.add(new Point(x1, y1));
        points.add(new Point(x2, y2));
    }

    public static void addPoint(int x, int y, ArrayList points) {
        points.add(new Point(x, y));
    }
}
