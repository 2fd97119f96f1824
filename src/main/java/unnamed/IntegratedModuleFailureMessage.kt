/*
 * Supplies a fixed log message for when integrated modules fail to load.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object IntegratedModuleFailureMessage : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "Core_Utils getIntegratedModuleInfo : failed loading modules"
    }
}
