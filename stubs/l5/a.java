/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. The suspension marker, never returned here. */
package l5;

public enum a {
    COROUTINE_SUSPENDED
}
