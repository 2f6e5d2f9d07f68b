/* Stand-in for a kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. A coroutine-context helper. */
package b4;

import kotlin.coroutines.CoroutineContext;

public final class g_2 {
    /** context plus added; no element here is copyable, so nothing is copied */
    public static CoroutineContext foldCopies(CoroutineContext context, CoroutineContext added, boolean isNewCoroutine) {
        // isNewCoroutine is ignored here, unlike kotlinx.coroutines.
        return context.plus(added);
    }
}
