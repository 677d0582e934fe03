package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/** Builds cursors whose query is bound with the arguments in data (a ColumnData). */
public final class CursorFactory implements SQLiteDatabase.CursorFactory {
    public final Object data;

    public CursorFactory(Object data) {
        this.data = data;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        return (Cursor) new ObjectFunctionAdapter(1, this).invoke(db, driver, editTable, query);
    }
}
