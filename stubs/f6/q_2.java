/* Stand-in for a kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. A producer scope: a scope that sends into a channel. */
package f6;

import kotlinx.coroutines.CoroutineScope;

public interface q_2 extends CoroutineScope {
    /**
     * send here does not suspend.
     */
    void send(Object value);
}
