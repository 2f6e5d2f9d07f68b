package app.channelflow;

/**
 * A collector that sends each value into a producer scope.
 */
public final class b0_2 implements g6.g_2 {
    public final f6.q_2 scope;

    public b0_2(f6.q_2 scope) {
        this.scope = scope;
    }

    @Override
    public Object emit(Object value, k5.e_2 continuation) {
        scope.send(value);
        return g5.v_2.a;
    }
}
