/*
 * Supplies the onClick error log message, built through LogMessageBuilder with a fresh
 * StringBuilder.
 */
package unnamed

internal object OnClickErrorLog : () -> String {
    override fun invoke(): String {
        return LogMessageBuilder.build(" onClick() : Error.", StringBuilder())
    }
}
