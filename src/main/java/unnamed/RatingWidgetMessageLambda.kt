/*
 * Produces log-message text for a RatingWidget, each text prefixed with the widget's tag.
 */
package unnamed

import com.moengage.inapp.internal.engine.builder.widgets.RatingWidget

import kotlin.jvm.functions.Function0

class RatingWidgetMessageLambda(
    val ratingWidget: RatingWidget,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Kinds 0 to 3 map to fixed texts. Kind 3 starts with a space. Any other kind falls through to
     * the "completed" message.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> "${ratingWidget.tag} setOnCustomRatingBarChangeListener() : "
        1 -> "${ratingWidget.tag} setOnCustomRatingBarChangeListener() onRatingChanged() : rating change action is null."
        2 -> "${ratingWidget.tag} addAction() : Activity is null, Returning"
        3 -> " ${ratingWidget.tag} setOnCustomRatingBarChangeListener() : "
        else -> "${ratingWidget.tag} setOnCustomRatingBarChangeListener() : completed"
    }
}
