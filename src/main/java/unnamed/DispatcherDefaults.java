package unnamed;

import java.util.concurrent.Executors;

public final class DispatcherDefaults {
    /** Dispatchers.Default: daemon worker threads; the bodies here block on I/O, so the pool grows as needed. */
    public static final DefaultDispatcher standard = new DefaultDispatcher(Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "task-default");
        t.setDaemon(true);
        return t;
    }));

    private DispatcherDefaults() {
    }
}
