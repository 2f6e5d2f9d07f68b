/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. The fold step that finds copyable context elements; no element here is copyable. */
package d6;

import java.util.function.BiFunction;

public final class v_2 {
    public static final BiFunction<Object, Object, Object> i = (found, element) -> found;
}
