/*
 * Operator that runs a three-argument block for each upstream value. flowCollect opens a
 * coroutineScope whose body, TransformBlock, collects flow and calls block with the downstream
 * collector, the value and the continuation. Because the block runs inside that scope, coroutines
 * it starts as children are waited for before flowCollect returns.
 */
package app.channelflow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelFlowTransform extends ChannelFlowOperator {
    /**
     * Called once per upstream value with the collector, the value and the continuation, in that
     * order.
     */
    public final Function3 block;

    public ChannelFlowTransform(Function3 block, Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(capacity, context, onBufferOverflow, flow);
        this.block = block;
    }

    @Override
    public final ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Keeps the block and the upstream flow. Only context, capacity and overflow change, as
        // fuse requires.
        return new ChannelFlowTransform(this.block, this.flow, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object flowCollect(FlowCollector collector, Continuation continuation) {
        Object result = CoroutineScopeKt.coroutineScope(new TransformBlock(this, collector), continuation);
        // A result that is not suspension collapses to Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
