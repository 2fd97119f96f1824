/*
 * Window recomposer factory that hands each root view a Recomposer tied to that view's lifecycle.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer

@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
class LifecycleRecomposerFactory : WindowRecomposerFactory {

    /**
     * Delegates entirely to createLifecycleAwareWindowRecomposer; a new Recomposer is produced on
     * each call.
     */
    override fun createRecomposer(rootView: View): Recomposer {
        return rootView.createLifecycleAwareWindowRecomposer()
    }
}
