/*
 * Fallback body that ChannelFlowOperator.collect runs in coroutineScope when its shortcuts don't
 * apply: it takes what produceImpl creates in the given scope and emits every value to the
 * collector, in order.
 */
package app.channelflow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects a ChannelFlow through the channel that its produceImpl(scope) produces, emitting each
 * value to the collector.
 */
public final class ChannelCollectBlock implements Function2 {
    public final FlowCollector collector;
    public final ChannelFlow flow;

    public ChannelCollectBlock(FlowCollector collector, ChannelFlow flow) {
        this.collector = collector;
        this.flow = flow;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        for (Object value : flow.produceImpl((CoroutineScope) scope)) {
            collector.emit(value, (Continuation) continuation);
        }
        // Unit is returned once the loop ends, and coroutineScope passes it back to collect.
        return Unit.INSTANCE;
    }
}
