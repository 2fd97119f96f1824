/*
 * Builds a log message that combines the rating bar's tag, a colour lookup name and a position,
 * chosen by mode.
 */
package unnamed

import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar

class RatingBarColorMessage(
    private val ratingBar: MoECustomRatingBar,
    private val position: Int,
    private val mode: Int
) : Function0<String> {


    override fun invoke(): String {
        val message: String
        // Mode 0 selects getColorOff and any other value selects getColorOn. For example, mode 1
        // with position 3 gives "<tag> getColorOn(): for position 3".
        when (mode) {
            0 -> {
                message =
                    "${ratingBar.tag} getColorOff(): for position $position"
            }

            else -> {
                message =
                    "${ratingBar.tag} getColorOn(): for position $position"
            }
        }

        return message
    }
}
