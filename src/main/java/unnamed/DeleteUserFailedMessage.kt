/*
 * Supplies a fixed log message for a failed user deletion through a shared INSTANCE.
 */
package unnamed

class DeleteUserFailedMessage : Function0<String> {


  override fun invoke(): String {
    return "deleteUser(): User Deletion Failed"

  }


  companion object {
    @JvmField
    val INSTANCE: DeleteUserFailedMessage = DeleteUserFailedMessage()
  }
}
