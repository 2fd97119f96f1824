package unnamed

/**
 * Logs when no info is found for a table.
 */
object FieldExistsLogLambda : () -> Any {
    /**
     * Returns the same fixed text every time; no table name is included.
     */
    override fun invoke(): Any {
        return "Core_DatabaseUtils isFieldExists() : No info found for table."
    }
}
