/*
 * Builds, on demand, the image nudge builder's log lines for view creation, controller creation
 * and display-size changes, chosen by kind.
 */
package unnamed

import com.moengage.inapp.internal.engine.builder.nudges.ImageNudgeBuilder

class ImageNudgeLogMessage(
    private val builder: ImageNudgeBuilder,
    private val kind: Int
) : () -> String {

    override fun invoke(): String {
        // Kinds 2 and 3 give identical text. Any kind other than 0 to 4, negative included, gives
        // the gif-reload line.
        return when (kind) {
            0 -> "${builder.tag} createView() : will create image view"
            1 -> "${builder.tag} createView() : completed"
            2 -> "${builder.tag} getImageController(): Will create the image/gif controller"
            3 -> "${builder.tag} getImageController(): Will create the image/gif controller"
            4 -> "${builder.tag} onDisplaySizeChangeEnd(): "
            else -> "${builder.tag} onDisplaySizeChangeEnd(): reloading gif "
        }
    }
}
