package unnamed;

import java.util.Iterator;

/** Iterates a buffer of alternating keys and values; subclasses step index past what next() returns. */
public abstract class KeyValueIterator implements Iterator {
    public Object[] array = new Object[0];
    public int index;

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public abstract Object next();
}
