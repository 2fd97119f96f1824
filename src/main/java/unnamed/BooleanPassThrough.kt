/*
 * Identity function on Booleans that returns its argument as is.
 */
package unnamed

internal object BooleanPassThrough : Function1<Boolean, Boolean> {
    override fun invoke(value: Boolean): Boolean = value
}
