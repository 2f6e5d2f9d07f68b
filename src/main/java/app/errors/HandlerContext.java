/*
 * A narrower contract than BaseContext that exposes only the handler.
 */
package app.errors;

import handlers.ExceptionHandler;

/**
 * A context that hands out an exception handler.
 */
public interface HandlerContext {
    ExceptionHandler exceptionHandler();
}
