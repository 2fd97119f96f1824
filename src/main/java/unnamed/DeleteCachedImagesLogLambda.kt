/*
 * A no-argument function that always returns one constant log message.
 */
package unnamed

/**
 * Log message for deleteCachedImages().
 */
internal object DeleteCachedImagesLogLambda : () -> String {
    override fun invoke(): String {
        return "PushBase_8.3.2_Utils deleteCachedImages() : "
    }
}
