package unnamed;

/** The owner of a suspend function: call re-enters it with the continuation. */
public interface SuspendTarget {
    Object call(Object arg, ContinuationRef continuation);
}
