/*
 * Singleton no-argument function that always returns null when invoked.
 */
package unnamed

object NullResultLambda2 : () -> Any? {
  override fun invoke(): Any? = null
}
