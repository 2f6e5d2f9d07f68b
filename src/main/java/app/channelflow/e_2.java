package app.channelflow;

/**
 * Collects a ChannelFlow through the channel that its i(scope) produces, emitting each value to
 * the collector.
 */
public final class e_2 implements t5.p_2 {
    public final g6.g_2 collector;
    public final ChannelFlow flow;

    public e_2(k5.e_2 continuation, g6.g_2 collector, ChannelFlow flow) {
        this.collector = collector;
        this.flow = flow;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        for (Object value : flow.i((d6.b0_2) scope)) {
            collector.emit(value, (k5.e_2) continuation);
        }
        return g5.v_2.a;
    }
}
