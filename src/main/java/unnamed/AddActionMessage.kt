/*
 * Supplies a log line by passing fixed addAction text and a new StringBuilder to
 * appendViewEngineTag.
 */
package unnamed

object AddActionMessage : Function0<Any> {
  public override operator fun invoke(): Any = appendViewEngineTag(" addAction() : will add action", StringBuilder())
}
