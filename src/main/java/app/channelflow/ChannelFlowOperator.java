/*
 * Base for operators over an upstream flow: subclasses supply flowCollect, and this class decides
 * how a collector reaches it. collect first checks whether the operator was built at
 * OPTIONAL_CHANNEL. If so and the merged context changes nothing, flowCollect runs straight on the
 * caller's collector. If only elements other than the dispatcher differ, it runs in the merged
 * context through withContextUndispatched with FlowCollectBlock. Every other case collects through
 * ChannelCollectBlock. collectTo wraps its target in SendingCollector, so each value flowCollect
 * emits is sent on to that target.
 */
package app.channelflow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;
import kotlinx.coroutines.flow.internal.NopCollector;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class ChannelFlowOperator extends ChannelFlow {
    /**
     * The upstream flow that subclasses collect in flowCollect; toString prints it before the
     * superclass text.
     */
    public final Flow flow;

    /**
     * Subclass hook that collects the upstream into collector; a COROUTINE_SUSPENDED result is
     * passed back unchanged by every caller here.
     */
    public abstract Object flowCollect(FlowCollector collector, Continuation continuation);

    /**
     * Capacity comes first in this constructor but second in the call to super, so callers must
     * follow this order.
     */
    public ChannelFlowOperator(int capacity, CoroutineContext context, BufferOverflow onBufferOverflow, Flow flow) {
        super(context, capacity, onBufferOverflow);
        this.flow = flow;
    }

    @Override
    public final Object collectTo(f6.q_2 collector, Continuation continuation) {
        Object collectImpl = flowCollect(new SendingCollector(collector), continuation);
        // Any result that is not suspension is reported as Unit.INSTANCE.
        return collectImpl == CoroutineSingletons.COROUTINE_SUSPENDED ? collectImpl : Unit.INSTANCE;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collectImpl;
        FlowCollector target;
        // The shortcuts below apply only at capacity OPTIONAL_CHANNEL. Every other capacity collects
        // through coroutineScope with ChannelCollectBlock.
        if (this.capacity == Channel.OPTIONAL_CHANNEL) {
            // The caller's context, used both to build the merged context and to compare against
            // it afterwards.
            CoroutineContext context = continuation.getContext();
            CoroutineContext newContext;
            // With no copyable elements in this.context, plain plus merges the two, and elements
            // of this.context replace the caller's elements of the same key.
            if (!(Boolean) this.context.fold(Boolean.FALSE, d6.v_2.hasCopyableElements)) {
                newContext = context.plus(this.context);
            } else {
                newContext = b4.g_2.foldCopies(context, this.context, false);
            }
            // The merged context equals the caller's, so flowCollect collects directly with no channel.
            if (Intrinsics.areEqual(newContext, context)) {
                collectImpl = flowCollect(collector, continuation);
                if (collectImpl != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collectImpl;
            }
            // Only the dispatcher element must match here. The body then runs in newContext through
            // withContextUndispatched, still without a channel.
            if (Intrinsics.areEqual(newContext.get(ContinuationInterceptor.Key),
                    context.get(ContinuationInterceptor.Key))) {
                // SendingCollector and NopCollector collectors pass through unchanged. Any other
                // collector is wrapped with the caller's context.
                if (!(collector instanceof SendingCollector) && !(collector instanceof NopCollector)) {
                    target = new g6.d_2(collector, context);
                } else {
                    target = collector;
                }
                // The thread context elements of newContext are computed here and passed along,
                // and FlowCollectBlock makes flowCollect the body run on target.
                collectImpl = ChannelFlowKt.withContextUndispatched(newContext, target,
                        ThreadContextKt.threadContextElements(newContext), new FlowCollectBlock(this), continuation);
                if (collectImpl != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collectImpl;
            }
        }
        // Also reached when the dispatcher differs at OPTIONAL_CHANNEL, so a change of dispatcher
        // always goes through a new scope.
        collectImpl = CoroutineScopeKt.coroutineScope(new ChannelCollectBlock(collector, this), continuation);
        if (collectImpl != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return collectImpl;
    }

    @Override
    public final String toString() {
        // Example: an upstream whose toString is "F" gives "F -> " followed by ChannelFlow's own
        // text.
        return this.flow + " -> " + super.toString();
    }
}
