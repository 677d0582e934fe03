/*
 * Exposes the shared EmptyItems singleton as a raw List constant.
 */
package unnamed;

import java.util.List;

public final class EmptyLists {
    public static final List EMPTY = EmptyItems.INSTANCE;

    private EmptyLists() {
    }
}
