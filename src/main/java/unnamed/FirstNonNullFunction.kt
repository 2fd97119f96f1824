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
     * Returns p2 whenever p1 is null, even if p2 is also null.
     */
    override fun invoke(p1: Any?, p2: Any?) = p1 ?: p2
}
