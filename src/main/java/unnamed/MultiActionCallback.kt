package unnamed

import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode
import androidx.compose.foundation.text.contextmenu.modifier.collectTextContextMenuData
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.unit.IntRect
import androidx.window.core.Version
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.PreferenceUtils

import com.velvino.core.shows.ui.TvShowsFragment
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.webstory.WebStoriesFragment

// Several unrelated callbacks sharing one class; the type selects which one runs
class MultiActionCallback(private val target: Any?, private val type: Int) : () -> Any {
    /**
     * Each branch casts target to its own fixed type, so a type paired with the wrong target
     * throws ClassCastException.
     */
    override fun invoke(): Any {
        // Types outside 0..14, including negatives, fall through to the PreferenceUtils branch.
        return when (this.type) {
            0 -> {
                // A detached node returns empty menu data instead of collecting from the tree.
                if ((this.target as TextContextMenuToolbarHandlerNode).isAttached) {
                    collectTextContextMenuData(this.target as TextContextMenuToolbarHandlerNode)
                } else {
                    TextContextMenuData.Empty
                }
            }
            1 -> {
                TextFieldColors.a(this.target as TextFieldColors)
            }
            2 -> {
                // Size comes only from the delegate's style, density and font resolver, not from
                // its text.
                val delegate = this.target as TextDelegate
                computeSizeForDefaultText(delegate.style, delegate.density, delegate.fontFamilyResolver)
            }
            3 -> {
                val magnifier = this.target as TextFieldMagnifierNodeImpl28
                // The center is computed only while visible or during a touch-started drag;
                // otherwise the offset is Unspecified.
                if (magnifier.visible || magnifier.textFieldSelectionState.directDragGestureInitiator == TextFieldSelectionState.InputType.Touch) {
                    calculateSelectionMagnifierCenterAndroid(magnifier.textFieldState, magnifier.textFieldSelectionState, magnifier.textLayoutState, magnifier.magnifierSize)
                } else {
                    Offset.Unspecified
                }
            }
            4 -> {
                (this.target as AlphaStyle).alpha
            }
            5 -> {
                (this.target as TextForegroundStyle)
            }
            6 -> {
                TextLayoutState.a(this.target as TextLayoutState)
            }
            7 -> {
                (this.target as IntRect).topLeft
            }
            8 -> {
                TextStringSimpleNode.c(this.target as TextStringSimpleNode)
                // Always returns true once the call has run.
                true
            }
            9 -> {
                ValueSource.currentValue(this.target as ValueSource)
            }
            10 -> {
                val fragment = this.target as TvShowsFragment
                // With a connection it shows the refresh indicator and reloads. Without one it
                // clears the indicator so it does not keep spinning.
                if (NetworkUtil.isInternetOn(fragment.activity)) {
                    fragment.setRefreshing(true)
                    fragment.loadShows()
                } else {
                    fragment.setRefreshing(false)
                }
                // Branches with no result return Unit to satisfy the Any return type.
                Unit
            }
            11 -> {
                Version.a(this.target as Version)
            }
            12 -> {
                WebStoriesFragment.runPendingAction(this.target as WebStoriesFragment)
            }
            13 -> {
                WideNavigationRailStateImpl.a(this.target as WideNavigationRailStateImpl)
            }
            14 -> {
                EnqueueRunnable.enqueue(this.target as WorkContinuationImpl)
                Unit
            }
            else -> {
                (this.target as PreferenceUtils).getLastCancelAllTimeMillis()
            }
        }
    }
}
