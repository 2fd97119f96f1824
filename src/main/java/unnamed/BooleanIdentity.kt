/*
 * Boolean function object that returns its argument unchanged.
 */
package unnamed

internal object BooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(input: Boolean) = input
}
