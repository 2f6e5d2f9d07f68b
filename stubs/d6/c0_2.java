/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. How a coroutine starts. */
package d6;

public enum c0_2 {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED
}
