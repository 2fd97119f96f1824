/*
 * Supplies a setOnKeyListener log line through appendViewEngineTag, using a new StringBuilder on
 * each call.
 */
package unnamed

object SetOnKeyListenerMessage : Function0<Any> {
  public override operator fun invoke(): Any = appendViewEngineTag(" setOnKeyListener() : ", StringBuilder())
}
