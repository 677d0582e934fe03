package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/** Kotlin's ListBuilder: a list that turns read-only once built. */
public final class ItemList extends AbstractList<Object> implements VehicleList, RandomAccess {
    private final ArrayList<Object> items = new ArrayList<>();
    private boolean built;

    public ItemList build() {
        built = true;
        return this;
    }

    private void checkMutable() {
        if (built) throw new UnsupportedOperationException();
    }

    @Override
    public Object get(int index) { return items.get(index); }

    @Override
    public int size() { return items.size(); }

    @Override
    public Object set(int index, Object element) {
        checkMutable();
        return items.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        checkMutable();
        modCount++;
        items.add(index, element);
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        modCount++;
        return items.remove(index);
    }
}
