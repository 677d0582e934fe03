package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * MutableScatterSet: elements in an open-addressed table of capacity 2^k-1 slots; metadata holds one
 * control byte per slot, 8 per long, low byte first: 0x80 empty, 0xFE deleted, 0xFF the sentinel
 * after the last slot, and below 128 a full slot (the low 7 bits of the element's hash).
 */
public abstract class ObjectSet {
    public Object[] elements;
    public long[] metadata;
    public int size;
    private int deleted;

    protected ObjectSet() {
        init(7);
    }

    private void init(int capacity) {
        elements = new Object[capacity];
        metadata = new long[(capacity + 15) >> 3];
        Arrays.fill(metadata, 0x8080808080808080L);
        control(capacity, 0xFF);
        size = 0;
        deleted = 0;
    }

    private int control(int slot) {
        return (int) (metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF;
    }

    private void control(int slot, int value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = metadata[slot >> 3] & ~(0xFFL << shift) | (long) value << shift;
    }

    private static int hash(Object element) {
        int h = Objects.hashCode(element) * 0xCC9E2D51;
        return h ^ h << 16;
    }

    private int find(Object element) {
        int capacity = elements.length;
        int h = hash(element);
        for (int i = 0, slot = (h >>> 7) % capacity; i < capacity; i++, slot = (slot + 1) % capacity) {
            int c = control(slot);
            if (c == 0x80) return -1;
            if (c == (h & 0x7F) && Objects.equals(elements[slot], element)) return slot;
        }
        return -1;
    }

    public boolean contains(Object element) {
        return find(element) >= 0;
    }

    public boolean add(Object element) {
        if (find(element) >= 0) return false;
        int capacity = elements.length;
        if ((size + deleted + 1) * 8L > capacity * 7L) {
            // grow, or only rehash when deleted slots fill the table
            Object[] old = elements;
            long[] oldMetadata = metadata;
            init(size * 2 + 1 > capacity ? capacity * 2 + 1 : capacity);
            for (int i = 0; i < old.length; i++) {
                if ((oldMetadata[i >> 3] >>> ((i & 7) << 3) & 0xFF) < 128) put(old[i]);
            }
        }
        put(element);
        return true;
    }

    private void put(Object element) {
        int capacity = elements.length;
        int h = hash(element);
        int slot = (h >>> 7) % capacity;
        while (control(slot) < 128) slot = (slot + 1) % capacity;
        if (control(slot) == 0xFE) deleted--;
        control(slot, h & 0x7F);
        elements[slot] = element;
        size++;
    }

    public boolean remove(Object element) {
        int slot = find(element);
        if (slot < 0) return false;
        control(slot, 0xFE);
        elements[slot] = null;
        size--;
        deleted++;
        return true;
    }

    public void clear() {
        init(elements.length);
    }
}
