/*
 * Lazily builds a view-engine-tagged log line reporting that next focus IDs were set.
 */
package unnamed

object AddNextFocusLog : Function0<Any?> {

    override fun invoke(): Any {
        return LogStrings.appendViewEngineTag(" addNextFocusToTheView() : next focus IDs on the view are set.", StringBuilder())
    }
}
