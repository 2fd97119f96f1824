/*
 * A shared no-argument function that returns false on every call.
 */
package unnamed

object ReturnFalseLambda : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
