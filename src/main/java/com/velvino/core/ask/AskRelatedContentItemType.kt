/*
 * Gives null for any valid index, after reading items[index], which still throws when the index is
 * out of bounds.
 */
package com.velvino.core.ask

class AskRelatedContentItemType(
    private val items: List<*>
) : Function1<Int, Any?> {
    public override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
