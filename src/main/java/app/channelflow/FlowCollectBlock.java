/*
 * Body that ChannelFlowOperator.collect hands to withContextUndispatched: it receives the
 * collector chosen there and runs flowCollect on it in the merged context.
 */
package app.channelflow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Runs ChannelFlowOperator.flowCollect on the collector it is given.
 */
public final class FlowCollectBlock implements Function2 {
    public final ChannelFlowOperator flow;

    public FlowCollectBlock(ChannelFlowOperator flow) {
        this.flow = flow;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return flow.flowCollect((FlowCollector) collector, (Continuation) continuation);
    }
}
