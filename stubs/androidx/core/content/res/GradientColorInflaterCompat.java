/* Stand-in for androidx.core's GradientColorInflaterCompat, an AAR that Maven puts on no class path: the colour stops of a gradient. */
package androidx.core.content.res;

import java.util.List;

public final class GradientColorInflaterCompat {
    /**
     * Public here; the library's ColorStops is package-private, with fields mColors and mOffsets.
     */
    public static final class ColorStops {
        public final int[] colors;
        /** their offsets, 0..1 */
        public final float[] offsets;

        public ColorStops(List colors, List offsets) {
            this.colors = new int[colors.size()];
            this.offsets = new float[offsets.size()];
            for (int i = 0; i < this.colors.length; i++) {
                this.colors[i] = ((Number) colors.get(i)).intValue();
                this.offsets[i] = ((Number) offsets.get(i)).floatValue();
            }
        }

        public ColorStops(int start, int end) {
            colors = new int[]{start, end};
            offsets = new float[]{0f, 1f};
        }

        public ColorStops(int start, int center, int end) {
            colors = new int[]{start, center, end};
            offsets = new float[]{0f, 0.5f, 1f};
        }
    }
}
