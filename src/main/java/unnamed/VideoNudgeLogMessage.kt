/*
 * Builds a log line from the builder's tag and the video URI, with wording chosen by messageType.
 */
package unnamed

import android.net.Uri
import com.moengage.inapp.internal.engine.builder.nudges.VideoNudgeBuilder

class VideoNudgeLogMessage(
    private val nudgeBuilder: VideoNudgeBuilder,
    private val videoUri: Uri,
    private val messageType: Int
) : Function0<String> {
    override fun invoke(): String {
        // Only 0 selects the createView wording; every other value falls to the getVideoMeta
        // wording.
        return when (messageType) {
            0 -> nudgeBuilder.tag + " createView(): videoUri: "+videoUri
            else -> nudgeBuilder.tag + " getVideoMeta() : uri: "+videoUri
        }
    }
}
