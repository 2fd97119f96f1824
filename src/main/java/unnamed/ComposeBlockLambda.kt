/*
 * Packs twelve unrelated behaviours into one three-argument function object. Three values and a
 * branch number are fixed when it is built, and on each invoke the branch number decides how those
 * values and the call's three arguments are cast and combined. Most branches are composable bodies
 * that receive a Composer and a changed-flags Int, draw their content only when the composer asks
 * for it, and otherwise skip the group. The rest build clip paths, measure a single child, or pass
 * an undelivered channel element to its handler. All casts are unchecked, so the captured values
 * and the arguments must match what the chosen branch expects, or invoke throws
 * ClassCastException.
 */
package unnamed

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AppBarKt
import androidx.compose.material3.ButtonGroupItem
import androidx.compose.material3.ButtonGroupMenuState
import androidx.compose.material3.DragHandleSizes
import androidx.compose.material3.IconKt
import androidx.compose.material3.carousel.CarouselItemScopeImpl
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.media3.exoplayer.ExoPlayer
import coil3.compose.AsyncImagePainter
import coil3.compose.SingletonSubcomposeAsyncImageKt
import coil3.compose.SubcomposeAsyncImageKt
import coil3.compose.SubcomposeAsyncImageScope
import coil3.request.ImageRequest
import coil3.request.allowHardware
import com.velvino.core.R
import com.velvino.core.ask.AskColors
import com.velvino.core.ask.AskConfig
import com.velvino.core.ask.AskScreenKt
import com.velvino.core.ask.AskUiState
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.ChannelListWidgetKt
import com.velvino.core.ui.compose.SwipeListWidgetKt
import com.velvino.core.ui.player.PlayerPool
import com.velvino.core.ui.tiles.`ComposableSingletons$PaginatedNewsItemGridScreenKt`
import com.velvino.core.ui.tiles.PaginatedNewsItemGridScreenKt
import com.velvino.core.ui.tiles.WebViewCache
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.selects.SelectInstance

/**
 * Shared three-argument block; [branch] selects which captured body runs.
 */
class ComposeBlockLambda(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val branch: Int,
    @JvmField val arg2: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on branch alone; branch numbers outside 0 to 10 all reach the final branch. The
     * meaning of obj, obj2 and obj3 depends on the branch: a scope, Composer and flags for
     * composable bodies; Path, Size and LayoutDirection for outlines; MeasureScope and Measurable
     * for measuring.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        return when (branch) {
            // Passes the two captured two-argument lambdas, the three-argument lambda and the row
            // scope straight through, so AppBarKt.a does all the work here.
            0 -> AppBarKt.a(
                arg0 as Function2<Any?, Any?, Any?>,
                arg1 as Function2<Any?, Any?, Any?>,
                arg2 as Function3<Any?, Any?, Any?, Any?>,
                obj as RowScope,
                obj2 as Composer,
                obj3 as Int
            )
            1 -> {
                val state = arg0 as AskUiState
                val colors = arg1 as AskColors
                val function = arg2 as Function1<Any?, Any?>
                val composer = obj2 as Composer
                val intValue = obj3 as Int
                // Draws the content unless the low flag bits say that nothing changed and skipping
                // is allowed. In that case skipToGroupEnd reuses the output of the previous
                // composition.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -785915126, intValue, -1,
                            "com.velvino.core.ask.AskScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AskScreen.kt:191)"
                        )
                    }
                    // Shows the fixed greeting together with the state's recommended questions,
                    // and hands the captured callback on unchanged.
                    AskScreenKt.AskLanding(AskConfig.greeting(), state.recommendedQuestions, colors, function, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // The captured arg0 is the element itself, so this branch uses only the three
                // values fixed when the object was built and ignores the call arguments.
                val bufferedChannel = arg1 as BufferedChannel<Any?>
                val selectInstance = arg2 as SelectInstance<*>
                // The closed-channel marker is not a real element, so there is nothing to report
                // for it. Every other value, including null, goes to the handler along with the
                // select instance's coroutine context.
                if (arg0 !== CHANNEL_CLOSED) {
                    bufferedChannel.onUndeliveredElement!!.callUndeliveredElement(arg0, selectInstance.context)
                }
                Unit
            }
            3 -> {
                val rangeSource = arg0 as IndexRangeSource
                val menuState = arg1 as ButtonGroupMenuState
                val itemsState = arg2 as State<*>
                val composer = obj2 as Composer
                val intValue = obj3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1656627541, intValue, -1,
                            "androidx.compose.material3.ButtonGroup.<anonymous>.<anonymous>.<anonymous> (ButtonGroup.kt:276)"
                        )
                    }
                    // Walks the half-open index range from start up to but not including end. If
                    // start is not below end, no menu content is emitted, but the group still
                    // counts as executed.
                    val indexRange = rangeSource as IndexRange
                    var index = indexRange.start()
                    val end = indexRange.end()
                    // Reads itemsState.value once per index. The list is therefore read through
                    // the State on each pass, which lets the composition observe changes to it.
                    while (index < end) {
                        ((itemsState.value as AnimationStateHolder).items()[index] as ButtonGroupItem)
                            .MenuContent(menuState, composer, 0)
                        index++
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val itemScope = arg0 as CarouselItemScopeImpl
                val shape = arg1 as Shape
                val density = arg2 as Density
                val path = obj as Path
                val size = obj2 as Size
                val direction = obj3 as LayoutDirection
                // Clipping uses only the part of the item's mask rectangle that falls inside the
                // drawn area. For example, size 100×50 with mask (10,0)-(60,50) gives an intersect
                // of size 50×50 whose top-left corner is at (10,0).
                val intersect = itemScope.carouselItemDrawInfo.maskRect.intersect(size.toRect())
                // The outline is made at the intersect's size at the origin, so the next step must
                // move it. Without the translate, the clip would stay pinned to the top-left
                // corner.
                path.addOutline(shape.createOutline(intersect.size, direction, density))
                path.translate(Offset(intersect.left, intersect.top))
                Unit
            }
            5 -> {
                val items = arg0 as NewsItems
                val list = arg1 as List<*>
                val function = arg2 as Function1<Any?, Any?>
                val index = obj as Int
                val composer = obj2 as Composer
                var changed = obj3 as Int
                // If neither of the index's two flag bits (mask 6) is set, the change is worked
                // out here: 4 when the composer sees a new index, 2 when it does not. For example,
                // changed=0 with a new index becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(index)) 4 else 2
                }
                // Skipping is possible only when the masked flags equal 18. That means the index
                // is marked unchanged (2), the 16 bit is set and the low force bit is clear. A
                // changed index, which gives 4, always recomposes.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            136960538, changed, -1,
                            "com.velvino.core.ui.compose.ChannelListWidget.<anonymous>.<anonymous> (ChannelListWidget.kt:163)"
                        )
                    }
                    // Picks the page's NewsItems by index from the captured list. The index must
                    // be within the list's bounds, or the list access throws.
                    ChannelListWidgetKt.ChannelPage(items, list[index] as NewsItems, function, null, true, composer, 24576, 8)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val sizes = arg0 as DragHandleSizes
                val draggedState = arg1 as State<*>
                val pressedState = arg2 as MutableState<*>
                val measureScope = obj as MeasureScope
                val measurable = obj2 as Measurable
                // Dragging wins over pressing, which wins over the resting size. The Dp value is
                // turned into pixels using the measure scope's density.
                val size = with(measureScope) {
                    (if (draggedState.value as Boolean) sizes.draggedSize
                    else if (pressedState.value as Boolean) sizes.pressedSize
                    else sizes.size).toSize()
                }
                // Rounds each pixel dimension to the nearest integer and forces the child to
                // exactly that size. For example, 32.4×12.6 px becomes a fixed 32×13.
                val placeable = measurable.measure(
                    Constraints.fixed(Math.round(size.width), Math.round(size.height))
                )
                // The layout takes the placeable's own measured size, which here equals the fixed
                // constraints.
                measureScope.layout(
                    placeable.width,
                    placeable.height,
                    placementBlock = PlaceLayoutBlock(placeable, 10) as Placeable.PlacementScope.() -> Unit
                )
            }
            7 -> {
                val player = arg0 as ExoPlayer
                val mutedState = arg1 as MutableState<*>
                val mutableState = arg2 as MutableState<*>
                val composer = obj2 as Composer
                val intValue = obj3 as Int
                // Unlike the other composable branches, this body never checks shouldExecute. It
                // always runs and never calls skipToGroupEnd.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1649736962, intValue, -1,
                        "com.velvino.core.ui.compose.FeaturedVideoPlayer.<anonymous>.<anonymous> (FeaturedWidgetScreen.kt:1425)"
                    )
                }
                // Gives a 30 dp circular button, inset 16 dp from the start and top edges, on a
                // black background at 40 percent opacity.
                val modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp)
                    .size(30.dp)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.4f))
                // The click handler is remembered in a slot. A new handler is built only when the
                // player instance changes or the slot is empty; changes to the two state objects
                // alone keep the old one.
                val changedInstance = composer.changedInstance(player)
                var onClick = composer.rememberedValue()
                if (changedInstance || onClick === Composer.Empty) {
                    onClick = PlayerStateAction(player, mutedState, mutableState, 2)
                    composer.updateRememberedValue(onClick)
                }
                val clickableModifier = modifier.clickable(onClick = onClick as () -> Unit)
                // Inline expansion of a centered Box node
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifierKt.materializeModifier(composer, clickableModifier)
                val nodeCompanion = ComposeUiNode.Companion
                val constructor = nodeCompanion.Constructor
                // Creating nodes needs an applier. invalidApplier is reached only when the
                // composer has none.
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A fresh node is created only while the composer is inserting. On recomposition
                // the existing node at this position is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater.constructor_impl(composer)
                ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
                Updater.set_impl_2(
                    updater,
                    materialized,
                    CompositeKeyHelper.updateKeyHash(nodeCompanion, updater, hashCode, updater)
                )
                val painter: Painter
                // Each icon is loaded inside its own replace group, with a different key, so
                // switching between muted and unmuted swaps the group instead of mixing up the
                // slots of the two painterResource calls.
                if (mutedState.value as Boolean) {
                    composer.startReplaceGroup(1384908632)
                    painter = PainterResources_androidKt.painterResource(R.drawable.ic_volume_off_black_24dp, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1384911383)
                    painter = PainterResources_androidKt.painterResource(R.drawable.ic_volume_up_black_24dp, composer, 0)
                    composer.endReplaceGroup()
                }
                // The content description names the action a tap will perform, so it reads Unmute
                // while the player is muted.
                val str = if (mutedState.value as Boolean) "Unmute" else "Mute"
                IconKt.Icon(
                    painter, str, Modifier.size(18.dp), Color.White, composer,
                    Painter.`$stable` or 0xd80, 0
                )
                // Closes the node opened by startReusableNode. It must pair with that call, or the
                // node tree for the rest of the composition is misaligned.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }
            8 -> {
                val density = arg0 as Density
                val function = arg1 as Function1<Any?, Any?>
                val function0 = arg2 as Function0<Any?>
                val path = obj as Path
                val size = obj2 as Size
                // The corner radius comes from passing the result of function0 through function,
                // which must return a Dp. The density then converts it, so at density 2, 8 dp
                // gives a 16 px radius on both axes.
                val radius = with(density) { (function.invoke(function0.invoke()) as Dp).toPx() }
                // The size argument is the whole shape area, so the rounded rectangle covers the
                // full bounds starting at the origin.
                path.addRoundRect(RoundRect(size.toRect(), CornerRadius(radius, radius)))
                Unit
            }
            9 -> {
                val items = arg0 as NewsItems
                val cache = arg1 as WebViewCache
                val pool = arg2 as PlayerPool
                val composer = obj2 as Composer
                val intValue = obj3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1321119804, intValue, -1,
                            "com.velvino.core.ui.tiles.NewsItemCard.<anonymous> (PaginatedNewsItemGridScreen.kt:199)"
                        )
                    }
                    // Matches the item type exactly: webpage and video have their own cards, and
                    // any other value, null included, falls through to the image card.
                    val type = items.type
                    if (type == "webpage") {
                        composer.startReplaceGroup(-1600129027)
                        // A null link becomes an empty string before it is used as a remember key
                        // or passed to the update lambda.
                        val link = items.link ?: ""
                        val modifier = ModifierHelpers.clipRounded(Modifier.fillMaxWidth().wrapContentSize(), 12.0f)
                        var factory = composer.rememberedValue()
                        // The view factory is created only the first time, with no keys, so the
                        // same factory instance is kept for the life of this slot.
                        if (factory === Composer.Empty) {
                            factory = ViewFactoryLambda(1)
                            composer.updateRememberedValue(factory)
                        }
                        // Both calls to changed run because or does not short-circuit, which keeps
                        // the composer's slot reads the same on every pass. The update lambda is
                        // rebuilt when the link or cache changes.
                        val changed = composer.changed(link) or composer.changed(cache)
                        var update = composer.rememberedValue()
                        if (changed || update === Composer.Empty) {
                            update = ViewUpdateLambda(link, cache, 24)
                            composer.updateRememberedValue(update)
                        }
                        AndroidView_androidKt.AndroidView(
                            factory as Function1<Any?, Any?>, modifier, update as Function1<Any?, Any?>,
                            composer, 6, 0
                        )
                        composer.endReplaceGroup()
                    } else if (type == "video") {
                        composer.startReplaceGroup(-1599076112)
                        PaginatedNewsItemGridScreenKt.VideoNewsCard(items, pool, null, composer, 0, 4)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1598849998)
                        // Uses story_image unless TextUtils.isEmpty finds it null or empty, in
                        // which case thumb_image is used. Hardware bitmaps are turned off for this
                        // request.
                        SingletonSubcomposeAsyncImageKt.SubcomposeAsyncImage(
                            ImageRequest.Builder(composer.consume(LocalContext))
                                .data(if (!TextUtils.isEmpty(items.story_image)) items.story_image else items.thumb_image)
                                .allowHardware(false)
                                .build(),
                            null,
                            ModifierHelpers.clipRounded(Modifier.fillMaxWidth(), 12.0f)
                                .background(ColorResources_androidKt.colorResource(R.color.background, composer, 0)),
                            null, null, null, null, 0.0f, null, 0, false,
                            `ComposableSingletons$PaginatedNewsItemGridScreenKt`.INSTANCE.`getLambda$_1835807718$app`(),
                            composer, 48, 48, 2040
                        )
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val loading = arg0 as Function4<Any?, Any?, Any?, Any?, Any?>?
                val success = arg1 as Function4<Any?, Any?, Any?, Any?, Any?>?
                val error = arg2 as Function4<Any?, Any?, Any?, Any?, Any?>?
                val scope = obj as SubcomposeAsyncImageScope
                val composer = obj2 as Composer
                var intValue = obj3 as Int
                // If the scope's flag bits are not set yet, they are filled in with 4 when the
                // scope changed and 2 when it did not. The same mask-18 test as the other
                // index-based branches then decides whether to skip.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1106738291, intValue, -1,
                            "coil3.compose.contentOf.<anonymous> (SubcomposeAsyncImage.kt:299)"
                        )
                    }
                    // Collects the painter's state flow as composable state, so each new loading,
                    // success or error state recomposes this body.
                    val value = SnapshotStateKt.collectAsState(scope.painter.state, null, composer, 0, 1)
                        .value as AsyncImagePainter.State
                    if (value is AsyncImagePainter.State.Loading) {
                        // When no slot lambda is given for this state, an empty group with the
                        // shared key is opened and closed before the default content. Both arms
                        // therefore emit the same two groups, in a different order.
                        if (loading == null) {
                            composer.startReplaceGroup(1611065525)
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(1576407562)
                            SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(
                                scope, null, null, null, null, null, 0.0f, null, false,
                                composer, intValue and 0xe, 255
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1576397282)
                            // intValue and 0xe passes on only the scope's change bits, so the slot
                            // lambda receives the flags for its first parameter and nothing more.
                            loading.invoke(scope, value, composer, intValue and 0xe)
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(1611065525)
                            composer.endReplaceGroup()
                        }
                    } else if (value is AsyncImagePainter.State.Success) {
                        if (success == null) {
                            composer.startReplaceGroup(1611065525)
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(1576407562)
                            SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(
                                scope, null, null, null, null, null, 0.0f, null, false,
                                composer, intValue and 0xe, 255
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1576400290)
                            success.invoke(scope, value, composer, intValue and 0xe)
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(1611065525)
                            composer.endReplaceGroup()
                        }
                    } else if (value !is AsyncImagePainter.State.Error) {
                        if (value !is AsyncImagePainter.State.Empty) {
                            // Reached only for a state of some type other than the four handled
                            // here. The body ends early and returns null rather than Unit.
                            UnreachableBranch.fail()
                            return null
                        }
                        composer.startReplaceGroup(1576407562)
                        SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(
                            scope, null, null, null, null, null, 0.0f, null, false,
                            composer, intValue and 0xe, 255
                        )
                        composer.endReplaceGroup()
                    } else if (error == null) {
                        composer.startReplaceGroup(1611065525)
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(1576407562)
                        SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(
                            scope, null, null, null, null, null, 0.0f, null, false,
                            composer, intValue and 0xe, 255
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1576403106)
                        error.invoke(scope, value, composer, intValue and 0xe)
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(1611065525)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val list = arg0 as List<*>
                val items = arg1 as NewsItems
                val str = arg2 as String
                val index = obj as Int
                val composer = obj2 as Composer
                var changed = obj3 as Int
                // The index's flag bits are computed the same way as in the channel-list branch.
                // The body is skipped only when the masked flags equal 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(index)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -825773188, changed, -1,
                            "com.velvino.core.ui.compose.SwipeListWidget.<anonymous>.<anonymous> (SwipeListWidget.kt:166)"
                        )
                    }
                    // Each element of the captured list is itself the list of items for one page,
                    // chosen by the page index that the caller passes in.
                    val pageItems = list[index] as List<*>
                    val widgetType = items.widgetType
                    var callback = composer.rememberedValue()
                    // The item callback is remembered once with no keys, so every recomposition of
                    // this page passes the same instance.
                    if (callback === Composer.Empty) {
                        callback = ItemCallbackLambda(1)
                        composer.updateRememberedValue(callback)
                    }
                    // Passes the captured string and the widget type through unchanged. The false
                    // and true flags and the null argument are fixed for every page.
                    SwipeListWidgetKt.SwipeListPage(
                        pageItems, widgetType, str, false, callback as Function1<Any?, Any?>, null, true,
                        composer, 1600512, 32
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
