package app.channelflow;

/**
 * Runs collectTo on the producer scope it is given.
 */
public final class f_2 implements t5.p_2 {
    public final ChannelFlow flow;

    public f_2(ChannelFlow flow, k5.e_2 continuation) {
        this.flow = flow;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return flow.collectTo((f6.q_2) scope, (k5.e_2) continuation);
    }
}
