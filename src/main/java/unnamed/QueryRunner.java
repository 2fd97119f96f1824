/*
 * Runs one fixed SQL string against an SQLiteDatabase and either passes each result row to a
 * consumer or reports whether there are any rows. openCursor reads the factory stored by
 * setArguments at query time, so arguments apply only to cursors opened after that call, and
 * forEachRow and isEmpty each open and close their own cursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.firestore.util.Consumer;

public final class QueryRunner {
    private SQLiteDatabase.CursorFactory cursorFactory;
    private final SQLiteDatabase db;
    private final String sql;

    public QueryRunner(SQLiteDatabase sQLiteDatabase, String str) {
        this.db = sQLiteDatabase;
        this.sql = str;
    }

    public final void setArguments(Object... objArr) {
        this.cursorFactory = new ArgsCursorFactory(objArr, 2);
    }

    public final void forEachRow(Consumer<Cursor> consumer) {
        Cursor openCursor = openCursor();
        try {
            // The consumer gets the same Cursor moved to each row in turn and must read it inside
            // accept, because the cursor is closed after the loop.
            while (openCursor.moveToNext()) {
                consumer.accept(openCursor);
            }
        } catch (Throwable th) {
            // The cursor is closed before the rethrow, and an error from close is attached as
            // suppressed, so the original error propagates.
            if (openCursor != null) {
                try {
                    openCursor.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        openCursor.close();
    }

    public final boolean isEmpty() {
        Cursor openCursor = openCursor();
        boolean z;
        try {
            // moveToFirst returns false when the query yields zero rows, so z is true only for an
            // empty result.
            z = !openCursor.moveToFirst();
        } catch (Throwable th) {
            if (openCursor != null) {
                try {
                    openCursor.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        openCursor.close();
        return z;
    }

    public final Cursor openCursor() {
        SQLiteDatabase.CursorFactory cursorFactory = this.cursorFactory;
        SQLiteDatabase sQLiteDatabase = this.db;
        if (cursorFactory != null) {
            return sQLiteDatabase.rawQueryWithFactory(cursorFactory, this.sql, null, null);
        }
        return sQLiteDatabase.rawQuery(this.sql, null);
    }
}
