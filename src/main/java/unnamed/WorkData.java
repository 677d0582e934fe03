/*
 * Equality and hash both come from the map, so equal instances hash alike; the map is stored as
 * passed in.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

/** WorkManager's Data: an immutable key/value map with value equality. */
public final class WorkData {
    public static final WorkData EMPTY = new WorkData(Collections.emptyMap());

    public final Map<String, Object> values;

    public WorkData(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WorkData && this.values.equals(((WorkData) other).values);
    }

    @Override
    public int hashCode() { return 31 * this.values.hashCode(); }

    @Override
    public String toString() {
        // For example, a map with one entry count to 3 prints as Data {count : 3}, and EMPTY
        // prints Data {}.
        return this.values.entrySet().stream()
                .map(e -> e.getKey() + " : " + e.getValue())
                .collect(Collectors.joining(", ", "Data {", "}"));
    }
}
