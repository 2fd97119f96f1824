/*
 * Provides a shared no-argument function object that returns true on every call.
 */
package unnamed

internal object AlwaysTrueLambda : Function0<Boolean> {

    override fun invoke(): Boolean = true
}
