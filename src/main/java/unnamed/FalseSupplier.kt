/*
 * A stateless singleton supplier whose invoke always returns false.
 */
package unnamed

public object FalseSupplier : Function0<Boolean> {

    override fun invoke(): Boolean = false

}
