/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. Joins items into text. */
package h5;

public final class m_2 {
    /** prefix, the items joined by separator, then postfix; a null prefix or postfix is empty */
    public static String z3(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                            Object transform, int defaultsMask) {
        StringBuilder builder = new StringBuilder(prefix == null ? "" : prefix);
        String between = "";
        for (Object item : items) {
            builder.append(between).append(item);
            between = separator.toString();
        }
        return builder.append(postfix == null ? "" : postfix).toString();
    }
}
