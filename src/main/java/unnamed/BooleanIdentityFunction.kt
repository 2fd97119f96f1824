/*
 * Function that returns its Boolean argument unchanged, as a predicate.
 */
package unnamed

object BooleanIdentityFunction : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean {
        return it
    }
}
