/*
 * Exception handler bound to one CollectingContext: each exception it receives is appended to that
 * context's list and then forwarded to the handler of the context's parent.
 */
package app.errors;

import handlers.ExceptionHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ExceptionRecorder implements ExceptionHandler {
    public final CollectingContext owner;

    public ExceptionRecorder(final CollectingContext owner) {
        this.owner = owner;
    }

    @Override
    public final void handle(final Exception exception) {
        record(exception);
    }

    @Override
    public final void record(final Exception exception) {
        final CollectingContext context = owner;
        Intrinsics.checkNotNullParameter(context, "this$0");
        // Stored locally first, so the exception is kept even if the parent's handler throws.
        context.exceptions.add(exception);
        context.baseContext.exceptionHandler().record(exception);
    }
}
