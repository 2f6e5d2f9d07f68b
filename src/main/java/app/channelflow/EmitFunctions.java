/*
 * Holds one shared three-argument function, EmitToCollector.INSTANCE, typed as Function3 so
 * callers can pass an emit step as a value.
 */
package app.channelflow;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class EmitFunctions {
    public static final Function3 emitFun;

    static {
        EmitToCollector function = EmitToCollector.INSTANCE;
        // Runs once at class initialization, before the function is published in emitFun.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 3);
        emitFun = function;
    }
}
