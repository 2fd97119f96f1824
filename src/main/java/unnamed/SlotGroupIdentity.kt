/*
 * Identifies a group by its parent's identity plus its index. Data-class equality and hashing use
 * both values.
 */
package unnamed

/**
 * Returns `"SourceInformationSlotTableGroupIdentity(parentIdentity=$parentIdentity, index=$index)"`.
 */
data class SlotGroupIdentity(
    val parentIdentity: Any,
    val index: Int,
) {
    override fun toString(): String {
 return TextUtils2.appendIntAndChar(
            StringBuilder("SourceInformationSlotTableGroupIdentity(parentIdentity=").append(parentIdentity)
                .append(", index="),
 index, ')') }
}
