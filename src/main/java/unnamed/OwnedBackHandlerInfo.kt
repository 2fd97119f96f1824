/*
 * Identifies navigation event info by value: instances are equal when both owner and compositeKey
 * match, and hashCode mixes the same two fields so equal instances hash alike.
 */
package unnamed

import androidx.navigationevent.NavigationEventInfo

class OwnedBackHandlerInfo(private val owner: Any, private val compositeKey: Long) :
    NavigationEventInfo() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OwnedBackHandlerInfo) return false

        if (owner != other.owner) return false
        if (compositeKey != other.compositeKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = owner.hashCode()
        // Long.hashCode folds both halves of the key into the mix.
        result = 31 * result + compositeKey.hashCode()
        return result
    }

    override fun toString(): String =
        "BackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
}
