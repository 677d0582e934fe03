package unnamed;

import java.util.Arrays;

/** Growable list of longs: values holds size used entries. */
public final class LongBuffer {
    public long[] values = new long[16];
    public int size;

    public void add(long value) {
        if (size == values.length) values = Arrays.copyOf(values, size * 2);
        values[size++] = value;
    }
}
