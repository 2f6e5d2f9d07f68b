package scheduling;

/**
 * Where a context schedules its work.
 */
public interface Scheduler {
}
