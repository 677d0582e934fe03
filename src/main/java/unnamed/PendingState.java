package unnamed;

/** The state of a job that has not completed. */
public final class PendingState {
    public static final PendingState ACTIVE = new PendingState();

    private PendingState() {
    }
}
