package unnamed;

/** WorkManager's WorkGenerationalId: names one work spec. */
public final class WorkRef {
    public final String workSpecId;

    public WorkRef(String workSpecId) {
        this.workSpecId = workSpecId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WorkRef && this.workSpecId.equals(((WorkRef) other).workSpecId);
    }

    @Override
    public int hashCode() { return this.workSpecId.hashCode(); }

    @Override
    public String toString() { return "WorkGenerationalId(workSpecId=" + this.workSpecId + ")"; }
}
