/* Stand-in for the obfuscated colour stops of a gradient. */
package l;

import java.util.List;

public final class v_2 {
    /** the colours */
    public final int[] c;
    /** their offsets, 0..1 */
    public final float[] d;

    public v_2(List colors, List offsets) {
        c = new int[colors.size()];
        d = new float[offsets.size()];
        for (int i = 0; i < c.length; i++) {
            c[i] = ((Number) colors.get(i)).intValue();
            d[i] = ((Number) offsets.get(i)).floatValue();
        }
    }

    public v_2(int start, int end) {
        c = new int[]{start, end};
        d = new float[]{0f, 1f};
    }

    public v_2(int start, int center, int end) {
        c = new int[]{start, center, end};
        d = new float[]{0f, 0.5f, 1f};
    }
}
