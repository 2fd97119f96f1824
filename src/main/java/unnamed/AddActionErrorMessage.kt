/*
 * Supplies a log message about a view lacking actionType, formatted through appendViewEngineTag.
 */
package unnamed

object AddActionErrorMessage : () -> String {
    @Override
    override fun invoke(): String {
        return appendViewEngineTag(" addAction() : View does not have any actionType.", StringBuilder())
    }
}
