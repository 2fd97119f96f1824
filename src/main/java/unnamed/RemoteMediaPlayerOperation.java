/*
 * Cast remote media player request whose zza body uses mode to choose one of four calls. Each call
 * is made on the result of remoteMediaPlayer.g() and receives c() and the captured customData.
 * Modes 0 and 1 both call zzE with the same arguments except the fifth, which is -1 for mode 0 and
 * 1 for mode 1. Mode 2 calls zzk, mode 3 calls zzl, and any other mode calls zzm. Any throwable
 * from these calls is rethrown unchanged through rethrow, so checked exceptions leave zza without
 * being declared or wrapped.
 */
package unnamed;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

public final class RemoteMediaPlayerOperation
extends com.google.android.gms.cast.p {
    public final int mode;
    public final JSONObject customData;
    public final RemoteMediaPlayer remoteMediaPlayer;

    public RemoteMediaPlayerOperation(int mode, RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, JSONObject customData) {
        // The player goes to the superclass and is also kept in a field for use by zza.
        super(remoteMediaPlayer, googleApiClient);
        this.mode = mode;
        this.customData = customData;
        this.remoteMediaPlayer = remoteMediaPlayer;
    }

    @Override
    public final void zza(zzx client) {
        try {
            switch (this.mode) {
                case 0: {
                    this.remoteMediaPlayer.g().zzE(this.c(), 0, -1L, null, -1, null, null, this.customData);
                    return;
                }
                case 1: {
                    this.remoteMediaPlayer.g().zzE(this.c(), 0, -1L, null, 1, null, null, this.customData);
                    return;
                }
                case 2: {
                    this.remoteMediaPlayer.g().zzk(this.c(), this.customData);
                    return;
                }
                case 3: {
                    this.remoteMediaPlayer.g().zzl(this.c(), this.customData);
                    return;
                }
                default: {
                    this.remoteMediaPlayer.g().zzm(this.c(), this.customData);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw is never completed with a returned value; it
            // only lets the catch block end without a return.
            throw RemoteMediaPlayerOperation.rethrow(throwable);
        }
    }

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it cannot fail, and a checked throwable passes
        // through as itself.
        throw (T) thrown;
    }
}
