/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. A flow collector. */
package g6;

public interface g_2 {
    Object emit(Object value, k5.e_2 continuation);
}
