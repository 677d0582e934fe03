package unnamed;

public class CoroutineBuilders {

    protected CoroutineBuilders() {
    }

    /** launch: mask bit 0 = context defaulted, bit 1 = start defaulted. The body gets the job as scope and completion. */
    public static StandaloneTask launch(LaunchScope scope, TaskContext context, StartMode start, ActiveStateListener block, int mask) {
        TaskContext added = (mask & 1) != 0 ? Contexts.empty : context;
        StandaloneTask job = new StandaloneTask(ContextMerger.combine(scope.context(), added, true), true);
        job.start((mask & 2) != 0 ? StartMode.DEFAULT : start, job, block);
        return job;
    }

    /** runBlocking: runs the block on the calling thread and returns its result or rethrows its failure. */
    public static Object runBlockingOn(TaskContext context, ActiveStateListener block) throws InterruptedException {
        StandaloneTask job = new StandaloneTask(context, true);
        job.start(StartMode.UNDISPATCHED, job, block);
        return new AwaitBlock(job, null, 10).invoke(null, null);
    }
}
