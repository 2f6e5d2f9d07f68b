/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. A flow. */
package g6;

public interface f_2 {
    /** collects the flow into collector */
    Object c(g_2 collector, k5.e_2 continuation);
}
