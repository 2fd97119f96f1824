package unnamed

import androidx.compose.runtime.composer.gapbuffer.SlotTable

import kotlin.sequences.SequenceScope

// Yields every slot of the table, up to the size read at the start.
class SlotTableSequenceLambda(
    private val table: SlotTable,
) {
    suspend operator fun SequenceScope<Any?>.invoke(): Unit {
        // The size is read once before the first yield, so slots added while the sequence is being
        // consumed are not visited.
        val end = table.slotsSize
        for (i in 0 until end) {
            yield(table.slots_2[i])
        }
    }
}
