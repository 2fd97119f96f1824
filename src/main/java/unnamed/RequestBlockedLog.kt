/*
 * Singleton supplier of a fixed message: storage or API calls disabled.
 */
package unnamed

object RequestBlockedLog : () -> String {
  override fun invoke(): String = "Core_Utils canProcessRequestInCurrentState() : Storage and/or API call are disabled, cannot process request"
}
