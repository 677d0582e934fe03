/*
 * Binding calls for a statement's parameters. bindDouble and bindText take the value before the
 * index.
 */
package unnamed;

public interface StatementBinder {
    void bindLong(int index, long value);

    void bindDouble(double value, int index);

    void bindText(String value, int index);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);
}
