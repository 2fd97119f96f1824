/*
 * Lock-free helper that updates a future's waiters, listeners and value fields through
 * sun.misc.Unsafe, using field offsets resolved once in the static initializer. The exchange
 * methods loop on compare-and-swap until the TOMBSTONE marker is installed and return the previous
 * list, so only one caller receives it. If the marker is already present they return it without
 * writing. setNext and setThread use plain writes on waiter nodes, while casValue and casWaiters
 * swap atomically.
 */
package unnamed;

import com.google.android.gms.internal.pal.zzjn;
import com.google.android.gms.internal.pal.zzjp;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeFutureHelper extends FutureAtomicHelper {
    public static final sun.misc.Unsafe UNSAFE;
    public static final long listenersOffset;
    public static final long nextOffset;
    public static final long threadOffset;
    public static final long valueOffset;
    public static final long waitersOffset;

    static {
        sun.misc.Unsafe unsafe;
        try {
            // getUnsafe throws SecurityException for callers not loaded by the boot class loader,
            // so a privileged lookup action is tried next.
            unsafe = sun.misc.Unsafe.getUnsafe();
        } catch (SecurityException unused) {
            try {
                unsafe = (sun.misc.Unsafe) AccessController.doPrivileged(new UnsafeLookupAction());
            } catch (PrivilegedActionException e) {
                // When the privileged lookup also fails, its cause is passed to
                // FailureThrowers.throwRuntime with an initialization message.
                FailureThrowers.throwRuntime("Could not initialize intrinsics", e.getCause());
                // only reached if throwRuntime returns; keeps the fields definitely assigned
                throw new AssertionError(e);
            }
        }
        try {
            // Offsets are found by field name, so renaming waiters, listeners or value in zzjn, or
            // a or b in FutureWaiter, makes getDeclaredField throw NoSuchFieldException.
            waitersOffset = unsafe.objectFieldOffset(zzjn.class.getDeclaredField("waiters"));
            listenersOffset = unsafe.objectFieldOffset(zzjn.class.getDeclaredField("listeners"));
            valueOffset = unsafe.objectFieldOffset(zzjn.class.getDeclaredField("value"));
            threadOffset = unsafe.objectFieldOffset(FutureWaiter.class.getDeclaredField("a"));
            nextOffset = unsafe.objectFieldOffset(FutureWaiter.class.getDeclaredField("b"));
            // UNSAFE is assigned only after every offset is found, so a failed lookup leaves class
            // initialization failed rather than partly set up.
            UNSAFE = unsafe;
        } catch (NoSuchFieldException e2) {
            ByteOrderValidator.propagate(e2);
            // only reached if propagate returns; keeps the fields definitely assigned
            throw new AssertionError(e2);
        } catch (RuntimeException e3) {
            throw e3;
        }
    }

    @Override
    public final FutureListener exchangeListeners(zzjn zzjnVar) {
        FutureListener izfVar;
        // Retries when another thread changes listeners between the read and the swap. For
        // example, a listener added after the read makes the CAS fail, and the longer list is read
        // again.
        do {
            izfVar = zzjn.b(zzjnVar);
            if (FutureListener.TOMBSTONE == izfVar) {
                break;
            }
        } while (!zzjp.zza(UNSAFE, zzjnVar, listenersOffset, izfVar, FutureListener.TOMBSTONE));
        return izfVar;
    }

    @Override
    public final FutureWaiter exchangeWaiters(zzjn zzjnVar) {
        FutureWaiter nzfVar;
        FutureWaiter nzfVar2;
        do {
            nzfVar = zzjn.d(zzjnVar);
            // Same retry pattern as exchangeListeners, but the swap goes through casWaiters.
            nzfVar2 = FutureWaiter.TOMBSTONE;
            if (nzfVar2 == nzfVar) {
                break;
            }
        } while (!casWaiters(zzjnVar, nzfVar, nzfVar2));
        return nzfVar;
    }

    @Override
    public final void setNext(FutureWaiter nzfVar, FutureWaiter nzfVar2) {
        // Plain write at the cached offset, with no check against the current value.
        UNSAFE.putObject(nzfVar, nextOffset, nzfVar2);
    }

    @Override
    public final void setThread(FutureWaiter nzfVar, Thread thread) {
        UNSAFE.putObject(nzfVar, threadOffset, thread);
    }

    @Override
    public final boolean casValue(zzjn zzjnVar, Object obj, Object obj2) {
        return zzjp.zza(UNSAFE, zzjnVar, valueOffset, obj, obj2);
    }

    @Override
    public final boolean casWaiters(zzjn zzjnVar, FutureWaiter nzfVar, FutureWaiter nzfVar2) {
        return zzjp.zza(UNSAFE, zzjnVar, waitersOffset, nzfVar, nzfVar2);
    }
}
