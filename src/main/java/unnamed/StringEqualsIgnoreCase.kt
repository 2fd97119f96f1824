package unnamed

/**
 * String equality for callers that pass the case rule explicitly; two nulls are equal.
 */
object StringEqualsIgnoreCase {
    @JvmStatic
    fun equals(first: String?, second: String?, ignoreCase: Boolean): Boolean =
        first.equals(second, ignoreCase)
}
