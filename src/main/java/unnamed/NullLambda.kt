/*
 * A shared no-argument function object that returns null on every call.
 */
package unnamed

internal object NullLambda : () -> Any? {
  override fun invoke(): Any? = null
}
