package unnamed

/**
 * Appends the second list to a copy of the first one; returns the second
 * list as is when the first one is null.
 */
object ListMergeLambda : Function2<List<Any?>?, List<Any?>?, List<Any?>?> {
    override fun invoke(p1: List<Any?>?, p2: List<Any?>?): List<Any?>? {
        if (p1 != null) {
            // Copying leaves p1 unchanged.
            val mutableList = p1.toMutableList()
            // When p1 is non-null, a null p2 throws NullPointerException.
            mutableList.addAll(p2!!)
            return mutableList
        }
        return p2
    }
}
