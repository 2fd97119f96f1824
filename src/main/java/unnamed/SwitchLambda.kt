/*
 * Runs one of many short bodies chosen by index, each reading the two captured values, first and
 * second, plus the argument passed to invoke. Every branch casts those three values to the types
 * it expects, so whoever builds the object must pair each index with matching captures; a mismatch
 * fails with ClassCastException only when invoke runs. Indexes 0 to 28 have their own branches,
 * and any other value falls to the last one, which updates a rating card. Most branches forward to
 * a method on the first capture's type and return its result, while others return Unit or a newly
 * built object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.hardware.input.InputManager
import android.support.v4.media.MediaBrowserCompat
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.`PrecisionPointer_androidKt$rememberDevicesState$1$1$listener$1`
import androidx.compose.material3.`PrecisionPointer_androidKt$rememberDevicesState$lambda$2$0$$inlined$onDispose$1`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.linkbuffer.changelist.Operations
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaBrowserServiceCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao_Impl
import com.velvino.core.config.model.Margins
import com.velvino.core.config.model.NewsItems
import com.velvino.core.db.roomdatabase.NewsBeepDao_Impl
import com.velvino.core.db.roomdatabase.NewsBeepResponse
import com.velvino.core.io.response.HeroQuestionsResponse
import com.velvino.core.mediaplayer.MediaPlaybackPreparer
import com.velvino.core.mediaplayer.services.MediaPlayerService
import com.velvino.core.mediaplayer.services.MediaPlayerServiceConnection
import com.velvino.core.podcast.PodcastPlaybackManager
import com.velvino.core.ui.adapters.MarginsWidgetHolder
import com.velvino.core.ui.adapters.NdtvBotFloaterController
import com.velvino.core.ui.adapters.NdtvBotWidgetHolder
import com.velvino.core.ui.adapters.NewsletterComposeViewHolder
import com.velvino.core.ui.adapters.RateBudgetParentAdapter
import com.velvino.core.ui.player.PlayerPool
import com.velvino.core.ui.tiles.`PaginatedNewsItemGridScreenKt$VideoNewsCard$lambda$1$0$$inlined$onDispose$1`
import com.velvino.core.ui.tiles.WebViewCache
import com.velvino.core.utils.PreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.sync.MutexImpl

/**
 * One function object for many two-capture lambdas; [index] picks which body runs.
 */
class SwitchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val index: Int,
) : Function1<Any?, Any?> {

    /**
     * obj is the single argument of the function; several branches ignore it and use only the
     * captures.
     */
    override fun invoke(obj: Any?): Any? {
        when (index) {
            0 -> return MarginsWidgetHolder.applyMarginData(first as MarginsWidgetHolder, second as Context, obj as Margins)
            1 -> {
                val placementScope = obj as Placeable.PlacementScope
                val placeable = first as Placeable
                val carouselMaskNode = second as CarouselMaskNode
                with(placementScope) {
                    // The placeable is put at the origin with a graphics layer whose block is
                    // built from the captured mask node.
                    placeable.placeWithLayer(0, 0, layerBlock = SwitchingFunction1(carouselMaskNode, 0) as GraphicsLayerScope.() -> Unit)
                }
                return Unit
            }
            // obj is not used; the episode ID comes from the second capture.
            2 -> return MediaPlaybackPreparer.prepareEpisodeById(first as MediaPlaybackPreparer, second as String)
            3 -> return MediaPlayerService.sendMediaItems(
                first as MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>,
                second as MediaPlayerService,
                obj as Boolean,
            )
            4 -> {
                val modalBottomSheetState = first as ModalBottomSheetState
                val coroutineScope = second as CoroutineScope
                val semanticsPropertyReceiver = obj as SemanticsPropertyReceiver
                // Semantic actions are added only while the sheet is visible; a hidden sheet gets
                // none.
                if (modalBottomSheetState.isVisible) {
                    semanticsPropertyReceiver.dismiss(action = SheetActionLambda(modalBottomSheetState, coroutineScope, 0) as () -> Boolean)
                    // A half-expanded sheet offers expand; otherwise collapse is offered only if
                    // the sheet supports a half-expanded state, so other visible sheets get
                    // dismiss alone.
                    if (modalBottomSheetState.anchoredDraggableState.currentValue == ModalBottomSheetValue.HalfExpanded) {
                        semanticsPropertyReceiver.expand(action = SheetActionLambda(modalBottomSheetState, coroutineScope, 1) as () -> Boolean)
                    } else if (modalBottomSheetState.hasHalfExpandedState) {
                        semanticsPropertyReceiver.collapse(action = SheetActionLambda(modalBottomSheetState, coroutineScope, 2) as () -> Boolean)
                    }
                }
                return Unit
            }
            // The argument goes on untyped together with the captured channel.
            5 -> {
                (first as ChannelWatcher).watch(second as SendChannel<Any?>, obj)
                return Unit
            }
            // Here first is a set, not the watcher; the watcher is the second capture.
            6 -> return ChannelWatcher.notifyChanged(first as Set<Any?>, second as ChannelWatcher, obj)
            // Unlocks the mutex with the owner held by the captured continuation; obj is not used.
            7 -> {
                (first as MutexImpl).unlock((second as OwnedContinuation).owner)
                return Unit
            }
            8 -> return NavController.a(first as NavDestination, second as NavController, obj as NavOptionsBuilder)
            // Builds and returns an object from the state and navigator; no other work happens
            // when invoke runs.
            9 -> return `NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`(first as State<*>, second as ComposeNavigator)
            // The lifecycle owner is set at once, when invoke runs; the returned object takes no
            // captures.
            10 -> {
                (first as NavHostController).setLifecycleOwner(second as LifecycleOwner)
                return `NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`()
            }
            11 -> return NdtvBotFloaterController.onHeroQuestionsFetched(
                first as NdtvBotFloaterController,
                second as Function2<Any?, Any?, Unit>,
                obj as HeroQuestionsResponse,
            )
            // Same shape as branch 11, but with the widget holder as the receiver.
            12 -> return NdtvBotWidgetHolder.onHeroQuestionsFetchedAndShow(
                first as NdtvBotWidgetHolder,
                second as Function2<Any?, Any?, Unit>,
                obj as HeroQuestionsResponse,
            )
            // The captured job is cancelled before the new constraints state is offered to the
            // producer; trySend does not suspend and its result is discarded, so a full or closed
            // channel drops the value.
            13 -> {
                (first as Job).cancel()
                (second as ProducerScope<ConstraintsState>).trySend(obj as ConstraintsState)
                return Unit
            }
            // second is an array of items handed to the DAO together with the open connection.
            14 -> return NewsBeepDao_Impl.insertNewsBeepOnConnection(
                first as NewsBeepDao_Impl,
                second as Array<NewsBeepResponse>,
                obj as SQLiteConnection,
            )
            // The deep link is opened with the captured context; obj is not used.
            15 -> {
                (first as NewsletterComposeViewHolder).openWidgetDeepLink(second as Context)
                return Unit
            }
            // Branches 16, 17 and 20 share one shape: node, placeable, then the placement scope
            // taken from obj.
            16 -> return PlacementModifierNode.place(first as PlacementModifierNode, second as Placeable, obj as Placeable.PlacementScope)
            17 -> return OffsetModifierNode.place(first as OffsetModifierNode, second as Placeable, obj as Placeable.PlacementScope)
            18 -> return (first as Operations).b(obj, second as String)
            19 -> return (first as androidx.compose.runtime.composer.gapbuffer.changelist.Operations).b(obj, second as String)
            20 -> return ChildPlacementNode.place(first as ChildPlacementNode, second as Placeable, obj as Placeable.PlacementScope)
            // The callback receives the prefetched item's index and the current page size from the
            // pager state.
            21 -> {
                val prefetchResultScope = obj as LazyLayoutPrefetchState.PrefetchResultScope
                (first as Function2<Int, Int, Unit>).invoke(prefetchResultScope.index, (second as PagerPrefetchHandler).pagerState().pageSize)
                return Unit
            }
            22 -> {
                val placementScope3 = obj as Placeable.PlacementScope
                val mutableState = first as MutableState<Unit>
                val arrayList = second as ArrayList<*>
                // Children in the captured list are placed in the motion frame of reference, then
                // an invalidator over the captured state is attached.
                placementScope3.withMotionFrameOfReferencePlacement(ListPlacementLambda(arrayList, 3) as Placeable.PlacementScope.() -> Unit)
                ObservableScopeInvalidator(mutableState).attachToScope()
                return Unit
            }
            23 -> return FlingHandler.performFling(first as FlingHandler, second as ScrollScope, obj as Float)
            24 -> {
                val frameLayout = obj as FrameLayout
                val cacheKey = first as String
                val webViewCache = second as WebViewCache
                val result: Unit
                // An empty cache key leaves the frame untouched and returns Unit.
                if (cacheKey.length == 0) {
                    result = Unit
                } else {
                    val context: Context = frameLayout.context
                    val orCreate: View = webViewCache.getOrCreate(context, cacheKey)
                    // A view can have only one parent, so a cached view still attached elsewhere
                    // is detached first; otherwise addView would throw.
                    val parent: ViewParent? = orCreate.parent
                    val viewGroup: ViewGroup?
                    if (parent is ViewGroup) {
                        viewGroup = parent
                    } else {
                        viewGroup = null
                    }
                    if (viewGroup != null) {
                        viewGroup.removeView(orCreate)
                    }
                    // Clearing the frame first leaves the cached view as its only child.
                    frameLayout.removeAllViews()
                    frameLayout.addView(orCreate)
                    result = Unit
                }
                return result
            }
            // Builds and returns an object holding the pool and the news items; nothing else
            // happens here.
            25 -> {
                val playerPool = first as PlayerPool
                val newsItems = second as NewsItems
                return `PaginatedNewsItemGridScreenKt$VideoNewsCard$lambda$1$0$$inlined$onDispose$1`(playerPool, newsItems)
            }
            26 -> return PodcastPlaybackManager.onConnectionReady(
                first as PodcastPlaybackManager,
                second as MediaPlayerServiceConnection,
                obj as Boolean,
            )
            27 -> {
                val deviceManager = first as InputManager
                val devicesPresent = second as MutableState<Boolean>
                val listener = `PrecisionPointer_androidKt$rememberDevicesState$1$1$listener$1`(deviceManager, devicesPresent)
                // A null handler makes Android deliver device events on the calling thread's
                // looper.
                deviceManager.registerInputDeviceListener(listener, null)
                // The returned object gets the same listener instance that was just registered.
                return `PrecisionPointer_androidKt$rememberDevicesState$lambda$2$0$$inlined$onDispose$1`(deviceManager, listener)
            }
            28 -> return PreferenceDao_Impl.a(first as PreferenceDao_Impl, second as Preference, obj as SQLiteConnection)
            else -> {
                // Every index outside 0 to 28 lands here; obj is not read.
                val cardVH = first as RateBudgetParentAdapter.CardVH
                val ratingItem = cardVH.getRatingItem()
                // Marks the item as voted, keeping every other field
                cardVH.setRatingItem(
                    if (ratingItem != null) {
                        // copy keeps the first three components and sets the fourth to true; a
                        // null item stays null.
                        ratingItem.copy(ratingItem.component1(), ratingItem.component2(), ratingItem.component3(), true)
                    } else {
                        null
                    }
                )
                // The debate ID from second is stored even when the rating item was null.
                PreferencesManager.getInstance(cardVH.itemView.context).setSubmittedDebateID(second as String)
                return Unit
            }
        }
    }
}
