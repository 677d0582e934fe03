package unnamed;

/** SnapshotStateObserver's per-callback map: the scopes changed since the last notification, and onChanged. */
public final class ObservedScope {
    public final ObjectSet scopes = new NodeSet();
    public ActiveWatcher onChanged;
}
