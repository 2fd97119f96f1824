/*
 * Builds a log message for a rating widget, tagged with the widget tag and the rating value.
 */
package unnamed

import com.moengage.inapp.internal.engine.builder.widgets.RatingWidget

class RatingChangeLogger(private val widget: RatingWidget, private val rating: Float, private val kind: Int) :
    () -> String {
    override fun invoke(): String {
        // Kind 0 reports a rating change, and any other kind reports that no icon matched the
        // rating.
        return when (kind) {
            0 -> {
                "${widget.tag} setOnCustomRatingBarChangeListener() : onRatingChanged() : rating: $rating"
            }
            else -> {
                "${widget.tag} setOnCustomRatingBarChangeListener() : Couldn't find rating icon for rating $rating"
            }
        }
    }
}
