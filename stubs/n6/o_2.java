/* Stand-in for the obfuscated element kinds. */
package n6;

public final class o_2 {
    /** the list kind */
    public static final o_2 b = new o_2();
}
