/*
 * Carries out field updates on AsyncValue and Listener2 through sun.misc.Unsafe, using field
 * offsets found once in the static initializer. The three cas methods hand an object, an offset
 * and the expected and new values to zzcp.zza and return its boolean. The two getAndClear methods
 * retry that call until it reports true. setNext and setThread write Listener2 fields directly.
 * Every method needs the initializer to have produced a non-null UNSAFE and real offsets.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcp;
import com.google.android.gms.internal.play_billing.zzcq;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper
        extends AtomicHelperBase {
    public static final Unsafe UNSAFE;
    public static final long NEXT_OFFSET;
    public static final long THREAD_OFFSET;
    public static final int NO_FLAGS = 0;
    public static final long LISTENERS_OFFSET;
    public static final long VALUE_OFFSET;
    public static final long WAITERS_OFFSET;


    @Override
    public final Waiter2 getAndClearListeners(AsyncValue asyncValue) {
        Waiter2 tombstone = Waiter2.TOMBSTONE;
        Waiter2 current;
        // Returns the prior value and leaves the tombstone in place. If b holds X, the swap
        // X→TOMBSTONE returns X. If another thread changes b in between, the swap fails and the
        // read repeats. If b already holds TOMBSTONE, it is returned with no write.
        do {
            current = asyncValue.b;
            if (tombstone == current) {
                return current;
            }
        } while (!casListeners(asyncValue, current, tombstone));
        return current;
    }

    @Override
    public final Listener2 getAndClearWaiters(AsyncValue
                                                      asyncValue) {
        Listener2 tombstone = Listener2.TOMBSTONE;
        Listener2 current;
        // Same loop as getAndClearListeners, applied to field c with the Listener2 tombstone.
        do {
            current = asyncValue.c;
            if (tombstone == current) {
                return current;
            }
        } while (!casWaiters(asyncValue, current, tombstone));
        return current;
    }

    @Override
    public final void setNext(Listener2 listener, Listener2 next) {
        // Plain write of Listener2 field b at NEXT_OFFSET, not a compare-and-swap.
        UNSAFE.putObject(listener, NEXT_OFFSET, next);
    }

    @Override
    public final void setThread(Listener2 listener, Thread thread) {
        UNSAFE.putObject(listener, THREAD_OFFSET, thread);
    }

    @Override
    public final boolean casListeners(AsyncValue asyncValue, Waiter2 expected, Waiter2 update) {
        return zzcp.zza(UNSAFE, asyncValue, LISTENERS_OFFSET, expected, update);
    }

    @Override
    public final boolean casValue(AsyncValue asyncValue, Object expected, Object update) {
        return zzcp.zza(UNSAFE, asyncValue, VALUE_OFFSET, expected, update);
    }

    @Override
    public final boolean casWaiters(AsyncValue asyncValue, Listener2 expected, Listener2 update) {
        return zzcp.zza(UNSAFE, asyncValue, WAITERS_OFFSET, expected, update);
    }

    static {
        // UNSAFE stays null unless all five offset lookups below succeed.
        Unsafe resolvedUnsafe = null;
        long waitersOffset = 0L;
        long listenersOffset = 0L;
        long valueOffset = 0L;
        long threadOffset = 0L;
        long nextOffset = 0L;
        initialize:
        {
            Unsafe unsafe;
            try {
                // getUnsafe throws SecurityException for callers outside the boot class path; the
                // fallback fetches the instance through a privileged zzcq action.
                unsafe = Unsafe.getUnsafe();
            } catch (SecurityException e) {
                try {
                    unsafe = (Unsafe) AccessController.doPrivileged(new zzcq());
                } catch (PrivilegedActionException e2) {
                    FailureThrowers.throwRuntime("Could not initialize intrinsics", e2.getCause());
                    // If throwRuntime returns, this skips the offset lookups, leaving UNSAFE null
                    // and every offset 0.
                    break initialize;
                }
            }
            try {
                // Offsets come from the declared field names a, b and c of AsyncValue and a and b
                // of Listener2; renaming those fields breaks these lookups.
                waitersOffset = unsafe.objectFieldOffset(AsyncValue.class.getDeclaredField("c"));
                listenersOffset = unsafe.objectFieldOffset(AsyncValue.class.getDeclaredField("b"));
                valueOffset = unsafe.objectFieldOffset(AsyncValue.class.getDeclaredField("a"));
                threadOffset = unsafe.objectFieldOffset(Listener2.class.getDeclaredField("a"));
                nextOffset = unsafe.objectFieldOffset(Listener2.class.getDeclaredField("b"));
                resolvedUnsafe = unsafe;
            } catch (NoSuchFieldException e) {
                ByteOrderValidator.propagate(e);
            }
        }
        // Assigning through locals gives each static final exactly one assignment on every path
        // through the block, as Java requires.
        WAITERS_OFFSET = waitersOffset;
        LISTENERS_OFFSET = listenersOffset;
        VALUE_OFFSET = valueOffset;
        THREAD_OFFSET = threadOffset;
        NEXT_OFFSET = nextOffset;
        UNSAFE = resolvedUnsafe;
    }
}
