/*
 * Turns an (index, item) function into one that takes only an index, by looking up items[index]
 * and passing both on.
 */
package com.velvino.core.ask

class AskScreenItemContent(
    private val itemContent: (Int, Any?) -> Any?,
    private val items: List<*>
) : Function1<Int, Any?> {
    public override fun invoke(index: Int): Any? {
        val item: Any? = items[index]
        return itemContent(index, item)
    }
}
