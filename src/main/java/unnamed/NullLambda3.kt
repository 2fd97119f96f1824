/*
 * A stateless no-argument function whose every invocation returns null.
 */
package unnamed

internal object NullLambda3 : Function0<Any?> {
	override operator fun invoke(): Any? {
		return null
	}

}
