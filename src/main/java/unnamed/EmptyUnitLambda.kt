/*
 * A shared no-op callback for places needing a () -> Unit.
 */
package unnamed

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
