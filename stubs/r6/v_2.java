/* Stand-in for the obfuscated marker element that adds nothing to a path. */
package r6;

public final class v_2 {
    public static final v_2 a = new v_2();
}
