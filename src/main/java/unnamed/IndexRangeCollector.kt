package unnamed

/**
 * Anonymous class implementing Function3<Int, Int, List<ResultColumn>, Unit>
 * Collects the indices of the named columns for the given range; adds nothing when a column is missing
 */
internal class IndexRangeCollector(
    private val columnNames: Array<String>,
    private val tableIndices: ArrayList<MutableList<RangeEntry>>,
    private val tableIndex: Int
) : Function3<Int, Int, List<ResultColumn>, Unit> {
    
    override fun invoke(startIndex: Int, endIndex: Int, columns: List<ResultColumn>) {
        val indices = ArrayList<Int>(columnNames.size)
        for (name in columnNames) {
            val column = columns.firstOrNull { name == it.name }
            if (column == null) {
                // One missing column drops the whole range, so partial index lists are never
                // stored.
                return
            }
            indices.add(column.index)
        }
        // endIndex is exclusive: a start of 2 and an end of 5 store the range 2..4.
        tableIndices[tableIndex].add(RangeEntry(indices, IntRange(startIndex, endIndex - 1)))
    }
}
