package app.channelflow;

/**
 * A collector that drops its values.
 */
public final class w_2 implements g6.g_2 {
    @Override
    public Object emit(Object value, k5.e_2 continuation) {
        return g5.v_2.a;
    }
}
