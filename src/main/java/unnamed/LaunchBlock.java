package unnamed;

/** Body #13: cancels and awaits the job it replaces, runs the holder's block, then leaves the holder. */
public final class LaunchBlock implements ActiveStateListener {
    public final JobHandle previous;
    public final JobHolder holder;

    public LaunchBlock(JobHandle previous, JobHolder holder, ContinuationRef completion, int kind) {
        this.previous = previous;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        try {
            if (previous != null) {
                previous.cancel(null);
                previous.join();
            }
            return holder.block.invoke(scope, completion);
        } catch (InterruptedException e) {
            throw CoreUtils.sneaky(e);
        } finally {
            holder.current.compareAndSet(scope, null);
        }
    }
}
