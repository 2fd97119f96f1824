/*
 * Casts any argument to Boolean; a non-Boolean value fails the cast.
 */
package unnamed

object BooleanIdentityFunction2 : Function1<Any?, Boolean> {
    override fun invoke(it: Any?): Boolean {
        return it as Boolean
    }
}
