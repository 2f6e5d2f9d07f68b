/*
 * Holds the buffer settings of a flow built on a channel (a coroutine context, a capacity and an
 * overflow policy) and merges new settings into them through fuse, which returns the same object
 * when nothing changes and otherwise asks the subclass's create for a copy. produceImpl turns the
 * settings into a channel, builds an f6.p_2 on it in the scope's context and starts it with a
 * CollectToBlock of this flow. toString prints only the settings that differ from their defaults.
 */
package app.channelflow;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;

public abstract class ChannelFlow implements Flow {
    public final int capacity;
    public final CoroutineContext context;
    public final BufferOverflow onBufferOverflow;

    public abstract Object collectTo(f6.q_2 collector, Continuation continuation);

    /**
     * Reached from fuse only when the merged settings differ from the current ones.
     */
    public abstract ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    public ChannelFlow(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    /**
     * Extra text for toString; null adds nothing.
     */
    public String additionalToStringProps() {
        return null;
    }

    public Flow dropChannelOperators() {
        return null;
    }

    /**
     * The context is this.context added onto the incoming one, so on a key clash this flow's
     * elements win. With an incoming SUSPEND policy the capacities combine and the current policy
     * is kept; any other incoming policy replaces both capacity and policy outright.
     */
    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        CoroutineContext combined = context.plus(this.context);
        BufferOverflow currentOverflow = this.onBufferOverflow;
        int current = this.capacity;
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            // OPTIONAL_CHANNEL and BUFFERED are special capacity values that are not added up
            if (current != Channel.OPTIONAL_CHANNEL) {
                if (capacity != Channel.OPTIONAL_CHANNEL) {
                    // A current BUFFERED yields to whatever capacity was asked for.
                    if (current != Channel.BUFFERED) {
                        if (capacity == Channel.BUFFERED) {
                            // An incoming BUFFERED defers to the current capacity.
                            capacity = current;
                        } else {
                            // Two fixed sizes add: 4 then 8 gives 12. If the int wraps, as
                            // Integer.MAX_VALUE plus 1 does, the negative sum is clamped to
                            // Integer.MAX_VALUE.
                            int sum = capacity + current;
                            capacity = sum < 0 ? Integer.MAX_VALUE : sum;
                        }
                    }
                } else {
                    // An incoming OPTIONAL_CHANNEL keeps the current capacity.
                    capacity = current; 
                }
            }
            onBufferOverflow = currentOverflow;
        }
        // The overflow check compares against the value after the merge, so an unchanged fuse
        // returns this and create is not called.
        return (Intrinsics.areEqual(combined, this.context) && capacity == this.capacity && onBufferOverflow == currentOverflow) ? this : create(combined, capacity, onBufferOverflow);
    }

    public f6.s_2 produceImpl(CoroutineScope scope) {
        int capacity = this.capacity;
        // The channel never receives OPTIONAL_CHANNEL; it gets BUFFERED instead.
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            capacity = Channel.BUFFERED;
        }
        f6.e_2 channel = z4.b_2.channel(capacity, this.onBufferOverflow);
        // Merges the scope's context with the stored one.
        CoroutineContext ctx = CoroutineContextKt.newCoroutineContext(scope, this.context);
        f6.p_2 coroutine = new f6.p_2(ctx, channel);
        // ATOMIC start means the block begins running even if cancellation comes before it is
        // scheduled.
        coroutine.start(CoroutineStart.ATOMIC, coroutine, new CollectToBlock(this));
        return coroutine;
    }

    @Override
    public String toString() {
        ArrayList list = new ArrayList(4);
        String name = additionalToStringProps();
        if (name != null) {
            list.add(name);
        }
        // Default values are left out of the text: the empty context, OPTIONAL_CHANNEL and SUSPEND.
        if (this.context != EmptyCoroutineContext.INSTANCE) {
            list.add("context=" + this.context);
        }
        if (this.capacity != Channel.OPTIONAL_CHANNEL) {
            list.add("capacity=" + this.capacity);
        }
        if (this.onBufferOverflow != BufferOverflow.SUSPEND) {
            list.add("onBufferOverflow=" + this.onBufferOverflow);
        }
        // Example: a context, capacity 4 and SUSPEND print as Name[context=..., capacity=4]; limit
        // -1 means the list is never truncated.
        return getClass().getSimpleName() + '['
                + CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null) + ']';
    }
}
