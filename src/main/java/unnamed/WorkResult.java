package unnamed;

/** A worker's result (ListenableWorker.Result); a plain WorkResult is the failure, SuccessResult the success. */
public class WorkResult {
    public static final WorkResult FAILURE = new WorkResult();

    @Override
    public String toString() { return "Failure {mOutputData=" + WorkData.EMPTY + '}'; }
}
