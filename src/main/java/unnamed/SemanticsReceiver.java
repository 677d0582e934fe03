package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** SemanticsConfiguration: the properties set on one node, by key. */
public final class SemanticsReceiver {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public void set(Object key, Object value) {
        this.values.put(key, value);
    }
}
