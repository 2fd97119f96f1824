package unnamed

/**
 * Appends the second list to a copy of the first one; returns the second
 * list as is when the first one is null.
 */
object ListMergeLambda : Function2<List<Any?>?, List<Any?>?, List<Any?>?> {
    override fun invoke(first: List<Any?>?, second: List<Any?>?): List<Any?>? {
        if (first != null) {
            // Copying leaves first unchanged.
            val mutableList = first.toMutableList()
            // When first is non-null, a null second throws NullPointerException.
            mutableList.addAll(second!!)
            return mutableList
        }
        return second
    }
}
