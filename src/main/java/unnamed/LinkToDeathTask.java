/*
 * Finishes connecting to a bound service. It wraps the binder as the service interface, stores it
 * in the holder's manager, and registers the manager's death recipient on it. It then completes
 * binding and runs every queued task. A RemoteException from linkToDeath is only logged, so
 * binding still finishes and the pending tasks still run.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzgql;
import com.google.android.gms.internal.ads.zzgqm;

import java.util.List;

public final class LinkToDeathTask implements Runnable {
    private final ConnectionHolder holder;
    private final IBinder binder;

    public LinkToDeathTask(ConnectionHolder holder, IBinder binder) {
        this.holder = holder;
        this.binder = binder;
    }

    @Override
    public final void run() {
        ConnectionHolder h = this.holder;
        zzgqm service = zzgql.zzb(this.binder);
        ConnectionManager manager = h.manager;
        manager.setService(service);
        manager.getLogger().zza("linkToDeath");
        try {
            IInterface serviceInterface = manager.getService();
            if (serviceInterface == null) throw null;
            serviceInterface.asBinder().linkToDeath(manager.getDeathRecipient(), 0);
        } catch (RemoteException e) {
            ConnectionManager mgr = h.manager;
            mgr.getLogger().zzd(e, "linkToDeath failed", new Object[0]);
        }
        ConnectionManager mgr2 = h.manager;
        mgr2.finishBinding();

        // Runs the queued tasks in list order while holding the list's lock, then clears the list
        // so this drain runs none of them twice.
        synchronized (mgr2.getPendingTasks()) {
            List tasks = mgr2.getPendingTasks();
            for (Object t : tasks) {
                ((Runnable) t).run();
            }
            mgr2.getPendingTasks().clear();
        }
    }
}
