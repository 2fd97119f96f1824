/*
 * Supplies a fixed log-message prefix, built only when invoked.
 */
package unnamed

private object BatchDataLogMessage : () -> String {
    override fun invoke(): String {
        return "Core_ReportsManager batchData() : "
    }
}
