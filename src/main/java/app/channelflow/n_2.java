package app.channelflow;

public final class n_2 extends i_2 {
    public final t5.q_2 f;

    public n_2(t5.q_2 block, g6.f_2 flow, k5.j_2 context, int capacity, f6.a onBufferOverflow) {
        super(capacity, context, onBufferOverflow, flow);
        this.f = block;
    }

    @Override
    public final ChannelFlow create(k5.j_2 context, int capacity, f6.a onBufferOverflow) {
        // Keeps the block and the upstream flow. Only context, capacity and overflow change, as
        // fuse requires.
        return new n_2(this.f, this.flow, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object j(g6.g_2 collector, k5.e_2 continuation) {
        m_2 body = new m_2(this, collector, null);
        Object result = z4.b_2.a0(body, continuation);
        // A result that is not suspension collapses to g5.v_2.a.
        return result == l5.a.COROUTINE_SUSPENDED ? result : g5.v_2.a;
    }
}
