package app.channelflow;

public abstract class a0_2 {
    public static final t5.q_2 a;

    static {
        z_2 function = z_2.b;
        // Runs once at class initialization, before the function is published in a.
        z4.b_2.E(3, function);
        a = function;
    }
}
