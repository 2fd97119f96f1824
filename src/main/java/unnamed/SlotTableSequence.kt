/*
 * Yields a slot table's stored objects as a sequence, walking its groups from the root with an
 * explicit integer stack instead of recursion. For each group it emits the data slots, pushes the
 * entry at offset 1 for later, and moves to the entry at offset 3. When that entry is negative, it
 * pops the stack.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntStack
import androidx.compose.runtime.composeImmediateRuntimeError
import androidx.compose.runtime.composer.linkbuffer.SlotTable
import kotlin.sequences.SequenceScope

public class SlotTableSequence(
    private val table: SlotTable
) {

    public suspend fun SequenceScope<Any?>.traverse() {
        if (table.hasEditor) composeImmediateRuntimeError("Cannot read while an editor is pending")
        val addressSpace = table.addressSpace
        var group = table.root
        if (group < 0) return
        val stack = IntStack()
        val groups = addressSpace.groups
        val rewinding = true
        val root = group
        while (true) {
            val dataAnchor = table.groups[group + 5]
            if (dataAnchor != -1) {
                // Low four bits hold the slot count minus one; a full field defers to the address space's count table.
                var dataIndex = (dataAnchor and 0xf) + 1
                val dataStart = dataAnchor shr 4
                if (dataIndex > 0xf)
                    // For example, anchor 0x53 gives start 5 and 4 slots. Low bits of 0xf give 16,
                    // which exceeds 0xf and triggers this lookup.
                    dataIndex = addressSpace.e().get(dataStart)
                for (slotIndex in 0 until dataIndex) {
                    val obj = table.slots[dataStart + slotIndex]
                    // An Empty marker ends this group's slots early.
                    if (obj == Composer.Empty) break
                    yield(obj)
                }
            }
            if (group != root || rewinding) {
                val nextGroup = groups[group + 1]
                if (nextGroup >= 0)
                    stack.push(nextGroup)
            }
            group = groups[(group + 2) + 1]
            if (group < 0) {
                // The walk stops only when no following group remains and the stack is empty.
                if (stack.tos == 0) break
                group = stack.pop()
            }
        }
    }
}
