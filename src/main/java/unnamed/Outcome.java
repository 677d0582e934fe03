package unnamed;

/** A validation result: the built value, or the first error message. */
public final class Outcome {
    public final Object value;
    public final Object error;

    public Outcome(Object value, Object error) {
        this.value = value;
        this.error = error;
    }
}
