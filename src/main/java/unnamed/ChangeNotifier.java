package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * SnapshotStateObserver: applied change sets wait in pending; DispatchingTask kind 22 sends each
 * observer's changed scopes to its onChanged.
 */
public final class ChangeNotifier {
    public final Object lock = new Object();
    public boolean dispatching;
    public final ObjectVector observers = new ObjectVector();
    public final ConcurrentLinkedQueue<Set<?>> pending = new ConcurrentLinkedQueue<>();

    /** Moves the pending changes into every observer's scopes; true if any scope was added. */
    public boolean drainChanges() {
        boolean added = false;
        for (Set<?> changed; (changed = pending.poll()) != null; ) {
            synchronized (lock) {
                for (int i = 0; i < observers.size; i++) {
                    for (Object scope : changed) added |= ((ObservedScope) observers.content[i]).scopes.add(scope);
                }
            }
        }
        return added;
    }
}
