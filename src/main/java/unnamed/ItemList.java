package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/** Kotlin's ListBuilder: a list that turns read-only once built. */
public final class ItemList extends AbstractList<Object> implements RandomAccess {
    private final ArrayList<Object> items = new ArrayList<>();
    private boolean built;

    public ItemList build() {
        built = true;
        return this;
    }

    @Override
    public Object get(int index) { return items.get(index); }

    @Override
    public int size() { return items.size(); }

    /** Adding is the only change; a built list refuses it. */
    @Override
    public void add(int index, Object element) {
        if (built) throw new UnsupportedOperationException();
        modCount++;
        items.add(index, element);
    }
}
