package unnamed;

/** The laid-out list as its items: how many, and the key of each. */
public interface ListLayoutInfo {
    int itemCount();

    Object keyAt(int index);
}
