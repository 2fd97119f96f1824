/*
 * A cast media request whose mode chooses which method on the client's f() object receives the d()
 * value when c runs.
 */
package unnamed;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.zzap;

public final class RemoteMediaRequest extends com.google.android.gms.cast.framework.media.f {
    public final RemoteMediaClient client;
    public final int mode;

    public RemoteMediaRequest(RemoteMediaClient remoteMediaClient, int i) {
        // Passes false to the superclass and uses the caller's mode.
        super(remoteMediaClient, false);
        this.mode = i;
        this.client = remoteMediaClient;
    }

    @Override
    public final void c() throws zzap {
        // Mode 0 uses zzH, mode 1 uses zzo, and every other mode uses zzs.
        switch (this.mode) {
            case 0:
                this.client.f().zzH(d());
                return;
            case 1:
                this.client.f().zzo(d());
                return;
            default:
                this.client.f().zzs(d());
                return;
        }
    }

    /**
     * Passes true to the superclass and always uses mode 0, so c calls zzH.
     */
    public RemoteMediaRequest(RemoteMediaClient remoteMediaClient) {
        super(remoteMediaClient, true);
        this.mode = 0;
        this.client = remoteMediaClient;
    }
}
