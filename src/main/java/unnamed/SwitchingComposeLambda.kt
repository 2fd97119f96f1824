/*
 * Packs the arguments of seven different calls into one generic two-argument function object. Each
 * secondary constructor fixes a kind code and maps its own arguments onto the shared first,
 * second, third, flag, number and flags slots. invoke then unpacks those slots by the same code.
 * For kinds 0 to 5 the first argument must be a Composer and the result is Unit. Kind 6 instead
 * treats both arguments as floats and returns whatever InsetsAnimationSteps.applyStep returns.
 * Slot order differs between constructors, so a constructor and its invoke branch must be changed
 * together.
 */
package unnamed

import android.view.WindowInsetsAnimationController
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.h
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.HorizontalCardWidget
import com.velvino.core.ui.compose.StreakTooltip
import com.velvino.core.ui.compose.YearStatColumn
import kotlin.jvm.internal.Ref

// Runs one of several composable calls, or an insets animation step, chosen by [kind].
class SwitchingComposeLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flag: Boolean,
    val number: Int,
    val flags: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 6 passes number and flags to applyStep unchanged, along with the float ref, the
     * controller and both invoke arguments.
     */
    constructor(
        number: Int,
        flags: Int,
        callback: InsetsAnimationCallback,
        ref: Ref.FloatRef,
        controller: WindowInsetsAnimationController,
        flag: Boolean,
    ) : this(6, callback, ref, controller, flag, number, flags)

    /**
     * Kind 4 puts the defaults in first, the two content lambdas in second and third, changed in
     * number and mask in flags.
     */
    constructor(
        defaults: SegmentedButtonDefaults,
        flag: Boolean,
        activeContent: Function2<*, *, *>,
        inactiveContent: Function2<*, *, *>,
        changed: Int,
        mask: Int,
    ) : this(4, defaults, activeContent, inactiveContent, flag, changed, mask)

    /**
     * Kind 5 stores the picker's number in number and changed in flags, the reverse of the other
     * composable kinds. For that reason its branch applies updateChangedFlags to flags instead.
     */
    constructor(
        modifier: Modifier,
        state: AnalogTimePickerState,
        number: Int,
        flag: Boolean,
        focusManager: FocusManager,
        changed: Int,
    ) : this(5, modifier, state, focusManager, flag, number, changed)

    /**
     * Kind 0 keeps its arguments in slot order, with the content lambda in third.
     */
    constructor(
        modifier: Modifier,
        alignment: Alignment,
        flag: Boolean,
        content: Function3<*, *, *, *>,
        changed: Int,
        mask: Int,
    ) : this(0, modifier, alignment, content, flag, changed, mask)

    /**
     * Kind 3 puts the modifier in first and the items in second, although the items come first in
     * this parameter list.
     */
    constructor(
        items: NewsItems,
        modifier: Modifier,
        flag: Boolean,
        content: Function2<*, *, *>,
        changed: Int,
        mask: Int,
    ) : this(3, modifier, items, content, flag, changed, mask)

    /**
     * Kind 1 puts the modifier in first, the title in second and the values in third.
     */
    constructor(
        title: String,
        values: List<*>,
        modifier: Modifier,
        flag: Boolean,
        changed: Int,
        mask: Int,
    ) : this(1, modifier, title, values, flag, changed, mask)

    /**
     * Kind 2 puts the modifier in first, the text in second and the horizontal alignment in third.
     */
    constructor(
        text: String,
        flag: Boolean,
        horizontal: Alignment.Horizontal,
        modifier: Modifier,
        changed: Int,
        mask: Int,
    ) : this(2, modifier, text, horizontal, flag, changed, mask)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // In each composable branch, or-ing 1 sets bit 0 of the saved changed flags, which
            // Compose reads as a forced re-run. updateChangedFlags adjusts those bits before they
            // are passed on, and flags goes through as the default mask.
            0 -> Unit.also {
                BoxWithConstraints(
                    first as Modifier,
                    second as Alignment,
                    flag,
                    third as Function3<BoxWithConstraintsScope, Composer, Int, Unit>,
                    p1 as Composer,
                    updateChangedFlags(number or 1),
                    flags
                )
            }
            1 -> Unit.also {
                // The values list is cast without a check, so a list of the wrong element type
                // fails only when YearStatColumn reads it.
                YearStatColumn(
                    second as String,
                    third as List<Nothing>,
                    first as Modifier,
                    flag,
                    p1 as Composer,
                    updateChangedFlags(number or 1),
                    flags
                )
            }
            2 -> Unit.also {
                StreakTooltip(
                    second as String,
                    flag,
                    third as Alignment.Horizontal,
                    first as Modifier,
                    p1 as Composer,
                    updateChangedFlags(number or 1),
                    flags
                )
            }
            3 -> Unit.also {
                HorizontalCardWidget(
                    second as NewsItems,
                    first as Modifier,
                    flag,
                    third as Function2<Composer, Int, Unit>,
                    p1 as Composer,
                    updateChangedFlags(number or 1),
                    flags
                )
            }
            4 -> Unit.also {
                (first as SegmentedButtonDefaults).Icon(
                    flag,
                    second as Function2<Composer, Int, Unit>,
                    third as Function2<Composer, Int, Unit>,
                    p1 as Composer,
                    updateChangedFlags(number or 1),
                    flags
                )
            }
            5 -> Unit.also {
                // Here number is an ordinary argument, and flags carries the changed bits.
                h(
                    first as Modifier,
                    second as AnalogTimePickerState,
                    number,
                    flag,
                    third as FocusManager,
                    p1 as Composer,
                    updateChangedFlags(flags or 1)
                )
            }
            else -> InsetsAnimationSteps.applyStep(
                number,
                flags,
                first as InsetsAnimationCallback,
                second as Ref.FloatRef,
                third as WindowInsetsAnimationController,
                flag,
                p1 as Float,
                p2 as Float
            )
        }
    }
}
