/*
 * Implements a no-argument function that returns a fixed log message string.
 */
package unnamed

internal object LoadImageBitmapLog : () -> String {

    override fun invoke(): String {
        return "InApp_8.7.1_Utils loadImage () : src is Bitmap"
    }
}
