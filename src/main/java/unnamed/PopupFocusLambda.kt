/*
 * Runs one of two actions on a view: refreshing a popup layout's settings, or preparing a view to
 * take key input for a native campaign.
 */
package unnamed

import android.content.Context
import android.view.View

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties

import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.engine.setOnKeyListener
import com.moengage.inapp.internal.model.NativeCampaignPayload

// Mode 0 updates a popup's parameters; any other mode focuses the view and installs a key listener.
class PopupFocusLambda(val view: View, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val mode: Int) : () -> Unit {
    override fun invoke(): Unit = when (mode) {
        // Casts the four untyped slots to the types updateParameters takes.
        0 -> (view as PopupLayout).updateParameters(first as () -> Unit, second as PopupProperties, third as String, fourth as LayoutDirection)
        else -> {
            // Focusability is set before requestFocus, which does not take focus on a view that
            // cannot be focused.
            view.isFocusable = true; view.isFocusableInTouchMode = true; view.requestFocus(); setOnKeyListener(first as Context, second as SdkInstance, view, third as View, fourth as NativeCampaignPayload)
        }
    }
}
