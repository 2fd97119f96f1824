package unnamed

/**
 * A saved card-stack video position and when it was saved, stored as JSON in preferences.
 */
data class ProgressEntry(val position: Long, val timestamp: Long)
