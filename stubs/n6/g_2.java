/* Stand-in for the obfuscated descriptor of a serialized element. */
package n6;

public interface g_2 {
    /** its kind */
    Object c();

    /** the name of its element at index */
    String e(int index);
}
