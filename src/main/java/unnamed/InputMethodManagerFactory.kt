/*
 * Exposes construction of an InputMethodManagerImpl tied to a View as a function object,
 * suppressing visibility checks to reach internal Compose text input code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl

/** Creates the [InputMethodManagerImpl] for the given [View]. */
private object InputMethodManagerFactory : Function1<View, InputMethodManagerImpl> {
    /**
     * Each call creates a fresh manager for the given view; none is cached or reused.
     */
    override fun invoke(view: View): InputMethodManagerImpl = InputMethodManagerImpl(view)
}
