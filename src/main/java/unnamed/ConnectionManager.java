package unnamed;

/** Holds the channel that a ConnectionHost closes when it shuts down. */
public final class ConnectionManager {
    public final CloseableResource channel;

    public ConnectionManager(CloseableResource channel) {
        this.channel = channel;
    }
}
