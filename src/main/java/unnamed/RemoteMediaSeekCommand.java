/*
 * Runs a seek request for a RemoteMediaPlayer. The target position and custom JSON are fixed at
 * construction, and zza passes them, together with the value from c(), to zzp on the object
 * returned by the player's g().
 */
package unnamed;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

public final class RemoteMediaSeekCommand extends com.google.android.gms.cast.p {
    public final double position;
    public final JSONObject customData;
    public final RemoteMediaPlayer player;

    public RemoteMediaSeekCommand(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, double position, JSONObject customData) {
        super(remoteMediaPlayer, googleApiClient);
        this.position = position;
        this.customData = customData;
        this.player = remoteMediaPlayer;
    }

    @Override
    public final void zza(zzx connection) {
        try {
            this.player.g().zzp(c(), this.position, this.customData);
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves zza unwrapped through sneakyThrow. Its
            // RuntimeException return type exists only so that this line can be written as a
            // throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
