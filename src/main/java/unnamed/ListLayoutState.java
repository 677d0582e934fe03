/*
 * A ViewConfig subclass that only passes index and offset to the parent constructor.
 */
package unnamed;

public final class ListLayoutState extends ViewConfig {
    public ListLayoutState(int index, int offset) {
        super(index, offset);
    }
}
