/*
 * Supplies a fixed message string through one shared instance, as a Function0 evaluated on demand.
 */
package unnamed

class PermissionGrantedMessage:Function0<String> {
    override fun invoke():String {
        return "PushBase_8.3.2_PermissionHandler onPermissionGranted() : "
    }

    companion object {
        @JvmField
        val INSTANCE = PermissionGrantedMessage()
    }
}
