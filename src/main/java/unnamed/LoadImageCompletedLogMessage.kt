/*
 * Gives a fixed log message reporting a completed image load.
 */
package unnamed

internal object LoadImageCompletedLogMessage : () -> Any {
    override fun invoke(): Any = "InApp_8.7.1_Utils loadImage () : completed"
}
