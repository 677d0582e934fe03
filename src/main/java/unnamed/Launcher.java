package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** WorkManager's Configuration: the executor on which work and its bookkeeping run, one at a time. */
public final class Launcher {
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });
}
