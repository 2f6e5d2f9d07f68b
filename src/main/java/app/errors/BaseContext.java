/*
 * Contexts form a chain through parent(), and each one exposes its own scheduler and exception
 * handler.
 */
package app.errors;

import handlers.ExceptionHandler;

import scheduling.Scheduler;

/**
 * A context that code runs in: its parent, its scheduler, its thread, and where exceptions go.
 */
public interface BaseContext {
    BaseContext parent();

    Scheduler scheduler();

    boolean isMainThread();

    ExceptionHandler exceptionHandler();
}
