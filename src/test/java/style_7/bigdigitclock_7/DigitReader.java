/*
 * Test canvas that records rather than paints: each translate opens a new character cell with its
 * offset, and each drawPath adds one lit segment to the latest cell and its paint colour to the
 * list; text() then turns each cell's sorted segment set back into a digit.
 */
package style_7.bigdigitclock_7;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import model.ClockModel;

/**
 * A canvas that reads back what a ClockModel draws: each character cell's lit segments as a digit
 * ('_' for a cell with none, such as ':' or a blank), where the cell stands, and the colours used.
 */
public final class DigitReader extends Canvas {
    /** Lit segments of '0' to '9', as SevenSegmentRenderer.drawSegments lights them. */
    private static final String[] DIGITS = {"012345", "12", "01346", "01236", "1256", "02356", "023456", "0125", "0123456", "012356"};

    private final ClockModel model;
    private final List<TreeSet<Integer>> cells = new ArrayList<>();
    public final List<int[]> positions = new ArrayList<>();
    public final List<Integer> colors = new ArrayList<>();

    public DigitReader(ClockModel model) {
        this.model = model;
    }

    @Override
    public void translate(float dx, float dy) {
        // A drawPath before any translate would fail, since it writes into the last cell.
        cells.add(new TreeSet<>());
        positions.add(new int[]{(int) dx, (int) dy});
    }

    @Override
    public void drawPath(Path path, Paint paint) {
        // indexOf matches the renderer's own Path objects; any other path is recorded as -1.
        cells.get(cells.size() - 1).add(Arrays.asList(model.renderer.segmentPaths).indexOf(path));
        colors.add(paint.getColor());
    }

    /** The characters drawn, in order. */
    public String text() {
        StringBuilder text = new StringBuilder();
        for (TreeSet<Integer> cell : cells) {
            StringBuilder lit = new StringBuilder();
            cell.forEach(lit::append);
            // The TreeSet keeps indices ascending, so segments added as 2 then 1 read "12", which
            // is '1'; a set matching no digit gives '?'.
            int digit = Arrays.asList(DIGITS).indexOf(lit.toString());
            text.append(cell.isEmpty() ? '_' : digit < 0 ? '?' : (char) ('0' + digit));
        }
        return text.toString();
    }
}
