/*
 * Exposes a composer's current items through ItemSource, and joins an execution context as an
 * element that is found under the shared KEY.
 */
package unnamed;

import java.util.List;

public final class RecordSource implements ItemSource, ContextElement {
    public final Composer composer;
    /**
     * getKey returns this single static instance, so context lookups with KEY match any
     * RecordSource.
     */
    public static final MeasureParams KEY = new MeasureParams(26);

    public RecordSource(Composer composer) {
        this.composer = composer;
    }

    @Override
    public final List itemsFor(Integer num) {
        // The argument is ignored; the composer's current items are returned as they are.
        return this.composer.currentItems();
    }

    @Override
    public final boolean isEnabled() {
        return this.composer.enabled;
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext other) {
        return ContextElements.plus(this, other);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ContextElements.get(this, key);
    }

    @Override
    public final Object fold(ActiveStateListener operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return ContextElements.minusKey(this, key);
    }
}
