/*
 * Holds up to six untyped captured values and two ints, and on invoke(composer, changed) casts
 * them back to what the chosen variant needs and emits one composable: a beeps card (0), an events
 * card (1), a review widget (2), ScaffoldKt.b (3), SwipeToDismiss (4), or a pill on a vertical
 * card (any other value). Every constructor fixes its variant except the one taking a ViewHolder,
 * which gets it from the caller and serves variants 0 and 1. Variants 0, 1 and the pill branch run
 * their body only when the composer does not skip. Variants 0 and 1 also keep their callbacks in
 * remembered slots that are rebuilt when a captured input changes. Variants 2 to 4 ignore the
 * second argument and forward their calls with changed flags derived from a stored int.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.SwipeToDismissKt
import androidx.compose.material.ThresholdConfig
import androidx.compose.material3.ScaffoldKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.adapters.BeepsCardAdapter
import com.velvino.core.ui.adapters.EventCalendarAdapter
import com.velvino.core.ui.adapters.VerticalCardViewHolder
import com.velvino.core.ui.compose.AskNdtvPillKt
import com.velvino.core.ui.compose.BeepsCardWidgetKt
import com.velvino.core.ui.compose.ReviewWidgetComposeKt
import com.velvino.core.ui.compose.events.EventsCardWidgetKt
import kotlin.jvm.internal.Ref

// Composable lambda body shared by several call sites; variant picks the one that runs.
class CardContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. The casts there assume each slot holds what the matching
     * constructor stored, so any value outside 0–4 reaches the last branch and is read in the pill
     * layout.
     */
    @JvmField
    val variant: Int
    /**
     * Its role differs by variant. It is a plain int in 0, 1 and the pill branch, the
     * changed-flags source in 2 and 4, and the first argument of ScaffoldKt.b in 3. secondNumber
     * is likewise a plain int in 0, 1 and the pill branch, the final argument in 2 and 4, and the
     * flags source in 3.
     */
    @JvmField
    val firstNumber: Int
    /**
     * The untyped slots change type by variant. For example, context is an Activity in 0 and 1, a
     * Function1 in 2, WindowInsets in 3, a Function3 in 4 and a VerticalCardViewHolder in the pill
     * branch, so a constructor and its branch must agree slot by slot.
     */
    @JvmField
    val item: Any?
    @JvmField
    val text: Any?
    @JvmField
    val secondText: Any?
    @JvmField
    val owner: Any?
    @JvmField
    val context: Any?
    @JvmField
    val container: Any?
    @JvmField
    val secondNumber: Int

    /**
     * Builds variant 3. The five functions and the insets are stored in the order ScaffoldKt.b
     * later receives them, and secondNumber supplies its changed flags.
     */
    constructor(
        firstNumber: Int,
        item: Function2<*, *, *>,
        text: Function3<*, *, *, *>,
        secondText: Function2<*, *, *>,
        owner: Function2<*, *, *>,
        context: WindowInsets,
        container: Function2<*, *, *>,
        secondNumber: Int
    ) {
        variant = 3
        this.firstNumber = firstNumber
        this.item = item
        this.text = text
        this.secondText = secondText
        this.owner = owner
        this.context = context
        this.container = container
        this.secondNumber = secondNumber
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val items = item as NewsItems
                val label = text as String
                val subLabel = secondText as String
                val viewHolder = owner as BeepsCardAdapter.CardVH
                val activity = context as Activity
                val view = container as ComposeView
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the low two bits of changed equal 2, the first argument is false and the
                // composer may skip. For example, changed = 6 gives 6 and 3 = 2, so skipping is
                // allowed, while changed = 5 gives 1 and the body runs. A skip lands in the else
                // branch below.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -2080438838, changed, -1,
                            "com.velvino.core.ui.adapters.BeepsCardAdapter.CardVH.bind.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BeepsCardAdapter.kt:69)"
                        )
                    }
                    // The checks are joined with or rather than || so every changed() call runs
                    // and records its argument each time. Short-circuiting would leave the stored
                    // values out of step on the next recomposition.
                    val ownerChanged = composer.changedInstance(viewHolder) or composer.changedInstance(activity)
                    val number = this.firstNumber
                    val numberChanged = ownerChanged or composer.changed(number)
                    val otherNumber = this.secondNumber
                    val clickInputsChanged = numberChanged or composer.changed(otherNumber) or
                        composer.changed(label) or composer.changed(subLabel)
                    // Remembered slots are handed out in call order, so the click slot must stay
                    // before the action slot. The cached click is reused until the holder, the
                    // activity, either number or either label changes.
                    var rememberedClick = composer.rememberedValue()
                    if (clickInputsChanged || rememberedClick === Composer.Empty) {
                        val click = CardClickLambda(viewHolder, activity, number, otherNumber, label, subLabel, 0)
                        composer.updateRememberedValue(click)
                        rememberedClick = click
                    }
                    val onClick = rememberedClick as Function0<Unit>
                    // The action is keyed on the ComposeView instance rather than the view holder,
                    // so it is rebuilt when the hosting view changes even if the holder stays the
                    // same.
                    val actionInputsChanged = composer.changed(label) or composer.changed(subLabel) or
                        composer.changedInstance(view) or composer.changedInstance(activity) or
                        composer.changed(number) or composer.changed(otherNumber)
                    var rememberedAction = composer.rememberedValue()
                    if (actionInputsChanged || rememberedAction === Composer.Empty) {
                        val action = CardActionLambda(label, subLabel, view, activity, number, otherNumber, 0)
                        composer.updateRememberedValue(action)
                        rememberedAction = action
                    }
                    BeepsCardWidgetKt.BeepsCardWidget(
                        items, number, otherNumber, label, subLabel, onClick,
                        rememberedAction as Function1<Any?, Unit>, composer, 0, 0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Taken when the composer skips. It jumps past this group's slots, so the
                    // remembered callbacks stay where the next execution expects them.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val items = item as NewsItems
                val label = text as String
                val subLabel = secondText as String
                val viewHolder = owner as EventCalendarAdapter.CardVH
                val activity = context as Activity
                val view = container as ComposeView
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -516799280, changed, -1,
                            "com.velvino.core.ui.adapters.EventCalendarAdapter.CardVH.bind.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventCalendarAdapter.kt:68)"
                        )
                    }
                    val ownerChanged = composer.changedInstance(viewHolder) or composer.changedInstance(activity)
                    val number = this.firstNumber
                    val numberChanged = ownerChanged or composer.changed(number)
                    val otherNumber = this.secondNumber
                    val clickInputsChanged = numberChanged or composer.changed(otherNumber) or
                        composer.changed(label) or composer.changed(subLabel)
                    var rememberedClick = composer.rememberedValue()
                    if (clickInputsChanged || rememberedClick === Composer.Empty) {
                        val click = CardClickLambda(viewHolder, activity, number, otherNumber, label, subLabel, 1)
                        composer.updateRememberedValue(click)
                        rememberedClick = click
                    }
                    val onClick = rememberedClick as Function0<Unit>
                    val firstActionInputsChanged = composer.changed(label) or composer.changed(subLabel) or
                        composer.changedInstance(view) or composer.changedInstance(activity) or
                        composer.changed(number) or composer.changed(otherNumber)
                    var rememberedFirstAction = composer.rememberedValue()
                    if (firstActionInputsChanged || rememberedFirstAction === Composer.Empty) {
                        val action = CardActionLambda(label, subLabel, view, activity, number, otherNumber, 1)
                        composer.updateRememberedValue(action)
                        rememberedFirstAction = action
                    }
                    val firstAction = rememberedFirstAction as Function1<Any?, Unit>
                    // These are the same inputs as the first action, but this uses its own slot
                    // and CardActionLambda variant 2. The two callbacks are therefore rebuilt
                    // together yet remain distinct objects.
                    val secondActionInputsChanged = composer.changed(label) or composer.changed(subLabel) or
                        composer.changedInstance(view) or composer.changedInstance(activity) or
                        composer.changed(number) or composer.changed(otherNumber)
                    var rememberedSecondAction = composer.rememberedValue()
                    if (secondActionInputsChanged || rememberedSecondAction === Composer.Empty) {
                        val action = CardActionLambda(label, subLabel, view, activity, number, otherNumber, 2)
                        composer.updateRememberedValue(action)
                        rememberedSecondAction = action
                    }
                    EventsCardWidgetKt.EventsCardWidget(
                        items, number, otherNumber, label, subLabel, onClick, firstAction,
                        rememberedSecondAction as Function1<Any?, Unit>, composer, 0, 0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // There is no skip check here and p2 is unused. Flags come from firstNumber with bit 1
            // set, e.g. firstNumber = 4 becomes 5 before updateChangedFlags, and secondNumber is
            // passed on as the final int.
            2 -> {
                val items = item as NewsItems
                val label = text as String
                val onClick = owner as Function0<Unit>
                val onAction = context as Function1<Any?, Unit>
                val subLabel = secondText as String
                val extraLabel = container as String
                val composer = p1 as Composer
                ReviewWidgetComposeKt.ReviewWidgetCompose(
                    items, label, onClick, onAction, subLabel, extraLabel, composer,
                    RecomposeScopeImplKt.updateChangedFlags(firstNumber or 1), this.secondNumber
                )
                return Unit
            }
            // Unlike variants 2 and 4, the flags here come from secondNumber, e.g. secondNumber =
            // 0 passes updateChangedFlags(1). firstNumber is forwarded as the first argument.
            3 -> {
                val first = item as Function2<Composer, Int, Unit>
                val second = text as Function3<Any?, Composer, Int, Unit>
                val third = secondText as Function2<Composer, Int, Unit>
                val fourth = owner as Function2<Composer, Int, Unit>
                val insets = context as WindowInsets
                val fifth = container as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                val changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondNumber or 1)
                ScaffoldKt.b(this.firstNumber, first, second, third, fourth, insets, fifth, composer, changedFlags)
                return Unit
            }
            // Forwards the stored state, modifier, direction set, threshold function and two
            // content lambdas, with flags from firstNumber or 1 and secondNumber last. The set is
            // cast unchecked, so its elements must already be DismissDirection values.
            4 -> {
                val state = item as DismissState
                val modifier = text as Modifier
                val directions = secondText as Set<DismissDirection>
                val thresholds = owner as Function1<DismissDirection, ThresholdConfig>
                val background = context as Function3<Any?, Composer, Int, Unit>
                val dismissContent = container as Function3<Any?, Composer, Int, Unit>
                val composer = p1 as Composer
                SwipeToDismissKt.SwipeToDismiss(
                    state, modifier, directions, thresholds, background, dismissContent, composer,
                    RecomposeScopeImplKt.updateChangedFlags(firstNumber or 1), this.secondNumber
                )
                return Unit
            }
            else -> {
                // Reached by variant 5 from the last constructor and by any other unmatched value;
                // it reads the slots in that constructor's layout.
                val pillText = text as String
                val api = owner as Api
                val holder = context as VerticalCardViewHolder
                val ref = container as Ref.ObjectRef<*>
                val items = item as NewsItems
                val subLabel = secondText as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            873056002, changed, -1,
                            "com.velvino.core.ui.adapters.VerticalCardViewHolder.bindAskNdtvPill.renderPill.<anonymous> (VerticalCardViewHolder.kt:665)"
                        )
                    }
                    val logoLm = api.logoLm
                    // The click callback is not remembered. A new VerticalCardLambda (variant 4)
                    // is created on every run of this body, capturing the current ref,
                    // secondNumber, items and sub-label.
                    val onClick = VerticalCardLambda(holder, api, ref, this.secondNumber, items, subLabel, 4)
                    AskNdtvPillKt.AskNdtvPill(pillText, logoLm, this.firstNumber, null, onClick, composer, 0, 8)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Builds variant 4. firstNumber becomes the changed-flags source and secondNumber the final
     * int argument of SwipeToDismiss.
     */
    constructor(
        item: DismissState,
        text: Modifier,
        secondText: Set<*>,
        owner: Function1<*, *>,
        context: Function3<*, *, *, *>,
        container: Function3<*, *, *, *>,
        firstNumber: Int,
        secondNumber: Int
    ) {
        variant = 4
        this.item = item
        this.text = text
        this.secondText = secondText
        this.owner = owner
        this.context = context
        this.container = container
        this.firstNumber = firstNumber
        this.secondNumber = secondNumber
    }

    /**
     * Shared by variants 0 and 1. holder must be the CardVH of the matching adapter, since invoke
     * casts it to BeepsCardAdapter.CardVH for 0 and EventCalendarAdapter.CardVH for 1.
     */
    constructor(
        items: NewsItems,
        firstNumber: Int,
        secondNumber: Int,
        label: String,
        subLabel: String,
        holder: RecyclerView.ViewHolder,
        activity: Activity,
        view: ComposeView,
        variant: Int
    ) {
        this.variant = variant
        item = items
        this.firstNumber = firstNumber
        this.secondNumber = secondNumber
        text = label
        secondText = subLabel
        owner = holder
        context = activity
        container = view
    }

    /**
     * Builds variant 2. Its slots differ from the ViewHolder constructor: owner holds the click
     * function, context the action function and container a third string.
     */
    constructor(
        item: NewsItems,
        text: String,
        owner: Function0<*>,
        context: Function1<*, *>,
        secondText: String,
        container: String,
        firstNumber: Int,
        secondNumber: Int
    ) {
        variant = 2
        this.item = item
        this.text = text
        this.owner = owner
        this.context = context
        this.secondText = secondText
        this.container = container
        this.firstNumber = firstNumber
        this.secondNumber = secondNumber
    }

    /**
     * Builds variant 5. container holds a Ref.ObjectRef that is handed unchanged to the click
     * lambda, so later writes through the ref are visible to that lambda.
     */
    constructor(
        text: String,
        owner: Api,
        firstNumber: Int,
        context: VerticalCardViewHolder,
        container: Ref.ObjectRef<*>,
        secondNumber: Int,
        item: NewsItems,
        secondText: String
    ) {
        variant = 5
        this.text = text
        this.owner = owner
        this.firstNumber = firstNumber
        this.context = context
        this.container = container
        this.secondNumber = secondNumber
        this.item = item
        this.secondText = secondText
    }
}
