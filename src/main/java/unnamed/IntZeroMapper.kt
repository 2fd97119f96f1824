/*
 * Casts the argument to Number, then always returns zero and discards the converted value.
 */
package unnamed

object IntZeroMapper : Function1<Any?, Int> {
    override fun invoke(value: Any?): Int {
        (value as Number).toInt()
        return 0
    }
}
