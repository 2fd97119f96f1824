/*
 * Supplies a constant log message noting that the image source is a GIF.
 */
package unnamed

object InAppGifLogMessage : Function0<String> {
    override operator fun invoke(): String {
        return "InApp_8.7.1_Utils loadImage () : src is Gif"
    }
}
