/*
 * Lifecycle observer that hands a stored fragment result for one request key to its listener.
 * Delivery happens on ON_START, and on ON_DESTROY the observer removes itself. FragmentManager
 * keeps the result and listener state, and this observer reads and changes it.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentResultObserver implements LifecycleEventObserver {
   public final FragmentManager fragmentManager;
   public final String requestKey;
   public final FragmentResultListener listener;
   public final Lifecycle lifecycle;

    public FragmentResultObserver(FragmentManager fragmentManager, String requestKey, FragmentResultListener listener, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
        this.requestKey = requestKey;
        this.listener = listener;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            FragmentManager fragmentManager = this.fragmentManager;
            // The cast expects the stored value to be a Bundle. A missing key gives null, which
            // skips delivery.
            Bundle bundle = (Bundle)FragmentManager.a(fragmentManager).get(this.requestKey);
            if (bundle != null) {
                this.listener.onFragmentResult(this.requestKey, bundle);
                // The result is cleared after delivery so a later ON_START does not send it to the
                // listener again.
                fragmentManager.clearFragmentResult(this.requestKey);
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removing itself stops further callbacks from a lifecycle that has ended.
            this.lifecycle.removeObserver(this);
            // The entry for requestKey is removed after the observer is detached.
            FragmentManager.b(this.fragmentManager).remove(this.requestKey);
        }
    }
}
