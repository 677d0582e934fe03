/*
 * Capacity hint: a Collection reports its size, and any other iterable gets 10 without being
 * iterated.
 */
package unnamed;

import java.util.Collection;

public class CollectionSizes {

    protected CollectionSizes() {
    }

    /** collectionSizeOrDefault(10). */
    public static int sizeOrDefault(Iterable iterable) { return iterable instanceof Collection ? ((Collection) iterable).size() : 10; }
}
