/*
 * Runnable that calls o() on a BiometricFragment only while the fragment is still reachable,
 * holding it weakly so that a pending run does not keep it alive.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricFragment;

import java.lang.ref.WeakReference;

/**
 * A runnable that keeps a weak reference to the fragment.
 */
public final class WeakFragmentRunnable implements Runnable {
    @NonNull
    private final WeakReference<BiometricFragment> mFragmentRef;

    public WeakFragmentRunnable(BiometricFragment fragment) {
        mFragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public final void run() {
        if (mFragmentRef.get() != null) {
            mFragmentRef.get().o();
        }
    }
}
