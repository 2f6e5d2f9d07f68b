/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. A continuation. */
package k5;

public interface e_2 {
    j_2 getContext();
}
