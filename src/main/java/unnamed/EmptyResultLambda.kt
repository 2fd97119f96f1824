/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package unnamed

object EmptyResultLambda : Function0<Unit> {
    override operator fun invoke() {
    }
}
