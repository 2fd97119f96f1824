/*
 * Merge function that keeps the first Unit and ignores the second.
 */
package unnamed

object UnitFirstSelector : (Unit, Unit) -> Unit {
    override fun invoke(first: Unit, second: Unit) {
        return first
    }
}
