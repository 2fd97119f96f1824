package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Supplies the log prefix for the permission-granted callback.
 */
class PermissionGrantedMessage2(arity: Int) : Lambda<String>(arity), Function0<String> {

    /**
     * Returns the same constant prefix on every call.
     */
    override fun invoke(): String {
        return "PushBase_8.3.2_PermissionHandler onPermissionGranted() : "
    }

    companion object {
        /**
         * One shared zero-arity instance, so callers need not allocate a new one.
         */
        @JvmField
        val INSTANCE = PermissionGrantedMessage2(0)
    }
}
