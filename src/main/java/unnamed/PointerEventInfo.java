package unnamed;

import java.util.List;

/** A pointer event: the changes of all its pointers. */
public final class PointerEventInfo {
    public final List<PointerChange> changes;

    public PointerEventInfo(List<PointerChange> changes) {
        this.changes = changes;
    }
}
