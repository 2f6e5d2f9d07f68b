/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. What a full buffer does. */
package f6;

public enum a {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
