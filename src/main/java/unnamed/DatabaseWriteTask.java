/*
 * Callback run against a database: zza casts its argument to SQLiteDatabase and passes it,
 * together with the error handler and key captured at construction, to the store's b method.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.internal.ads.zzekg;
import com.google.android.gms.internal.ads.zzfok;

public final class DatabaseWriteTask implements zzfok {
    private final zzekg store;
    private final zzu errorHandler;
    private final String key;

    public DatabaseWriteTask(zzekg store, zzu errorHandler, String key) {
        this.store = store;
        this.errorHandler = errorHandler;
        this.key = key;
    }

    @Override
    public final Object zza(Object db) {
        this.store.b((SQLiteDatabase) db, this.errorHandler, this.key);
        // Always returns null; the call is made only for its effect on the store.
        return null;
    }
}
