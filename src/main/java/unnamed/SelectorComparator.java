package unnamed;

import java.util.Comparator;

/** compareBy lambdas chosen by kind; kind 8 orders odometer records by date (nulls first). */
public final class SelectorComparator implements Comparator<Object> {
    public final int kind;

    public SelectorComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind != 8) throw new IllegalStateException("Unknown selector " + kind);
        Comparable x = ((OdometerRecord) a).date;
        Comparable y = ((OdometerRecord) b).date;
        return x == y ? 0 : x == null ? -1 : y == null ? 1 : x.compareTo(y);
    }
}
