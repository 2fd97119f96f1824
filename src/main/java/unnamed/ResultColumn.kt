/*
 * Holds a column name with its index; equality compares both fields.
 */
package unnamed

public data class ResultColumn (public val name: String, public val index: Int)
