/*
 * A Map over any keys and values that adds find and asMap.
 */
package unnamed

interface LookupMap : Map<Any?, Any?> {
    public fun find(retryCount: Any?): Any?
    public fun asMap(): Map<*, *>

}
