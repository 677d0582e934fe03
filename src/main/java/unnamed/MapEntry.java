/*
 * A mutable Map.Entry bound to a BackingMap: setValue changes both this entry and the map, and
 * equality compares key and value with any Map.Entry.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class MapEntry implements Map.Entry<Object, Object> {
    public final BackingMap map;
    public final Object key;
    public Object value;

    public MapEntry(BackingMap map, Object key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        Object old = value;
        value = newValue;
        map.put(key, newValue);
        return old;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Map.Entry && Objects.equals(key, ((Map.Entry) o).getKey())
                && Objects.equals(value, ((Map.Entry) o).getValue());
    }

    @Override
    public int hashCode() {
        // XOR of the key and value hashes, with null counting as 0, as Map.Entry requires, so
        // equal entries from other maps hash alike.
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }
}
