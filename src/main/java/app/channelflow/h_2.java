package app.channelflow;

/**
 * Runs i_2.j on the collector it is given.
 */
public final class h_2 implements t5.p_2 {
    public final i_2 flow;

    public h_2(i_2 flow, k5.e_2 continuation) {
        this.flow = flow;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return flow.j((g6.g_2) collector, (k5.e_2) continuation);
    }
}
