/*
 * Callback that casts the object passed to zza to zzdcv and calls its zzc with the client captured
 * at construction; any other argument type throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdcv;
import com.google.android.gms.internal.ads.zzdio;

public final class ClientConsumer implements zzdio {
    private final com.google.android.gms.ads.internal.client.zze client;

    public ClientConsumer(com.google.android.gms.ads.internal.client.zze client) {
        this.client = client;
    }

    @Override
    public final void zza(Object obj) {
        ((zzdcv) obj).zzc(this.client);
    }
}
