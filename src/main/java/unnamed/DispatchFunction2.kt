/*
 * Packs many unrelated one-argument callbacks into one class: selector chooses a branch, first and
 * second are the values captured when the object was made, and input is the argument passed at
 * call time. Each branch casts all three to the types it needs, so a selector paired with the
 * wrong captured values fails with a ClassCastException. Branches return Unit, null, a computed
 * value, or a DisposableEffect result whose dispose step undoes what the branch registered. Any
 * selector outside 0 to 28 falls to the final branch.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.gestures.Drag2DScope
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Draggable2DNode
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.toFloat
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.layout.calculateTrackOffsets
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastForEachIndexed
import androidx.compose.ui.window.PopupPositionProvider
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.EmbeddingInterfaceCompat
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao_Impl
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.pipeline.Field
import com.google.firebase.firestore.pipeline.evaluation.EvaluationContext
import com.velvino.core.db.roomdatabase.EdataDao_Impl
import com.velvino.core.db.roomdatabase.EdataResponse
import com.velvino.core.ui.compose.FeaturedWidgetShareTrigger
import com.velvino.core.ui.compose.FireworkParticle
import com.velvino.core.utils.LocationHelper
import java.io.IOException
import java.util.concurrent.CompletableFuture
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.android.HandlerContext
import okhttp3.internal.cache.DiskLruCache

// Shared function object: [selector] picks the behaviour, [first] and [second] are its captured values.
class DispatchFunction2(val first: Any?, val second: Any?, val selector: Int) : Function1<Any?, Any?> {
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (selector) {
            // Starts the animation in the captured scope and returns at once, without waiting for
            // animateTo to finish.
            0 -> {
                val animatable = second as Animatable<Float, AnimationVector1D>
                val target = input as Float
                (first as CoroutineScope).launch { animatable.animateTo(target) }
                Unit
            }
            1 -> DependencyDao_Impl.a(first as DependencyDao_Impl, second as Dependency, input as SQLiteConnection)
            2 -> DiskLruCache.Editor.a(first as DiskLruCache, second as DiskLruCache.Editor, input as IOException)
            // When reverseDirection is set, the whole 2D delta is negated before it is applied, so
            // both axes flip together.
            3 -> {
                val node = second as Draggable2DNode
                val delta = (input as DragEvent.DragDelta).delta
                (first as Drag2DScope).dragBy(if (node.reverseDirection) -delta else delta)
                Unit
            }
            // The delta is reversed if the node asks for it, then reduced to the single component
            // along the node's orientation.
            4 -> {
                val node = second as DraggableNode
                (first as DragScope).dragBy(
                    node.reverseIfNeeded((input as DragEvent.DragDelta).delta).toFloat(node.orientation)
                )
                Unit
            }
            // Binds each id to a 1-based SQL parameter in array order, so ids [4, 7] fill ?1 with
            // 4 and ?2 with 7, then reads every row into an EdataResponse.
            5 -> {
                val sql = first as String
                val ids = second as IntArray
                val connection = input as SQLiteConnection
                val statement = connection.prepare(sql)
                try {
                    var argIndex = 1
                    for (id in ids) {
                        statement.bindLong(argIndex, id.toLong())
                        argIndex++
                    }
                    // Throws if the result set lacks the column; the finally below still closes
                    // the statement in that case.
                    val requestUrlIndex = getColumnIndexOrThrow(statement, "requestUrl")
                    val edataResponseIndex = getColumnIndexOrThrow(statement, "edataResponse")
                    val result = ArrayList<EdataResponse>()
                    while (statement.step()) {
                        val response = EdataResponse()
                        response.requestUrl = statement.getText(requestUrlIndex)
                        // A SQL NULL blob is stored as null rather than read as a byte array.
                        if (statement.isNull(edataResponseIndex)) {
                            response.edataResponse = null
                        } else {
                            response.edataResponse = statement.getBlob(edataResponseIndex)
                        }
                        result.add(response)
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            6 -> EdataDao_Impl.insertEdataOnConnection(
                first as EdataDao_Impl,
                second as Array<EdataResponse>,
                input as SQLiteConnection
            )
            7 -> EmbeddingCompat.e(
                first as EmbeddingInterfaceCompat.EmbeddingCallbackInterface,
                second as EmbeddingCompat,
                input as List<Nothing>
            )
            // Updates the popup's position provider and position right away; the dispose callback
            // is empty, so nothing is undone when the effect leaves.
            8 -> {
                val popupLayout = first as ExposedDropdownPopupLayout
                popupLayout.setPositionProvider(second as PopupPositionProvider)
                popupLayout.updatePosition()
                (input as DisposableEffectScope).onDispose { }
            }
            // With a null trigger nothing is registered, and the dispose step is then a no-op as
            // well.
            9 -> {
                val trigger = first as FeaturedWidgetShareTrigger?
                val state = second as MutableState<Any?>
                trigger?.register { value -> state.value = value }
                (input as DisposableEffectScope).onDispose { trigger?.unregister() }
            }
            // The same observer instance is added now and removed on dispose, so the player stops
            // receiving lifecycle events after the effect ends.
            10 -> {
                val owner = first as LifecycleOwner
                val observer = LifecycleObserverWrapper(second as ExoPlayer, 1)
                owner.lifecycle.addObserver(observer)
                (input as DisposableEffectScope).onDispose { owner.lifecycle.removeObserver(observer) }
            }
            11 -> Field.a(first as Field, second as EvaluationContext, input as MutableDocument)
            12 -> {
                val particles = first as SnapshotStateList<Pair<Offset, FireworkParticle>>
                val canvasSize = second as MutableState<Size>
                val scope = input as DrawScope
                // Records the canvas size on every draw pass, before any particle is drawn.
                canvasSize.value = scope.size
                for ((center, particle) in particles) {
                    // Converts degrees to radians; e.g. angle 90 gives cos 0 and sin 1, so the
                    // particle sits radius pixels below its center, since y grows downward.
                    val radians = particle.angle * 3.141592653589793 / 180.0
                    val x = particle.radius.value.toDouble() * cos(radians) + center.x
                    val y = particle.radius.value.toDouble() * sin(radians) + center.y
                    // Every particle is drawn as a 10 px circle, faded by its own alpha.
                    scope.drawCircle(
                        color = particle.color.copy(alpha = particle.alpha.value.toFloat()),
                        radius = 10.0f,
                        center = Offset(x.toFloat(), y.toFloat())
                    )
                }
                Unit
            }
            // The boolean result of tryEmit is ignored, so an emission that is not accepted is
            // dropped without notice.
            13 -> {
                (first as MutableInteractionSource).tryEmit(second as FocusInteraction)
                Unit
            }
            14 -> FontFamilyResolverImpl.b(
                first as FontFamilyResolverImpl,
                second as TypefaceRequest,
                input as Function1<Any?, Unit>
            )
            // getCompleted throws if the deferred is unfinished or failed; the catch passes that
            // error to the future instead of completing it normally.
            15 -> {
                val future = first as CompletableFuture<Any?>
                val deferred = second as Deferred<Any?>
                try {
                    future.complete(deferred.getCompleted())
                } catch (e: Throwable) {
                    future.completeExceptionally(e)
                }
                Unit
            }
            // Column and row offsets are computed from track sizes plus gaps, then each placement
            // is put at its track's offset plus its own extra offset.
            16 -> {
                val trackLayout = first as GridTrackLayout
                val columnOffsets = calculateTrackOffsets(trackLayout.columnTrackSizes(), trackLayout.columnGap())
                val rowOffsets = calculateTrackOffsets(trackLayout.rowTrackSizes(), trackLayout.rowGap())
                with(input as Placeable.PlacementScope) {
                    (second as GridMeasureResult).placements().forEach { placement ->
                        placement.placeable()?.place(
                            columnOffsets[placement.column()] + placement.offsetX(),
                            rowOffsets[placement.row()] + placement.offsetY()
                        )
                    }
                }
                Unit
            }
            17 -> HandlerContext.a(first as HandlerContext, second as DispatchRunnable4, input as Throwable?)
            18 -> {
                // Applies the preference edit and returns null instead of Unit.
                PreferenceWriter.editPreferences(first as PreferenceWriter, second as String, input as MutablePreferences)
                null
            }
            19 -> IndicatorLineNode.c(first as Path, second as IndicatorLineNode, input as ContentDrawScope)
            // The animation joins the transition while the effect is active and is removed again
            // on dispose.
            20 -> {
                val transition = first as InfiniteTransition
                val animationState = second as InfiniteTransition.TransitionAnimationState<*, *>
                transition.addAnimation(animationState)
                (input as DisposableEffectScope).onDispose { transition.removeAnimation(animationState) }
            }
            // Gives each item in the line constraints that begin at the running slot and cover its
            // span; e.g. spans 2 and 1 give the first item slots 0 to 1 and the next item slot 2.
            21 -> {
                val spanLayoutProvider = first as LazyGridSpanLayoutProvider
                val lineProvider = second as LazyGridMeasuredLineProvider
                val lineConfiguration = spanLayoutProvider.getLineConfiguration(input as Int)
                var itemIndex = lineConfiguration.firstItemIndex
                val result = ArrayList<Pair<Int, Constraints>>(lineConfiguration.spans.size)
                val spans = lineConfiguration.spans
                var startSlot = 0
                for (index in spans.indices) {
                    val span = spans[index].currentLineSpan
                    result.add(itemIndex to lineProvider.childConstraints(startSlot, span))
                    itemIndex++
                    startSlot += span
                }
                result
            }
            // Measures a single item on its own, with constraints that start at slot 0 and cover
            // that item's span.
            22 -> {
                val lineProvider = first as LazyGridMeasuredLineProvider
                val itemProvider = second as LazyGridMeasuredItemProvider
                val index = input as Int
                val span = lineProvider.spanOf(index)
                itemProvider.getAndMeasure(index, 0, span, lineProvider.childConstraints(0, span))
            }
            23 -> ComposeSaveableStateHost.registerEntry(first as ComposeSaveableStateHost, second)
            24 -> ComposeSaveableStateHost(
                first as SaveableStateRegistry,
                input as Map<String, List<Any?>>,
                second as SaveableStateHolder
            )
            25 -> ItemListLayout.placeItems(first as List<Nothing>, second as ItemListLayout, input as Placeable.PlacementScope)
            26 -> {
                val placeable = first as Placeable
                val zIndexProducer = second as FloatProducer
                // Places at the origin, using the z-index that the producer returns at placement
                // time.
                with(input as Placeable.PlacementScope) { placeable.place(0, 0, zIndexProducer.invoke()) }
                Unit
            }
            // Stacks children at x 0 and their given y; placeRelative mirrors x in right-to-left
            // layouts.
            27 -> {
                val placeables = first as ArrayList<Placeable>
                val yPositions = second as IntArray
                with(input as Placeable.PlacementScope) {
                    placeables.fastForEachIndexed { index, placeable -> placeable.placeRelative(0, yPositions[index]) }
                }
                Unit
            }
            // A null error means success: the deferred's value is read with getCompleted and
            // handed to onSuccess.
            28 -> {
                val callback = first as ResultCallback<Any?>
                val deferred = second as Deferred<Any?>
                val error = input as Throwable?
                if (error == null) callback.onSuccess(deferred.getCompleted()) else callback.onFailure(error)
                Unit
            }
            else -> {
                (first as LocationHelper).requestLocationUpdates(second as LocationHelper.LocationResultListener)
                Unit
            }
        }
    }
}
