/*
 * Supplies a fixed log message saying that a GIF is being loaded.
 */
package unnamed

object LoadGifMessage : () -> String {

    override fun invoke(): String {
        return "InApp_8.7.1_Utils loadGifOnMainThread() : loading GIF"
    }
}
