/*
 * Passes platform insets-animation callbacks on to a compat listener. onReady wraps the platform
 * controller once and keeps the wrapper, and onFinished and onCancelled pass that same wrapper
 * instead of wrapping their argument again. These two pass whatever onReady stored, so before
 * onReady they pass null.
 */
package unnamed;

import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;

import androidx.core.view.WindowInsetsAnimationControlListenerCompat;
import androidx.core.view.WindowInsetsAnimationControllerCompat;

/**
 * This Wrapper is needed to pass the Platform's callback on to our compat callback
 * which uses the compat version. See: {@link WindowInsetsAnimationControllerCompat},
 * {@link WindowInsetsAnimationControlListenerCompat}
 */
public final class InsetsAnimationListenerWrapper implements WindowInsetsAnimationControlListener
{
    public final WindowInsetsAnimationControlListenerCompat compatListener;
    private WindowInsetsAnimationControllerCompat mCompatAnimController;

    public InsetsAnimationListenerWrapper(
      WindowInsetsAnimationControlListenerCompat listener)
    {
        compatListener = listener;
        mCompatAnimController = null;
    }

    @Override
    public void onReady(WindowInsetsAnimationController controller, int types)
    {
        mCompatAnimController = new WindowInsetsAnimationControllerCompat(controller);
        compatListener.onReady(mCompatAnimController, types);
    }

    @Override
    public void onFinished(WindowInsetsAnimationController controller)
    {
        // The controller argument is ignored; the wrapper stored by onReady is passed on.
        compatListener.onFinished(mCompatAnimController);
    }

    @Override
    public void onCancelled(WindowInsetsAnimationController controller)
    {
        // A null platform controller is passed on as null; otherwise the stored wrapper from
        // onReady is used.
        compatListener.onCancelled(
          controller == null ? null : mCompatAnimController);
    }
}
