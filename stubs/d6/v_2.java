/* Stand-in for a kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. The fold step that finds copyable context elements; no element here is copyable. */
package d6;

import kotlin.jvm.functions.Function2;

public final class v_2 {
    /**
     * Always returns found, ignoring the element.
     */
    public static final Function2<Object, Object, Object> hasCopyableElements = (found, element) -> found;
}
