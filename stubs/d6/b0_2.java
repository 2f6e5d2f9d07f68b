/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. A coroutine scope. */
package d6;

public interface b0_2 {
    k5.j_2 getCoroutineContext();
}
