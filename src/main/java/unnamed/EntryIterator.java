/*
 * Walks a flat array that stores each key directly before its value, returning one MapEntry bound
 * to the backing map per pair.
 */
package unnamed;

public final class EntryIterator extends KeyValueIterator {
    public final BackingMap map;

    public EntryIterator(BackingMap map) {
        this.map = map;
    }

    @Override
    public final Object next() {
        // keys and values alternate in the backing array
        int position = this.index;
        // Steps two slots, e.g. from 0 to 2 after reading slots 0 and 1.
        this.index = position + 2;
        Object[] entries = this.array;
        Object key = entries[position];
        Object value = entries[position + 1];
        BackingMap map = this.map;
        return new MapEntry(map, key, value);
    }
}
