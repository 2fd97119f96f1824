package unnamed

/** Supplier that always returns null. */
object NullResultLambda : () -> Any? {
    /**
     * It takes no input and has no side effects.
     */
    override fun invoke(): Any? {
        return null
    }
}
