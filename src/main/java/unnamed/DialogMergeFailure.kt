package unnamed

/**
 * Merge policy of the IsDialog semantics property: merging it is always an error.
 */
object DialogMergeFailure : (Unit, Unit) -> Unit {
    /**
     * Throws on any call, so merging two IsDialog values always fails.
     */
    override fun invoke(first: Unit, second: Unit) {
        throw IllegalStateException(
            ("merge function called on unmergeable property IsDialog. " +
                    "A dialog should not be a child of a clickable/focusable node.")
        )
    }
}
