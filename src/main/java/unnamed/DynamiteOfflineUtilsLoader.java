/*
 * Supplies an offline ad utility object along the three routes the AdManagerFactory base declares.
 * createLocal yields null. createFromDynamite resolves a creator by class name and key and asks it
 * for the object. createFromClient asks a client API for it. Both non-null routes pass the context
 * wrapped as an IObjectWrapper together with the stored zzbvc. The client given to the constructor
 * is not kept.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbvc;
import com.google.android.gms.internal.ads.zzbyx;

public final class DynamiteOfflineUtilsLoader extends AdManagerFactory {
    public final Context context;
    public final zzbvc adInfo;

    public DynamiteOfflineUtilsLoader(zzaw client, Context context, zzbvc adInfo) {
        this.context = context;
        this.adInfo = adInfo;
    }

    @Override
    public final Object createLocal() {
        return null;
    }

    @Override
    public final Object createFromDynamite() {
        Context context = this.context;
        IObjectWrapper contextWrapper = ObjectWrapper.wrap(context);
        // Loader errors, remote failures and null pointers all become a null result instead of
        // propagating. createFromClient, by contrast, lets RemoteException escape to its caller.
        try {
            return ((zzbyx) zzs.zza(context, "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl", DynamiteLoaderKeys.OFFLINE_UTILS_CREATOR)).zze(contextWrapper, this.adInfo, 261210000);
        } catch (zzr e) {
            return null;
        } catch (RemoteException e) {
            return null;
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public final Object createFromClient(zzco clientApi) throws RemoteException {
        return clientApi.zzo(ObjectWrapper.wrap(this.context), this.adInfo, 261210000);
    }
}
