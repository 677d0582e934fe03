/*
 * Adapts StatementBinder calls to an Android SQLiteProgram; each method forwards to the matching
 * bind call.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public final class SqliteStatementAdapter implements StatementBinder {
    public final SQLiteProgram program;

    public SqliteStatementAdapter(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindLong(int index, long value) { this.program.bindLong(index, value); }

    /**
     * bindDouble and bindText receive the value first and the index second, then swap them for
     * SQLiteProgram, which takes the index first.
     */
    @Override
    public void bindDouble(double value, int index) { this.program.bindDouble(index, value); }

    @Override
    public void bindText(String value, int index) { this.program.bindString(index, value); }

    @Override
    public void bindBlob(int index, byte[] value) { this.program.bindBlob(index, value); }

    @Override
    public void bindNull(int index) { this.program.bindNull(index); }
}
