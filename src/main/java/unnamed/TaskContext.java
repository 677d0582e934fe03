/*
 * A coroutine context reference whose plus combines two task contexts and casts the result back.
 */
package unnamed;

public interface TaskContext extends CoroutineContextRef {
    default TaskContext plus(TaskContext other) { return (TaskContext) plus((ExecutionContext) other); }
}
