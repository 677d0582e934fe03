package unnamed;

/** StandaloneCoroutine: the job that launch returns. */
public final class StandaloneTask extends BaseCoroutine {
    public StandaloneTask(TaskContext parentContext, boolean active) {
        super(parentContext);
    }
}
