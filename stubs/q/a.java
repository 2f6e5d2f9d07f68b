/* Stand-in for the obfuscated attribute id arrays that t.d_2 reads, in its index order. */
package q;

public final class a {
    /** gradient: startColor, endColor, type, centerX, centerY, gradientRadius, tileMode, centerColor, startX, startY, endX, endY */
    public static final int[] d = {
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX,
            android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor,
            android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    /** item: color, offset */
    public static final int[] e = {android.R.attr.color, android.R.attr.offset};
}
