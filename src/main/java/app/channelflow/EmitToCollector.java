/*
 * Stateless function shared through INSTANCE; it returns whatever emit returns, so a suspension in
 * the collector reaches the caller.
 */
package app.channelflow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Emits its second argument to the collector given first.
 */
public final class EmitToCollector implements Function3 {
    public static final EmitToCollector INSTANCE = new EmitToCollector();

    @Override
    public Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
