package unnamed;

/** A host with a scope and a connection manager (both set after construction); shutting down stops its work. */
public final class ConnectionHost {
    public TaskScope coroutineScope;
    public ConnectionManager connectionManager;
    public volatile boolean stopped;

    public void stopWork() {
        this.stopped = true;
    }
}
