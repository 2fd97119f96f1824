/*
 * Runs one of many unrelated single-argument callback bodies, chosen by caseId, with payload
 * holding the value captured for that case. Each branch casts payload and the argument to the
 * types it expects, so a mismatched pair throws at the cast. Branches fill a key-value Data from
 * an event or attribute, update Compose semantics, layout, focus and drawing state, close or
 * cancel resources, or compute a value such as a converted color or an encoded query pair.
 * Side-effect branches return Unit, the rest return their computed value, and any caseId outside 0
 * to 28 runs the final branch.
 */
package unnamed

import android.content.res.Resources
import android.os.CancellationSignal
import android.view.View
import androidx.collection.IntObjectMap
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.ComposeUiFlags
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.focus.FocusRestorerNode
import androidx.compose.ui.focus.saveFocusedChild
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.VNode
import androidx.compose.ui.layout.LayoutBoundsNode
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.layout.provideWindowInsetsRulers
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.WeakReference
import androidx.compose.ui.platform.DisposableSaveableStateRegistry
import androidx.compose.ui.platform.GlobalSnapshotManager
import androidx.compose.ui.platform.GraphicsLayerOwnerLayer
import androidx.compose.ui.platform.areWindowInsetsRulersEnabled
import androidx.compose.ui.platform.isScreenReaderFocusable
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.spatial.RelativeLayoutBounds
import androidx.compose.ui.text.input.NullableInputConnectionWrapper
import androidx.compose.ui.unit.Density
import androidx.core.view.ViewCompat
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.MultiProcessCoordinator
import com.google.common.util.concurrent.ListenableFuture
import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.data.getDataType
import com.moengage.core.internal.data.events.transformEventAttributesForEvaluationPackage
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.Event
import java.io.File
import java.net.URLEncoder
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * caseId is fixed at construction, so each instance always runs the same branch of invoke.
 */
class MultiActionLambda(val payload: Any?, val caseId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // Copies the event's name, raw and transformed attributes, interactive flag and datapoint
        // into data, wrapping the datapoint in a new JSONObject.
        0 -> run {
            val data = p1 as Data
            val event = payload as Event
            data.put("eventName", event.name)
            data.put("eventAttributes", event.attributes)
            data.put("eventAttributeTransformed", event.attributes.transformEventAttributesForEvaluationPackage())
            data.put("isInteractive", event.isInteractiveEvent)
            data.put("datapoint", JSONObject(event.dataPoint))
            return@run Unit
        }

        // Stores the attribute's name, its value and the string form of the value's detected data
        // type.
        1 -> run {
            val data = p1 as Data
            val attribute = payload as Attribute
            data.put("name", attribute.name)
            data.put("value", attribute.value)
            data.put("datatype", attribute.value.getDataType().toString())
            return@run Unit
        }

        2 -> run {
            val scope = p1 as RulerScope
            val rulerHolder = payload as InsetsRulerHolder
            // The generation is recorded before the check, so rulers are provided only once a
            // generation above zero exists and the rulers flag is on.
            rulerHolder.updateGeneration(rulerHolder.owner.insetsListener.generation.intValue)
            if (rulerHolder.generation() > 0 && areWindowInsetsRulersEnabled) {
                scope.provideWindowInsetsRulers(rulerHolder)
            }
            return@run Unit
        }

        // True when the map has an entry under the node's id.
        3 -> (payload as IntObjectMap<*>).containsKey((p1 as SemanticsNode).id)

        4 -> (p1 as SemanticsNode).isScreenReaderFocusable(payload as Resources)
        5 -> run {
            (payload as LayoutNode).density = p1 as Density
            return@run Unit
        }
        // Compares with equals, so an equal but distinct object also matches.
        6 -> p1 == payload
        7 -> run {
            // The argument is only type-checked; the producer scope is closed whatever event
            // arrives.
            p1 as ProducerEventSource
            (payload as ProducerScope<*>).close()
            return@run Unit
        }

        8 -> run {
            val token = p1 as String
            val authHandler = payload as AuthorizationHandler
            // Logs the arrival at level 4, then hands the token to the handler.
            authHandler.sdkInstance.logger.log(4) { "${authHandler.TAG} onTokenAvailable(): New token available." }
            authHandler.onAuthorizationTokenAvailable(token)
            return@run Unit
        }

        9 -> run {
            val contentType = payload as ContentType
            val node = p1 as SemanticsPropertyReceiver
            node.contentType = contentType
            return@run Unit
        }

        10 -> run {
            val rect = p1 as Rect
            val node = payload as CoroutineModifierNode
            // Only an attached node launches the animation job; otherwise the rect is dropped.
            if (node.isAttached) {
                @Suppress("UNCHECKED_CAST")
                node.coroutineScope.launch(block = AnimationJobBody(node, rect, null, 15) as suspend CoroutineScope.() -> Unit)
            }
            return@run Unit
        }

        11 -> run {
            val vector = p1 as AnimationVector4D
            // Components are clamped to Oklab ranges: v1 as alpha and v2 as lightness in 0..1, v3
            // and v4 as a and b in -0.5..0.5. For v = (1.2, 0.5, -0.7, 0.1) this gives alpha 1, L
            // 0.5, a -0.5, b 0.1 before conversion to the payload's color space.
            val first = vector.v1.coerceIn(0.0f, 1.0f)
            val second = vector.v2.coerceIn(0.0f, 1.0f)
            val third = vector.v3.coerceIn(-0.5f, 0.5f)
            val fourth = vector.v4.coerceIn(-0.5f, 0.5f)
            return@run Color(second, third, fourth, first, ColorSpaces.Oklab).convert(payload as ColorSpace)
        }

        12 -> run {
            // Only a failure cancels the signal; a null throwable leaves it untouched.
            if (p1 as Throwable? != null) {
                (payload as CancellationSignal).cancel()
            }
            return@run Unit
        }

        13 -> run {
            val scope = p1 as DisposableEffectScope
            val registry = payload as DisposableSaveableStateRegistry
            // Returns the dispose result so the registry is disposed when the effect leaves
            // composition.
            return@run scope.onDispose { registry.dispose() }
        }
        // True while the argument differs from the transition's target state.
        14 -> p1 != (payload as Transition<*>).targetState
        15 -> run {
            val scope = p1 as GraphicsLayerScope
            val state = payload as State<Number>
            // Reads the state's numeric value as the layer alpha each time this block runs.
            scope.alpha = state.value.toFloat()
            return@run Unit
        }

        16 -> run {
            val throwable = p1 as Throwable?
            val dataStore = payload as DataStoreImpl
            // A failure is put into the in-memory cache as a Final state carrying the throwable.
            if (throwable != null) {
                dataStore.inMemoryCache.tryUpdate(Final(throwable))
            }
            // The connection is closed only if its lazy delegate was initialized, so an unused
            // connection is not created just to be closed.
            if (dataStore.storageConnectionDelegate.isInitialized()) {
                dataStore.storageConnection.close()
            }
            return@run Unit
        }

        // The entry's value must be a View; the result is whether its transition name is in the
        // payload collection.
        17 -> (payload as Collection<*>).contains(ViewCompat.getTransitionName((p1 as Map.Entry<*, *>).value as View))
        18 -> run {
            val scope = p1 as FocusEnterExitScope
            // Saves the focused child only when the focus-restoration flag is off; the scope
            // itself is unused.
            if (!ComposeUiFlags.isFocusRestorationEnabled) {
                (payload as FocusRestorerNode).saveFocusedChild()
            }
            return@run Unit
        }

        19 -> run {
            // compareAndSet lets only one Unit be sent until sent returns to false, so repeated
            // calls coalesce into one pending signal.
            if (GlobalSnapshotManager.sent.compareAndSet(false, true)) {
                (payload as Channel<Unit>).trySend(Unit)
            }
            return@run Unit
        }

        20 -> {
            // For key "a b" with value 1 this returns "a+b=1"; a missing key or an encoding
            // failure yields null.
            val key = p1 as String
            val get = (payload as JSONObject).opt(key)
            if (get != null) {
                try {
                    val encodedKey = URLEncoder.encode(key, "UTF-8")
                    val encodedValue = URLEncoder.encode(get.toString(), "UTF-8")
                    "$encodedKey=$encodedValue"
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }
        
        21 -> run {
            val scope = p1 as DrawScope
            val layer = payload as GraphicsLayer
            val shape = layer.outlinePath
            // Clips to the outline path only when path clipping is requested, clipping is on and a
            // path exists; otherwise the layer draws unclipped.
            if (layer.usePathForClip && layer.clip && shape != null) {
                val clipOp = ClipOp.Intersect
                val contextSize = scope.drawContext.size
                // The canvas is saved before clipping, and the finally block restores it with the
                // original size even if drawing throws.
                scope.drawContext.canvas.save()
                try {
                    val transform = scope.drawContext.transform
                    transform.clipPath(shape, clipOp)
                    layer.b(scope)
                } finally {
                    DrawContextRestorer.restore(scope.drawContext, contextSize)
                }
            } else {
                layer.b(scope)
            }
            return@run Unit
        }

        22 -> run {
            val scope = p1 as DrawScope
            val canvas = scope.drawContext.canvas
            val container = payload as GraphicsLayerOwnerLayer
            // A null draw block draws nothing.
            container.drawBlock?.invoke(canvas, scope.drawContext.graphicsLayer)
            return@run Unit
        }

        23 -> run {
            val node = p1 as VNode
            val root = payload as GroupComponent
            // After b runs on the node, the invalidate listener, if set, is told about that same
            // node.
            root.b(node)
            val listener = root.invalidateListener
            if (listener != null) {
                listener(node)
            }
            return@run Unit
        }

        24 -> run {
            val wrapper = p1 as NullableInputConnectionWrapper
            // Disposes the wrapper's delegate before dropping its reference from the holder.
            wrapper.disposeDelegate()
            val holder = payload as ObserverSetHolder
            val list = holder.connections
            // Finds the first reference whose referent is the wrapper; -1 means no match, and nothing is
            // removed.
            var index = -1
            val content = list.content
            val size = list.size
            for (i in 0 until size) {
                if ((content[i] as WeakReference<NullableInputConnectionWrapper>).get() == wrapper) {
                    index = i
                    break
                }
            }
            if (index >= 0) {
                holder.connections.removeAt(index)
            }
            // onEmpty runs whenever the list is empty afterwards, even if no reference matched.
            if (holder.connections.size == 0) {
                holder.onEmpty.invoke()
            }
            return@run Unit
        }

        25 -> run {
            val bounds = p1 as RelativeLayoutBounds
            val node = payload as LayoutBoundsNode
            node.holder.bounds = bounds
            node.lastBounds = bounds
            return@run Unit
        }

        26 -> run {
            val throwable = p1 as Throwable?
            (payload as ListenableFuture<*>).cancel(false)
            return@run Unit
        }

        // Builds a coordinator for the file using the scope's coroutine context.
        27 -> MultiProcessCoordinator(
            (payload as CoroutineScope).coroutineContext,
            p1 as File
        )
        // Identity, not equals, decides; the payload itself prints as "(this)" rather than through
        // its own toString.
        28 -> if (p1 === payload) "(this)" else p1.toString()
        else -> run {
            val bounds = p1 as RelativeLayoutBounds
            val checker = payload as ViewportVisibilityChecker
            // Runs the visibility check with the checker's minimum visible fraction, the new
            // bounds and the last viewport.
            val threshold = checker.minFractionVisible
            val lastBounds = checker.lastViewport
            checker.checkVisibility(threshold, bounds, lastBounds)
            return@run Unit
        }
    }
}
