/*
 * Cast media request that, when zza runs, sends customId and customData through zzE on the
 * player's g() object, with the other arguments fixed.
 */
package unnamed;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

public final class CustomDataRequest extends com.google.android.gms.cast.p {
    public final int customId;
    public final JSONObject customData;
    public final RemoteMediaPlayer player;

    public CustomDataRequest(int customId,RemoteMediaPlayer player,GoogleApiClient client,JSONObject customData) {
        super(player,client);
        this.customId = customId;
        this.customData=customData;
        this.player = player;
    }

    @Override
    public final void zza(zzx zzx2) {
        try {
            // c() from the base class supplies the first argument. The zeros, -1L and nulls are
            // fixed values passed alongside the custom id and data.
            this.player.g().zzE(this.c(), 0, -1L, null, 0, null, this.customId, this.customData);
        } catch (Throwable thrown) {
            // Any Throwable from zzE, checked or not, is rethrown unchanged. sneakyThrow never
            // returns, so this throw is never reached and only ends the statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
