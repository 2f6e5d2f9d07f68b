/* Stand-in for a kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. A shared flow on a ring buffer. With no subscribers, only the replay newest values stay. */
package g6;

import kotlinx.coroutines.channels.BufferOverflow;

public class e0_2 {
    public final int replay;
    /** the ring buffer; its length is a power of two */
    public Object[] buffer;
    /** how many values it holds */
    public int bufferSize;
    private long headIndex;

    public e0_2(int replay, int capacity, BufferOverflow onBufferOverflow) {
        // capacity and onBufferOverflow are ignored; with no subscribers here, only replay
        // matters.
        this.replay = replay;
    }

    /** the index of the oldest value held */
    public final long head() {
        return headIndex;
    }

    /** emits value */
    public final synchronized boolean tryEmit(Object value) {
        if (buffer == null) {
            buffer = new Object[2];
        } else if (bufferSize == buffer.length) {
            Object[] grown = new Object[buffer.length * 2];
            for (long k = headIndex; k < headIndex + bufferSize; k++) {
                grown[(int) k & (grown.length - 1)] = buffer[(int) k & (buffer.length - 1)];
            }
            buffer = grown;
        }
        buffer[(int) (headIndex + bufferSize) & (buffer.length - 1)] = value;
        bufferSize++;
        if (bufferSize > replay) {
            buffer[(int) headIndex & (buffer.length - 1)] = null;
            headIndex++;
            bufferSize--;
        }
        return true;
    }
}
