package app.channelflow;

/**
 * Emits its second argument to the collector given first.
 */
public final class z_2 implements t5.q_2 {
    public static final z_2 b = new z_2();

    @Override
    public Object invoke(Object collector, Object value, Object continuation) {
        return ((g6.g_2) collector).emit(value, (k5.e_2) continuation);
    }
}
