/*
 * Supplies a constant unRegisterActivity log line that uses no captured state.
 */
package unnamed

object UnregisterActivityMessage : Function0<String> {
  public override operator fun invoke(): String = "InApp_8.7.1_InAppModuleManager unRegisterActivity() : setting null"
}
