package app.channelflow;

import b5.PathBuilder;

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
import kotlinx.coroutines.flow.Flow;

public abstract class ChannelFlow implements Flow {
    public final int capacity;
    public final CoroutineContext context;
    public final BufferOverflow onBufferOverflow;

    public abstract Object collectTo(f6.q_2 collector, Continuation continuation);

    public abstract ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    public ChannelFlow(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public String additionalToStringProps() {
        return null;
    }

    public Flow dropChannelOperators() {
        return null;
    }

    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        CoroutineContext combined = context.plus(this.context);
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        BufferOverflow currentOverflow = this.onBufferOverflow;
        int current = this.capacity;
        // Only a SUSPEND request merges with this flow's settings. Any other strategy replaces
        // both capacity and overflow as given.
        if (onBufferOverflow == suspend) {
            // -3 and -2 are special capacity values that are not added up
            if (current != -3) {    
                if (capacity != -3) {
                    if (current != -2) { 
                        if (capacity == -2) {
                            // An incoming -2 defers to the current capacity.
                            capacity = current;
                        } else {
                            int sum = capacity + current;
                            // Adding two large capacities overflows int to a negative value, so
                            // the sum saturates at Integer.MAX_VALUE.
                            capacity = sum < 0 ? Integer.MAX_VALUE : sum;
                        }
                    }
                } else {
                    // An incoming -3 keeps the current capacity.
                    capacity = current; 
                }
            }
            onBufferOverflow = currentOverflow;
        }
        // If nothing changed, this same instance is returned instead of an equal copy.
        return (Intrinsics.areEqual(combined, this.context) && capacity == this.capacity && onBufferOverflow == currentOverflow) ? this : create(combined, capacity, onBufferOverflow);
    }

    public f6.s_2 produceImpl(CoroutineScope scope) {
        int i = this.capacity;
        int capacity = i;
        // The channel never receives -3; it gets -2 instead.
        if (i == -3) {
            capacity = -2;
        }
        CoroutineStart start = CoroutineStart.ATOMIC;
        CollectToBlock collectBlock = new CollectToBlock(this, null);
        f6.e_2 channel = z4.b_2.channel(capacity, this.onBufferOverflow, 4);
        CoroutineContext ctx = CoroutineContextKt.newCoroutineContext(scope, this.context);
        f6.p_2 coroutine = new f6.p_2(ctx, channel);
        coroutine.start(start, coroutine, collectBlock);
        return coroutine;
    }

    @Override
    public String toString() {
        ArrayList list = new ArrayList(4);
        String name = additionalToStringProps();
        if (name != null) {
            list.add(name);
        }
        // Default values are left out of the text: the empty context, capacity -3 and SUSPEND.
        if (this.context != EmptyCoroutineContext.INSTANCE) {
            list.add("context=" + this.context);
        }
        if (this.capacity != -3) {
            list.add("capacity=" + this.capacity);
        }
        if (this.onBufferOverflow != BufferOverflow.SUSPEND) {
            list.add("onBufferOverflow=" + this.onBufferOverflow);
        }
        return PathBuilder.r(new StringBuilder().append(getClass().getSimpleName()).append('['),
                CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null), ']');
    }
}
