/*
 * Wraps one call on a receiver as a no-argument function, and kind chooses which member is called.
 * The receiver is cast to the type that kind expects, so a mismatched receiver and kind pair
 * throws ClassCastException only when invoked, not at construction. Kinds 0, 6 and 8 return the
 * callee's result, and every other kind returns Unit.
 */
package unnamed

import android.view.View

import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.text.SecureTextFieldController
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.platform.getContentCaptureSessionCompat
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase

import com.ralnodor.ndtvauto.auto.settings.SettingsViewModel
import com.velvino.core.ask.AskBottomSheet
import com.velvino.core.ask.AskViewModel
import com.velvino.core.ui.compose.VideoStackViewModel
import com.velvino.core.ui.player.CommonPlayerController

// Bound member references sharing one class; the kind selects the member called on the receiver
class ReceiverDispatch(private val receiver: Any, private val kind: Int) : () -> Any? {
    // Reference to the context menu data provider's data()
    constructor(receiver: Any) : this(receiver, 6)

    override fun invoke(): Any? {
        // Kinds 0 through 14 each have their own branch. Any other value, including a negative
        // one, falls to the else branch and treats the receiver as a VideoStackViewModel.
        return when (this.kind) {
            0 -> {
                // Kind 0 is the only branch that calls a top-level function with the receiver as
                // its argument, rather than calling a member on it.
                getContentCaptureSessionCompat(this.receiver as View)
            }
            // Kinds 1 and 2 both take an AskViewModel, so the same view model can back two
            // callbacks that differ only in kind.
            1 -> {
                (this.receiver as AskViewModel).cancel()
                Unit
            }
            2 -> {
                (this.receiver as AskViewModel).regenerate()
                Unit
            }
            // Kinds 3 and 4 likewise share an AskBottomSheet receiver.
            3 -> {
                (this.receiver as AskBottomSheet).openLogin()
                Unit
            }
            4 -> {
                (this.receiver as AskBottomSheet).openFeedback()
                Unit
            }
            // Kind 5 and the else branch both toggle mute, but on different receiver types, so the
            // kind decides which cast must succeed.
            5 -> {
                (this.receiver as CommonPlayerController).toggleMute()
                Unit
            }
            // The single-argument constructor selects this branch, and the result of data() is
            // returned unchanged.
            6 -> {
                (this.receiver as TextContextMenuDataProvider).data()
            }
            7 -> {
                (this.receiver as FocusInvalidationManager).invalidateNodes()
                Unit
            }
            8 -> {
                (this.receiver as FocusableNode).requestFocus()
            }
            9 -> {
                (this.receiver as InvalidationTracker).onAutoCloseCallback()
                Unit
            }
            10 -> {
                (this.receiver as RoomDatabase).onClosed()
                Unit
            }
            11 -> {
                (this.receiver as SecureTextFieldController).scheduleHide()
                Unit
            }
            // Kinds 12 and 13 both act on a SelectionManager: one copies through the toolbar and
            // the other selects everything.
            12 -> {
                (this.receiver as SelectionManager).toolbarCopy()
                Unit
            }
            13 -> {
                (this.receiver as SelectionManager).selectAll()
                Unit
            }
            14 -> {
                (this.receiver as SettingsViewModel).retryVoices()
                Unit
            }
            else -> {
                (this.receiver as VideoStackViewModel).toggleMute()
                Unit
            }
        }
    }
}
