package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper$OpenHelper$Companion;

/**
 * A [android.database.DatabaseErrorHandler] that hands a corruption report on to a
 * [SupportSQLiteOpenHelper.Callback], wrapping the raw database as a [FrameworkSQLiteDatabase] first.
 *
 * This ensures that the Open Helper callback object is notified of the corruption.
 */
public final class DatabaseCorruptionHandler implements DatabaseErrorHandler {

    public final SupportSQLiteOpenHelper.Callback callback;
    public final DbRefHolder owner;

    public DatabaseCorruptionHandler(SupportSQLiteOpenHelper.Callback callback, DbRefHolder owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {
        // The callback gets the support-library wrapper built from owner and the raw database, not
        // the framework object itself. So a callback written against the SupportSQLite API can
        // handle corruption without knowing the framework type.
        FrameworkSQLiteOpenHelper$OpenHelper$Companion companion = FrameworkOpenHelper.Companion;
        FrameworkSQLiteDatabase wrappedDb = companion.getWrappedDb(owner, dbObj);
        callback.onCorruption(wrappedDb);
    }
}
