/*
 * Packs many unrelated one-argument callbacks into a single Function1 class. Each instance stores
 * a target object and a kind number, and invoke casts both the target and the argument to the
 * types that kind expects before running that branch. A wrong pairing of kind, target and
 * argument, or a null where a non-null type is cast, fails only at call time, not at construction.
 * Kinds 0 through 28 are matched explicitly, and any other kind falls to the drawContent branch.
 * Branches that only cause effects return Unit, kind 9 returns null, and the rest return the value
 * of their last call or expression.
 */
package unnamed

import android.util.Log
import android.widget.LinearLayout
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.`LazyLayoutItemContentFactory$CachedItemContent$createContentLambda$lambda$0$0$0$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.layout.`LazyLayoutPinnableItemKt$LazyLayoutPinnableItem$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.FabVisibleNode
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.FloatingToolbarState
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.core.content.ContextCompat
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.MutablePreferences
import coil3.Image
import coil3.request.ImageRequest
import coil3.transform.Transformation
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.pipeline.Expression
import com.google.firebase.sessions.SessionDataSerializer
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.flip.utils.HighLightsTextUtil
import com.velvino.core.nativedetail.util.HtmlUtils
import com.velvino.core.ui.InAppUpdateActivity
import com.velvino.core.ui.adapters.MarginsWidgetHolder
import com.velvino.core.ui.compose.JumbleAnimationState
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import okio.ForwardingFileSystem
import okio.Path

/**
 * The target is held as Any? so that one class can serve every kind; the concrete type it must
 * have is fixed by the kind passed alongside it.
 */
class LambdaDispatcher(
    val `$target`: Any?,
    val `$kind`: Int,
) : Function1<Any?, Any?> {
    /**
     * The argument stays unchecked until the chosen branch's own cast, so the same instance can
     * receive different argument types only if each matches its kind.
     */
    override fun invoke(p1: Any?): Any? {
        // Handle different calls based on the kind
        return when (`$kind`) {
            0 -> {
                Expression.Constant.a(`$target` as Expression.Constant, p1 as MutableDocument)
            }
            1 -> {
                FabVisibleNode.c(`$target` as FabVisibleNode, p1 as CacheDrawScope)
            }
            2 -> {
                // Handle invoke for highlights
                val highlights = `$target` as NewsItems
                val highlightView = p1 as LinearLayout
                // Cleared first, so any views left by an earlier call on the same layout are gone
                // before the highlights are printed again.
                highlightView.removeAllViews()
                HtmlUtils.setIsSpotlightStory(false)
                // The text color is resolved from the layout's own context, so it follows that
                // context's resources.
                HighLightsTextUtil.printHighlights(
                    highlightView.context,
                    highlightView,
                    highlights.highlights,
                    ContextCompat.getColor(highlightView.context, R.color.white),
                    MoreClickListener(2),
                    0,
                    false,
                    false
                )
                Unit
            }
            3 -> {
                // Handle invoke for defaultValue
                val serializer = `$target` as SessionDataSerializer
                val corruption = p1 as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", corruption)
                // Logs the corruption and returns the serializer's default value in place of the
                // unreadable data, instead of letting the exception propagate.
                serializer.defaultValue
            }
            4 -> {
                FloatingActionButtonMenuKt.b(`$target` as GenericShape, p1 as GraphicsLayerScope)
            }
            5 -> {
                val state = `$target` as FloatingToolbarState
                val scope = p1 as AnimationScope<*, *>
                // The animated value is read as a Number and converted, so any numeric animation
                // type works and a non-number fails the cast; for example, a value of 12.5 sets
                // the offset to 12.5f.
                state.offset = (scope.value as Number).toFloat()
                Unit
            }
            6 -> {
                // Children are placed in vector order, so with three results placeChildren runs on
                // indices 0, 1 and 2 in turn; an element that is not a MeasureResult fails the
                // cast.
                val placeables = `$target` as MutableVector<*>
                val scope = p1 as Placeable.PlacementScope?
                for (i in 0 until placeables.size) {
                    (placeables[i] as MeasureResult).placeChildren()
                }
                Unit
            }
            7 -> {
                val base = `$target` as ForwardingFileSystem
                val path = p1 as Path
                // Passes the path through the file system's onPathResult hook, tagged with the
                // listRecursively operation name, and returns what the hook gives back.
                base.onPathResult(path, "listRecursively")
            }
            8 -> {
                val initialContext = `$target` as CompletableFuture<Unit>
                val t = p1 as Throwable?
                when (t) {
                    // A null throwable means success, so the future completes with Unit; any
                    // non-null throwable completes it exceptionally with that same throwable.
                    null -> initialContext.complete(Unit)
                    else -> initialContext.completeExceptionally(t)
                }
                Unit
            }
            9 -> {
                val row = `$target` as PreferencesRepository
                val mutablePreferences = p1 as MutablePreferences
                // Applies the repository's edit to the preferences in place; this branch then
                // returns null rather than Unit.
                row.applyEdit(mutablePreferences)
                null
            }
            10 -> {
                val colorFilter = `$target` as ColorProducer?
                val scope = p1 as CacheDrawScope
                // The layer is obtained and recorded here, in the cache step, and it is only drawn
                // later inside the block passed to onDrawWithContent.
                val layer = scope.obtainGraphicsLayer()

                with(scope) { layer.record(block = LayerRecordBlock(1)) }

                // Apply the color filter if not null
                if (colorFilter != null) {
                    // A null producer leaves the layer untinted; otherwise the produced color is
                    // read once, when this cache block runs, and applied as a tint filter.
                    layer.colorFilter = ColorFilter.tint(colorFilter())
                }

                // The DrawResult from onDrawWithContent is what this branch returns.
                scope.onDrawWithContent(DrawLayerBlock(layer, 1))
            }
            11 -> {
                // Returns the held image unchanged, and that includes null.
                val image = `$target` as Image?
                val request = p1 as ImageRequest?
                image
            }
            // The post-increment puts the counter's current value into the key and then advances
            // the shared counter, so successive calls on the same ref get distinct prefixes. For
            // example, with element 0 and a cacheKey of "blur", the result is "0:blur" and element
            // becomes 1.
            12 -> {
                val ref = `$target` as Ref.IntRef
                val transformation = p1 as Transformation
                "${ref.element++}:${transformation.cacheKey}"
            }
            13 -> {
                val activity = `$target` as InAppUpdateActivity
                val appUpdateInfo = p1 as AppUpdateInfo

                // Returns whatever the activity's handler returns.
                activity.handleUpdateInfo(appUpdateInfo)
            }
            14 -> {
                val line = `$target` as IndicatorLineNode
                IndicatorLineNode.d(line, p1 as CacheDrawScope)
            }
            15 -> {
                val source = `$target` as JumbleAnimationState
                val density = p1 as Density

                // Destructures the animated offset into x and y and truncates each toward zero, so
                // (3.7, -2.9) becomes IntOffset(3, -2).
                val (x, y) = source.animOffset.value
                IntOffset(x.toInt(), y.toInt())
            }
            // Maps a boxed Int item index to the index of the line it falls on, as computed by the
            // span provider.
            16 -> {
                (`$target` as LazyGridSpanLayoutProvider).getLineIndexOfItem(p1 as Int)
            }
            // The delta is negated before onScroll and the consumed amount is negated back, so the
            // caller's sign convention is the opposite of the state's. For example, a delta of 10f
            // is passed as -10f, and if the state consumes -10f, this returns 10f.
            17 -> {
                val scrollableGridState = `$target` as LazyGridState
                val scrollDelta = p1 as Float

                -scrollableGridState.onScroll(-scrollDelta)
            }
            // Rebuilds a grid state from a list holding index and scroll offset. Extra elements
            // are ignored, fewer than two throw, and non-integer numbers are truncated; for
            // example, [5, 120] gives first visible item 5 scrolled by 120.
            18 -> {
                val prefetchStrategy = `$target` as LazyGridPrefetchStrategy
                val (initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) =
                    p1 as List<Number>
                LazyGridState(
                    initialFirstVisibleItemIndex.toInt(),
                    initialFirstVisibleItemScrollOffset.toInt(),
                    prefetchStrategy
                )
            }
            // Returns a new instance of the onDispose result class built around the entry, which
            // may be null.
            19 -> {
                val manager = `$target` as LazyItemContentEntry?
                val scope = p1 as DisposableEffectScope?
                `LazyLayoutItemContentFactory$CachedItemContent$createContentLambda$lambda$0$0$0$$inlined$onDispose$1`(manager)
            }
            // Same pattern as kind 19, with a different target type.
            20 -> {
                val manager = `$target` as androidx.compose.foundation.lazy.layout.d?
                val scope = p1 as DisposableEffectScope?
                `LazyLayoutPinnableItemKt$LazyLayoutPinnableItem$lambda$1$0$$inlined$onDispose$1`(manager)
            }
            // The argument must be a boxed Int index, or the cast fails.
            21 -> {
                // Handle invoke for getAndMeasure
                (`$target` as LazyListMeasuredItemProvider).getAndMeasure(p1 as Int)
            }
            // Same sign flip as kind 17, applied to a list state instead of a grid state.
            22 -> {
                val scrollableState = `$target` as LazyListState
                val scrollDelta = p1 as Float

                -scrollableState.onScroll(-scrollDelta)
            }
            // Same rebuild as kind 18, producing a list state from the same two-element shape.
            23 -> {
                val prefetchStrategy = `$target` as LazyListPrefetchStrategy
                val (initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) =
                    p1 as List<Number>
                LazyListState(
                    initialFirstVisibleItemIndex.toInt(),
                    initialFirstVisibleItemScrollOffset.toInt(),
                    prefetchStrategy
                )
            }
            // A null registry places no restriction on saving, so every value is reported as
            // saveable.
            24 -> {
                // Handle invoke for canBeSaved
                val saveableStateRegistry = `$target` as SaveableStateRegistry?
                saveableStateRegistry?.canBeSaved(p1) ?: true
            }
            25 -> {
                // Handle invoke for span
                val provider = `$target` as StaggeredGridItemSpan
                p1 as Int
                // Every index gets the same held span, so all items share it.
                provider
            }
            26 -> {
                val staggeredGridState = `$target` as LazyStaggeredGridState

                LazyStaggeredGridState.b(staggeredGridState, p1 as Float)
            }
            // The future is cancelled without interrupting a running task, whatever throwable, or
            // null, is passed in.
            27 -> {
                val future = `$target` as ListenableFuture<*>
                val t = p1 as Throwable?
                future.cancel(false)
                Unit
            }
            // Passes the selected label through to the holder and returns the holder's result.
            28 -> {
                (`$target` as MarginsWidgetHolder).onLabelSelected(p1 as String)
            }
            else -> {
                // Handle invoke for drawContent
                val contentDrawScope = `$target` as ContentDrawScope
                // Reached by every kind not matched above, including negative values and anything
                // above 28, and draws the target's content.
                val drawScope = p1 as DrawScope?
                contentDrawScope.drawContent()
                Unit
            }
        }
    }
}
