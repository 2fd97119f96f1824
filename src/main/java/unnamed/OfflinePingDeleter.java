/*
 * Deletes the offline_buffered_pings rows that have the stored query id and an event_state of 0.
 * Both values are bound through placeholders, and the function returns null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.zzekg;
import com.google.android.gms.internal.ads.zzfok;

public final /* synthetic */ class OfflinePingDeleter implements zzfok { private final /* synthetic */ String queryId;
 public /* synthetic */ OfflinePingDeleter(String str) { this.queryId = str; }
    @Override
    public final Object zza(Object obj) { SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj; String str = this.queryId; int i = zzekg.a;
        // The state is passed as the string "0" because selection arguments are strings.
        sQLiteDatabase.delete("offline_buffered_pings", "gws_query_id = ? AND event_state = ?", new String[]{str, Integer.toString(0)}); return null; } }
