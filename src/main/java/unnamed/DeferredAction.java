/*
 * Runnable that carries two operands and an int code, and on run performs one of twelve actions
 * picked by that code: numbered cases 0 to 10 plus a default. Each case casts first and second to
 * the types it expects. The constructors differ only in argument order and in an ignored extra
 * argument, and toString adds detail only for code 9.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import com.google.ads.interactivemedia.v3.internal.zzpo;
import com.google.ads.interactivemedia.v3.internal.zzpp;
import com.google.ads.interactivemedia.v3.internal.zzub;
import com.google.ads.interactivemedia.v3.internal.zzue;
import com.google.ads.interactivemedia.v3.internal.zzva;
import com.google.ads.interactivemedia.v3.internal.zzvb;
import com.google.android.gms.analytics.zzh;
import com.google.android.gms.analytics.zzr;
import com.google.android.gms.analytics.zzs;
import com.google.android.gms.analytics.zzt;
import com.google.android.gms.cast.internal.zzac;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzyd;
import com.google.android.gms.internal.measurement.zzyf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zznf;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run and toString; any value outside 0 to 10 falls to the default
     * branch.
     */
    public final int type;
    public final Object first, second;

    /**
     * The boolean argument is accepted but not stored.
     */
    public DeferredAction(Object first, Object second, boolean z, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * The leading outer argument is not stored.
     */
    public DeferredAction(Object outer, Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Arguments come in reverse order: the object stored as second is passed first.
     */
    public DeferredAction(Object second, Object first, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }


    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Passes first, as a Boolean, together with true to m on second.
                zzlj target = (zzlj) second;
                target.m((Boolean) first, true);
                break;
            case 1:
                AppMeasurementDynamiteService target2 = (AppMeasurementDynamiteService) second;
                target2.a.zzj().zzU((ServiceEvent) first);
                break;
            case 2:
                // Hands first to the object its a() returns, notifies every listener in second's
                // list, then delivers first to its transports.
                zzh target3 = (zzh) first;
                target3.a().zze(target3);
                for (zzs listener : (List<zzs>) zzr.b((zzr) second)) {
                    listener.zza();
                }
                // Both checks throw before any transport is called: this must run off the main
                // thread, and zzm() must be true.
                Preconditions.checkNotMainThread("deliver should be called from worker thread");
                Preconditions.checkArgument((target3.zzm()), "Measurement must be submitted");
                List list = target3.zzf();
                // Each URI gets first at most once: transports with URIs A, B, A make two zze
                // calls, and the second A is skipped.
                if (!list.isEmpty()) {
                    HashSet hashSet = new HashSet<>();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        zzt transport = (zzt) iterator.next();
                        Uri uri = transport.zzb();
                        if (!hashSet.contains(uri)) {
                            hashSet.add(uri);
                            transport.zze(target3);
                        }
                    }
                }
                break;
            case 3:
                ResultHolder2 resultHolder = (ResultHolder2) second;
                // Reads and calls the listener while holding the lock from b(); when c() is null
                // the result is dropped.
                synchronized (resultHolder.b()) {
                    if (resultHolder.c() != null) {
                        resultHolder.c().onSuccess(((CompletableTask) first).getResult());
                    }
                }
                break;
            case 4:
                zznf target4 = (zznf) second;
                target4.a.i((ComponentName) first);
                break;
            case 5:
                // Three calls on first in fixed order, with second passed to the middle one.
                zzpg target5 = (zzpg) first;
                target5.T();
                target5.y((Runnable) second);
                target5.l();
                break;
            case 6:
                TaskListenerBridge taskListenerBridge = (TaskListenerBridge) second;
                Task task;
                try {
                    // Feeds first's result to the continuation from b(); anything thrown by
                    // getResult or the continuation is reported to the bridge instead of
                    // propagating.
                    task = (Task) taskListenerBridge.b().then(((CompletableTask) first).getResult());
                } catch (RuntimeExecutionException e) {
                    // An Exception cause is reported itself; a cause that is not an Exception,
                    // such as an Error, leaves the wrapper to be reported.
                    if (e.getCause() instanceof Exception) {
                        taskListenerBridge.onFailure((Exception) e.getCause());
                    } else {
                        taskListenerBridge.onFailure(e);
                    }
                    break;
                } catch (CancellationException unused) {
                    taskListenerBridge.onCanceled();
                    break;
                } catch (Exception e2) {
                    taskListenerBridge.onFailure(e2);
                    break;
                }
                // A null Task from the continuation counts as a failure; otherwise the bridge
                // receives that task's success, failure or cancellation on TaskExecutors.a.
                if (task == null) {
                    taskListenerBridge.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    MainExecutor target6 = TaskExecutors.a;
                    task.addOnSuccessListener(target6, taskListenerBridge);
                    task.addOnFailureListener(target6, taskListenerBridge);
                    task.addOnCanceledListener(target6, taskListenerBridge);
                }
                break;
            case 7:
                zzx target7 = (zzx) first;
                target7.q((zzac) second);
                break;
            case 8:
                zzx castClient = (zzx) first;
                castClient.r((com.google.android.gms.cast.internal.zza) second);
                break;
            case 9:
                zzub futureCallback = (zzub) second;
                Future future = (Future) first;
                // A failure that zzvb.zza finds on a zzva future is reported directly, without
                // reading the value.
                if (future instanceof zzva) {
                    Throwable failure = zzvb.zza((zzva) future);
                    if (failure != null) {
                        futureCallback.zza(failure);
                        return;
                    }
                }
                Object value;
                try {
                    value = zzue.zzj(future);
                } catch (ExecutionException e3) {
                    futureCallback.zza(e3.getCause());
                    return;
                } catch (Throwable th) {
                    futureCallback.zza(th);
                    return;
                }
                // Reached only when the value was read without throwing; every branch returns, so
                // exactly one of zza and zzb is called.
                futureCallback.zzb(value);
                return;
            case 10:
                CompletableTask completableTask = (CompletableTask) first;
                try {
                    // The callable's result completes first through a(); an Exception goes to c()
                    // unchanged, and any other Throwable is wrapped in RuntimeException first.
                    completableTask.a(((Callable) second).call());
                } catch (Exception e4) {
                    completableTask.c(e4);
                } catch (Throwable th2) {
                    completableTask.c(new RuntimeException(th2));
                }
                break;
            default:
                // Removes first from the collection that second's a() returns.
                zzyf registry = (zzyf) second;
                registry.a().remove((zzyd) first);
                break;
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 9:
                // For code 9 the text comes from a zzpp helper that includes the callback held in
                // second; every other code uses the default Object text.
                zzpo helper = zzpp.zzb(this);
                helper.zza((zzub) second);
                return helper.toString();
            default:
                return super.toString();
        }
    }
}
