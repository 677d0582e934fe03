package unnamed;

/** WorkManager's WorkGenerationalId: names one work spec. */
public final class WorkRef {
    public final String workSpecId;

    public WorkRef(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
