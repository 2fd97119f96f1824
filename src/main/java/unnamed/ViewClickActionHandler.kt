package unnamed

import android.view.SoundEffectConstants
import android.view.View

/**
 * A card tap (kind 1): the hosting view plays the click sound, then the card's click runs.
 */
class ViewClickActionHandler(
    private val view: View,
    private val kind: Int,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        view.playSoundEffect(SoundEffectConstants.CLICK)
        onClick()
    }
}
