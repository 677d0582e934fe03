/*
 * Fan-out event source: collect registers a watcher, and emit passes one interaction to every
 * watcher registered so far.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** MutableInteractionSource: emit hands an interaction to every collector. */
public final class ScopeHolder implements EventSource {
    /**
     * The copy-on-write list lets emit iterate while collect adds from another thread. A watcher
     * added during an emit is missed by that emit.
     */
    private final List<ActiveWatcher> collectors = new CopyOnWriteArrayList<>();

    @Override
    public void collect(ActiveWatcher listener) { collectors.add(listener); }

    public void emit(SubscribeListener interaction) {
        for (ActiveWatcher collector : collectors) collector.invoke(interaction);
    }
}
