package unnamed

/**
 * Reuseable function for returning the first non-`null` value. It can be used to replace function
 * expressions such as the following:
 * ```
 * { a, b -> a ?: b }
 * ```
 */
internal object FirstNonNullFunction : (Any?, Any?) -> Any? {
    /**
     * Returns second whenever first is null, even if second is also null.
     */
    override fun invoke(first: Any?, second: Any?) = first ?: second
}
