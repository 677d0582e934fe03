/*
 * Four-argument function whose behaviour is chosen by kind, using a state object given at
 * construction. Kind 0 loads a Typeface through the loader's factory and pushes any non-success
 * result onto the loader's cache list. Kind 1 binds the factory's stored column values to an
 * SQLiteQuery and then builds an SQLiteCursor on it. Every other kind runs a composable slot
 * through the Composer, skipping it when the composer says so.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

public final class ObjectFunctionAdapter implements QuadFunction {
    public final int kind;
    public final Object state;

    public ObjectFunctionAdapter(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object a1, Object a2, Object a3, Object a4) {
        Object state = this.state;
        switch (kind) {
            case 0: {
                TypefaceLoader cache = (TypefaceLoader) state;
                FontFamily family = (FontFamily) a1;
                FontWeight weight = (FontWeight) a2;
                FontStyle style = (FontStyle) a3;
                FontSynthesis synth = (FontSynthesis) a4;

                TypefaceFactory factory = cache.factory;
                int styleValue = style.value;
                int synthesisValue = synth.value;
                // The factory must actually be a TypefaceFactoryImpl, or the cast throws
                // ClassCastException.
                TypefaceResult result = ((TypefaceFactoryImpl) factory).load(family, weight, styleValue, synthesisValue);

                Object typeface;
                // A success hands back its typeface directly; any other result becomes a new
                // CacheEntry at the head of the loader's list, and that entry's value is returned.
                if (result instanceof TypefaceSuccess) {
                    typeface = result.typeface;
                } else {
                    typeface = (cache.cache = new CacheEntry(result, cache.cache)).value;
                }

                // A null typeface throws NullPointerException here, before the cast.
                typeface.getClass();
                return (Typeface) typeface;
            }
            case 1: {
                CursorFactory factory = (CursorFactory) state;
                SQLiteDatabase db = (SQLiteDatabase) a1;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) a2;
                String editTable = (String) a3;
                SQLiteQuery query = (SQLiteQuery) a4;

                query.getClass();
                StatementBinder binder = new SqliteStatementAdapter(query);
                Object data = factory.data;
                ColumnData transfer = (ColumnData) data;
                // Binding starts at column 1 because SQLite bind indices start at 1, so slot 0 of
                // the arrays is never bound. Example: a types array of length 3 binds columns 1
                // and 2.
                int column = 1;
                int count = transfer.types.length;
                while (column < count) {
                    int type = transfer.types[column];
                    // Type codes are 1 long, 2 double, 3 text, 4 blob and 5 null; any other code
                    // leaves the column unbound. bindDouble and bindText take the value first and
                    // the column second.
                    switch (type) {
                        case 1:
                            binder.bindLong(column, transfer.longValues[column]);
                            break;
                        case 2:
                            binder.bindDouble(transfer.doubleValues[column], column);
                            break;
                        case 3:
                            Object strObj = transfer.stringValues[column];
                            // A null text or blob value throws NullPointerException rather than
                            // being bound as null.
                            strObj.getClass();
                            String str = (String) strObj;
                            binder.bindText(str, column);
                            break;
                        case 4:
                            Object blobObj = transfer.blobValues[column];
                            blobObj.getClass();
                            byte[] blob = (byte[]) blobObj;
                            binder.bindBlob(column, blob);
                            break;
                        case 5:
                            binder.bindNull(column);
                            break;
                    }
                    column++;
                }

                // The cursor is built on the same query that the binds were applied to through the
                // adapter.
                return new SQLiteCursor(driver, editTable, query);
            }
        }
        // Every other kind renders the composable slot; a2 must be a non-null Integer, though its
        // value is not used.
        ComposableSlot slot = (ComposableSlot) state;
        ComposableParam content = (ComposableParam) a1;
        ((Integer) a2).getClass();
        Composer composer = (Composer) a3;
        int flags = (int) a4;
        // When neither bit of mask 6 is set, the composer decides: 4 if content changed, else 2.
        if ((flags & 6) == 0) {
            flags |= composer.changed(content) ? 4 : 2;
        }
        // Example: flags 2 gives 2 & 0x83 = 2, which is not 130, so the second argument is true;
        // flags 130 makes it false.
        if (composer.shouldExecute(flags & 1, (flags & 0x83) != 130)) {
            // Only bits 1 to 3 of the flags (mask 0xe) reach render.
            slot.render(content, composer, flags & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
