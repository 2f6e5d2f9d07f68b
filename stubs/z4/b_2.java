/* Stand-in for a kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. The channel builder. */
package z4;

import kotlinx.coroutines.channels.BufferOverflow;

public final class b_2 {
    /** a channel of the given capacity and overflow */
    public static f6.e_2 channel(int capacity, BufferOverflow onBufferOverflow) {
        return new f6.e_2(capacity, onBufferOverflow);
    }
}
