/*
 * Implementations decide what handle and record each do with an exception.
 */
package handlers;

/**
 * Takes the exceptions that a context reports.
 */
public interface ExceptionHandler {
    void handle(Exception exception);

    void record(Exception exception);
}
