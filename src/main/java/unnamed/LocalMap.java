package unnamed;

import java.util.HashMap;
import java.util.Map;

/** CompositionLocalMap: the values provided around the current group (never changed once made). */
public final class LocalMap {
    public static final LocalMap EMPTY = new LocalMap(new HashMap());
    public final Map<LocalKey, Object> values;

    public LocalMap(Map<LocalKey, Object> values) {
        this.values = values;
    }

    public LocalMap plus(LocalProvision[] provided) {
        HashMap<LocalKey, Object> copy = new HashMap<>(values);
        for (LocalProvision p : provided) copy.put(p.local, p.value);
        return new LocalMap(copy);
    }
}
