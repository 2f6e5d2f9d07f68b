/*
 * Integer counter kept as the newest element of a buffered flow: getValue reads the ring buffer's
 * last slot, and increment adds delta to that value and emits the sum. Both work under the
 * object's own lock, so a read and an increment made through these methods never interleave.
 */
package app.channelflow;

import g6.p0_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;

public final class CountStateFlow extends g6.e0_2 implements p0_2 {
    @Override 
    public final Object getValue() {
        int intValue;
        synchronized (this) {
            Object[] buffer = this.buffer;
            Intrinsics.checkNotNull(buffer);
            // Newest element of the ring buffer
            int index = (int) (head() + bufferSize);
            // The mask wraps the index only if the buffer length is a power of two. With length 8,
            // index 0 gives (0 - 1) & 7 = 7, the last slot.
            Object last = buffer[(index + (-1)) & (buffer.length - 1)];
            intValue = ((Number) last).intValue();
        }
        return Integer.valueOf(intValue);
    }

    public final void increment(int delta) {
        synchronized (this) {
            Object[] buffer = this.buffer;
            Intrinsics.checkNotNull(buffer);
            int index = (int) (head() + bufferSize);
            // The same newest-element read as getValue; for example, a last value of 5 with delta
            // -2 emits 3.
            Object last = buffer[(index + (-1)) & (buffer.length - 1)];
            // The read and the write happen under one lock, so concurrent increments are not lost.
            tryEmit(Integer.valueOf(((Number) last).intValue() + delta));
        }
    }

    /**
     * count, capacity and onBufferOverflow go to the superclass unchanged.
     */
    public CountStateFlow(int count, int capacity, BufferOverflow onBufferOverflow) {
        super(count, capacity, onBufferOverflow);
    }
}
