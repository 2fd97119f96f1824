package unnamed

@Suppress("UNCHECKED_CAST")
internal suspend fun <T> SequenceScope<T>.yieldScatterValues(scatterMap: ScatterMapHolder<T>) {
    val map = scatterMap.map
    val values = map.values
    val metadata = map.metadata
    // The final metadata word is never scanned.
    val lastIndex = metadata.size - 2
    if (lastIndex < 0) {
        return
    }

    for (i in 0..lastIndex) {
        var slot = metadata[i]
        // Skip groups in which every slot is empty or deleted
        if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
            // Eight slots per group, but seven in the last: for i == lastIndex, 0.inv() is -1,
            // whose top bit gives shift 7.
            val shift: Int = 8 - (i - lastIndex).inv().ushr(31)
            for (j in 0 until shift) {
                // A full slot has the high bit of its metadata byte cleared
                if (slot and 0xFFL < 128L) {
                    // Slot j of group i maps to values[i * 8 + j].
                    yield(values[(i shl 3) + j] as T)
                }
                slot = slot shr 8
            }
            if (shift != 8) return
        }
        if (i == lastIndex) return
    }
}
