package app.channelflow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Runs i_2.j on the collector it is given.
 */
public final class h_2 implements Function2 {
    public final i_2 flow;

    public h_2(i_2 flow, Continuation continuation) {
        this.flow = flow;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return flow.j((FlowCollector) collector, (Continuation) continuation);
    }
}
