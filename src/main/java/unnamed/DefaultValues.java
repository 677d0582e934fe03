package unnamed;

public final class DefaultValues {
    /** Result for a node that is not attached. */
    public static final Object DETACHED = new Object();

    private DefaultValues() {
    }
}
