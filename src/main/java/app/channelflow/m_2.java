package app.channelflow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * n_2's body: collects n_2.flow, and hands each value with the collector to n_2.f.
 */
public final class m_2 implements Function2, FlowCollector {
    public final n_2 flow;
    public final FlowCollector collector;

    public m_2(n_2 flow, FlowCollector collector, Continuation continuation) {
        this.flow = flow;
        this.collector = collector;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return flow.flow.collect(this, (Continuation) continuation);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return flow.f.invoke(collector, value, continuation);
    }
}
