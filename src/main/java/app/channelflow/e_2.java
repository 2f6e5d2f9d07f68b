package app.channelflow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects a ChannelFlow through the channel that its i(scope) produces, emitting each value to
 * the collector.
 */
public final class e_2 implements Function2 {
    public final FlowCollector collector;
    public final ChannelFlow flow;

    public e_2(Continuation continuation, FlowCollector collector, ChannelFlow flow) {
        this.collector = collector;
        this.flow = flow;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        for (Object value : flow.i((CoroutineScope) scope)) {
            collector.emit(value, (Continuation) continuation);
        }
        return Unit.INSTANCE;
    }
}
