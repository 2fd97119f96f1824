/*
 * Rejects any merge of the IsPopup semantics property: both values are ignored and error throws
 * IllegalStateException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object PopupMergeErrorLambda : Lambda<kotlin.Unit>(2), (Unit, Unit) -> Unit {
    override fun invoke(parentValue: kotlin.Unit, childValue: kotlin.Unit) {
        error(
            "merge function called on unmergeable property IsPopup. A popup should " +
                    "not be a child of a clickable/focusable node."
        )
    }
}
