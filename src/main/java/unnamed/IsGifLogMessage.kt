/*
 * Supplies the fixed log prefix for isGif() messages on each call.
 */
package unnamed

internal object IsGifLogMessage : () -> String {
    override fun invoke(): String = "Core_Utils isGif() : "
}
