package unnamed

/**
 * Kotlin's error(): a state the code cannot go on from ends in an IllegalStateException with the
 * message.
 */
object CoroutineErrors {
    @JvmStatic
    fun reportError(message: String): Nothing = throw IllegalStateException(message)
}
