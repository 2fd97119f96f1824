/*
 * Produces fixed log lines about image widget creation and loading, each prefixed with the widget
 * tag. logType selects which line is returned.
 */
package unnamed

import com.moengage.inapp.internal.engine.builder.widgets.ImageWidget

/**
 * Anonymous class extracted from ImageWidget
 * Returns a log message string based on the current operation context
 */
internal class ImageWidgetLogMessage(
    private val widget: ImageWidget,
    private val logType: Int
) : () -> String {
    override fun invoke(): String {
        // Values 0 to 5 each pick a specific message, and any other value gives the loadGif
        // completion line.
        return when (logType) {
            0 -> "${widget.tag} create() : Image is of gif type, Glide dependency is missing"
            1 -> "${widget.tag} create() : resizeable gif, creating container"
            2 -> "${widget.tag} getImageDimensions() : "
            3 -> "${widget.tag} loadBitmap() : will load bitmap in ImageView."
            4 -> "${widget.tag} loadBitmap() : completed"
            5 -> "${widget.tag} loadGif() : will load gif in ImageView."
            else -> "${widget.tag} loadGif() : completed"
        }
    }
}
