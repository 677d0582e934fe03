package unnamed;

/** Job: the context element under SharedKeys.job. */
public interface JobHandle extends ContextElement {
    boolean isActive();

    /** cause is a Throwable, or null for a plain cancellation. */
    void cancel(Object cause);

    void join() throws InterruptedException;
}
