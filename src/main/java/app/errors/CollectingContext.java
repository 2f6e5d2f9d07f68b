/*
 * Wraps a parent context so that every exception reported through its handler is kept in a local
 * list and also passed on to the parent's handler. Scheduler and main-thread queries go straight
 * to the parent, and parent() returns it.
 */
package app.errors;

import java.util.ArrayList;

import handlers.ExceptionHandler;
import kotlin.jvm.internal.Intrinsics;

import scheduling.Scheduler;

public final class CollectingContext implements BaseContext, HandlerContext {
    public final BaseContext baseContext;
    /**
     * Appended to by the handler created in the constructor, one entry per reported exception, in
     * report order.
     */
    public final ArrayList exceptions;
    public final ExceptionRecorder handler;

    public CollectingContext(BaseContext baseContext) {
        Intrinsics.checkNotNullParameter(baseContext, "baseContext");
        this.baseContext = baseContext;
        this.exceptions = new ArrayList();
        this.handler = new ExceptionRecorder(this);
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
        return baseContext.isMainThread();
    }

    @Override
    public final ExceptionHandler exceptionHandler() {
        return handler;
    }
}
