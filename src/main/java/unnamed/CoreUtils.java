package unnamed;

public final class CoreUtils {

    private CoreUtils() {
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    /** CoroutineScope.cancel: cancels the scope's job, so the scope launches nothing more. */
    public static void cancelScope(TaskScope scope, Object cause) {
        JobHandle job = (JobHandle) scope.context().get(SharedKeys.job);
        if (job == null) throw new IllegalStateException("Scope cannot be cancelled because it does not have a job: " + scope);
        job.cancel(cause);
    }

    /** Throws any Throwable unchecked; the return type lets callers write `throw sneaky(e)`. */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
