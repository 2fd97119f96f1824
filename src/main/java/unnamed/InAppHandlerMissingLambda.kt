package unnamed

/**
 * Log message for when the InApp module is not present.
 */
object InAppHandlerMissingLambda : () -> Any {
    /**
     * Returns the same fixed text on every call, so one shared object is enough.
     */
    override fun invoke(): Any {
        return "Core_InAppManager loadInAppHandler() : InApp Module not present "
    }
}
