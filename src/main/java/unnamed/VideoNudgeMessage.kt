/*
 * Builds one of several log lines for a video nudge builder, chosen by messageId and prefixed with
 * the builder's tag. Any id outside 0 to 8 yields the video-dimensions message.
 */
package unnamed

import com.moengage.inapp.internal.engine.builder.nudges.VideoNudgeBuilder

internal class VideoNudgeMessage(private val builder: VideoNudgeBuilder, private val messageId: Int) : () -> String {
    /**
     * The builder's widget and campaign id are read only when this is invoked, not when the object
     * is created.
     */
    override fun invoke(): String = with(builder) {
        when (messageId) {
            0 -> tag + " createView(): setOnCompletion(): "
            1 -> tag + " createView() : created widget: $inAppWidget"
            2 -> tag + " createView() : Will create video widget: $inAppWidget"
            3 -> tag + " createView(): onErrorListener(): handling error"
            4 -> tag + " createView(): onErrorListener(): dismiss ${widgetBuilderMeta.payload.campaignId}"
            5 -> tag + " createView(): onErrorListener(): "
            6 -> tag + " createView(): setting displaySize: minimised"
            7 -> tag + " getVideoController() : Will create video controller"
            8 -> tag + " getVideoController() : completed"
            else -> tag + " unable to fetch video dimensions"
        }
    }
}
