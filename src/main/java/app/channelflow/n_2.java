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

public final class n_2 extends i_2 {
    public final Function3 f;

    public n_2(Function3 block, Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(capacity, context, onBufferOverflow, flow);
        this.f = block;
    }

    @Override
    public final ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Keeps the block and the upstream flow. Only context, capacity and overflow change, as
        // fuse requires.
        return new n_2(this.f, this.flow, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object j(FlowCollector collector, Continuation continuation) {
        m_2 body = new m_2(this, collector, null);
        Object result = CoroutineScopeKt.coroutineScope(body, continuation);
        // A result that is not suspension collapses to Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
