/*
 * Puts many unrelated zero-argument callbacks in one class. The constructor stores a target and an
 * integer kind, and invoke casts the target to the type that kind expects, then runs the matching
 * branch. A branch either returns a value read or derived from the target, builds a new object, or
 * does a side effect and returns Unit. If the target's runtime type does not match its kind, the
 * cast throws ClassCastException. Any kind not listed falls to the ValueUnwrapper branch.
 */
package unnamed

import android.view.View

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.core.durationScale
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.MaterialAnchoredDraggableState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.ui.node.invalidateDraw
import androidx.navigation.NavBackStackEntry
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.work.impl.WorkDatabase

import coil3.ImageLoader
import coil3.network.okhttp.asNetworkClient

import com.google.firebase.firestore.RealtimePipeline
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.sessions.UuidGenerator
import com.ralnodor.ndtvauto.auto.data.db.NdtvAutoDatabase_Impl
import com.ralnodor.ndtvauto.auto.data.recents.RecentsDao_Impl
import com.ralnodor.ndtvauto.auto.media.service.NdtvAutoService
import com.velvino.core.ui.newsletter.NewsletterFragment
import com.velvino.core.ui.tiles.ListItemsViewModel

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.KTypeParameterBase

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext

import okhttp3.Call
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

import okio.internal.ResourceFileSystem

// Function0 whose result is chosen by kind and computed from the held target object.
class ThunkDispatcher(
    private val target: Any?,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            // Returns the target itself, only checked to be a CoroutineContext.
            0 -> return (target as CoroutineContext)
            1 -> return (target as CoroutineScope).coroutineContext.durationScale
            2 -> return InputMethodManagerImpl.a(target as InputMethodManagerImpl)
            3 -> return KTypeParameterBase.a(target as KTypeParameterBase)
            4 -> {
                // displayingNode may be null, and then nothing is redrawn.
                val node = (target as LazyLayoutItemAnimator).displayingNode
                if (node != null) {
                    node.invalidateDraw()
                }
                return Unit
            }
            5 -> return LegacyTextInputMethodRequest.a(target as LegacyTextInputMethodRequest)
            6 -> {
                val delegate = target as LazyListDelegate
                // Returns null when the content already fits, or when the mode is WhileFocused and
                // the target lacks focus.
                if (delegate.contentWidth <= delegate.containerWidth ||
                    (delegate.animationMode == MarqueeAnimationMode.WhileFocused && !delegate.hasFocus)) {
                    return null
                }
                // Example: content 500 px wide with 40 px spacing gives 540f.
                return (delegate.spacingPx + delegate.contentWidth).toFloat()
            }
            7 -> return MaterialAnchoredDraggableState.a(target as MaterialAnchoredDraggableState)
            // True for every target sheet value except Hidden.
            8 -> return (target as SheetState).targetValue != SheetValue.Hidden
            9 -> return NavBackStackEntry.a(target as NavBackStackEntry)
            // Each call builds a new RecentsDao_Impl on the given database.
            10 -> return RecentsDao_Impl(target as NdtvAutoDatabase_Impl)
            11 -> return NdtvAutoService.provideLazyValue(target as NdtvAutoService)
            12 -> {
                val view = target as View
                // Uses the measured height when the view has not been laid out yet.
                val height = if (view.getHeight() > 0) { view.getHeight() } else { view.getMeasuredHeight() }
                if (height > 0) {
                    view.setAlpha(0.0f)
                    // The pivot sits at the bottom edge, so the view grows upward. Example: height
                    // 200 starts 50 px lower at scale 0.1, then animates to full size in place
                    // over 240 ms.
                    view.setPivotY(height.toFloat())
                    view.setScaleY(0.1f)
                    view.setTranslationY(height.toFloat() * 0.25f)
                    view.animate().alpha(1.0f).scaleY(1.0f).translationY(0.0f).setDuration(240L).start()
                } else {
                    // A view with no height is only made opaque, with no animation.
                    view.setAlpha(1.0f)
                }
                return Unit
            }
            13 -> return (target as ImageLoader).diskCache
            14 -> {
                val fragment = target as NewsletterFragment
                // If the fragment has no activity, no back press is sent.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                return Unit
            }
            15 -> return (target as Call.Factory).asNetworkClient()
            16 -> return DispatcherBackCallback(target as OnBackPressedDispatcher)
            17 -> {
                (target as ListItemsViewModel).refresh()
                return Unit
            }
            18 -> return PassthroughConnectionPool.a(target as PassthroughConnectionPool)
            19 -> {
                val serializer = target as PolymorphicSerializer<*>
                // Builds an open polymorphic descriptor, filled in by SwitchingFunction1 with kind
                // 18. It is then tied to the serializer's base class.
                return buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builder = SwitchingFunction1(serializer, 18),
                ).withContext(serializer.baseClass)
            }
            20 -> {
                val popup = target as PopupContentLayout
                // True only when both the anchor bounds and the content size are known.
                return popup.anchorBounds != null && popup.popupContentSize != null
            }
            // Each call takes the next UUID and returns it as a string.
            21 -> return (target as UuidGenerator).next().toString()
            22 -> {
                (target as WorkDatabase).workSpecDao().pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast()
                return Unit
            }
            23 -> return (target as PullToRefreshState).distanceFraction
            24 -> return RealWebSocket.b(target as RealWebSocket)
            25 -> return RealWebSocket.a(target as WebSocketWriter)
            26 -> return RealtimePipeline.a(target as RealtimePipeline)
            27 -> {
                (target as ConfigUpdateListenerRegistration).remove()
                return Unit
            }
            28 -> return ResourceFileSystem.b(target as ResourceFileSystem)
            else -> return ValueUnwrapper.unwrap(target as ValueUnwrapper)
        }
    }
}
