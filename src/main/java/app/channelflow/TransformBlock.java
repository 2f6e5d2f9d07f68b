/*
 * Serves both as the coroutineScope body and as the upstream collector. invoke collects the
 * upstream with this object, so every upstream value arrives at emit, which passes it with the
 * downstream collector to block and returns block's result.
 */
package app.channelflow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * ChannelFlowTransform's body: collects ChannelFlowTransform.flow, and hands each value with the
 * collector to ChannelFlowTransform.block.
 */
public final class TransformBlock implements Function2, FlowCollector {
    public final ChannelFlowTransform flow;
    public final FlowCollector collector;

    public TransformBlock(ChannelFlowTransform flow, FlowCollector collector) {
        this.flow = flow;
        this.collector = collector;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return flow.flow.collect(this, (Continuation) continuation);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return flow.block.invoke(collector, value, continuation);
    }
}
