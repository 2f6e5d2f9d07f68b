/*
 * Bridge from emission to sending: ChannelFlowOperator.collectTo wraps its target in it, and
 * collect passes it on unwrapped. Each emit sends, then reports Unit.
 */
package app.channelflow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A collector that sends each value into a producer scope.
 */
public final class SendingCollector implements FlowCollector {
    public final f6.q_2 scope;

    public SendingCollector(f6.q_2 scope) {
        this.scope = scope;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        scope.send(value);
        return Unit.INSTANCE;
    }
}
