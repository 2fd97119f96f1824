/*
 * Truncates a number to a byte and formats it as two lowercase hex digits.
 */
package unnamed

object ByteToHexFormatter : Function1<Number, String> {
    override fun invoke(it: Number): String {
        val byte = it.toByte()
        val result = "%02x".format(byte)
        return result
    }
}
