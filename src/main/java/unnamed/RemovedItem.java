/*
 * Wraps one ListItem, fixed at construction, and prints it as Removed[<item>].
 */
package unnamed;

public final class RemovedItem {
    public final ListItem item;

    public RemovedItem(ListItem item) {
        this.item = item;
    }

    public String toString() {
        return "Removed[" + this.item + "]";
    }
}
