/*
 * Builds an H5 ads manager through the AsyncResultLoader hooks. createRemote loads the creator
 * from a dynamite module, createRemoteFor uses a given zzco creator, and createFallback returns a
 * new zzbra. Both remote paths pass the wrapped context, the zzbvc config and the listener wrapped
 * in zzbqn.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.h5.OnH5AdsEventListener;
import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbqn;
import com.google.android.gms.internal.ads.zzbqw;
import com.google.android.gms.internal.ads.zzbra;
import com.google.android.gms.internal.ads.zzbvc;

public final class H5AdsManagerFactory extends AsyncResultLoader {
    public final Context context;
    public final zzbvc adConfig;
    public final OnH5AdsEventListener listener;

    public H5AdsManagerFactory(zzaw params, Context context, zzbvc adConfig, OnH5AdsEventListener listener) {
        this.context = context;
        this.adConfig = adConfig;
        this.listener = listener;
    }

    @Override
    public final Object createFallback() {
        return new zzbra();

    }

    @Override
    public final Object createRemote() {
        IObjectWrapper wrapper = ObjectWrapper.wrap(this.context);
        try {
            return ((zzbqw) zzs.zza(this.context, "com.google.android.gms.ads.DynamiteH5AdsManagerCreatorImpl", DynamiteLoaderKeys.H5_ADS_MANAGER_CREATOR))
                    .zze(wrapper, this.adConfig, 261210000, new zzbqn(this.listener));
        } catch (zzr | RemoteException | NullPointerException e) {
            return null;
        }

    }

    @Override
    public final Object createRemoteFor(zzco creator) throws RemoteException {
        // Unlike createRemote, this method lets a RemoteException propagate to the caller.
        return creator.zzp(ObjectWrapper.wrap(this.context), this.adConfig, 261210000, new zzbqn(this.listener));

    }
}
