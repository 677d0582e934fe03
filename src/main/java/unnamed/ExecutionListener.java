/*
 * Notified when a work item's execution ends, with a reschedule flag.
 */
package unnamed;

public interface ExecutionListener {
    void onExecutionFinished(WorkRef workRef, boolean needsReschedule);
}
