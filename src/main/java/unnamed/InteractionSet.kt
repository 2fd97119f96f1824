/*
 * Tracks a group of Interaction values without allocating a collection for zero or one entry. The
 * field is null when empty, holds the bare Interaction when there is one, and becomes a
 * MutableScatterSet once a second distinct value is added. Removal collapses it back to those
 * compact forms.
 */
package unnamed

import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterSetOf
import androidx.compose.foundation.interaction.Interaction

class InteractionSet {
    // Can hold one of three possible states: Interaction, MutableScatterSet<Interaction>, or null.
    private var setOrValue: Any? = null

    fun hasInteractions(): Boolean = setOrValue != null

    fun addInteraction(interaction: Interaction) {
        when (val value = setOrValue) {
            null -> {
                setOrValue = interaction
            }
            is MutableScatterSet<*> -> {
                @Suppress("UNCHECKED_CAST")
                value as MutableScatterSet<Interaction>
                value.add(interaction)
            }
            else -> {
                // Adding the value already held is a no-op, so a duplicate never promotes the
                // field to a set.
                if (value != interaction) {
                    setOrValue = mutableScatterSetOf(value as Interaction, interaction)
                }
            }
        }
    }

    fun removeInteraction(interaction: Interaction) {
        val value = setOrValue
        if (value == interaction) {
            setOrValue = null
            return
        }
        if (value is MutableScatterSet<*>) {
            @Suppress("UNCHECKED_CAST")
            val set = value as MutableScatterSet<Interaction>
            set.remove(interaction)
            // Shrinking restores the compact forms: removing one of two entries leaves the
            // remaining value stored bare. Removing an absent interaction changes nothing.
            when (set.size) {
                0 -> setOrValue = null
                1 -> setOrValue = set.first()
            }
        }
    }
}
