package unnamed;

/** The arguments of a query by bind index (1-based; index 0 unused): type 1 long, 2 double, 3 text, 4 blob, 5 null. */
public final class ColumnData {
    public final int[] types;
    public final long[] longValues;
    public final double[] doubleValues;
    public final String[] stringValues;
    public final byte[][] blobValues;

    public ColumnData(int argCount) {
        this.types = new int[argCount + 1];
        this.longValues = new long[argCount + 1];
        this.doubleValues = new double[argCount + 1];
        this.stringValues = new String[argCount + 1];
        this.blobValues = new byte[argCount + 1][];
    }
}
