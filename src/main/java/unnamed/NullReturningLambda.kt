/*
 * Ignores its argument and always returns null.
 */
package unnamed

object NullReturningLambda : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        return null
    }
}
