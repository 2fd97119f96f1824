/*
 * Bundles thirteen unrelated single-argument actions into one function object. The constructor's
 * type picks the branch, then target is cast to that branch's receiver and p1 to its argument.
 * Each branch either has a side effect and returns Unit or forwards to another method and returns
 * its result. If target or p1 has the wrong type, the cast throws ClassCastException.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.LayoutCoordinates
import com.google.android.gms.tasks.CancellationTokenSource
import com.velvino.core.config.model.CurrentVoteShare
import com.velvino.core.profile.UserProfileFragment
import com.velvino.core.shows.ui.TvShowsFragment
import com.velvino.core.ui.adapters.VoteShareWidgetHolder
import com.velvino.core.ui.tiles.TilesListingFragment
import com.pubmatic.sdk.webrendering.mraid.POBMraidRenderer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer
import org.json.JSONObject

/**
 * Dispatches to one of several function bodies, chosen by type and applied to target and the argument.
 */
class DispatchFunction3(
    private val target: Any,
    private val type: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        return when (type) {
            0 -> (target as CancellationTokenSource).cancel().let { Unit }
            1 -> {
                val drawable = target as android.graphics.drawable.Drawable
                val scope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                // The drawing goes to the platform canvas that lies beneath the Compose canvas.
                val canvas = scope.drawContext.canvas
                // Bounds are truncated to whole pixels. For example, a 100.7 by 50.2 scope gives
                // bounds 0, 0, 100, 50.
                drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
                drawable.draw(canvas.nativeCanvas)
                Unit
            }
            2 -> {
                val receiver = target as TextContextMenuBuilderScope
                // Runs the caller's menu-building block with target as its receiver.
                val block = p1 as Function1<TextContextMenuBuilderScope, Unit>
                block(receiver)
                Unit
            }
            3 -> TextFieldCoreModifierNode.c(target as TextFieldCoreModifierNode, p1 as LayoutCoordinates)
            4 -> {
                val scrollerPosition = target as TextFieldScrollerPosition
                val pixels = p1 as Float
                val potentialOffset = scrollerPosition.offset + pixels
                // Clamps the scroll so offset stays within 0..maximum. With offset 30 and maximum
                // 100, pixels 90 consumes 70 and lands at 100, while pixels -50 consumes -30 and
                // lands at 0.
                val consumedOffset = when {
                    potentialOffset > scrollerPosition.maximum -> scrollerPosition.maximum - scrollerPosition.offset
                    potentialOffset < 0f -> -scrollerPosition.offset
                    else -> pixels
                }
                scrollerPosition.offset += consumedOffset
                // Returns only the consumed amount, which may be less than pixels.
                consumedOffset
            }
            5 -> {
                val fragment = target as TilesListingFragment
                val filter = p1 as String
                // Choosing the filter that is already selected does nothing, so no duplicate
                // screen view is sent.
                if (fragment.viewModel.selectedFilter.value != filter) {
                    fragment.viewModel.setFilter(filter)
                    // The All filter reports the bare screen name, and any other filter appends a
                    // dash and its name.
                    if (filter == "All") {
                        fragment.sendScreenView("")
                    } else {
                        fragment.sendScreenView(" - $filter")
                    }
                }
                Unit
            }
            6 -> ZoomGestureState.handleOffset(target as ZoomGestureState, p1 as Offset)
            7 -> TripleSerializer.a(target as TripleSerializer<Any, Any, Any>, p1 as ClassSerialDescriptorBuilder)
            8 -> {
                val fragment = target as TvShowsFragment
                // p1 may be null here, because it is cast to a nullable Int.
                fragment.onItemClick(p1 as Int?, null)
                Unit
            }
            9 -> {
                val fragment = target as UserProfileFragment
                val time = p1 as Long
                UserProfileFragment.onDobSelected(fragment, time)
            }
            10 -> {
                val holder = target as VoteShareWidgetHolder
                val voteShare = p1 as CurrentVoteShare
                VoteShareWidgetHolder.setUpGraph(holder, voteShare)
            }
            11 -> {
                val animationSpec = target as AnimationSpec<Float>
                val value = p1 as WideNavigationRailValue
                // Builds a new rail state from the value and the spec rather than changing an
                // existing one.
                WideNavigationRailStateImpl(value, animationSpec)
            }
            else -> {
                // Reached for any type outside 0 to 11, negatives included.
                val listener = target as POBMraidRenderer.POBCTAOverlayDataListener
                val json = p1 as JSONObject
                POBMraidRenderer.b(listener, json)
            }
        }
    }
}
