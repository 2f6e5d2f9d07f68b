/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. The empty context. */
package k5;

import java.util.Collections;

public final class k_2 extends j_2 {
    public static final k_2 b = new k_2();

    private k_2() {
        super(Collections.emptyMap());
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
