/*
 * Forwards callbacks from the ad SDK's zzbwo interface to two collaborators: the zzenb tracker and
 * the zzenh held in delegateHolder.zzc. Callbacks that carry a view or a result first pass it to
 * the tracker and then call zzj on the delegate; string and error callbacks go straight to the
 * delegate.
 */
package unnamed;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbvl;
import com.google.android.gms.internal.ads.zzbwo;
import com.google.android.gms.internal.ads.zzelv;
import com.google.android.gms.internal.ads.zzenb;
import com.google.android.gms.internal.ads.zzenh;

public final class NativeAdBridge extends zzbwo {
    /**
     * Its zzc is cast to zzenh on every callback, so it must hold a zzenh or each call throws
     * ClassCastException.
     */
    private final zzelv delegateHolder;
    public final zzenb impressionTracker;

    public NativeAdBridge(zzenb impressionTracker, zzelv delegateHolder) {
        this.impressionTracker = impressionTracker;
        this.delegateHolder = delegateHolder;
    }

    @Override
    public final void zze(IObjectWrapper iObjectWrapper) throws RemoteException {
        // The view arrives wrapped across the SDK's binder boundary, so it is unwrapped before the
        // tracker gets it, and the tracker call precedes zzj.
        this.impressionTracker.b((View) ObjectWrapper.unwrap(iObjectWrapper));
        ((zzenh) this.delegateHolder.zzc).zzj();
    }

    @Override
    public final void zzf(String str) throws RemoteException {
        ((zzenh) this.delegateHolder.zzc).zzw(0, str);
    }

    @Override
    public final void zzg(com.google.android.gms.ads.internal.client.zze error) throws RemoteException {
        ((zzenh) this.delegateHolder.zzc).zzx(error);
    }

    @Override
    public final void zzh(zzbvl result) throws RemoteException {
        this.impressionTracker.c(result);
        ((zzenh) this.delegateHolder.zzc).zzj();
    }
}
