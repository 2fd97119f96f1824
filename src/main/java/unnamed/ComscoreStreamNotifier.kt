/*
 * Forwards one playback event, chosen by an action code, to Comscore's streaming analytics object.
 */
package unnamed

import com.velvino.core.analytics.ComscoreHandler
import com.velvino.core.analytics.ComscoreVideoAnalytics

class ComscoreStreamNotifier(
    private val action: Int,
    private val analytics: ComscoreVideoAnalytics,
) {

    fun notifyStream() {
        if (!ComscoreHandler.isInitialized()) return
        val streaming = analytics.sa ?: return
        // Any code other than 0, 1 or 2 is treated as a seek start.
        when (action) {
            0 -> streaming.notifyEnd()
            1 -> streaming.notifyPause()
            2 -> streaming.notifyPlay()
            else -> streaming.notifySeekStart()
        }
    }
}
