/* Stand-in for a Kotlin runtime or kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. A channel. Nothing suspends, so a full buffer under SUSPEND keeps growing; the drop strategies
 * keep it at its capacity (-1 conflated: 1, -2 buffered: 64). */
package f6;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class e_2 implements s_2 {
    public final ArrayDeque<Object> values = new ArrayDeque<>();
    public final int limit;
    public final a onBufferOverflow;

    public e_2(int capacity, a onBufferOverflow) {
        this.limit = capacity == -1 ? 1 : capacity == -2 ? 64 : Math.max(1, capacity);
        this.onBufferOverflow = capacity == -1 ? a.DROP_OLDEST : onBufferOverflow;
    }

    public void send(Object value) {
        if (onBufferOverflow != a.SUSPEND && values.size() >= limit) {
            if (onBufferOverflow == a.DROP_LATEST) {
                return;
            }
            values.pollFirst();
        }
        values.addLast(value);
    }

    @Override
    public Iterator<Object> iterator() {
        return values.iterator();
    }
}
