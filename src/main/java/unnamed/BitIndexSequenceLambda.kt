package unnamed

class BitIndexSequenceLambda(private val source: SequenceSource) {

    /** Yields the index of every slot whose metadata byte is below 0x80. */
    fun indexes(): Sequence<Int> {
        return sequence {
            val metadata = SequenceSource.backingSet(source).metadata
            // The final metadata word is never scanned, and fewer than two words yield nothing.
            val lastIndex = metadata.size - 2
            if (lastIndex < 0) {
                return@sequence
            }
            for (group in 0..lastIndex) {
                var slot = metadata[group]
                // Skips groups where no byte is below 0x80 (mask 0x8080808080808080).
                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // This is 8 for every group before lastIndex and 7 for lastIndex itself. For
                    // example, group 3 with lastIndex 3 gives 8 - ((0).inv() ushr 31) = 8 - 1 = 7.
                    val bitCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (offset in 0 until bitCount) {
                        if ((slot and 0xFFL) < 128L) {
                            // The index is group * 8 + byte offset. For example, group 2 at offset
                            // 3 yields 19.
                            yield((group shl 3) + offset)
                        }
                        slot = slot shr 8
                    }
                    // Only the group at lastIndex has a bit count of 7, so the sequence ends after
                    // it.
                    if (bitCount != 8) {
                        return@sequence
                    }
                }
            }
        }
    }
}
