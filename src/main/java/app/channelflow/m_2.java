package app.channelflow;

/**
 * n_2's body: collects n_2.flow, and hands each value with the collector to n_2.f.
 */
public final class m_2 implements t5.p_2, g6.g_2 {
    public final n_2 flow;
    public final g6.g_2 collector;

    public m_2(n_2 flow, g6.g_2 collector, k5.e_2 continuation) {
        this.flow = flow;
        this.collector = collector;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return flow.flow.c(this, (k5.e_2) continuation);
    }

    @Override
    public Object emit(Object value, k5.e_2 continuation) {
        return flow.f.invoke(collector, value, continuation);
    }
}
