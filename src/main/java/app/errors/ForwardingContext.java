/*
 * Thin context wrapper that hands scheduling and exception handling to its parent unchanged, but
 * always reports that it is not on the main thread, whatever the parent says.
 */
package app.errors;

import handlers.ExceptionHandler;
import kotlin.jvm.internal.Intrinsics;

import scheduling.Scheduler;

public final class ForwardingContext implements BaseContext, HandlerContext {
    public final BaseContext baseContext;

    public ForwardingContext(BaseContext baseContext) {
        Intrinsics.checkNotNullParameter(baseContext, "baseContext");
        this.baseContext = baseContext;
    }

    @Override
    public final BaseContext parent() {
        return baseContext;
    }

    @Override
    public final Scheduler scheduler() {
        return baseContext.scheduler();
    }

    @Override
    public final boolean isMainThread() {
        // Fixed at false rather than asking the parent; this is the only answer that differs from
        // the parent's.
        return false;
    }

    @Override
    public final ExceptionHandler exceptionHandler() {
        return baseContext.exceptionHandler();
    }
}
