/*
 * Calls the suspend functions of ChannelFlowTransform and CountStateFlow directly from Java with a
 * no-op Continuation. Each assertion reads its result right after the call returns, so the tests
 * rely on nothing suspending. doubled multiplies upstream 1, 2, 3 by two. The tests check the
 * collected values, the channel from produceImpl, how fuse merges capacity and overflow policy,
 * and how toString leaves out default settings.
 */
package app.channelflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import org.junit.Test;

public class ChannelFlowTest {
    /**
     * Its context is empty and resumeWith ignores its result, so it only fills the continuation
     * argument of calls expected to finish on their own.
     */
    private static final Continuation CONTINUATION = new Continuation() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    private static Flow upstream(Object... values) {
        // Emits the values in order with the caller's continuation, then returns Unit.
        return (collector, continuation) -> {
            for (Object value : values) {
                collector.emit(value, continuation);
            }
            return Unit.INSTANCE;
        };
    }

    /** Doubles each value. */
    private static ChannelFlowTransform doubled(int capacity, BufferOverflow overflow) {
        // Raw Function3 with casts, called with the collector, the upstream value and the
        // continuation. For example, upstream 2 is emitted as 4.
        Function3 block = (collector, value, continuation) ->
                ((FlowCollector) collector).emit((Integer) value * 2, (Continuation) continuation);
        return new ChannelFlowTransform(block, upstream(1, 2, 3), EmptyCoroutineContext.INSTANCE, capacity, overflow);
    }

    private static List<Object> collect(Flow flow) {
        List<Object> values = new ArrayList<>();
        // ArrayList.add always returns true, so the collector returns Unit for every value.
        flow.collect((value, continuation) -> values.add(value) ? Unit.INSTANCE : null, CONTINUATION);
        return values;
    }

    @Test
    public void collectingEmitsEachUpstreamValueThroughTheBlock() {
        assertEquals(Arrays.asList(2, 4, 6), collect(doubled(-3, BufferOverflow.SUSPEND)));
        // Any other capacity goes through a channel, with the same values.
        assertEquals(Arrays.asList(2, 4, 6), collect(doubled(10, BufferOverflow.SUSPEND)));
    }

    @Test
    public void publishedFunctionEmitsItsSecondArgument() {
        // emitFun passes its second argument, the upstream value, straight to the collector, so
        // values come out unchanged.
        ChannelFlowTransform flow = new ChannelFlowTransform(EmitFunctions.emitFun, upstream("a", "b"), EmptyCoroutineContext.INSTANCE, -3, BufferOverflow.SUSPEND);
        assertEquals(Arrays.asList("a", "b"), collect(flow));
    }

    @Test
    public void channelOfTheScopeCarriesTheFlowsValues() {
        // Draining the channel from produceImpl with an empty-context scope must give the same
        // doubled values in order.
        f6.s_2 channel = doubled(-3, BufferOverflow.SUSPEND).produceImpl(() -> EmptyCoroutineContext.INSTANCE);
        List<Object> values = new ArrayList<>();
        channel.forEach(values::add);
        assertEquals(Arrays.asList(2, 4, 6), values);
    }

    private static ChannelFlow fused(int current, int requested, BufferOverflow overflow) {
        // Builds a SUSPEND transform with the current capacity, then fuses in the requested
        // capacity and overflow policy.
        return (ChannelFlow) doubled(current, BufferOverflow.SUSPEND).fuse(EmptyCoroutineContext.INSTANCE, requested, overflow);
    }

    @Test
    public void fuseMergesCapacities() {
        // A -3 on either side yields the other capacity, and so does -2 here. Two explicit sizes
        // add (4 + 5 = 9). A sum past Integer.MAX_VALUE, such as MAX_VALUE - 1 + 5, is held at
        // MAX_VALUE instead of wrapping negative.
        assertEquals(7, fused(-3, 7, BufferOverflow.SUSPEND).capacity);
        assertEquals(7, fused(7, -3, BufferOverflow.SUSPEND).capacity);
        assertEquals(5, fused(-2, 5, BufferOverflow.SUSPEND).capacity);
        assertEquals(5, fused(5, -2, BufferOverflow.SUSPEND).capacity);
        assertEquals(9, fused(4, 5, BufferOverflow.SUSPEND).capacity);
        assertEquals(Integer.MAX_VALUE, fused(Integer.MAX_VALUE - 1, 5, BufferOverflow.SUSPEND).capacity);
        // A non-SUSPEND policy in the request replaces the old capacity instead of adding to it,
        // giving 5, not 9.
        ChannelFlow replaced = fused(4, 5, BufferOverflow.DROP_OLDEST);
        assertEquals(5, replaced.capacity);
        assertEquals(BufferOverflow.DROP_OLDEST, replaced.onBufferOverflow);
    }

    @Test
    public void fuseWithNothingNewReturnsTheSameFlow() {
        ChannelFlowTransform flow = doubled(-3, BufferOverflow.SUSPEND);
        // An empty context, capacity -3 and SUSPEND change nothing, so fuse returns this very
        // instance.
        assertSame(flow, flow.fuse(EmptyCoroutineContext.INSTANCE, -3, BufferOverflow.SUSPEND));
    }

    @Test
    public void toStringLeavesDefaultsOut() {
        ChannelFlowTransform flow = doubled(-3, BufferOverflow.SUSPEND);
        String upstream = flow.flow.toString();
        // All defaults print as empty brackets after the upstream's own toString. A non-empty
        // context, a capacity other than -3 and a non-SUSPEND policy are each listed, in that
        // order.
        assertEquals(upstream + " -> ChannelFlowTransform[]", flow.toString());
        CoroutineContext named = new CoroutineName("Named");
        ChannelFlow other = new ChannelFlowTransform(flow.block, flow.flow, named, 4, BufferOverflow.DROP_LATEST);
        assertEquals(upstream + " -> ChannelFlowTransform[context=CoroutineName(Named), capacity=4, onBufferOverflow=DROP_LATEST]", other.toString());
    }

    @Test
    public void counterCountsAndReportsTheNewestValue() {
        CountStateFlow counter = new CountStateFlow(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        // After emitting 0, the increments give 3 - 1 + 5 = 7, so each increment adds to the
        // current value.
        counter.tryEmit(0);
        counter.increment(3);
        counter.increment(-1);
        counter.increment(5);
        assertEquals(7, counter.getValue());
    }
}
