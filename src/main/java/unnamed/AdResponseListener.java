/*
 * Reacts to an ad event: when the event's zzj flag is set and the manager's f() is non-null, it
 * records this listener's key as TRUE in the manager's g() map and then calls zzu with three
 * values read from f() plus true. A flag read through zzba decides whether that work runs while
 * holding this listener's lock.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzbeq;
import com.google.android.gms.internal.ads.zzbiq;
import com.google.android.gms.internal.ads.zzdpo;

public final class AdResponseListener implements zzbeq {
    public final String key;
    public final zzdpo manager;

    public AdResponseListener(zzdpo manager, String key) {
        this.key = key;
        this.manager = manager;
    }

    @Override // com.google.android.gms.internal.ads.zzbeq
    public final void zzdj(final zzbep event) {
        // Both branches do the same steps; only the true branch holds the lock on this instance.
        if (((Boolean) zzba.zzc().zzd(zzbiq.zzcu)).booleanValue()) {
            synchronized (this) {
                if (event.zzj) {
                    zzdpo manager = this.manager;
                    if (manager.f() != null) {
                        manager.g().put(this.key, Boolean.TRUE);
                        // f() is read again after the put, so a null at that point ends the call
                        // after the key is recorded but before zzu.
                        if (manager.f() == null) {
                            return;
                        }
                        manager.zzu(manager.f().zzdF(), manager.f().zzi(), manager.f().zzj(), true);
                    }
                }
            }
        } else if (event.zzj) {
            zzdpo manager = this.manager;
            if (manager.f() != null) {
                manager.g().put(this.key, Boolean.TRUE);
                if (manager.f() != null) {
                    manager.zzu(manager.f().zzdF(), manager.f().zzi(), manager.f().zzj(), true);
                }
            }
        }
    }
}
