/*
 * Bundles nine composable bodies behind one Function3 object: the caseIndex chosen at construction
 * decides which body invoke runs, and each body casts the four captured slots to whatever it
 * needs. Each body takes one argument plus the Composer and changed flags, and runs through
 * invokeComposable. The bodies cover a lazy layout host with optional prefetching, a settings
 * list, a filter menu, a news grid, player controls, a channel picker, a snackbar fade-and-scale
 * wrapper, an FAQ card and a text-field cursor modifier. Callers must pair each caseIndex with
 * captures in the slot order its branch casts, or a cast fails at runtime.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.rememberDefaultPrefetchScheduler
import androidx.compose.foundation.lazy.layout.traversablePrefetchState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalCursorBlinkEnabled
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

import com.ralnodor.ndtvauto.auto.settings.SettingsList
import com.ralnodor.ndtvauto.auto.settings.SettingsUiState
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.AppColors
import com.velvino.core.ui.compose.FaqItem
import com.velvino.core.ui.compose.FilterRow
import com.velvino.core.ui.compose.multitablivetv.ChannelItem
import com.velvino.core.ui.tiles.NewsItemGrid
import com.velvino.core.ui.tiles.NewsItemsUiState

/**
 * Holds the branch selector and four untyped captures; nothing is checked at construction, so a
 * mismatched slot only fails with ClassCastException when invoke reaches that branch's cast.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda4(
    val caseIndex: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val capturedFourth: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    // Expandable FAQ card content
    constructor(colors: AppColors, item: FaqItem, rotation: State<*>, expanded: MutableState<*>) :
        this(1, colors, expanded, item, rotation)

    // Paginated news item grid content
    constructor(gridState: LazyStaggeredGridState, onItemSelected: (NewsItems) -> Unit, items: State<*>, uiState: State<*>) :
        this(5, gridState, items, uiState, onItemSelected)

    /**
     * Stores function as capturedFourth and third as capturedThird, swapping their parameter
     * order; branches 0, 3 and 6 read their callback from capturedFourth to match.
     */
    constructor(first: Any?, second: Any?, function: Function1<*, *>, third: Any?, caseIndex: Int) :
        this(caseIndex, first, second, third, function)

    /**
     * Dispatches on caseIndex; argument is the chosen body's parameter (a scope, padding, state
     * holder, child content or incoming Modifier), and composer and changed must be the Composer
     * and Int the runtime passes. Any index outside 0 to 7 falls through to the cursor branch.
     */
    override fun invoke(argument: Any?, composer: Any?, changed: Any?): Any? = when (caseIndex) {
        4 -> invokeComposable<SaveableStateHolder, Unit>(argument, composer, changed) { saveableStateHolder ->
            val prefetchState = capturedFirst as LazyLayoutPrefetchState?
            val modifier = capturedSecond as Modifier
            val measurePolicy = capturedThird as LazyLayoutMeasurePolicy
            val itemProviderState = capturedFourth as State<*>
            // Created once with no keys, so the factory keeps the first saveableStateHolder and
            // itemProviderState it saw for the life of this composition slot; the provider is
            // handed over wrapped in ItemProviderLambda rather than as a value.
            val itemContentFactory = remember {
                LazyLayoutItemContentFactory(
                    saveableStateHolder,
                    ItemProviderLambda(itemProviderState, 9) as () -> LazyLayoutItemProvider
                )
            }
            // Also created once; its slot reuse policy is built from the same factory, so the
            // layout state and the content factory share one item source.
            val subcomposeLayoutState = remember {
                SubcomposeLayoutState(ItemSlotReusePolicy(itemContentFactory))
            }
            // Prefetching is wired only when a prefetch state is given; with null, no scheduler is
            // remembered and no effect is registered.
            if (prefetchState != null) {
                // Uses the scheduler the prefetch state carries, otherwise a remembered default
                // one.
                val prefetchScheduler = prefetchState.prefetchScheduler ?: rememberDefaultPrefetchScheduler()
                // Keyed on the same four values as the DisposableEffect below, so the effect
                // lambda and its registration change together.
                val prefetchEffect = remember(prefetchState, itemContentFactory, subcomposeLayoutState, prefetchScheduler) {
                    PrefetchEffect(15, prefetchState, itemContentFactory, subcomposeLayoutState, prefetchScheduler)
                        as DisposableEffectScope.() -> DisposableEffectResult
                }
                // Disposed and re-run whenever any of the four keys changes, for example when a
                // new prefetchState instance is passed.
                DisposableEffect(
                    prefetchState,
                    itemContentFactory,
                    subcomposeLayoutState,
                    prefetchScheduler,
                    effect = prefetchEffect
                )
            }
            // traversablePrefetchState accepts the nullable prefetch state, so this line runs
            // whether or not prefetching is wired.
            val layoutModifier = modifier.traversablePrefetchState(prefetchState)
            // Remembered on the factory and measure policy so SubcomposeLayout keeps the same
            // measure lambda across recompositions unless one of them changes.
            val measureBlock = remember(itemContentFactory, measurePolicy) {
                ComposableContentLambda(itemContentFactory, measurePolicy, 22)
                    as SubcomposeMeasureScope.(Constraints) -> MeasureResult
            }
            SubcomposeLayout(subcomposeLayoutState, layoutModifier, measureBlock)
        }

        // Settings screen body: the padding received from the parent is applied to the list as its
        // modifier.
        6 -> invokeComposable<PaddingValues, Unit>(argument, composer, changed) { paddingValues ->
            val uiState = capturedFirst as SettingsUiState
            val dialogState = capturedSecond as MutableState<Boolean>
            // The action callback sits in capturedFourth and the item click in capturedThird, the
            // slots the secondary constructor fills from its function and third parameters.
            val onActionClick = capturedFourth as (Any?) -> Unit
            val onSettingItemClick = capturedThird as () -> Unit
            val modifier = Modifier.padding(paddingValues)
            // The three dialog callbacks all wrap the same dialogState and differ only in their
            // final argument; keying on dialogState keeps them stable until a different state
            // object is passed.
            val onShowDialog = remember(dialogState) { SettingsDialogCallback(dialogState, 24) as () -> Unit }
            val onDismissDialog = remember(dialogState) { SettingsDialogCallback(dialogState, 25) as () -> Unit }
            val onToggleDialog = remember(dialogState) { SettingsDialogCallback(dialogState, 26) as () -> Unit }
            SettingsList(
                uiState,
                onShowDialog,
                onDismissDialog,
                onToggleDialog,
                onActionClick,
                onSettingItemClick,
                modifier
            )
        }

        // Filter menu body: one FilterRow per option, in list order; the ColumnScope receiver is
        // unused.
        3 -> invokeComposable<ColumnScope, Unit>(argument, composer, changed) { _ ->
            val options = capturedFirst as List<String>
            val selectedOption = capturedSecond as String?
            val onOptionClick = capturedFourth as (Any?) -> Unit
            val onSelectionChange = capturedThird as (Any?) -> Unit
            for (menuItem in options) {
                // Selection is plain string equality, so a null selectedOption marks no row and
                // duplicate option strings are all marked; with options [A, B] and selection B,
                // only the B row is selected.
                val isSelected = menuItem == selectedOption
                // Remembered per loop position and keyed on the option, so reordering the list
                // rebuilds the affected callbacks instead of reusing one bound to a different
                // option.
                val onClick = remember(onOptionClick, menuItem, onSelectionChange) {
                    FilterOptionCallback(onOptionClick, menuItem, 19, onSelectionChange) as () -> Unit
                }
                FilterRow(menuItem, isSelected, onClick)
            }
        }

        // News grid body; the BoxScope receiver is unused.
        5 -> invokeComposable<BoxScope, Unit>(argument, composer, changed) { _ ->
            val gridState = capturedFirst as LazyStaggeredGridState
            val items = capturedSecond as State<List<NewsItems>>
            val uiState = capturedThird as State<NewsItemsUiState>
            val onItemSelected = capturedFourth as (Any?) -> Unit
            // Reading items.value and uiState.value here subscribes this body to both states, so
            // it recomposes when the list grows or the loading flags change.
            NewsItemGrid(
                items.value,
                uiState.value.isLoadingMore,
                uiState.value.canLoadMore,
                gridState,
                onItemSelected
            )
        }

        // Player control row; the AnimatedVisibilityScope receiver is unused.
        2 -> invokeComposable<AnimatedVisibilityScope, Unit>(argument, composer, changed) { _ ->
            val player = capturedFirst as ExoPlayer
            val controlsState = capturedSecond as MutableState<Boolean>
            val playbackState = capturedThird as MutableState<Boolean>
            val isPlaying = capturedFourth as State<Boolean>
            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Keyed on player only, so the callback keeps the controlsState and playbackState
                // instances from its first creation; it differs from onForward only in its final
                // argument.
                val onRewind = remember(player) {
                    PlayerSeekCallback(player, controlsState, playbackState, 0) as () -> Unit
                }
                // 40 dp circular button with a translucent black fill; clip comes before
                // background and clickable, so both the fill and the touch feedback follow the
                // circle.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.4f))
                        .clickable(onClick = onRewind),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(com.velvino.core.R.drawable.ic_replay_10),
                        contentDescription = "Rewind 10 seconds",
                        modifier = Modifier.size(22.dp),
                        tint = Color.White
                    )
                }

                // The toggle needs only the player and playbackState; like the seek callbacks, it
                // is rebuilt only when player changes.
                val onPlayPause = remember(player) {
                    PlayPauseCallback(player, playbackState, 24) as () -> Unit
                }
                // Larger 52 dp button, so play/pause stands out between the two 40 dp seek
                // buttons.
                Box(
                    modifier = Modifier
                        .size(52.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.4f))
                        .clickable(onClick = onPlayPause),
                    contentAlignment = Alignment.Center
                ) {
                    // Reading isPlaying.value here recomposes the row when playback flips,
                    // swapping between the pause and play drawables.
                    Icon(
                        painter =
                            if (isPlaying.value) {
                                painterResource(id = com.velvino.core.R.drawable.ic_pause_circle_outline_black_24dp)
                            } else {
                                painterResource(id = com.velvino.core.R.drawable.ic_play_circle_filled_black_24dp)
                            },
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = Color.White
                    )
                }

                // Same as onRewind except for the final argument.
                val onForward = remember(player) {
                    PlayerSeekCallback(player, controlsState, playbackState, 1) as () -> Unit
                }
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.4f))
                        .clickable(onClick = onForward),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(com.velvino.core.R.drawable.ic_forward_10),
                        contentDescription = "Forward 10 seconds",
                        modifier = Modifier.size(22.dp),
                        tint = Color.White
                    )
                }
            }
        }

        // Channel list without the currently selected channel
        0 -> invokeComposable<ColumnScope, Unit>(argument, composer, changed) { _ ->
            val channels = capturedFirst as List<NewsItems>
            val selectedChannel = capturedSecond as MutableState<NewsItems>
            val onChannelSelected = capturedFourth as (Any?) -> Unit
            val menuExpanded = capturedThird as MutableState<Boolean>
            // Filters by title, not identity, so every channel sharing the selected title is
            // hidden; reading selectedChannel.value here recomposes the list when the selection
            // changes.
            val otherChannels = channels.filter { it.title != selectedChannel.value.title }
            otherChannels.forEachIndexed { index, item ->
                val onClick = remember(onChannelSelected, item, selectedChannel) {
                    // menuExpanded is captured but is not a remember key, so the callback keeps
                    // the first menuExpanded object it saw.
                    ChannelSelectCallback(5, onChannelSelected, item, selectedChannel, menuExpanded) as () -> Unit
                }
                ChannelItem(item, onClick)
                // Dividers go only between rows: with three remaining channels, lastIndex is 2, so
                // dividers follow indices 0 and 1 but not 2.
                if (index < otherChannels.lastIndex) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        thickness = 1.dp,
                        color = Color(0x33FFFFFF)
                    )
                }
            }
        }

        // Snackbar wrapper: fades and scales the child content it receives as its argument.
        7 -> invokeComposable<@Composable () -> Unit, Unit>(argument, composer, changed) { children ->
            val key = capturedFirst as SnackbarData
            // The snackbar counts as visible only when key equals current under SnackbarData's
            // equals.
            val current = capturedSecond as SnackbarData
            val fadeState = capturedThird as SnackbarFadeState
            val message = capturedFourth as String?
            val isVisible = key == current
            val opacitySpec = MotionSchemeKeyTokens.FastEffects.value<Float>()
            // Passed only to the opacity effect, so completion is tied to the fade, not the scale.
            val onAnimationFinish = remember(key, fadeState) {
                SnackbarAnimationEndCallback(key, fadeState, 5) as () -> Unit
            }
            // Remembered without keys, so the start value is fixed by the first composition: a
            // snackbar first composed as visible starts at 0 opacity, one first composed as not
            // visible starts at 1.
            val opacityAnimatable = remember { Animatable(if (!isVisible) 1.0f else 0.0f) }
            // The LaunchedEffect below restarts whenever isVisible or this lambda changes,
            // cancelling any opacity animation still running.
            val opacityEffect = remember(opacityAnimatable, isVisible, opacitySpec, onAnimationFinish) {
                OpacityAnimationEffect(opacityAnimatable, isVisible, opacitySpec, onAnimationFinish, null, 0)
                    as suspend CoroutineScope.() -> Unit
            }
            LaunchedEffect(isVisible, opacityEffect)
            // asState exposes the animatable's current value as State for the graphics layer
            // below.
            val alphas = opacityAnimatable.asState()

            val scaleSpec = MotionSchemeKeyTokens.FastSpatial.value<Float>()
            // Starts at 0.8 when first composed as visible and at 1 otherwise; only the start
            // values differ from the opacity animatable.
            val scaleAnimatable = remember { Animatable(if (!isVisible) 1.0f else 0.8f) }
            val scaleEffect = remember(scaleAnimatable, isVisible, scaleSpec) {
                ScaleAnimationEffect(scaleAnimatable, isVisible, scaleSpec, null, 0)
                    as suspend CoroutineScope.() -> Unit
            }
            LaunchedEffect(isVisible, scaleEffect)
            val scales = scaleAnimatable.asState()

            // Rebuilt when visibility, key or message changes, so the semantics follow the current
            // snackbar.
            val semanticsProperties = remember(isVisible, key, message) {
                SnackbarSemanticsLambda(isVisible, message, key, 7) as SemanticsPropertyReceiver.() -> Unit
            }
            // Scale and alpha are applied together in one graphics layer over the child content.
            Box(
                modifier = Modifier
                    .graphicsLayer(scaleX = scales.value, scaleY = scales.value, alpha = alphas.value)
                    .semantics(properties = semanticsProperties)
            ) {
                // The child content is invoked once, inside the animated box.
                children()
            }
        }

        // FAQ card body; the ColumnScope receiver is unused, and an inner Column lays out the
        // card.
        1 -> invokeComposable<ColumnScope, Unit>(argument, composer, changed) { _ ->
            val colors = capturedFirst as AppColors
            val expanded = capturedSecond as MutableState<Boolean>
            val item = capturedThird as FaqItem
            // rotation is an untyped State; its value must be a Number, which is converted to
            // Float at the icon, or the cast throws.
            val rotation = capturedFourth as State<*>
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                    .background(Color.Transparent)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the question take all width the arrow icon leaves, keeping
                    // the icon at the row's end.
                    Text(
                        text = item.question,
                        modifier = Modifier.weight(1f),
                        color = colors.textColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )

                    Icon(
                        painter = painterResource(com.velvino.core.R.drawable.ic_keyboard_arrow_down),
                        contentDescription = "Expand",
                        modifier = Modifier.rotate((rotation.value as Number).toFloat()),
                        tint = colors.textColor,
                    )
                }
                // The answer block (spacer, divider, spacer, text) exists only while expanded is
                // true; collapsing removes it from composition rather than hiding it.
                if (expanded.value) {
                    Spacer(modifier = Modifier.height(4.dp))
                    HorizontalDivider(
                        thickness = 0.25.dp,
                        color = colors.textColor.copy(alpha = 0.5f)
                    )

                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = item.answer,
                        color = colors.textColor,
                        fontSize = 13.sp,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }

        // Text field cursor modifier
        else -> invokeComposable<Modifier, Modifier>(argument, composer, changed) { modifier ->
            val cursorBrush = capturedFirst as Brush
            // The incoming modifier is returned with cursor drawing added, or replaced by the
            // empty Modifier.
            val textFieldState = capturedSecond as LegacyTextFieldState
            val textFieldValue = capturedThird as TextFieldValue
            val offsetMapping = capturedFourth as OffsetMapping
            val cursorBlinkEnabled = LocalCursorBlinkEnabled.current
            // Rebuilt when the blink setting changes, so toggling it starts from a fresh animation
            // state.
            val cursorAnimation = remember(cursorBlinkEnabled) { CursorAnimationState(cursorBlinkEnabled) }
            // Only a SolidColor with an unspecified colour counts as no brush; any other brush,
            // including gradients, is treated as specified.
            val isBrushSpecified = !(cursorBrush is SolidColor && cursorBrush.value.isUnspecified)
            // The cursor is drawn only when all four hold: window focused, field focused,
            // selection collapsed to a caret, and a specified brush; a selected range such as 2..5
            // therefore draws no caret.
            if (LocalWindowInfo.current.isWindowFocused &&
                textFieldState.hasFocus &&
                textFieldValue.selection.collapsed &&
                isBrushSpecified
            ) {
                val blinkEffect = remember(cursorAnimation) {
                    CursorBlinkEffect(cursorAnimation, null, 7) as suspend CoroutineScope.() -> Unit
                }
                // Keyed on text and selection, so every edit or caret move restarts the blink
                // coroutine.
                LaunchedEffect(textFieldValue.annotatedString, textFieldValue.selection, blinkEffect)
                // Rebuilt when any of the five inputs changes, so the draw lambda always uses the
                // current text value and offset mapping.
                val drawCursor = remember(cursorAnimation, offsetMapping, textFieldValue, textFieldState, cursorBrush) {
                    CursorDrawLambda(cursorAnimation, offsetMapping, textFieldValue, textFieldState, cursorBrush, 9)
                        as ContentDrawScope.() -> Unit
                }
                modifier.drawWithContent(drawCursor)
            } else {
                // Returns the empty Modifier, not the incoming one, whenever any of the four
                // conditions fails.
                Modifier
            }
        }
    }

    // Runs a composable lambda through its compiled (argument, Composer, changed) form
    private fun <S, T> invokeComposable(
        argument: Any?,
        composer: Any?,
        changed: Any?,
        content: @Composable (S) -> T,
    ): Any? = (content as (S, Composer, Int) -> T)(argument as S, composer as Composer, changed as Int)
}
