/*
 * Packs several unrelated two-argument Compose bodies into one function object, and mode picks
 * which body invoke runs over the stored fields. Mode 0 draws a vertical review card for a news
 * item, mode 1 forwards to SliderKt.c, and mode 2 composes a horizontally scrolling tab row
 * through SubcomposeLayout. Mode 2 remembers a new instance of this same class in mode 3 as that
 * layout's measure policy. Mode 3 then measures the tabs and returns a layout whose placement is
 * delegated to TabRowMeasureLayout. Any other mode hands its fields to TabRowKt.a.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.SliderKt
import androidx.compose.material.TabRowKt
import androidx.compose.material3.MotionSchemeKt
import androidx.compose.material3.TabKt
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayoutKt
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.ui.adapters.HorizontalReviewCardViewHolder
import com.velvino.core.ui.compose.VerticalReviewCardComposeKt
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.ranges.ClosedFloatingPointRange

class ComposeContentLambda6 : Function2<Any?, Any?, Any?> {
    // Selects which of the merged lambda bodies runs
    val mode: Int
    /**
     * Mode 0 passes this to the card, mode 1 to SliderKt.c, and modes 2 and 3 read it as a dp
     * padding added on each side of the tab row.
     */
    val floatArg: Float
    /**
     * These slots hold different types per mode and invoke casts them back, so a constructor and
     * mode that disagree fail with ClassCastException.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val intArg: Int
    val fourth: Any?

    constructor(state: ScrollState, floatArg: Float, second: Function2<*, *, *>, third: Function2<*, *, *>, fourth: Function3<*, *, *, *>, intArg: Int) {
        // The scroll state goes first here, while tabs, divider and indicator keep the types that
        // mode 2 later forwards into mode 3.
        this.mode = 2
        this.first = state
        this.floatArg = floatArg
        this.second = second
        this.third = third
        this.fourth = fourth
        this.intArg = intArg
    }

    /**
     * Mode 2 uses this constructor to build the mode-3 measure policy, with the tab content first
     * and the scroll animation host third.
     */
    constructor(floatArg: Float, first: Function2<*, *, *>, second: Function2<*, *, *>, third: Any?, intArg: Int, fourth: Function3<*, *, *, *>, mode: Int) {
        this.mode = mode
        this.floatArg = floatArg
        this.first = first
        this.second = second
        this.third = third
        this.intArg = intArg
        this.fourth = fourth
    }

    /**
     * Captures everything the review card and its click action need.
     */
    constructor(items: NewsItems, floatArg: Float, context: Context, intArg: Int, holder: HorizontalReviewCardViewHolder, listener: RecyclerViewFragment.ListItemClickListner) {
        this.mode = 0
        this.first = items
        this.floatArg = floatArg
        this.second = context
        this.intArg = intArg
        this.third = holder
        this.fourth = listener
    }

    /**
     * Captures the slider arguments that are forwarded unchanged to SliderKt.c.
     */
    constructor(onValueChange: Function1<*, *>, range: ClosedFloatingPointRange<*>, range1: ClosedFloatingPointRange<*>, state: MutableState<*>, floatArg: Float, intArg: Int) {
        this.mode = 1
        this.first = onValueChange
        this.second = range
        this.third = range1
        this.fourth = state
        this.floatArg = floatArg
        this.intArg = intArg
    }

    /**
     * In modes 0 to 2, p1 and p2 are a Composer and a changed bitmask. In mode 3 and the default
     * branch they are a SubcomposeMeasureScope and Constraints.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val newsItems = first as NewsItems
                val context = second as Context
                val holder = third as HorizontalReviewCardViewHolder
                val listener = fourth as RecyclerViewFragment.ListItemClickListner
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed decide whether this body may be skipped. When the
                // composer does not run it, skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(36078508, changed, -1,
                            "com.velvino.core.ui.adapters.HorizontalReviewCardViewHolder.bind.<anonymous> (HorizontalReviewCardViewHolder.kt:46)")
                    }
                    // A plain or, not ||, makes every changed call run, so each one records its
                    // current value even after an earlier one already returned true.
                    val inputsChanged = composer.changedInstance(context) or composer.changedInstance(newsItems)
                    val anyChanged = inputsChanged or composer.changed(intArg) or composer.changedInstance(holder) or
                        composer.changedInstance(listener)
                    var cardClick = composer.rememberedValue()
                    // The click action is rebuilt only when a captured input changed or nothing is
                    // remembered yet. Otherwise the card receives the same cached callback
                    // instance.
                    if (anyChanged || cardClick == Composer.Empty) {
                        cardClick = ReviewCardClickAction(context, newsItems, intArg, holder, listener)
                        composer.updateRememberedValue(cardClick)
                    }
                    val onCardClick = cardClick as Function0<*>
                    var defaultClick = composer.rememberedValue()
                    // This callback has no keys, so it is created on the first composition and
                    // reused afterwards.
                    if (defaultClick == Composer.Empty) {
                        defaultClick = DefaultClickAction(16)
                        composer.updateRememberedValue(defaultClick)
                    }
                    val onQuizOptionClick = defaultClick as Function0<*>
                    VerticalReviewCardComposeKt.VerticalReviewCard(newsItems, floatArg, "", null, -16777216, onCardClick,
                        onQuizOptionClick, null, null, 4, composer, 907570560, 128)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val onValueChange = first as Function1<*, *>
                val range = second as ClosedFloatingPointRange<*>
                val range1 = third as ClosedFloatingPointRange<*>
                val state = fourth as MutableState<*>
                val composer = p1 as Composer
                p2 as Int
                // ORing 1 into intArg sets the lowest bit before updateChangedFlags adjusts the
                // flags for SliderKt.c. p2 is only cast, never read.
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 or intArg)
                SliderKt.c(onValueChange, range, range1, state, floatArg, composer, updateChangedFlags)
                return Unit
            }
            2 -> {
                val state = first as ScrollState
                val tabs = second as Function2<*, *, *>
                val divider = third as Function2<*, *, *>
                val indicator = fourth as Function3<*, *, *, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2077251399, changed, -1,
                            "androidx.compose.material3.ScrollableTabRowWithSubcomposeImpl.<anonymous> (TabRow.kt:838)")
                    }
                    var rememberedScope = composer.rememberedValue()
                    if (rememberedScope == Composer.Empty) {
                        // The scope is created once for this point in the composition and reused
                        // on later recompositions, so the scroll host keeps the same scope.
                        rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(rememberedScope)
                    }
                    val coroutineScope = rememberedScope as CoroutineScope
                    // The spec is read on every composition but is not a key below, so a changed
                    // spec alone does not rebuild the scroll host.
                    val animationSpec: FiniteAnimationSpec<Float> = MotionSchemeKt.value(MotionSchemeKeyTokens.DefaultSpatial, composer, 6)
                    val scrollChanged = composer.changed(state) or composer.changed(coroutineScope)
                    var rememberedHost = composer.rememberedValue()
                    // The scroll animation host is rebuilt only when the scroll state or the scope
                    // instance changes.
                    if (scrollChanged || rememberedHost == Composer.Empty) {
                        rememberedHost = ScrollAnimationHost(state, coroutineScope, animationSpec)
                        composer.updateRememberedValue(rememberedHost)
                    }
                    val scrollAnimationHost = rememberedHost as ScrollAnimationHost
                    // The tabs take the full width, start at the leading edge, scroll horizontally
                    // with state, form one selectable group and are clipped to the layout bounds.
                    val modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.CenterStart)
                        .horizontalScroll(state)
                        .selectableGroup()
                        .clipToBounds()
                    val slotsChanged = composer.changed(floatArg) or composer.changed(tabs) or composer.changed(divider) or
                        composer.changed(indicator) or composer.changedInstance(scrollAnimationHost)
                    // A change in padding, any slot lambda, the host or intArg creates a fresh
                    // mode-3 instance, so SubcomposeLayout gets a new measure policy. Otherwise
                    // the remembered one is reused.
                    val anyChanged = composer.changed(intArg) or slotsChanged
                    var measurePolicy = composer.rememberedValue()
                    if (anyChanged || measurePolicy == Composer.Empty) {
                        // The argument order puts tabs in first, divider in second, the host in
                        // third and indicator in fourth, matching the casts in mode 3.
                        val lambda = ComposeContentLambda6(floatArg, tabs, divider, scrollAnimationHost, intArg, indicator, 3)
                        composer.updateRememberedValue(lambda)
                        measurePolicy = lambda
                    }
                    SubcomposeLayoutKt.SubcomposeLayout(modifier, measurePolicy as Function2<*, *, *>, composer, 0, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val tabs = first as @Composable () -> Unit
                val divider = second as Function2<*, *, *>
                val scrollAnimationHost = third as ScrollAnimationHost
                val indicator = fourth as Function3<*, *, *, *>
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // The minimum scrollable tab width and the side padding are converted from dp to
                // pixels with the scope's density.
                val minTabWidth = with(scope) { TabRowDefaults.ScrollableTabRowMinTabWidth.roundToPx() }
                val padding = with(scope) { Dp(floatArg).roundToPx() }
                // SlotType.Tabs keys this subcomposition, so the tab content keeps its own slot
                // across measurements.
                val measurables: List<Measurable> = scope.subcompose(SlotType.Tabs, tabs)
                var maxHeight = 0
                for (index in 0 until measurables.size) {
                    // Every tab takes the height of the tallest one. For example, intrinsic
                    // heights 48, 64 and 56 give maxHeight 64, which the constraints below then
                    // fix for each tab.
                    maxHeight = Math.max(maxHeight, measurables.get(index).maxIntrinsicHeight(Int.MAX_VALUE))
                }
                // maxWidth comes from the incoming constraints, so a tab can be as wide as its
                // content up to that limit, but never narrower than minTabWidth.
                val tabConstraints = constraints.copy(minWidth = minTabWidth, minHeight = maxHeight, maxHeight = maxHeight)
                val placeables = ArrayList<Placeable>()
                val contentWidths = ArrayList<Dp>()
                for (index in 0 until measurables.size) {
                    val measurable = measurables.get(index)
                    val placeable = measurable.measure(tabConstraints)
                    val contentWidth = with(scope) {
                        // The content width is the smaller of the tab's intrinsic width at its
                        // placed height and its measured width, minus the text padding on both
                        // sides. At density 1, a 120px tab with intrinsic width 100px and a text
                        // padding of 16 gives 100dp - 32dp = 68dp.
                        Math.min(measurable.maxIntrinsicWidth(placeable.height), placeable.width).toDp()
                    } - Dp(TabKt.getHorizontalTextPadding() * 2.0f)
                    placeables.add(placeable)
                    contentWidths.add(contentWidth)
                }
                // The total width is both paddings plus every tab width. For example, padding 52
                // and tabs of 90, 120 and 100 give 104 + 310 = 414, with no cap at
                // constraints.maxWidth.
                var layoutWidth = padding * 2
                for (index in 0 until placeables.size) {
                    layoutWidth += placeables.get(index).width
                }
                // Placement goes to TabRowMeasureLayout, which receives the measured tabs, their
                // content widths, the original constraints, the computed size, and the divider and
                // indicator slots.
                return scope.layout(layoutWidth, maxHeight, placementBlock = TabRowMeasureLayout(padding, placeables, scope,
                    divider, scrollAnimationHost, intArg, contentWidths, constraints, layoutWidth, maxHeight, indicator))
            }
            else -> {
                // Any mode other than 0 to 3 expects a TabScrollHost in third and passes
                // everything, along with the measure scope and constraints, to TabRowKt.a.
                val tabs = first as Function2<*, *, *>
                val divider = second as Function2<*, *, *>
                val scrollHost = third as TabScrollHost
                val indicator = fourth as Function3<*, *, *, *>
                return TabRowKt.a(floatArg, tabs, divider, scrollHost, intArg, indicator, p1 as SubcomposeMeasureScope, p2 as Constraints)
            }
        }
    }
}
