/*
 * Supplies a fixed log message for an empty campaign id through one shared INSTANCE.
 */
package unnamed

class DeleteCachedImagesMessage : Function0<String> {


  override fun invoke(): String {
    return "PushBase_8.3.2_Utils deleteCachedImages(): Cannot proceed further campaignId is empty."

  }


  companion object {
    @JvmField
    val INSTANCE: DeleteCachedImagesMessage = DeleteCachedImagesMessage()
  }
}
