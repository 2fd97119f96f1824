/*
 * Returns a fixed log prefix for serialized-data logging when invoked.
 */
package unnamed

object SerializedDataLogMessage : () -> String {
    override fun invoke(): String {
        return "Core__LogUtil getSerializedEncodedData():"
    }
}
