/*
 * Lazily supplies a fixed log-message prefix naming the push Utils clearData() step.
 */
package unnamed

object ClearDataMessage : Function0<String> {
    override fun invoke(): String {
      return "PushBase_8.3.2_Utils clearData() : "
    }
}
