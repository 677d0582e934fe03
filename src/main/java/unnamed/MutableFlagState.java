package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Snapshot state (mutableStateOf): a read during a pass registers that composer, and a write of a
 * different value schedules a new pass of every composer that read it. Snapshot observers see both.
 */
public final class MutableFlagState implements MutableValue {
    private volatile Object value;
    private final Set<UiComposer> readers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public MutableFlagState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        UiComposer composer = UiComposer.current();
        if (composer != null) readers.add(composer);
        StateSnapshot snapshot = SnapshotKernel.currentSnapshotHolder.get();
        if (snapshot != null && snapshot.readObserver != null) snapshot.readObserver.invoke(this);
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        if (Objects.equals(value, newValue)) return;
        value = newValue;
        StateSnapshot snapshot = SnapshotKernel.currentSnapshotHolder.get();
        if (snapshot != null && snapshot.writeObserver != null) snapshot.writeObserver.invoke(this);
        ArrayList<UiComposer> toRedraw;
        synchronized (readers) {
            toRedraw = new ArrayList<>(readers);
        }
        for (UiComposer composer : toRedraw) composer.invalidate();
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
