package unnamed

/**
 * Log message for a null or empty user attribute map in `setUserAttribute()`.
 */
object UserAttributeEmptyMessage : () -> String {
    /**
     * Fixed text with no arguments, so one shared instance serves every call.
     */
    override fun invoke(): String =
        "Core_MoEAnalyticsHelper setUserAttribute() : User attribute map cannot be null or empty"
}
