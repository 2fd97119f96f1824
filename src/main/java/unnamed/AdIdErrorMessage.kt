/*
 * Supplies a fixed error message string for when Google Play Services is missing.
 */
package unnamed

object AdIdErrorMessage : Function0<String> {
    override fun invoke(): String {
        return "Core_AdIdHelper getAdvertisementInfo() : Google Play Services not found."
    }
}
