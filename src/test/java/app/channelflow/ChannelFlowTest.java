package app.channelflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ChannelFlowTest {
    private static final k5.e_2 CONTINUATION = () -> k5.k_2.b;

    private static g6.f_2 upstream(Object... values) {
        return (collector, continuation) -> {
            for (Object value : values) {
                collector.emit(value, continuation);
            }
            return g5.v_2.a;
        };
    }

    /** Doubles each value. */
    private static n_2 doubled(int capacity, f6.a overflow) {
        t5.q_2 block = (collector, value, continuation) ->
                ((g6.g_2) collector).emit((Integer) value * 2, (k5.e_2) continuation);
        return new n_2(block, upstream(1, 2, 3), k5.k_2.b, capacity, overflow);
    }

    private static List<Object> collect(g6.f_2 flow) {
        List<Object> values = new ArrayList<>();
        flow.c((value, continuation) -> values.add(value) ? g5.v_2.a : null, CONTINUATION);
        return values;
    }

    @Test
    public void collectingEmitsEachUpstreamValueThroughTheBlock() {
        assertEquals(Arrays.asList(2, 4, 6), collect(doubled(-3, f6.a.SUSPEND)));
        // Any other capacity goes through a channel, with the same values.
        assertEquals(Arrays.asList(2, 4, 6), collect(doubled(10, f6.a.SUSPEND)));
    }

    @Test
    public void publishedFunctionEmitsItsSecondArgument() {
        n_2 flow = new n_2(a0_2.a, upstream("a", "b"), k5.k_2.b, -3, f6.a.SUSPEND);
        assertEquals(Arrays.asList("a", "b"), collect(flow));
    }

    @Test
    public void channelOfTheScopeCarriesTheFlowsValues() {
        f6.s_2 channel = doubled(-3, f6.a.SUSPEND).i(() -> k5.k_2.b);
        List<Object> values = new ArrayList<>();
        channel.forEach(values::add);
        assertEquals(Arrays.asList(2, 4, 6), values);
    }

    private static ChannelFlow fused(int current, int requested, f6.a overflow) {
        return (ChannelFlow) doubled(current, f6.a.SUSPEND).fuse(k5.k_2.b, requested, overflow);
    }

    @Test
    public void fuseMergesCapacities() {
        assertEquals(7, fused(-3, 7, f6.a.SUSPEND).capacity);
        assertEquals(7, fused(7, -3, f6.a.SUSPEND).capacity);
        assertEquals(5, fused(-2, 5, f6.a.SUSPEND).capacity);
        assertEquals(5, fused(5, -2, f6.a.SUSPEND).capacity);
        assertEquals(9, fused(4, 5, f6.a.SUSPEND).capacity);
        assertEquals(Integer.MAX_VALUE, fused(Integer.MAX_VALUE - 1, 5, f6.a.SUSPEND).capacity);
        ChannelFlow replaced = fused(4, 5, f6.a.DROP_OLDEST);
        assertEquals(5, replaced.capacity);
        assertEquals(f6.a.DROP_OLDEST, replaced.onBufferOverflow);
    }

    @Test
    public void fuseWithNothingNewReturnsTheSameFlow() {
        n_2 flow = doubled(-3, f6.a.SUSPEND);
        assertSame(flow, flow.fuse(k5.k_2.b, -3, f6.a.SUSPEND));
    }

    @Test
    public void toStringLeavesDefaultsOut() {
        n_2 flow = doubled(-3, f6.a.SUSPEND);
        String upstream = flow.flow.toString();
        assertEquals(upstream + " -> n_2[]", flow.toString());
        k5.j_2 named = new k5.j_2(Collections.singletonMap("key", "Named"));
        ChannelFlow other = new n_2(flow.f, flow.flow, named, 4, f6.a.DROP_LATEST);
        assertEquals(upstream + " -> n_2[context=[Named], capacity=4, onBufferOverflow=DROP_LATEST]", other.toString());
    }

    @Test
    public void counterCountsAndReportsTheNewestValue() {
        d_2 counter = new d_2(1, Integer.MAX_VALUE, f6.a.DROP_OLDEST);
        counter.f(0);
        counter.v(3);
        counter.v(-1);
        counter.v(5);
        assertEquals(7, counter.getValue());
    }
}
