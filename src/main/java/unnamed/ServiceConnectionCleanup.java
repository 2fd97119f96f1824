/*
 * zzn task whose behavior depends on id. With 0, name must be a zzx: under the lock from zzx.e,
 * the task releases one use and unbinds only when none remains. With any other id, name must be a
 * ServiceHolder2 whose service is the zzx to reset.
 */
package unnamed;

import com.google.android.play.core.appupdate.internal.zzn;
import com.google.android.play.core.appupdate.internal.zzx;

public final class ServiceConnectionCleanup extends zzn {
    public final int id;
    public final Object name;

    public ServiceConnectionCleanup(Object obj, int i) {
        this.id = i;
        this.name = obj;
    }

    @Override // com.google.android.play.core.appupdate.internal.zzn
    public final void zza() {
        switch(id) {
            case 0:
                synchronized (zzx.e((zzx) this.name)) {
                    // The counter from g is lowered only while positive. For example, 2 becomes 1
                    // and the connection stays open, 1 becomes 0 and unbinding follows, and 0 goes
                    // straight to the unbind check.
                    if (zzx.g((zzx) this.name).get() > 0 && zzx.g((zzx) this.name).decrementAndGet() > 0) {
                        zzx.d((zzx) this.name).zzd("Leaving the connection open for other ongoing calls.");
                        return;
                    }
                    // Unbinding happens only when c returns non-null; p() runs in either case,
                    // still inside the lock.
                    if (zzx.c((zzx) this.name) != null) {
                        zzx.d((zzx) this.name).zzd("Unbind from service.");
                        zzx.a((zzx) this.name).unbindService(zzx.b((zzx) this.name));
                        zzx.i((zzx) this.name);
                        zzx.j((zzx) this.name, null);
                        zzx.h((zzx) this.name);
                    }
                    ((zzx) this.name).p();
                    return;
                }
            default:
                // Calls n, then j with null, then i, without taking the lock that case 0 uses.
                final zzx services = (zzx) ((ServiceHolder2) this.name).service;
                zzx.n(services);
                zzx.j(services, null);
                zzx.i(services);
                return;
        }
    }
}
