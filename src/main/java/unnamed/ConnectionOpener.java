/*
 * Deferred opener that opens a SQLite connection to the stored path through the stored driver when
 * invoked. The kind chosen at construction decides whether that connection is limited to reads.
 */
package unnamed;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

public final class ConnectionOpener implements Function0 {
    public final int kind;
    public final SQLiteDriver driver;
    public final String path;

    public ConnectionOpener(SQLiteDriver sQLiteDriver, String str, int i) {
        this.kind = i;
        this.driver = sQLiteDriver;
        this.path = str;
    }

    @Override
    public final Object invoke() {
        // Kind 1 and any value other than 0 return the plain connection.
        switch (this.kind) {
            case 0:
                SQLiteConnection connection = this.driver.open(this.path);
                // Runs before the connection is returned, so no caller ever receives a writable
                // kind 0 connection.
                SQLite.execSQL(connection, "PRAGMA query_only = 1");
                return connection;
            case 1:
                return this.driver.open(this.path);
            default:
                return this.driver.open(this.path);
        }
    }
}
