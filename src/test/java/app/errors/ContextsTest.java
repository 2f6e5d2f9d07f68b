/*
 * Checks two wrappers around a BaseContext using Base, whose handler appends every exception to
 * one list. This shows whether a wrapper passed the exception down. CollectingContext must keep
 * its own copy and still forward exceptions and the scheduler. ForwardingContext must forward
 * everything except isMainThread. A null base must be refused.
 */
package app.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import handlers.ExceptionHandler;
import scheduling.Scheduler;

import org.junit.Test;

public class ContextsTest {
    /** A base context on the main thread whose handler keeps what it is given. */
    static final class Base implements BaseContext {
        /**
         * handle and record both append here, so the list order is the call order across both
         * methods.
         */
        final List<Exception> recorded = new ArrayList<>();
        /**
         * Empty anonymous implementation, compared only by identity with assertSame.
         */
        final Scheduler scheduler = new Scheduler() { };
        final ExceptionHandler handler = new ExceptionHandler() {
            @Override
            public void handle(Exception exception) {
                recorded.add(exception);
            }

            @Override
            public void record(Exception exception) {
                recorded.add(exception);
            }
        };

        @Override
        public BaseContext parent() {
            return null;
        }

        @Override
        public Scheduler scheduler() {
            return scheduler;
        }

        @Override
        public boolean isMainThread() {
            return true;
        }

        @Override
        public ExceptionHandler exceptionHandler() {
            return handler;
        }
    }

    @Test
    public void collectingContextRecordsEachExceptionAndHandsItOn() {
        Base base = new Base();
        CollectingContext context = new CollectingContext(base);
        Exception first = new IllegalStateException("first");
        Exception second = new RuntimeException("second");
        // One call through each method, so both paths are covered. The base must see them in the
        // same order as the wrapper's own list.
        context.exceptionHandler().handle(first);
        context.exceptionHandler().record(second);
        assertEquals(Arrays.asList(first, second), context.exceptions);
        assertEquals(Arrays.asList(first, second), base.recorded);
        assertSame(base.scheduler, context.scheduler());
    }

    @Test
    public void forwardingContextForwardsAllButTheThread() {
        Base base = new Base();
        ForwardingContext context = new ForwardingContext(base);
        assertSame(base, context.parent());
        assertSame(base.scheduler, context.scheduler());
        assertSame(base.handler, context.exceptionHandler());
        // Base returns true, so false shows this value is not forwarded.
        assertFalse(context.isMainThread());
    }

    @Test(expected = NullPointerException.class)
    public void nullBaseIsRefused() {
        // The exception must come from the constructor, before any method is called.
        new CollectingContext(null);
    }
}
