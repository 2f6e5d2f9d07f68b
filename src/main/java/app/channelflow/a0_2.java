package app.channelflow;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class a0_2 {
    public static final Function3 a;

    static {
        z_2 function = z_2.b;
        // Runs once at class initialization, before the function is published in a.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 3);
        a = function;
    }
}
