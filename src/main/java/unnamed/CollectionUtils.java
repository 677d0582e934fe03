/*
 * listOf wraps one element, null allowed, in an immutable single-item list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static List listOf(Object element) { return Collections.singletonList(element); }
}
