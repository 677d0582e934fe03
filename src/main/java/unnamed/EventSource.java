package unnamed;

/** Source of interactions: collect registers a listener that gets every later interaction. */
public interface EventSource {
    void collect(ActiveWatcher listener);
}
