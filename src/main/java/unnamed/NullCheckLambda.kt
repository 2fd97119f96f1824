package unnamed

/**
 * Ignores its argument and always returns null.
 */
object NullCheckLambda : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        return null
    }
}
