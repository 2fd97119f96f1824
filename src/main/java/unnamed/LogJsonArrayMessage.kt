package unnamed

/** Lazy log message lambda for the JSONArray logging helper. */
private object LogJsonArrayMessage : Function0<String> {
    /**
     * Fixed text, produced only when this lambda is invoked.
     */
    override fun invoke(): String = "Core_Utils logJsonArray() : "
}
