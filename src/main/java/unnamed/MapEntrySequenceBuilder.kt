/*
 * Walks an EntryView's storage metadata lazily and yields an ObjectEntry for each full slot,
 * pairing the key and value at the same slot index.
 */
package unnamed

import kotlin.sequences.sequence

public fun EntryView.mapEntrySequence() = sequence {
    val iteratorMetadata = storage.metadata
    val iteratorSize = iteratorMetadata.size - 2
    if (iteratorSize >= 0) {
        var index = 0
        while (true) {
            // Each metadata word holds eight slot control bytes; a byte below 0x80 marks a full slot.
            var slotData = iteratorMetadata[index]
            // The mask equals the constant only when no byte in the word is a full slot, and then
            // the whole word is skipped.
            if (((slotData.inv() shl 7) and slotData and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // An index below the size gives 8, while the last word gives 7. For example, index
                // 3 with size 3 gives 8 - 1.
                val bitCount = 8 - ((index - iteratorSize).inv() ushr 31)
                for (bitIndex in 0 until bitCount) {
                    if ((slotData and 0xffL) < 128L) {
                        val dataIndex = (index shl 3) + bitIndex
                        yield(ObjectEntry(storage.keys[dataIndex], storage.values[dataIndex]))
                    }
                    slotData = slotData shr 8
                }
                if (bitCount != 8) break
            }
            if (index == iteratorSize) break
            ++index
        }
    }
}
