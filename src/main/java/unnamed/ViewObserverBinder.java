/*
 * Base for adding and removing a ViewTreeObserver listener on a weakly held view. attach and
 * detach each fetch the view's current observer and pass it to the subclass hook only when the
 * view still exists and the observer is alive.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public abstract class ViewObserverBinder {
    /**
     * Weak so this binder does not keep the view alive; once the view is collected, attach and
     * detach do nothing.
     */
    private final WeakReference viewRef;

    public ViewObserverBinder(View v) {
        viewRef = new WeakReference<>(v);
    }

    public abstract void addListener(ViewTreeObserver vto);

    public final void attach() {
        View view = (View) viewRef.get();
        ViewTreeObserver obs = null;

        if(view != null) {
            ViewTreeObserver tempObs = view.getViewTreeObserver();

            // A dead observer throws IllegalStateException on listener calls, so it is skipped.
            if(tempObs != null && tempObs.isAlive()) {
                obs = tempObs;
            }
        }

        if(obs != null) {
            addListener(obs);
        }
    }

    /**
     * Fetches the observer again rather than reusing the one from attach, because a view's
     * observer can change when it is attached to a window.
     */
    public final void detach() {
        View view = (View) viewRef.get();
        ViewTreeObserver obs = null;

        if(view != null) {
            ViewTreeObserver tempObs = view.getViewTreeObserver();

            if(tempObs != null && tempObs.isAlive()) {
                obs = tempObs;
            }
        }

        if(obs != null) {
            removeListener(obs);
        }
    }

    public abstract void removeListener(ViewTreeObserver vto);
}
