/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. Counts a context's thread-local elements. */
package i6;

public final class SettingsSaver {
    public static Object t(k5.j_2 context) {
        return context.o(0, (count, element) -> count);
    }
}
