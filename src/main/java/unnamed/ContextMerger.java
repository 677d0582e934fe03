package unnamed;

public final class ContextMerger {

    private ContextMerger() {
    }

    /** newCoroutineContext: no element here is copyable, so the contexts are simply added. */
    public static TaskContext combine(TaskContext original, TaskContext added, boolean isNewCoroutine) {
        return added == null ? original : original.plus(added);
    }
}
