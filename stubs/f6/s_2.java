/* Stand-in for a kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. The receiving side of a channel: its values in order. */
package f6;

public interface s_2 extends Iterable<Object> {
}
