/* Stand-in for a kotlinx.coroutines piece under its obfuscated name, written for the synchronous use here: nothing runs on another thread and nothing suspends. A shared flow on a ring buffer. With no subscribers, only the replay newest values stay. */
package g6;

import kotlinx.coroutines.channels.BufferOverflow;

public class e0_2 {
    public final int replay;
    /** the ring buffer; its length is a power of two */
    public Object[] i;
    /** how many values it holds */
    public int l;
    private long head;

    public e0_2(int replay, int capacity, BufferOverflow onBufferOverflow) {
        this.replay = replay;
    }

    /** the index of the oldest value held */
    public final long o() {
        return head;
    }

    /** emits value */
    public final synchronized boolean f(Object value) {
        if (i == null) {
            i = new Object[2];
        } else if (l == i.length) {
            Object[] grown = new Object[i.length * 2];
            for (long k = head; k < head + l; k++) {
                grown[(int) k & (grown.length - 1)] = i[(int) k & (i.length - 1)];
            }
            i = grown;
        }
        i[(int) (head + l) & (i.length - 1)] = value;
        l++;
        if (l > replay) {
            i[(int) head & (i.length - 1)] = null;
            head++;
            l--;
        }
        return true;
    }
}
