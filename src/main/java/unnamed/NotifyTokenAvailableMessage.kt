/*
 * Supplies a fixed log message prefix for token-availability notifications through a shared
 * INSTANCE.
 */
package unnamed

class NotifyTokenAvailableMessage : Function0<String> {


  override fun invoke(): String {
    return "PushBase_8.3.2_Utils notifyTokenAvailable() : "

  }


  companion object {
    @JvmField
    val INSTANCE: NotifyTokenAvailableMessage = NotifyTokenAvailableMessage()
  }
}
