/* Stand-in for a kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. A state flow. */
package g6;

public interface p0_2 {
    Object getValue();
}
