/*
 * Runnable that calls N(false) on a BiometricViewModel held only through a WeakReference, so the
 * runnable does not keep the view model reachable.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricViewModel;

import java.lang.ref.WeakReference;

public final class WeakViewModelRunnable implements Runnable {
    @NonNull
    private final WeakReference<BiometricViewModel> mViewModelRef;

    public WeakViewModelRunnable(BiometricViewModel viewModel) {
        this.mViewModelRef = new WeakReference<>(viewModel);
    }

    @Override
    public final void run() {
        // Does nothing once the view model has been garbage collected.
        if (this.mViewModelRef.get() != null) {
            this.mViewModelRef.get().N(false);
        }
    }
}
