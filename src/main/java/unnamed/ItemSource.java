/*
 * Supplies a list of items for each Integer key, and an enabled flag.
 */
package unnamed;

import java.util.List;

public interface ItemSource {
    List itemsFor(Integer key);

    boolean isEnabled();
}
