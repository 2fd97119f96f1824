/*
 * Supplies a new empty list each time it is invoked.
 */
package unnamed

object EmptyListProvider : Function0<List<Any?>> {
  public override operator fun invoke(): List<Any?> = listOf()
}
