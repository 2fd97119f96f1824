/*
 * Runs one single-argument function that many call sites share. caseId, fixed when the object is
 * built, picks a branch. That branch casts primaryArg, secondaryArg and the call argument to the
 * types it expects and then acts on them. The branches share no state beyond the two captured
 * values. They cover Compose drawing and placement, semantics actions, gesture checks, player and
 * view listeners, SQLite calls and a screen restart. A branch that builds an object returns it,
 * case 25 returns null and the rest return Unit; an argument of the wrong type makes its cast
 * throw.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.provider.Settings
import android.view.SurfaceView
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.GestureConnection
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier
import androidx.compose.foundation.text.`BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$lambda$5$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.`BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1`
import androidx.compose.foundation.text.ContentResolverForSecureTextField
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.SelectedRangeInfo
import androidx.compose.material3.badgeEndRuler
import androidx.compose.material3.badgeOffset
import androidx.compose.material3.badgeTopRuler
import androidx.compose.material3.badgeWithContentHorizontalOffset
import androidx.compose.material3.badgeWithContentVerticalOffset
import androidx.compose.material3.drawRangeBackground
import androidx.compose.material3.internal.ripple.BorderLogic
import androidx.compose.material3.tokens.BadgeTokens
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.indirect.IndirectPointerInputChange
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.sqlite.db.SupportSQLiteDatabase
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.ask.AskColors
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.AudioResponse
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.PartyColorFromConfig
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.ChooseLayoutBottomSheet
import com.velvino.core.ui.HomeActivity
import com.velvino.core.ui.authordetail.AuthorDetailFragment
import com.velvino.core.ui.authordetail.AuthorVideoItemsBodyLambda
import com.velvino.core.ui.authordetail.AuthorVideoItemsContentLambda
import com.velvino.core.ui.authordetail.AuthorVideoItemsKeyLambda
import com.velvino.core.ui.authordetail.`ComposableSingletons$AuthorVideoListScreenKt`
import com.velvino.core.ui.authordetail.viewmodel.AuthorVideoUiState
import com.velvino.core.ui.authordetail.viewmodel.UIModelAuthorDetail
import com.velvino.core.ui.compose.AutoPlayVideoDisposable
import com.velvino.core.ui.compose.AutoPlayVideoListener
import com.velvino.core.ui.player.ComposePlayerViewDisposable
import com.velvino.core.utils.PreferencesManager
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope

/**
 * Single-argument function shared by many lambdas: [caseId] selects the body, while
 * [primaryArg] and [secondaryArg] hold the two values it captured.
 */
class DispatchLambda3(
    @JvmField val primaryArg: Any?,
    @JvmField val secondaryArg: Any?,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {
    /**
     * caseId is read on every call, so one instance always runs the same branch. Any caseId
     * outside 0 to 28, negatives included, runs the last branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseId) {
            0 -> {
                val source = primaryArg as MutableInteractionSource
                val cancel = secondaryArg as PressInteraction.Cancel
                val e = arg as Throwable?
                val key = AbstractClickableNode.TraverseKey
                // The Cancel press is emitted for any throwable that arrives, including null.
                source.tryEmit(cancel)
            }
            1 -> {
                val listener = primaryArg as AccessibilityListener
                val manager = secondaryArg as AccessibilityManager
                // Only ON_RESUME registers the listener with the manager; every other lifecycle
                // event, and null, is ignored.
                if ((arg as Lifecycle.Event?) == Lifecycle.Event.ON_RESUME) {
                    listener.register(manager)
                }
            }
            2 -> {
                val function = primaryArg as (Any?) -> Any?
                val surfaceHolderCallback = secondaryArg as SurfaceCallback
                val context = arg as Context
                val view = SurfaceView(context)
                // The callback is passed to function before it is added to the new view's holder,
                // so function sees it first; the SurfaceView itself is the result.
                function.invoke(surfaceHolderCallback)
                view.holder.addCallback(surfaceHolderCallback)
                return view
            }
            3 -> {
                val blobs = arrayOfNulls<AuroraBlob>(2)
                val pairs = arrayOfNulls<Pair<Float, Color>>(4)
                val colors = primaryArg as AskColors
                val state = secondaryArg as State<*>
                val scope = arg as DrawScope
                // Layers are drawn in this order: a solid base, a vertical band that fades in and
                // out, then one radial glow per blob, each filling the whole rect.
                scope.drawRect(colors.auroraBase)
                // The stops at 0, 0.3, 0.64 and 1 make the band transparent at top and bottom,
                // yellow at 30% of the height and mint at 64%. Because endY is the canvas height,
                // the stops scale with the canvas size.
                pairs[0] = 0.0f to Color.Transparent
                pairs[1] = 0.3f to colors.auroraYellow
                pairs[2] = 0.64f to colors.auroraMint
                pairs[3] = 1.0f to Color.Transparent
                scope.drawRect(
                    brush = Brush.verticalGradient(
                        *pairs.requireNoNulls(),
                        startY = 0.0f,
                        endY = scope.size.height,
                    )
                )
                // The state's value must be a Number. It is read on every draw, so each new value
                // moves every blob.
                val floatValue = (state.value as Number).toFloat()
                blobs[0] = AuroraBlob(0.78f, 0.28f, 1.0f, 0.95f, colors.auroraPink)
                blobs[1] = AuroraBlob(0.22f, 0.8f, -0.8f, 0.9f, colors.auroraLilac)
                for (blob in listOf(*blobs.requireNoNulls())) {
                    val radialColors = arrayOfNulls<Color>(2)
                    // Each blob circles its center; the animated value drives the angle.
                    val phase = blob.angle * floatValue
                    val centerX = blob.centerX
                    val radius = blob.radius
                    val phaseRadians = phase.toDouble()
                    // Each position is the center plus a point on a circle of radius blob.radius,
                    // in fractions of the canvas. With phase 0, cos is 1 and sin is 0, so a
                    // centerX of 0.5 and a radius of 0.1 give x = 0.6 × width and y = centerY ×
                    // height.
                    val xFraction = radius * cos(phaseRadians).toFloat() + centerX
                    val x = scope.size.width * xFraction
                    val centerY = blob.centerY
                    val yFraction = radius * sin(phaseRadians).toFloat() + centerY
                    val y = scope.size.height * yFraction
                    val minDimension = scope.size.minDimension
                    // The glow radius scales with the smaller side: on a 1000 by 400 canvas, a
                    // sizeFraction of 0.9 gives 360 pixels, and the color fades to transparent at
                    // that distance.
                    val blobRadius = blob.sizeFraction * minDimension
                    radialColors[0] = blob.color
                    radialColors[1] = Color.Transparent
                    val list = listOf(*radialColors.requireNoNulls())
                    scope.drawRect(
                        brush = Brush.radialGradient(
                            colors = list,
                            center = Offset(x, y),
                            radius = blobRadius,
                        )
                    )
                }
            }
            4 -> { return AuthorDetailFragment.bindAuthorDetails(primaryArg as AuthorDetailFragment, secondaryArg as Api, arg as UIModelAuthorDetail) }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val state =
                    primaryArg as State<AuthorVideoUiState>
                val function = secondaryArg as (Any?) -> Any?
                val scope = arg as LazyListScope
                // The list is read once, so the item count, the content-type lambda and the body
                // lambda all use the same list.
                val videoItems = state.value.items
                val keyLambda =
                    AuthorVideoItemsKeyLambda
                val contentTypeLambda =
                    AuthorVideoItemsContentLambda(
                        keyLambda,
                        videoItems
                    )
                // Each video becomes one item with a null key, a content type from
                // AuthorVideoItemsContentLambda and a body from AuthorVideoItemsBodyLambda, which
                // also receives function.
                scope.items(
                    videoItems.size,
                    null,
                    contentTypeLambda,
                    composableLambdaInstance(
                        802480018,
                        true,
                        AuthorVideoItemsBodyLambda(
                            videoItems,
                            function
                        )
                    )
                )
                // While isLoadingMore is true, one more item with no key and no content type is
                // added after all the videos.
                if (state.value.isLoadingMore) {
                    val loadingLambda =
                        `ComposableSingletons$AuthorVideoListScreenKt`.`lambda$363635383`
                    scope.item(
                        null,
                        null,
                        loadingLambda
                    )
                }
            }
            6 -> {
                val sql = primaryArg as String
                // objects are bind arguments for the placeholders in sql, in order. execSQL
                // returns nothing, so this case yields Unit.
                val objects = secondaryArg as Array<Any?>
                (arg as SupportSQLiteDatabase).execSQL(
                    sql,
                    objects
                )
            }
            7 -> { return DatabaseTransactionRunner.runWithDatabase(primaryArg as DatabaseTransactionRunner, secondaryArg as (Any?) -> Any?, arg as SupportSQLiteDatabase) }
            8 -> { return AwaitFirstLayoutModifier.Node.b(secondaryArg as AwaitFirstLayoutModifier, primaryArg as AwaitFirstLayoutModifier.Node) }
            9 -> {
                val backdropScaffoldState =
                    primaryArg as BackdropScaffoldState
                val scope = secondaryArg as CoroutineScope
                val receiver = arg as SemanticsPropertyReceiver
                // The action offered follows isConcealed: collapse when concealed, expand
                // otherwise. Each is backed by a BackdropToggleAction whose last argument is 0 in
                // the first branch and 1 in the second.
                if (backdropScaffoldState.isConcealed) {
                    val action = BackdropToggleAction(
                        backdropScaffoldState,
                        scope,
                        0
                    )
                    receiver.collapse(
                        action = action
                    )
                } else {
                    val action2 = BackdropToggleAction(
                        backdropScaffoldState,
                        scope,
                        1
                    )
                    receiver.expand(
                        action = action2
                    )
                }
            }
            10 -> {
                val badge = primaryArg as Placeable
                val anchor = secondaryArg as Placeable
                val scope = arg as Placeable.PlacementScope
                // A badge wider than the token size counts as having content and uses the content
                // offsets; a badge of equal or smaller width uses badgeOffset on both axes.
                val hasContent = badge.width > with(scope) { BadgeTokens.Size.roundToPx() }
                val horizontalOffset = if (hasContent) badgeWithContentHorizontalOffset else badgeOffset
                val verticalOffset = if (hasContent) badgeWithContentVerticalOffset else badgeOffset
                // The anchor is placed first, at the origin, so the badge placed after it is drawn
                // above it.
                scope.placeRelative(anchor, 0, 0, 0.0f)
                // x is the smaller of two values: the anchor width minus the offset, and the end
                // ruler minus the badge width. With no ruler, positive infinity becomes
                // Int.MAX_VALUE through toInt, so the first value wins. Example: an anchor of 48
                // px, an offset of 12 px, a ruler at 40 and a badge of 16 px give min(36, 24) =
                // 24.
                val min = java.lang.Math.min(anchor.width - with(scope) { horizontalOffset.roundToPx() }, scope.current(badgeEndRuler, Float.POSITIVE_INFINITY).toInt() - badge.width)
                // y lifts the badge by its height less the offset, but never above the top ruler.
                // With no ruler, negative infinity becomes Int.MIN_VALUE and is never chosen.
                // Example: a badge 16 px tall with a 6 px offset gives -10.
                scope.placeRelative(badge, min, java.lang.Math.max(-badge.height + with(scope) { verticalOffset.roundToPx() }, scope.current(badgeTopRuler, Float.NEGATIVE_INFINITY).toInt()), 0.0f)
            }
            11 -> { return BaseActivity.handleAudioResponse(primaryArg as BaseActivity, secondaryArg as NewsItems, arg as AudioResponse) }
            12 -> {
                val field = primaryArg as ContentResolverForSecureTextField
                val observer = secondaryArg as `BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1`
                val scope = arg as DisposableEffectScope?
                field.registerContentObserver(Settings.System.getUriFor("show_password"), false, observer)
                return `BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$lambda$5$0$$inlined$onDispose$1`(field, observer)
            }
            // The callback fires only when the new value differs by equals from the captured one.
            // Passing the same value again, or null when the captured value is null, calls
            // nothing.
            13 -> { val value = primaryArg as TextFieldValue?; val function = secondaryArg as (Any?) -> Any?; val newValue = arg as TextFieldValue?; if (value != newValue) { function.invoke(newValue) } }
            14 -> { return BorderLogic.d(primaryArg as BorderLogic, secondaryArg as Brush, arg as DrawScope) }
            15 -> {
                val path = primaryArg as Path
                val brush = secondaryArg as Brush
                val scope = arg as ContentDrawScope
                // The content is drawn first, so the path paints over it.
                scope.drawContent()
                scope.drawPath(path, brush)
            }
            16 -> {
                val generic = primaryArg as Outline.Generic
                val brush = secondaryArg as Brush
                val scope = arg as ContentDrawScope
                scope.drawContent()
                // Works like case 15, but the path comes from the generic outline.
                scope.drawPath(generic.path, brush)
            }
            17 -> {
                val bottomSheetState =
                    primaryArg as BottomSheetState
                val sheetScope = secondaryArg as CoroutineScope
                val sheetReceiver = arg as SemanticsPropertyReceiver
                // Acts only when the sheet has at least two anchors; otherwise the receiver gets
                // neither action.
                if (bottomSheetState.anchoredDraggableState.anchors.size > 1) {
                    // A collapsed sheet offers expand and any other state offers collapse; the
                    // toggle's last argument is 0 for expand and 1 for collapse.
                    if (bottomSheetState.isCollapsed) {
                        val expandAction =
                            BottomSheetToggleAction(
                                bottomSheetState,
                                sheetScope,
                                0
                            )
                        sheetReceiver.expand(
                            action = expandAction
                        )
                    } else {
                        val collapseAction =
                            BottomSheetToggleAction(
                                bottomSheetState,
                                sheetScope,
                                1
                            )
                        sheetReceiver.collapse(
                            action = collapseAction
                        )
                    }
                }
            }
            18 -> { val queue = primaryArg as BringIntoViewRequestPriorityQueue; val request = secondaryArg as ContentInViewNode.Request; val e = arg as Throwable?; return BringIntoViewRequestPriorityQueue.a(queue, request) }
            19 -> {
                val ref =
                    primaryArg as Ref.IntRef
                @Suppress("UNCHECKED_CAST")
                val list =
                    secondaryArg as ArrayList<Placeable>
                val scope =
                    arg as Placeable.PlacementScope
                // Placement starts at ref.element and moves right by each width in list order.
                // Because a local copy is used, ref itself never changes. Example: a start of 10
                // and widths of 20 and 30 place items at x = 10 and x = 30, both at y 0; an empty
                // list places nothing.
                var element =
                    ref.element
                val size = list.size
                var index = 0
                while (index < size) {
                    val placeable = list[index]
                    scope.placeRelative(placeable, element, 0, 0.0f)
                    element += placeable.width
                    index++
                }
            }
            20 -> {
                val chooseLayoutBottomSheet =
                    primaryArg as ChooseLayoutBottomSheet
                val currentLayout = secondaryArg as String
                val selectedLayout = arg as String
                // Choosing the layout already in use, in any letter case, only closes the sheet.
                if (selectedLayout.equals(currentLayout, ignoreCase = true)) {
                    chooseLayoutBottomSheet.dismiss()
                    return Unit
                } else {
                    val fragmentActivity =
                        chooseLayoutBottomSheet.activity
                    // Without an activity nothing happens, and the sheet stays open.
                    if (fragmentActivity != null) {
                        // Any choice other than classichp, in any letter case, counts as the card
                        // layout for both the analytics label and the saved preference.
                        val equals =
                            selectedLayout.equals(
                                "classichp",
                                ignoreCase = true
                            )
                        val preferencesManager =
                            PreferencesManager.getInstance(
                                fragmentActivity as Context
                            )
                        val uniquePPID = preferencesManager.uniquePPID
                        GA4AnalyticsHandler.ga4ClickEvent(
                            fragmentActivity,
                            "layoutchoice",
                            "layout",
                            if (equals) "classic" else "card",
                            "ppid",
                            uniquePPID,
                            "",
                            ""
                        )
                        // The preference is saved before the sheet closes and the activity
                        // restarts.
                        preferencesManager.switchToRegularHomePage(equals)
                        chooseLayoutBottomSheet.dismissAllowingStateLoss()
                        val intent =
                            Intent(
                                fragmentActivity as Context,
                                HomeActivity::class.java
                            )
                        intent.addFlags(268468224)
                        // The current activity finishes, and the new HomeActivity is started from
                        // it.
                        fragmentActivity.finish()
                        fragmentActivity.startActivity(intent)
                    }
                }
            }
            21 -> {
                val change = (primaryArg as IndirectPointerInputChange)
                val ref =
                    secondaryArg as Ref.BooleanRef
                val interested: kotlin.Boolean =
                    (arg as GestureConnection).isInterested(change)
                // Keep visiting connections until one is interested.
                ref.element = ref.element || interested
                // Returns false once this call or any earlier call has seen interest, and stays
                // false from then on, because the shared flag is only ever set.
                return !ref.element
            }
            22 -> {
                val change = (primaryArg as PointerInputChange)
                val ref =
                    secondaryArg as Ref.BooleanRef
                val interested: kotlin.Boolean =
                    (arg as GestureConnection).isInterested(change)
                // Uses the same accumulation as case 21, for a PointerInputChange.
                ref.element = ref.element || interested
                return !ref.element
            }
            23 -> {
                val player = primaryArg as ExoPlayer
                val aspectRatioState =
                    secondaryArg as MutableFloatState
                val videoSize = player.videoSize
                // When either side is zero, the state keeps its earlier value and no division by
                // zero occurs. The display aspect is width times pixel ratio over height: 1920 ×
                // 1.0 / 1080 ≈ 1.78.
                if (videoSize.width > 0 && videoSize.height > 0) {
                    val width = videoSize.width.toFloat()
                    val ratio = videoSize.pixelWidthHeightRatio
                    aspectRatioState.floatValue = (width * ratio) / videoSize.height.toFloat()
                }
                val playerListener =
                    AutoPlayVideoListener(aspectRatioState)
                // The listener is built around the same state, and the returned disposable holds
                // both the player and the listener.
                player.addListener(playerListener)
                return AutoPlayVideoDisposable(
                    player,
                    playerListener
                )
            }
            24 -> {
                val playerView = primaryArg as View
                val rect = secondaryArg as Rect
                val disposableEffectScope =
                    arg as DisposableEffectScope
                // rect is filled with the window's visible frame and then shared with the new
                // listener.
                playerView.getWindowVisibleDisplayFrame(
                    rect
                )
                val scrollChangeListener =
                    ScrollChangeListener(
                        playerView,
                        rect
                    )
                // A detached view gets no scroll listener, but a disposable is returned either
                // way.
                if (playerView.isAttachedToWindow) {
                    playerView.viewTreeObserver.addOnScrollChangedListener(
                        scrollChangeListener
                    )
                }
                return ComposePlayerViewDisposable(
                    playerView,
                    scrollChangeListener
                )
            }
            25 -> {
                ConfigManager.applyPartyColors(primaryArg as ConfigManager, secondaryArg as Context, arg as PartyColorFromConfig)
                // Unlike the other branches, this one returns null rather than Unit.
                return null
            }
            26 -> {
                val onOpen = (primaryArg as () -> Any?)
                val contextMenuState = (secondaryArg as ContextMenuState)
                // onOpen runs before the status changes to Open at the given offset.
                onOpen.invoke()
                contextMenuState.status = ContextMenuState.Status.Open(
                    (arg as Offset)
                )
                return Unit
            }
            27 -> {
                val legacyTextFieldState =
                    primaryArg as LegacyTextFieldState
                val brush =
                    secondaryArg as Brush
                val contentDrawScope =
                    arg as ContentDrawScope
                contentDrawScope.drawContent()
                // While either autofill flag is set, the brush covers the whole area on top of the
                // content.
                if (legacyTextFieldState.autofillHighlightOn || legacyTextFieldState.justAutofilled) {
                    contentDrawScope.drawRect(brush)
                }
            }
            28 -> { return CoreTextFieldSemanticsModifierNode.d(primaryArg as CoreTextFieldSemanticsModifierNode, arg as AnnotatedString) }
            else -> {
                val info = primaryArg as SelectedRangeInfo
                val colors = (secondaryArg as DatePickerColors)
                val scope = (arg as ContentDrawScope)
                // The range background is drawn before the content, so the content appears over
                // it.
                scope.drawRangeBackground(
                    info,
                    colors.dayInSelectionRangeContainerColor
                )
                scope.drawContent()
                return Unit
            }
        }
        // Every branch that does not return reaches this line and yields Unit.
        return Unit
    }
}
